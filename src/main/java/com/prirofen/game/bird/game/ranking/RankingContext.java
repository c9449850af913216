/*
 * Empty class with no fields or methods.
 */
package com.prirofen.game.bird.game.ranking;

public class RankingContext {
}
