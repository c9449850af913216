/*
 * Buttons of the leave confirmation: position 0 finishes MainPage, and any other position hides
 * the dialog held in page.confirmDialog.
 */
package com.prirofen.game.bird.page;

import com.prirofen.game.bird.home.DialogListener;
import com.badlogic.gdx.scenes.scene2d.Actor;

class QuitDialogListener implements DialogListener {
	final MainPage page;
	QuitDialogListener(MainPage page) {
		this.page=page;
	}
	@Override
	public void onButtonClick(int pos, Actor item) {
		if (pos == 0) {
			page.finish();
		} else {
			page.confirmDialog.hide();
		}
	
	}
	
}
