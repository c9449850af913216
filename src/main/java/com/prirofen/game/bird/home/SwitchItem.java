/*
 * A 387 by 73 switch row showing a title image and an on/off state image, with a background
 * highlight shown while checked. Its value is the string "1" or "0". setValue sets the value and
 * the image together, while toggle changes only the value, so refreshImage must follow toggle to
 * update the picture.
 */
package com.prirofen.game.bird.home;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prirofen.game.bird.R;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.WidgetFactory;

public class SwitchItem extends Group{
	private Image background;
	private Image titleImage;
	private Image stateImage;
	private TextureRegion onImage;
	/**
	 * Null until setValue receives "1" or "0"; while it is null, toggle and refreshImage do
	 * nothing.
	 */
	private String value;
	private TextureRegion titleRegion;
	
	public SwitchItem(BasePage2 stage, TextureRegion region) {
		super(stage);
		this.titleRegion = region;
		initView();
	}
	
	private void initView(){
		setSize(387, 73);
		// The state image starts on the "on" picture until setValue picks the real one.
		onImage = new TextureRegion(a(R.drawable.setting_item_on));
		background = WidgetFactory.wrapRegion(a(), a(R.drawable.setting_item_foucs));
		background.setSize(387, 73);
		background.setVisible(false);
		titleImage = WidgetFactory.wrapRegion(a(), titleRegion);
		titleImage.setSize(123, 32);
		titleImage.setPosition(45, 18);
		stateImage = WidgetFactory.wrapRegion(a(), onImage);
		stateImage.setSize(99, 42);
		stateImage.setPosition(250, 10);
		
		b(background);
		b(titleImage);
		b(stateImage);
		b(true);
	}
	
	public String getValue(){
		return value;
	}
	
	public void toggle(){
		// Any value other than "1" or "0" is left unchanged.
		if("1".equals(value)){
			value ="0";
		}else if("0".equals(value)){
			value = "1";
		}
	}
	
	public void refreshImage(){
		if("1".equals(value)){
			stateImage.setDrawable(new TextureRegionDrawable(a().loadTextureRegion(R.drawable.setting_item_on)));
		}
		if("0".equals(value)){
			stateImage.setDrawable(new TextureRegionDrawable(a().loadTextureRegion(R.drawable.setting_item_off)));
		}
	}
	
	@Override
	public void setChecked(boolean focus){
		// The focus background is shown only while the item is checked.
		background.setVisible(focus);
		super.setChecked(focus);
	}
	
	public void setValue(String value){
		if("1".equals(value)){
			this.value = value;
			stateImage.setDrawable(new TextureRegionDrawable(a().loadTextureRegion(R.drawable.setting_item_on)));
		}
		if("0".equals(value)){
			this.value = value;
			stateImage.setDrawable(new TextureRegionDrawable(a().loadTextureRegion(R.drawable.setting_item_off)));
		}
	}

}
