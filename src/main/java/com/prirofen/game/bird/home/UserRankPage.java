/*
 * A rank list page that creates a 388 by 272 scrollable list and immediately requests the first
 * page of ten users; the UserRankPageCallback later fills the list on the render thread.
 */
package com.prirofen.game.bird.home;

import com.prirofen.game.bird.game.ranking.RankingApi;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.ScrollableList;
import com.badlogic.gdx.scenes.scene2d.Group;

public class UserRankPage extends Group{
	private RankingApi pageModel = new RankingApi();
	ScrollableList listView;
	UserInfoListAdapter adapter;
	
	public UserRankPage(BasePage2 stage) {
		super(stage);
		initView();
	}
	
	private void initView() {
		listView = new ScrollableList(a());
		listView.setSize(388, 272);
		listView.setPosition(7, 0);
		b(listView);
		loadFirstPage();
	}
	
	
	public void loadFirstPage(){
		pageModel.getUserRank(1, 10, new UserRankPageCallback(this),"");
	}
	
}
