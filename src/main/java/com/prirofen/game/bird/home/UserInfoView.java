/*
 * A 239 by 82 user panel that shows either a login prompt or the user's avatar, nickname, score
 * and rank. setLoggedIn switches between the two sets of children, and the constructor starts in
 * the logged-out state. setUserInfo fills the labels only when the static logined flag is true and
 * starts an asynchronous avatar download. The result arrives in onTextureLoaded and is applied
 * only if it still matches the current user's avatar URL.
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
import com.prirofen.game.bird.game.ranking.RankingContext;
import com.prirofen.lib.gdx.ActorClickListener;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.util.Log2;
import com.prirofen.lib.loading.TextureListener;
import com.prirofen.lib.loading.TextureRequest;
import com.prirofen.lib.widget.ClipGroup;
import com.prirofen.lib.widget.MultiStateButton;
import com.prirofen.lib.widget.WidgetFactory;

public class UserInfoView extends Group implements TextureListener{
	/**
	 * Shared by every instance and set through setLogined; setUserInfo reads it to decide whether
	 * to show the data.
	 */
	public static boolean logined = false;
	private UserInfo userInfo;
	private TextureRequest avatarLoader;
	public boolean isFirst = true;
	private RankingContext statistics;
	Image backgroundImage;
	Image verticalImage;
	Image firstImage;
	Image rankImage;
	Image avatarImage;
	Image photoImage;
	private ClipGroup infoGroup;
	private TextureLabel nicknameLabel;
	private TextureLabel scoreLabel;
	private TextureLabel rankLabel;
	Image loginIcon;
	MultiStateButton loginButton;
	
	public UserInfoView(BasePage2 stage) {
		super(stage);
		setSize(239, 82);
		
		statistics = new RankingContext();
		
		backgroundImage = WidgetFactory.wrapTexture(a(), b(R.drawable.user_background));
		
		b(backgroundImage);
		
		verticalImage = WidgetFactory.wrapRegion(a(), a(R.drawable.user_verical));
		verticalImage.setPosition(119,18);
		b(verticalImage);
		
		// isFirst is initialised to true before the constructor body runs, so firstImage is always
		// created here, which setLoggedIn relies on.
		if(isFirst){
			firstImage = WidgetFactory.wrapRegion(a(), a(R.drawable.user_first));
			firstImage.setPosition(132, 34);
			b(firstImage);
		}
			
		rankImage = WidgetFactory.wrapRegion(a(), a(R.drawable.user_rank));
		rankImage.setPosition(158, 18);
		b(rankImage);
		
		// The avatar starts with the placeholder photo at 40 by 40; a downloaded avatar is later
		// resized to 45 by 45.
		avatarImage = WidgetFactory.wrapRegion(stage, a(R.drawable.score_rate_photo));
		avatarImage.setPosition(19, 25);
		avatarImage.setSize(40, 40);
		b(avatarImage);
		
		photoImage = WidgetFactory.wrapRegion(a(), a(R.drawable.user_photo));
		photoImage.setPosition(15, 20);
		photoImage.setSize(50, 50);
		b(photoImage);
		
		infoGroup = new ClipGroup(stage);
		infoGroup.setSize(100, 50);
		infoGroup.setPosition(55, 11.5f);
		infoGroup.a(new Rectangle(0, 0, 50, 50));
		b(infoGroup);
		
		nicknameLabel = WidgetFactory.createColorLabel(stage, "", Color.WHITE);
		nicknameLabel.setFontScale(0.5f);
		nicknameLabel.setAlignment(40);
		nicknameLabel.setPosition(15, 30);
		nicknameLabel.setSize(50, 25);
		infoGroup.b(nicknameLabel);
		
		
		scoreLabel = WidgetFactory.createColorLabel(stage,"", Color.WHITE);
		scoreLabel.setFontScale(0.5f);
		scoreLabel.setAlignment(40);
		scoreLabel.setPosition(15, 5);
		scoreLabel.setSize(50, 25);
		infoGroup.b(scoreLabel);
		
		rankLabel = WidgetFactory.createColorLabel(stage,"", Color.WHITE);
		rankLabel.setFontScale(1.0f);
		rankLabel.setPosition(186, 25);
		rankLabel.setSize(65, 48);
		b(rankLabel);
		
		loginIcon = WidgetFactory.wrapRegion(a(), a(R.drawable.user_login_icon));
		loginIcon.setSize(49, 51);
		loginIcon.setPosition(20, 18);
		b(loginIcon);
		
		loginButton = new MultiStateButton(a(), "", null, a(R.drawable.user_login_normal), a(R.drawable.user_login_on), null, null, a(R.drawable.user_login_down));
		loginButton.setSize(145, 50);
		loginButton.setPosition(78, 18);
		loginButton.g(-1);
		b(loginButton);
		
		// Starts logged out, with only the login icon and button visible.
		setLoggedIn(false);
	}
	
	public static void setLogined(boolean logined){
		UserInfoView.logined = logined;
		Log2.debug("UserInformation", "setLogined ： " + logined);
	}
	
	@Override
	public void onPageHide() {
		
	}
	
	public void setUserInfo(UserInfo userInfo){
		Log2.debug("UserInformation", "update ： " + logined +"userInfo : " + userInfo);
		this.userInfo = userInfo;
		// A null user or a false logined flag leaves the labels and avatar as they were, though
		// the userInfo field is still replaced.
		if(this.userInfo != null && logined){
			nicknameLabel.setText(userInfo.getNickName());
			scoreLabel.setText(userInfo.getScore());
			rankLabel.setText(userInfo.getRank());
			// The placeholder is shown first so an old avatar does not stay visible while the new
			// one loads.
			avatarImage.setDrawable(new TextureRegionDrawable(a(R.drawable.score_rate_photo)));
			// An empty or null avatar URL skips the download and keeps the placeholder.
			if(!TextUtils.isEmpty(userInfo.getAvatar())){
				// drop the previous avatar request before starting a new one
				if(avatarLoader != null){
					avatarLoader.cancel();
				}
				avatarLoader = new TextureRequest();
				avatarLoader.requestLoad(userInfo.getAvatar(), this);
			}
			
		}
	}

	@Override
	public void onTextureLoaded(String url, TextureRegion region) {
		// A failed load, signalled by a null region, falls back to the placeholder photo.
		if(region == null){
			avatarImage.setDrawable(new TextureRegionDrawable(a(R.drawable.score_rate_photo)));
		}else{
			// Results are matched by URL, so a texture that arrives after the user or avatar has
			// changed is not shown.
			if(avatarImage != null && url != null && userInfo != null && url.equals(userInfo.getAvatar())){
				avatarImage.setDrawable(new TextureRegionDrawable(region));
				avatarImage.setSize(45, 45);
			}else{
				// A texture that is not displayed is disposed here instead of being kept.
				region.getTexture().dispose();
			}
		}
		
	}
	public void setLoginListener(ActorClickListener listener){
		if(loginButton != null)
			loginButton.setClickListener(listener);
	}
	@Override
	public boolean d(int keyCode) {
		return super.d(keyCode);
	}

	/**
	 * Passes the same state to this group and to the login button.
	 */
	public void setLoginState(boolean state){
		b(state);
		if(loginButton != null)
			loginButton.b(state);
	}
	
	public void setLoggedIn(boolean isLoggedIn){
		// Both branches set the same children to opposite visibility, so the login icon and button
		// are always the inverse of the user data.
		if(isLoggedIn){
			verticalImage.setVisible(true);
			firstImage.setVisible(true);
			rankImage.setVisible(true);
			avatarImage.setVisible(true);
			photoImage.setVisible(true);
			infoGroup.setVisible(true);
			rankLabel.setVisible(true);
			loginIcon.setVisible(false);
			loginButton.setVisible(false);
		}else{
			verticalImage.setVisible(false);
			firstImage.setVisible(false);
			rankImage.setVisible(false);
			avatarImage.setVisible(false);
			photoImage.setVisible(false);
			infoGroup.setVisible(false);
			rankLabel.setVisible(false);
			loginIcon.setVisible(true);
			loginButton.setVisible(true);
		}
	}
}
