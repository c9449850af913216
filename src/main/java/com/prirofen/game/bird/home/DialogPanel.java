/*
 * A 403 by 270 menu group with three buttons in one column: start on top, then score, then
 * setting. Each button reports its clicks to this panel, which forwards them to a MenuListener as
 * index 0, 1 or 2 along with the clicked actor.
 */
package com.prirofen.game.bird.home;

import com.prirofen.game.bird.R;
import com.prirofen.lib.gdx.ActorClickListener;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.MultiStateButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class DialogPanel extends Group implements ActorClickListener {
	private MultiStateButton startButton;
	private MultiStateButton scoreButton;
	private MultiStateButton settingButton;
	private MenuListener listener;

	public DialogPanel(BasePage2 basePage2) {
		super(basePage2);

		initButtons();
	}

	private void initButtons() {
		setSize(403, 270);

		startButton = new MultiStateButton(a(), "", null,
				a(
						R.drawable.main_up),
				a(
						R.drawable.main_on),
				null, null,
				a(
						R.drawable.main_down),
				a(
						R.drawable.main_start_normal),
				a(
						R.drawable.main_start_focus));

		scoreButton = new MultiStateButton(a(), "",
				null,
				a(
						R.drawable.main_up),
				a(
						R.drawable.main_on),
				null, null,
				a(
						R.drawable.main_down),
				a(
						R.drawable.main_score_normal),
				a(
						R.drawable.main_score_focus));
		settingButton = new MultiStateButton(a(), "",
				null,
				a(
						R.drawable.main_up),
				a(
						R.drawable.main_on),
				null, null,
				a(
						R.drawable.main_down),
				a(
						R.drawable.main_setting_normal),
				a(
						R.drawable.main_setting_focus));

		startButton.setClickListener(this);
		scoreButton.setClickListener(this);
		settingButton.setClickListener(this);

		// The buttons share x 78 and step down by 90 each: 186 minus 96 and 96 minus 6 are both
		// 90.
		startButton.setPosition(78, 186);
		scoreButton.setPosition(78, 96);
		settingButton.setPosition(78, 6);

		startButton.g(-1.0f);
		scoreButton.g(-1.0f);
		settingButton.g(-1.0f);

		b(startButton);
		b(scoreButton);
		b(settingButton);
	}

	/**
	 * Only the start and setting buttons have getters; the score button is reached only through
	 * click callbacks.
	 */
	public MultiStateButton getStartButton() {
		return startButton;
	}

	public MultiStateButton getSettingButton() {
		return settingButton;
	}
	
	public void setListener(MenuListener listener) {
		this.listener = listener;
	}

	@Override
	public void onActorClick(Actor actor) {
		// Without a listener, all clicks are dropped; the three identity checks are exclusive, so
		// one click gives at most one call.
		if(actor == startButton && listener!= null) {
			listener.onButtonClick(0, actor);
		}
		if(actor == scoreButton && listener!= null) {
			listener.onButtonClick(1, actor);
		}
		if(actor == settingButton && listener!= null) {
			listener.onButtonClick(2, actor);
		}
	}

	
}
