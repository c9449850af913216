package com.prirofen.game.bird.home;

import com.badlogic.gdx.a.a.b_2;
import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of UserInfo items; the list passed in must be non-null, since getCount reads
 * its size directly.
 */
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
	public b_2 getView(int position, b_2 convertView) {
		ScoreItem rankItem = null;
		if(convertView == null){
			rankItem = new ScoreItem(stage);
			rankItem.a(Integer.valueOf(position));
		}else{
			// Assumes every recycled view was created by this adapter as a ScoreItem.
			rankItem = (ScoreItem)convertView;
		}
		rankItem.setData(position, (UserInfo)userInfoList.get(position));
		return rankItem;
	}

}
