/*
 * Declares what a page needs from its host: screen size, Android context, a score recorder, the
 * stage, a pausable config and the ranking API.
 */
package com.prirofen.game.bird.host;

import android.content.Context;

import com.prirofen.game.bird.game.common.Pausable;
import com.prirofen.game.bird.game.play.ScoreRecorder;
import com.prirofen.game.bird.game.ranking.RankingApi;
import com.prirofen.lib.gdx.BasePage2;

public interface PageHost {
	
	public int getScreenWidth();
	
	public int getScreenHeight();
	
	public Context getContext();

	public ScoreRecorder getGameController();
	
	public BasePage2 getStage();

	public Pausable getCommonConfig();
	
	public RankingApi getUserManager();
}
