/*
 * Group holding the result background and two 151 by 48 buttons, restart and back, side by side.
 * Clicks come to this object and go on to a GameEventListener as index 0 for back and 1 for
 * restart, and the back button requests focus when the dialog is built.
 */
package com.prirofen.game.bird.home;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.prirofen.game.bird.R;
import com.prirofen.lib.gdx.ActorClickListener;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.MultiStateButton;

public class ResultDialog extends Group implements ActorClickListener {
	MultiStateButton backButton;
	MultiStateButton restartButton;
	/**
	 * This is a field initializer, so it runs right after super(basePage2) returns and before the
	 * constructor body.
	 */
	Image background = new Image(a(), b(R.drawable.dialog_background));

	private GameEventListener listener;

	public ResultDialog(BasePage2 basePage2) {
		super(basePage2);

		background.setSize(429, 359);
		// The background spans x 425 to 854 and y 180 to 539, and the buttons at y 261, ending at
		// x 631 and 809, lie inside it.
		background.setPosition(425, 180);
		
		
		// Both buttons share the normal, on and down textures; only the last two regions differ
		// between restart and back.
		restartButton = new MultiStateButton(basePage2, "",
				null,
				new TextureRegion(a(R.drawable.dialog_normal)),
				new TextureRegion(b(R.drawable.dialog_on)),
				null, null,
				new TextureRegion(b(R.drawable.dialog_down)),
				new TextureRegion(a(R.drawable.dialog_restart_down)),
				new TextureRegion(a(R.drawable.dialog_restart_on)));
		restartButton.setSize(151, 48);
		restartButton.g(-1.0f);
		// 658 minus 480 is 178, the 151 given to setSize plus 27, so the two buttons sit side by side.
		restartButton.setPosition(480, 261);
		

		backButton = new MultiStateButton(basePage2, "",
				null, new TextureRegion(
						a(
						R.drawable.dialog_normal)),
				new TextureRegion(
						b(R.drawable.dialog_on)),
				null, null, new TextureRegion(
						b(R.drawable.dialog_down)),
				new TextureRegion(
						a(R.drawable.dialog_back_down)),
				new TextureRegion(
						a(R.drawable.dialog_back_on)));
		backButton.setSize(151, 48);
		backButton.g(-1.0f);
		backButton.setPosition(658, 261);

		b(background);
		b(restartButton);
		b(backButton);
		backButton.requestFocus();
		backButton.setClickListener(this);
		restartButton.setClickListener(this);
	}

	public MultiStateButton getBackButton() {
		return backButton;
	}
	
	public MultiStateButton getRestartButton() {
		return restartButton;
	}

	public void setListener(GameEventListener listener) {
		this.listener = listener;
	}

	@Override
	public void onActorClick(Actor actor) {
		// With no listener, clicks are dropped; the checks are exclusive, so one click gives at
		// most one call.
		if(actor == backButton && listener!= null) {
			listener.onButtonClick(0, backButton);
		}
		if(actor == restartButton && listener!= null) {
			listener.onButtonClick(1, restartButton);
		}
	}
	
	
}
