/*
 * Supplies ScoreItem rows for a ScrollableList from a list of UserInfo entries. It creates a row
 * when no recycled view is given and refills the row with setData for the requested position.
 */
package com.prirofen.game.bird.home;

import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class UserInfoListAdapter extends ListAdapter{
	private List userInfoList = new ArrayList();
	private BasePage2 stage;
	
	public UserInfoListAdapter(List list, BasePage2 stage){
		this.userInfoList = list;
		this.stage = stage;
	}

	@Override
	public int getCount() {
		return userInfoList.size();
	}
	
	@Override
	public Actor getView(int position, Actor convertView) {
		ScoreItem rankItem = null;
		if(convertView == null){
			rankItem = new ScoreItem(stage);
			// The user object records the position a row was created for and is not updated when
			// the row is reused.
			rankItem.setUserObject(Integer.valueOf(position));
		}else{
			// Assumes every recycled view was created by this adapter as a ScoreItem.
			rankItem = (ScoreItem)convertView;
		}
		rankItem.setData(position, (UserInfo)userInfoList.get(position));
		return rankItem;
	}

}
