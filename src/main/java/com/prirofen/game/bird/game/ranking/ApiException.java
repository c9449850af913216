/*
 * Checked error carrying the message of a failed ranking request.
 */
package com.prirofen.game.bird.game.ranking;

public class ApiException extends Exception {
	public ApiException(String message) {
		super(message);
	}
}
