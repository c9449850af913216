/*
 * Game-over screen: a 1280 by 720 actor holding a ResultDialog, a score label and a new-record
 * image. The score is read once from the host's game controller in the constructor. The dialog
 * buttons start with applyStateFilter(false), and show() builds a sequence of steps that scale in
 * the dialog and the record image, with a last step that turns the filter back on.
 */
package com.prirofen.game.bird.home;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.prirofen.game.bird.R;
import com.prirofen.game.bird.host.PageHost;
import com.prirofen.lib.gdx.AnimatedActor;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.WidgetFactory;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class GameOverPanel extends AnimatedActor {
	private int score;
	private ResultDialog dialog;
	Image newRecord;
	Label scoreLabel;
	NumberFormat formatter;
	boolean visible = true;
	PageHost host;

	public GameOverPanel(BasePage2 basePage2,PageHost host) {
		super(basePage2);
		setSize(1280, 720);
		this.host = host;
		newRecord = new Image(a(),b(R.drawable.new_record));
		newRecord.setSize(100, 49);
		newRecord.setPosition(690,415);

		// Captured once here, so later score changes show only if a new panel is built.
		score = host.getGameController().getScore();
		scoreLabel = WidgetFactory.createFontLabel(a(), "", Color.WHITE);
		// Placed once, while the label text is still empty; text set later does not move it.
		scoreLabel.setPosition(640 - scoreLabel.l()/2-65, 360);

		dialog = new ResultDialog(a());
		dialog.getBackButton().applyStateFilter(false);
		dialog.getRestartButton().applyStateFilter(false);

		b(dialog);
		dialog.b(scoreLabel);
		setVisible(false);
		b(newRecord);
	}

	@Override
	public void show() {
		super.show();
		d(640, 360);
		dialog.d(640, 360);
		float duration = 0.5f;
		
		Actions.delay(0.0f);
		ScaleToAction dialogReadyAction = Actions.scaleTo(0.0f, 0.0f);
		ScaleToAction dialogScaleAction = Actions.scaleTo(1.0f, 1.0f, duration);
		AlphaAction dialogAlphaAction = Actions.alpha(1, duration);
		// The record image jumps to 5x scale and shrinks back to 1x over the same 0.5 seconds the
		// dialog takes to scale from 0 to 1 and fade in.
		ScaleToAction newRecordReadyAction = Actions.scaleTo(5.0f,5.0f);
		ScaleToAction newRecordScaleAction = Actions.scaleTo(1.0f, 1.0f, duration);
		
		a(Actions.sequence(
				Actions.run(new Runnable() {
					@Override
					public void run() {
						dialog.a(dialogReadyAction);
					}
				}),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						setVisible(true);
						newRecord.a(dialogReadyAction);
					}
				}),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						dialog.a(Actions.parallel(dialogAlphaAction, dialogScaleAction));
					}
				}),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						newRecord.a(Actions.sequence(newRecordReadyAction,newRecordScaleAction));
					}
				}),
				Actions.run(new Runnable() {
			@Override
			public void run() {
				dialog.getBackButton().applyStateFilter(true);
				dialog.getRestartButton().applyStateFilter(true);
			}
		})));
	}

	@Override
	public boolean isHideBlocked() {
		return true;
	}

	public void setListener(GameEventListener listener) {
		dialog.setListener(listener);
	}

	/**
	 * The argument is replaced before use: the label shows the stored score as six zero-padded
	 * digits, so 42 becomes 000042.
	 */
	public void updateScore(String score) {
		formatter = new DecimalFormat("000000");
		score = formatter.format(this.score);
		scoreLabel.setText(score);
	}

	public void setNewRecordVisible(boolean v) {
		newRecord.setVisible(v);
	}

}
