/*
 * Focus group shown and hidden through showDialog and closeDialog, optionally playing stored show
 * and hide actions and reporting each change to an ActorListener.
 */
package com.prirofen.lib.gdx;


import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class AnimatedActor extends FocusGroupActor {

	private Action showAction;
	private Action hideAction;
	ActorListener listener;
	
	public AnimatedActor(BasePage2 screen) {
		super(screen);
	}
	
	public void show() {
		a().showDialog(this);
		if (showAction != null) {
			d(ScreenScale.getDesignWidth()/2.0f, ScreenScale.getDesignHeight()/2.0f);
			a(showAction);
		}
		// onShown fires immediately, without waiting for any show action to finish.
		if(this.listener!=null){
			this.listener.onShown(this);
		}
	}
	
	public boolean isHideBlocked() {
		return false;
	}

	public void hide () {
		hideWithResult(null);
	}
	
	
	public void hideWithResult(Object changeResult) {
		// With a hide action, closeDialog and onHidden wait until the sequence reaches
		// HideCallback; without one, both happen at once.
		if (hideAction != null) {
			d(ScreenScale.getDesignWidth()/2.0f, ScreenScale.getDesignHeight()/2.0f);
			a(Actions.sequence(hideAction, Actions.run(new HideCallback(this,changeResult))));
		} else {
			a().closeDialog(this);
			if(this.listener!=null){
				this.listener.onHidden(this,changeResult);
			}
		}	
	}

	
}
