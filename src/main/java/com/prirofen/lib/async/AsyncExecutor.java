/*
 * Runs submitted Work on a background-priority thread pool, wrapping each task and its Callback in
 * an AsyncJob whose handle is returned at once, before the work runs.
 */
package com.prirofen.lib.async;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncExecutor {

	public final static CancelCheck neverCancelled = new NeverCancelled();
	
	Slots loaderSlots = new Slots(2);
	Slots decoderSlots = new Slots(2);
	private final Executor pool;

	public AsyncExecutor() {
		// Four core threads; because the queue is unbounded, further tasks wait in it rather than
		// starting extra threads.
		this.pool = new ThreadPoolExecutor(4, 8, 10, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PriorityThreadFactory("thread-pool",Process.THREAD_PRIORITY_BACKGROUND));
	}


	public Job submit (final Work task, final Callback itemListener) {
		AsyncJob job = new AsyncJob(AsyncExecutor.this, task, itemListener);
		pool.execute(job);
		return job;
	}
}
