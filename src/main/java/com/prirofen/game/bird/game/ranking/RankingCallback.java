/*
 * Receives ranking results together with the request id that was passed in.
 */
package com.prirofen.game.bird.game.ranking;

public interface RankingCallback {
	void onSuccess(Object reqId, Object result);

	void onFailure(ApiException e);
}
