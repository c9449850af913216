package com.prirofen.game.bird.home;

import com.prirofen.game.bird.R;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.WidgetFactory;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class SpeedBoostEffect extends Group {
	Image image;
	
	public SpeedBoostEffect(BasePage2 basePage2) {
		super(basePage2);
		// These 1280 and 720 are twice the 640 and 360 used when the effect is shown.
		setSize(1280, 720);
		image = WidgetFactory.wrapRegion(a(),a(R.drawable.game_accelerate));
		image.setSize(277,58);
		image.setPosition(501, 331);
		setVisible(false);
		b(image);
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible) {
			d(640, 360);
			// 138 and 29 are about half of the 277 and 58 given to image.setSize.
			image.d(138.0f, 29.0f);
			float duration = 0.5f;
			ScaleToAction scale = Actions.scaleTo(3.0f, 3.0f);
			ScaleToAction scaleBack = Actions.scaleTo(1.0f, 1.0f, duration);
			// With duration 0.5 this one lasts 0.6 s.
			ScaleToAction move = Actions.scaleTo(0.0f, 0.0f, duration*1.2f);
			image.a(Actions.sequence(scale,scaleBack,move,Actions.run(new Runnable() {
				@Override
				public void run() {
					// This re-enters the override with false, which starts nothing, so one setVisible(true)
					// plays the effect once.
					setVisible(false);
				}
			})));
		}
	}

	
}
