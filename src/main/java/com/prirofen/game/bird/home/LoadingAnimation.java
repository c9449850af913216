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
		c(110, 110);
		backImage = WidgetFactory.wrapRegion(a(), a().loadTextureRegion(R.drawable.loading_back));
		frontImage = WidgetFactory.wrapRegion(a(), a().loadTextureRegion(R.drawable.loading_front));
		backImage.c(110, 110);
		frontImage.c(110, 110);
		b(backImage);
		b(frontImage);
		// endless rotation around the image centre
		frontImage.a(Actions.a(Actions.c(-360, 1)));
		frontImage.d(110 / 2, 110 / 2);
		// 110 / 2 is the integer 55; with a 1280 by 720 design size this gives (585, 305).
		a(ScreenScale.getDesignWidth() / 2.0f - 110 / 2, ScreenScale.getDesignHeight() / 2.0f - 110 / 2);
	}

	@Override
	public void a(boolean visible) {
		super.a(visible);
		if (visible) {
			// The true branch repeats the constructor's rotation setup after c(), so showing again
			// restarts it; false only calls c().
			frontImage.c();
			frontImage.a(Actions.a(Actions.c(-360, 1)));
			frontImage.d(110 / 2, 110 / 2);
		} else {
			frontImage.c();
		}
	}
}
