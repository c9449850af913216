/*
 * libGDX Android activity that builds a PageStackApp for the subclass's main class and runs it,
 * restoring the helper from the saved Bundle when the activity's own marker is present.
 */
package com.prirofen.lib.gdx;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.prirofen.lib.util.Log2;

public abstract class TuziActivity extends AndroidApplication {
	
	private void hideKeyboard() {   
		   InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
		   imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);   
		}
	private PageStackApp gameHelper;  
	public abstract Class getMainClass ();
	@Override  	
	protected void onCreate (Bundle savedInstanceStare) { 
		super.onCreate(savedInstanceStare);
		Log2.init(this);
		// The marker key holds its own name as its value, and onSaveInstanceState writes it after
		// gameHelper has saved its state, so finding the marker means saved state is there to
		// restore.
		if(savedInstanceStare != null && "TuziActivity_SAVE_KEY".equals(savedInstanceStare.get("TuziActivity_SAVE_KEY"))){
			gameHelper = new PageStackApp(this,getMainClass(), savedInstanceStare);
		}else{
			gameHelper = new PageStackApp(this,getMainClass());
		}
		initialize(gameHelper,true);
		hideKeyboard(); 
	}
	@Override  
	protected void onSaveInstanceState (Bundle extState) { 
		Log2.debug("tuziActivity", "onSaveInstanceState");
		super.onSaveInstanceState(extState);
		if(gameHelper!= null)
		gameHelper.saveInstanceState(extState);
		extState.putString("TuziActivity_SAVE_KEY", "TuziActivity_SAVE_KEY");
	}
	
}
