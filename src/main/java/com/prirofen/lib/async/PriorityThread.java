/*
 * Thread that applies its factory's priority once it starts running.
 */
package com.prirofen.lib.async;

import android.os.Process;

class PriorityThread extends Thread {
	final PriorityThreadFactory factory;
	
	PriorityThread(PriorityThreadFactory factory, Runnable runnable, String name){
		super(runnable, name);
		this.factory = factory;
	}
	
	@Override
	public void run(){
		// Set inside run so the priority applies to this new thread, not to its creator.
		Process.setThreadPriority(factory.priority);
		super.run();
	}
}
