/*
 * A 110 by 110 spinner made of a still back image and a front image that is given an endless
 * rotation of -360 degrees per second. setVisible restarts that rotation when shown and stops it
 * when hidden.
 */
package com.prirofen.game.bird.home;

import com.prirofen.game.bird.R;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.gdx.ScreenScale;
import com.prirofen.lib.widget.WidgetFactory;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

public class LoadingAnimation extends WidgetGroup {
	private Image backImage;
	private Image frontImage;

	public LoadingAnimation(BasePage2 basePage2) {
		super(basePage2);
		setSize(110, 110);
		backImage = WidgetFactory.wrapRegion(a(), a().loadTextureRegion(R.drawable.loading_back));
		frontImage = WidgetFactory.wrapRegion(a(), a().loadTextureRegion(R.drawable.loading_front));
		backImage.setSize(110, 110);
		frontImage.setSize(110, 110);
		b(backImage);
		b(frontImage);
		// endless rotation around the image centre
		frontImage.a(Actions.forever(Actions.rotateBy(-360, 1)));
		frontImage.d(110 / 2, 110 / 2);
		// Centred on the design size: 110 / 2 is the integer 55, so the spinner sits at half the
		// width or height minus 55 on each axis.
		setPosition(ScreenScale.getDesignWidth() / 2.0f - 110 / 2, ScreenScale.getDesignHeight() / 2.0f - 110 / 2);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			// The true branch repeats the constructor's rotation setup after clearActions(), so showing again
			// restarts it; false only calls clearActions().
			frontImage.clearActions();
			frontImage.a(Actions.forever(Actions.rotateBy(-360, 1)));
			frontImage.d(110 / 2, 110 / 2);
		} else {
			// Clearing the actions leaves the front image at whatever angle it had reached.
			frontImage.clearActions();
		}
	}
}
