/*
 * One 388 by 73 leaderboard row: the rank as an icon for the top three or as a number, an avatar
 * photo, the nickname and time inside a 100 by 50 clip group, and the score. setData fills the row
 * from a UserInfo and starts an avatar download with this row as the TextureListener.
 * onTextureLoaded swaps the photo in only if the result still matches the row's current user, and
 * setChecked shows or hides the focus image.
 */
package com.prirofen.game.bird.home;

import android.text.TextUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextureLabel;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prirofen.game.bird.R;
import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.lib.loading.TextureListener;
import com.prirofen.lib.loading.TextureRequest;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.ClipGroup;
import com.prirofen.lib.widget.WidgetFactory;

public class ScoreItem extends Group implements TextureListener{
	private Image focusImage;
	private ClipGroup clipGroup;
	private TextureLabel nameLabel;
	private TextureLabel timeLabel;
	private Image rankIcon;
	private Image rateLine;
	private Image photo;
	private TextureLabel rankNumber;
	private TextureLabel scoreLabel;
	private Image placeholder;
	private UserInfo userInfo;
	private TextureRequest avatarRequest;

	public ScoreItem(BasePage2 basePage2) {
		super(basePage2);
		setSize(388, 73);
		b(true);
		clipGroup = new ClipGroup(basePage2);
		clipGroup.setSize(100, 50);
		clipGroup.setPosition(135,11.5f);
		// The clip rectangle matches the 100 by 50 passed to clipGroup.setSize.
		clipGroup.a(new Rectangle(0, 0, 100, 50));
		rankIcon = new Image(basePage2);
		rankIcon.setSize(45, 55);
		rankIcon.setPosition(25, 9);
		rankNumber = WidgetFactory.createColorLabel(basePage2, "", Color.WHITE);
		rankNumber.setAlignment(1);
		rankNumber.setSize(45, 55);
		// The rank icon and the rank number share the 45 by 55 box at (25, 9); setData fills one
		// and blanks the other.
		rankNumber.setPosition(25, 9);
		rateLine = WidgetFactory.wrapRegion(basePage2,a(R.drawable.score_rate_line));
		rateLine.setPosition(18,-1);
		focusImage = WidgetFactory.wrapRegion(basePage2,a(R.drawable.setting_item_foucs));
		focusImage.setVisible(false);
		photo = WidgetFactory.wrapRegion(basePage2,a(R.drawable.score_rate_photo));
		photo.setPosition(80,11.5f);
		placeholder = new Image(basePage2);
		nameLabel  = WidgetFactory.createColorLabel(basePage2, "", Color.WHITE);
		nameLabel.setFontScale(0.6f);
		nameLabel.setAlignment(40);
		// Name at y 25 and time at y 0, each 100 by 25, stack to fill the 100 by 50 clip area.
		nameLabel.setPosition(0, 25);
		nameLabel.setSize(100,25);
		timeLabel  = WidgetFactory.createColorLabel(basePage2, "", Color.WHITE);
		timeLabel.setFontScale(0.6f);
		timeLabel.setAlignment(40);
		timeLabel.setPosition(0, 0);
		timeLabel.setSize(100,25);
		scoreLabel  = WidgetFactory.createColorLabel(a(), "", Color.WHITE);
		scoreLabel.setFontScale(0.8f);
		scoreLabel.setAlignment(40);
		scoreLabel.setSize(100,73);
		scoreLabel.setPosition(250,0);
		b(rateLine);
		b(focusImage);
		b(scoreLabel);
		clipGroup.b(timeLabel);
		clipGroup.b(nameLabel);
		b(clipGroup);
		b(photo);
		b(rankIcon);
		b(rankNumber);
	}
	
	/**
	 * rank is zero-based and userInfo must be non-null. Ranks 0 to 2 pick score_rating_1 to
	 * score_rating_3, and rank 3 shows the text 4.
	 */
	public void setData(int rank, UserInfo userInfo) {
		this.userInfo = userInfo;
		TextureRegion[] rankRegions = 
			{a(R.drawable.score_rating_1),
				a(R.drawable.score_rating_2),
				a(R.drawable.score_rating_3)};
		if(rank >= 0 && rank <= 2) {
			rankIcon.setDrawable(new TextureRegionDrawable(rankRegions[rank]));
			rankNumber.setText("");
		} else {
			rankIcon.setDrawable(null);
			rankNumber.setText(rank + 1 + "");
		}
		nameLabel.setText(userInfo.getNickName());
		timeLabel.setText(userInfo.getTime());
		// The default photo is restored first, so a reused row does not keep the last user's
		// avatar while the new one loads.
		photo.setDrawable(new TextureRegionDrawable(a(R.drawable.score_rate_photo)));
		if(!TextUtils.isEmpty(userInfo.getAvatar())) {
			// Any pending request is cancelled before a new one starts. An empty avatar starts no
			// request and cancels nothing, and the URL check in onTextureLoaded then rejects any
			// late result.
			if(avatarRequest != null) {
				avatarRequest.cancel();
			}
			avatarRequest = new TextureRequest();
			avatarRequest.requestLoad(userInfo.getAvatar(), this);
		}
		scoreLabel.setText(userInfo.getScore());
	}
	
	@Override
	public void setChecked(boolean focus) {
		focusImage.setVisible(focus);
		super.setChecked(focus);
	}

	@Override
	public void onTextureLoaded(String url, TextureRegion region) {
		// A failed load restores the default photo.
		if(region == null) {
			photo.setDrawable(new TextureRegionDrawable(a(R.drawable.score_rate_photo)));
		} else if(photo != null && url != null && url.equals(userInfo.getAvatar())) {
			photo.setDrawable(new TextureRegionDrawable(region));
			photo.setSize(50, 50);
		} else {
			// A region for another URL is never shown, so its texture is disposed here.
			region.getTexture().dispose();
		}
	}
}
