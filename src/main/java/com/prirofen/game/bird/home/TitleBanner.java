/*
 * A 499 by 588 banner group made of five images: head, shadow, foot, back, and a score image that
 * starts hidden and takes the same spot as back.
 */
package com.prirofen.game.bird.home;

import com.prirofen.game.bird.R;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.WidgetFactory;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TitleBanner extends Group {
	private Image head;
	private Image shadow;
	private Image foot;
	private Image back;
	private Image score;

	public TitleBanner(BasePage2 basePage2) {
		super(basePage2);
		initLayout();
	}

	private void initLayout() {
		setSize(499, 588);

		head = WidgetFactory.wrapRegion(a(), a(R.drawable.root_head));
		shadow = WidgetFactory.wrapRegion(a(), a(R.drawable.root_shadow));
		foot = WidgetFactory.wrapRegion(a(), a(R.drawable.root_foot));
		back = WidgetFactory.wrapRegion(a(), a(R.drawable.root_back));
		score = WidgetFactory.wrapRegion(a(), a(R.drawable.root_score));
		// score starts with setVisible(false); setScoreVisible is the only other place that changes it.
		score.setVisible(false);
		
		// 547 minus 357 puts the head at y 190.
		head.setPosition(12, 547 - 357);
		foot.setPosition(27, 0);
		// Offsets from x 12 place shadow at 34, and both back and score at 48 and y 19.5, so score
		// covers back's exact area when shown.
		shadow.setPosition(12 + 22, 6.5f);
		back.setPosition(12 + 36, 19.5f);
		score.setPosition(12 + 36, 19.5f);
		
		b(back);
		b(score);
		b(shadow);
		b(head);
		b(foot);
	}

	public void setScoreVisible(boolean visible) {
		score.setVisible(visible);
	}
}
