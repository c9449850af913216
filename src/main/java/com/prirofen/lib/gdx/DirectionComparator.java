/*
 * Comparator that orders candidate actors so the nearest one along a navigation direction comes
 * first.
 */
package com.prirofen.lib.gdx;


import java.util.Comparator;
import com.badlogic.gdx.scenes.scene2d.Actor;

class DirectionComparator implements Comparator {

	private final int direction;

	DirectionComparator(final int dir) {
		direction = dir;
	}

	public int compareDirection(final Actor a1, final Actor a2) {
		// Orders candidates so that the one nearest to the current actor
		// along the given direction comes first.
		int result = 0;

		// Direction 1 sorts by descending A(), 2 by ascending A(), 3 by descending z() and 4 by
		// ascending z(). Other directions compare everything as equal, so a stable sort keeps the
		// input order.
		switch (direction) {
		case 1:
			result = ActorNavigator.compareFloats(a2.A(), a1.A());
			break;
		case 2:
			result = ActorNavigator.compareFloats(a1.A(), a2.A());
			break;
		case 3:
			result = ActorNavigator.compareFloats(a2.z(), a1.z());
			break;
		case 4:
			result = ActorNavigator.compareFloats(a1.z(), a2.z());
			break;
			default:
				break;
		}

		return result;
	}

	@Override
	public int compare(final Object a1, final Object a2) {
		return compareDirection((Actor) a1,
				(Actor) a2);
	}
}
