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

/**
 * Header showing the user's nickname, score, rank and avatar, or a login button when logged out.
 */
public class UserInfoView extends Group implements TextureListener{
	/**
	 * Static, so the login flag is shared by every instance and must be set before setUserInfo to
	 * show any data.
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
		c(239, 82);
		
		statistics = new RankingContext();
		
		backgroundImage = WidgetFactory.wrapTexture(a(), b(R.drawable.user_background));
		
		b(backgroundImage);
		
		verticalImage = WidgetFactory.wrapRegion(a(), a(R.drawable.user_verical));
		verticalImage.a(119,18);
		b(verticalImage);
		
		// isFirst is always true here because field initializers run before the constructor body,
		// so firstImage always exists for setLoggedIn.
		if(isFirst){
			firstImage = WidgetFactory.wrapRegion(a(), a(R.drawable.user_first));
			firstImage.a(132, 34);
			b(firstImage);
		}
			
		rankImage = WidgetFactory.wrapRegion(a(), a(R.drawable.user_rank));
		rankImage.a(158, 18);
		b(rankImage);
		
		avatarImage = WidgetFactory.wrapRegion(stage, a(R.drawable.score_rate_photo));
		avatarImage.a(19, 25);
		avatarImage.c(40, 40);
		b(avatarImage);
		
		photoImage = WidgetFactory.wrapRegion(a(), a(R.drawable.user_photo));
		photoImage.a(15, 20);
		photoImage.c(50, 50);
		b(photoImage);
		
		infoGroup = new ClipGroup(stage);
		infoGroup.c(100, 50);
		infoGroup.a(55, 11.5f);
		infoGroup.a(new Rectangle(0, 0, 50, 50));
		b(infoGroup);
		
		nicknameLabel = WidgetFactory.createColorLabel(stage, "", Color.WHITE);
		nicknameLabel.h(0.5f);
		nicknameLabel.f(40);
		nicknameLabel.a(15, 30);
		nicknameLabel.c(50, 25);
		infoGroup.b(nicknameLabel);
		
		
		scoreLabel = WidgetFactory.createColorLabel(stage,"", Color.WHITE);
		scoreLabel.h(0.5f);
		scoreLabel.f(40);
		scoreLabel.a(15, 5);
		scoreLabel.c(50, 25);
		infoGroup.b(scoreLabel);
		
		rankLabel = WidgetFactory.createColorLabel(stage,"", Color.WHITE);
		rankLabel.h(1.0f);
		rankLabel.a(186, 25);
		rankLabel.c(65, 48);
		b(rankLabel);
		
		loginIcon = WidgetFactory.wrapRegion(a(), a(R.drawable.user_login_icon));
		loginIcon.c(49, 51);
		loginIcon.a(20, 18);
		b(loginIcon);
		
		loginButton = new MultiStateButton(a(), "", null, a(R.drawable.user_login_normal), a(R.drawable.user_login_on), null, null, a(R.drawable.user_login_down));
		loginButton.c(145, 50);
		loginButton.a(78, 18);
		loginButton.g(-1);
		b(loginButton);
		
		// Starts in the logged-out layout: only the login icon and button are shown.
		setLoggedIn(false);
	}
	
	public static void setLogined(boolean logined){
		UserInfoView.logined = logined;
		Log2.debug("UserInformation", "setLogined ： " + logined);
	}
	
	@Override
	public void K() {
		
	}
	
	/**
	 * userInfo is stored even when logged out, but labels and avatar are filled only when logined
	 * is true.
	 */
	public void setUserInfo(UserInfo userInfo){
		Log2.debug("UserInformation", "update ： " + logined +"userInfo : " + userInfo);
		this.userInfo = userInfo;
		if(this.userInfo != null && logined){
			// getNickName, getScore and getRank must return CharSequence values such as String, or
			// these casts fail.
			nicknameLabel.a((CharSequence) userInfo.getNickName());
			scoreLabel.a((CharSequence) userInfo.getScore());
			rankLabel.a((CharSequence) userInfo.getRank());
			// Resets to the placeholder first so the old avatar is not shown while the new one
			// loads.
			avatarImage.a(new TextureRegionDrawable(a(R.drawable.score_rate_photo)));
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
		if(region == null){
			avatarImage.a(new TextureRegionDrawable(a(R.drawable.score_rate_photo)));
		}else{
			// Only a result for the current avatar URL is shown; a late result from an older
			// request is discarded and its texture disposed, since nothing displays it.
			if(avatarImage != null && url != null && userInfo != null && url.equals(userInfo.getAvatar())){
				avatarImage.a(new TextureRegionDrawable(region));
				avatarImage.c(45, 45);
			}else{
				region.getTexture().dispose();
			}
		}
		
	}
	public void setLoginListener(ActorClickListener listener){
		if(loginButton != null)
			loginButton.a(listener);
	}
	@Override
	public boolean d(int keyCode) {
		return super.d(keyCode);
	}

	/**
	 * The same state is passed to this view and to the login button.
	 */
	public void setLoginState(boolean state){
		b(state);
		if(loginButton != null)
			loginButton.b(state);
	}
	
	/**
	 * The two branches show exactly opposite sets: user details when logged in, login icon and
	 * button otherwise.
	 */
	public void setLoggedIn(boolean isLoggedIn){
		if(isLoggedIn){
			verticalImage.a(true);
			firstImage.a(true);
			rankImage.a(true);
			avatarImage.a(true);
			photoImage.a(true);
			infoGroup.a(true);
			rankLabel.a(true);
			loginIcon.a(false);
			loginButton.a(false);
		}else{
			verticalImage.a(false);
			firstImage.a(false);
			rankImage.a(false);
			avatarImage.a(false);
			photoImage.a(false);
			infoGroup.a(false);
			rankLabel.a(false);
			loginIcon.a(true);
			loginButton.a(true);
		}
	}
}
