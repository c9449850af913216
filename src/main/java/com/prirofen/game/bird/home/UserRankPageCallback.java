/*
 * Receives rank page results and hands non-null ones to UpdateListTask through
 * Gdx.app.postRunnable, so the list is changed on the libGDX render thread rather than the calling
 * thread. Failures leave the list unchanged.
 */
package com.prirofen.game.bird.home;

import com.badlogic.gdx.Gdx;
import com.prirofen.game.bird.game.model.UserInfoPageModel;
import com.prirofen.game.bird.game.ranking.ApiException;
import com.prirofen.game.bird.game.ranking.RankingCallback;

class UserRankPageCallback implements RankingCallback {
			final UserRankPage page;
			
			UserRankPageCallback(UserRankPage page){
				this.page = page;
			}
			@Override
			public void onFailure(ApiException e) {
			}
			@Override
			public void onSuccess(Object reqId, Object model) {
				onPageLoaded(reqId, (UserInfoPageModel) model);
			}
			public void onPageLoaded(Object reqId, UserInfoPageModel model){
				if(model != null){
					Gdx.app.postRunnable(new UpdateListTask(this, model));
				}
			}
}
