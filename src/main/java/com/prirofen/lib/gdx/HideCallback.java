/*
 * Runs after a hide action ends: closes the owner's dialog, then passes the stored result to the
 * owner's listener if one is set.
 */
package com.prirofen.lib.gdx;

class HideCallback implements Runnable {	

	final AnimatedActor owner;
	private final Object result;

	HideCallback (AnimatedActor owner,Object result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run () {
		owner.a().closeDialog(owner);
		if(owner.listener!=null){
			owner.listener.onHidden((AnimatedActor)owner,result);
		}
	}
}
