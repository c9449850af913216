/*
 * Overlay actor built from a 1280 by 720 color box and two 221 by 123 buttons, exit at (416, 299)
 * and back at (643, 299). Both buttons send their clicks to this object, which turns them into
 * DialogListener calls with index 0 for exit and 1 for back.
 */
package com.prirofen.game.bird.home;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.prirofen.game.bird.R;
import com.prirofen.lib.gdx.ActorClickListener;
import com.prirofen.lib.gdx.AnimatedActor;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.MultiStateButton;
import com.prirofen.lib.widget.WidgetFactory;

public class ConfirmDialog extends AnimatedActor implements ActorClickListener {
	MultiStateButton exitButton;
	MultiStateButton backButton;
	Image background;
	
	/**
	 * Null until setListener is called; it can be replaced at any time and takes effect on the
	 * next click.
	 */
	private DialogListener listener;

	public ConfirmDialog(BasePage2 basePage2) {
		super(basePage2);

		exitButton = new MultiStateButton(basePage2, 
				null, new TextureRegion(a(R.drawable.main_exit_normal)),
				new TextureRegion(b(R.drawable.main_exit_on)),
				null,null,new TextureRegion(b(R.drawable.main_exit_down))
				);
		exitButton.setSize(221, 123);
		exitButton.g(-1.0f);
		// 643 minus 416 is 227, the 221 given to setSize plus 6, so the buttons sit side by side.
		exitButton.setPosition(416, 299);
		
		backButton = new MultiStateButton(basePage2, 
				null, new TextureRegion(a(R.drawable.main_back_normal)),
				new TextureRegion(b(R.drawable.main_back_on)),
				null,null,new TextureRegion(b(R.drawable.main_back_down))
				);
		backButton.setSize(221, 123);
		backButton.g(-1.0f);
		backButton.setPosition(643, 299);	
		
		background = WidgetFactory.createColorBox(a(), "00000088");
		background.setSize(1280, 720);
		background.setPosition(0, 0);
		background.g(-1.0f);

		b(background);
		b(exitButton);
		b(backButton);
		exitButton.setClickListener(this);
		backButton.setClickListener(this);
	}
	
	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onActorClick(Actor actor) {
		// With no listener set, clicks are dropped; each button matches only its own branch, so
		// one click gives at most one call.
		if(actor == exitButton && listener!= null) {
			listener.onButtonClick(0, exitButton);
		}
		if(actor == backButton && listener!= null) {
			listener.onButtonClick(1, backButton);
		}
	}

	
}
