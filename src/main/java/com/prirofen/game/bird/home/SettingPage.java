/*
 * Builds a settings panel with a music switch, a sound switch and a logout button, and routes
 * their clicks through onActorClick. A click on a switch flips its value and redraws its state
 * image. It then notifies the SettingItemListener, applies the new value to SoundManager and
 * stores it under the "music" or "sound" key with Prefs. Logout clicks are only forwarded to the
 * listener. Initial switch states come from SoundManager's static flags, so those must be set
 * before construction.
 */
package com.prirofen.game.bird.home;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prirofen.game.bird.R;
import com.prirofen.game.bird.game.play.SoundManager;
import com.prirofen.game.bird.util.Prefs;
import com.prirofen.lib.gdx.ActorClickListener;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.gdx.TuziApp;
import com.prirofen.lib.widget.MultiStateButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SettingPage extends Group implements ActorClickListener{

	private SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TuziApp.instance);
	private SettingItemListener listener;
	private SwitchItem musicItem;
	private SwitchItem soundItem;
	private MultiStateButton logoutButton;
	
	public SettingPage(BasePage2 stage) {
		super(stage);
		musicItem = new SwitchItem(a(), a(R.drawable.setting_item_text_bg));
		musicItem.setSize(387, 73);
		musicItem.setPosition(27.5f, 303);
		
		
		soundItem = new SwitchItem(a(), a(R.drawable.setting_item_text_game));
		soundItem.setSize(387, 73);
		soundItem.setPosition(27.5f, 230);
		
		logoutButton = new MultiStateButton(a(), "", null, a(R.drawable.setting_logout_normal), a(R.drawable.setting_logout_focus), null, null, a(R.drawable.setting_logout_press));
		logoutButton.setSize(155, 60);
		logoutButton.setPosition(146, 150);
		
		b(musicItem);
		b(soundItem);
		b(logoutButton);

		musicItem.setClickListener(this);
		soundItem.setClickListener(this);
		logoutButton.setClickListener(this);
	
		// Switch values are the strings "1" and "0"; SwitchItem.setValue ignores any other value.
		musicItem.setValue(SoundManager.musicEnabled?"1":"0");
		soundItem.setValue(SoundManager.soundEnabled?"1":"0");
	}
	
	public SwitchItem getMusicItem(){
		return musicItem;
	}
	
	public void setListener(SettingItemListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onActorClick(Actor item) {
		// With no listener set, clicks are ignored entirely: switches neither toggle nor change
		// sound settings.
		if(listener != null){
			if(item == musicItem){
				musicItem.toggle();
				musicItem.refreshImage();
				// Positions passed are 0 for music, 1 for sound and 2 for logout; the listener
				// sees the already toggled value.
				listener.onItemSelected(0, musicItem);
				if("1".equals(musicItem.getValue())){
					SoundManager.setMusicEnabled(true);
					// Turning music on also starts hall music at once, and turning it off stops
					// it.
					SoundManager.playHallMusic();
					Prefs.putString("music", "1", TuziApp.instance);
				}else{
					SoundManager.setMusicEnabled(false);
					SoundManager.stopHallMusic();
					Prefs.putString("music", "0", TuziApp.instance);
				}
			}else if(item == soundItem){
				soundItem.toggle();
				soundItem.refreshImage();
				listener.onItemSelected(1, soundItem);
				if("1".equals(soundItem.getValue())){
					SoundManager.setSoundEnabled(true);
					Prefs.putString("sound", "1", TuziApp.instance);
				}else{
					SoundManager.setSoundEnabled(false);
					Prefs.putString("sound", "0", TuziApp.instance);
				}
			}else if(item == logoutButton){
				listener.onItemSelected(2, logoutButton);
			}
		}
	}
	
	public void setLogoutVisible(boolean visible){
		logoutButton.setVisible(visible);
	}
}
