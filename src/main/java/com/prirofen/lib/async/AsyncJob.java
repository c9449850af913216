package com.prirofen.lib.async;

/**
 * One submitted piece of work. The callback always runs, also after a cancel; isDone() reports a
 * job that ran to its end uncancelled, so PixmapLoader retries only a cancelled one.
 */
class AsyncJob implements Runnable, Job, CancelCheck {
	private final Work work;
	private final Callback callback;
	private volatile boolean cancelled;
	private volatile Object result;
	private volatile boolean done;

	AsyncJob(AsyncExecutor owner, Work work, Callback callback) {
		this.work = work;
		this.callback = callback;
	}

	@Override
	public void run() {
		if (!cancelled) {
			result = work.process(this);
			done = !cancelled;
		}
		callback.onComplete(this);
	}

	@Override
	public Object getResult() {
		return result;
	}

	@Override
	public boolean isDone() {
		return done;
	}

	@Override
	public void cancel() {
		cancelled = true;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}
}
