package com.prirofen.game.bird.page;

import com.badlogic.gdx.a.a.b_2;
import com.prirofen.game.bird.home.DialogListener;

class QuitDialogListener implements DialogListener {
	final MainPage page;
	QuitDialogListener(MainPage page) {
		this.page=page;
	}
	@Override
	public void onButtonClick(int pos, b_2 item) {
		// Choice 0 closes the main page. Any other choice only dismisses the dialog.
		if (pos == 0) {
			page.finish();
		} else {
			page.confirmDialog.hide();
		}
	
	}
	
}
