/*
 * Creates PriorityThread instances that share one priority and are named from a prefix plus a
 * running counter.
 */
package com.prirofen.lib.async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
	
	
	private final String namePrefix;
	private final AtomicInteger counter = new AtomicInteger();
	final int priority;
	
	public PriorityThreadFactory(String namePrefix, int priority){
		this.namePrefix = namePrefix;
		this.priority = priority;
	}		
	
	@Override
	public Thread newThread(Runnable r) {		
		// The counter starts at 0, so the prefix AsyncExecutor passes yields thread-pool-0,
		// thread-pool-1 and so on.
		return new PriorityThread(this, r, namePrefix + '-' + counter.getAndIncrement());		
	}
}
