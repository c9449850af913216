/*
 * Picks which actor focus should move to when the user navigates in one of four directions,
 * numbered 1 to 4. findNeighbor first honours a neighbor name stored on the current actor. Without
 * one, it collects the visible focusable actors under the container and keeps those lying entirely
 * past the current actor in that direction. It sorts them nearest-first with DirectionComparator
 * and hands them to findAbove, findBelow, findLeft or findRight. Each of those takes the first
 * candidate whose stage bounds pass an overlap test, otherwise the one at the smallest
 * corner-to-corner distance. All members are static and keep no state.
 */
package com.prirofen.lib.gdx;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActorNavigator {
	/**
	 * Euclidean distance between two points; for example (0,0) and (3,4) give 5.
	 */
	private static double distance(float x1,float y1,float x2,float y2){
		float xdis = Math.abs(x1-x2);
		float ydis = Math.abs(y1-y2);
		return Math.sqrt(xdis*xdis+ydis*ydis);
	}

	/**
	 * Returns 1, 0 or -1 like a comparator; if either value is NaN, both tests fail and the result
	 * is -1.
	 */
	static int compareFloats(final float f1,final float f2){
		return f1 > f2 ? 1 : f1 == f2 ? 0 : -1;
	}
	public static Actor findNeighbor(Actor current,int direction,Group container){
		// A null current or container means there is nothing to move to.
		if(current==null||container==null)return null;
		final Actor named =findNamedNeighbor(current, direction, container);
		if(named==null){
			// No usable named neighbor, so the geometric search runs over candidates lying in that
			// direction.
			List<Actor> neighbors=filterInDirection(current, direction, getFocusableActors(container));
			return findInDirection(current, direction,neighbors);
		}else{
			// findNamedNeighbor returns current itself when the stored name points back at it;
			// that blocks movement, so null is returned.
			if(named!=current){
				return named;
			}else{
				return null;
			}
		}
	}

	private static Actor findInDirection(Actor current, int direction,
			List<Actor> neighbors) {
		Actor result=null;
		// Direction 1 maps to findAbove, 2 to findBelow, 3 to findLeft and 4 to findRight; any
		// other value leaves the result null.
		switch (direction) {
		case 1:
			result = findAbove(current, neighbors);
			break;

		case 2:
			result = findBelow(current, neighbors);
			break;
		case 3:
			result = findLeft(current, neighbors);
			break;
		case 4:
			result = findRight(current, neighbors);
			break;

		default:
			break;
		}
		return result;
	}

	private static Actor findAbove(Actor current,
			List<Actor> neighbors) {
		Actor result=null;
		// neighbors is sorted nearest-first, so the first actor passing downInter against
		// current's stage bounds is the closest such actor along the axis.
		if(neighbors!=null&&neighbors.size()>0){//先寻找正上方
    		for(Actor actor:neighbors){//先寻找正上方
    			if(current.getStageBounds().downInter(actor.getStageBounds())){
    				result= actor;
    				break;
    			}
    		}
    	}
		if(result ==null){
    		// Fallback search: a min of -1 marks that no distance has been taken yet. The smallest
    		// distance wins and ties keep the earlier actor. An empty list leaves the result null.
    		double min=-1;
			for (Actor actor :neighbors) {
				// Candidates with a smaller z() than current are measured from their (z()+l(),
				// A()+m()) point to current's (z(), A()). The rest are measured from their (z(),
				// A()+m()) to current's (z()+l(), A()).
				if(actor.z()<current.z()){//左上
					double temp = distance(actor.z()+actor.l(), actor.A()+actor.m(), current.z(), 
							current.A());
					if(min==-1){
						min=temp;
						result=actor;
					}else if(temp<min){
						min=temp;
						result=actor;
					}
				}else{//右上
					double temp = distance(actor.z(), actor.A()+actor.m(), current.z()+current.l(), 
							current.A());
					if(min==-1){
						min=temp;
						result=actor;
					}else if(temp<min){
						min=temp;
						result=actor;
					}
				}
			}
    	}
		return result;
	}
	
	public static Actor findFirstFocusable(Group container){
		// Picks the focusable actor whose (z(), A()+m()) point is nearest to (0, screen height);
		// returns null when the container holds no focusable actor.
		double min=-1;
		Actor result=null;
		List<Actor> actors = getFocusableActors(container);
		for (Actor actor :actors) {
			if(actor.isFocusable()){
				double temp = distance(0, com.badlogic.gdx.Gdx.graphics.getHeight(), actor.z(), actor.A()+actor.m());
				if(min==-1){
					min=temp;
					result=actor;
				}else if(temp<min){
					min=temp;
					result=actor;
				}
			}
		}
		return result;
	}
	/**
	 * Depth-first preorder: each child is added before its own children, whatever its visibility
	 * or focusability; the container itself is not added.
	 */
	private static void collectAllActors(Group group,List<Actor> collections){
		SnapshotArray<Actor> children = group.getChildren();
		for (int i = 0,n=children.size; i < n; i++) {
			collections.add(children.get(i));
			if(children.get(i) instanceof Group){
				collectAllActors((Group)children.get(i), collections);
			}
		}
	}
	
	private static List<Actor> filterInDirection(Actor currentFocused,
			int direction, List<Actor> actors) {
		// Keeps focusable actors lying entirely past current. For direction 1, A()+m() must be at
		// most current's A(), and touching edges count: 60+40 <= 100 passes. For 2, A() must be at
		// least current's A()+m(). Directions 3 and 4 do the same with z() and l(). Other
		// directions give an empty list.
		List<Actor> ret = new ArrayList<Actor>();
		for (int i = 0; i < actors.size(); i++) {
			if(actors.get(i).isFocusable())
			switch (direction) {
			case 1:
				if (actors.get(i).A() + actors.get(i).m() <= currentFocused
						.A())
					ret.add(actors.get(i));
				break;
			case 2:
				if (actors.get(i).A() >= currentFocused.A()
						+ currentFocused.m())
					ret.add(actors.get(i));
				break;
			case 3:
				if (actors.get(i).z() + actors.get(i).l() <= currentFocused
						.z())
					ret.add(actors.get(i));
				
				break;
			case 4:
				if (actors.get(i).z() >= currentFocused.z()
						+ currentFocused.l())
					ret.add(actors.get(i));
				break;
			default:
				break;
			}
		} 
		// Sorting puts the nearest candidate first, which the overlap pass in findAbove and its
		// siblings relies on.
		Collections.sort(ret, new DirectionComparator(direction));
		return ret;
	}

	public static List<Actor> getAllActors(Group container) {
		// Returns a fresh list on each call.
		List<Actor> all = new ArrayList<Actor>();
		collectAllActors(container, all);
		return all;
	}
	/**
	 * Only children with isVisible() set are visited. An isFocusable() actor is collected and its
	 * children are not searched; a group that is not isFocusable() is descended into instead.
	 */
	private static void collectFocusable(Group container,List<Actor> collections){
		SnapshotArray<Actor> children = container.getChildren();
		for (int i = 0,n=children.size; i < n; i++) {
			Actor actor = children.get(i);
			if(actor.isVisible()){
				if(actor.isFocusable()){
					collections.add(actor);
				}else if(actor instanceof Group){
					collectFocusable((Group)actor, collections);
				}
			}
		}
	}
	
	/**
	 * If the name equals the current actor's own getName(), current is returned to block movement. A
	 * named group that is not itself isFocusable() is searched recursively instead.
	 */
	private static Actor findNamedNeighbor(Actor current,
			int direction, Group container) {
		if(current==null)return null;
		// Direction 1 reads getDownNeighbor and 2 reads getUpNeighbor, while 3 and 4 read the left
		// and right names; any other direction leaves the name null.
		String neighborName=null;
		switch (direction) {
		case 1:
			neighborName=current.getDownNeighbor();
			break;
		case 2:
			neighborName=current.getUpNeighbor();
			break;
		case 3:
			neighborName=current.getLeftNeighbor();
			break;
		case 4:
			neighborName=current.getRightNeighbor();
			break;
		}
		if(neighborName!=null){
			if(neighborName.equals(current.getName())){
				return current;
			}else{
				Actor actor = container.findActor(neighborName);
				if(actor!=null&&actor.isFocusable()&&actor.isVisible()){
					return actor;
				}else{
					if(actor!=null&&actor instanceof Group&&actor.isVisible()&&!actor.isFocusable()){
						// Recursing with the named group as container confines the whole search to
						// that group's contents.
						return findNeighbor(current,direction, (Group) actor);
					}
					// A name that finds nothing, or finds a hidden actor, yields null, so
					// findNeighbor falls back to the geometric search.
					return null;
				}
			}
		}
		return null;
	}

	public static List<Actor> getFocusableActors(
			Group container) {
		// Returns a fresh list of the visible focusable actors, in child order.
		List<Actor> all = new ArrayList<Actor>();
		collectFocusable(container, all);
		return all;
	}
	private static Actor findBelow(Actor current,
			List<Actor> neighbors) {
		Actor result=null;
		if(neighbors!=null&&neighbors.size()>0){//先寻找正下方
    		for(Actor actor:neighbors){//先寻找正下方
    			if(current.getStageBounds().upInter(actor.getStageBounds())){
    				result= actor;
    				break;
    			}
    		}
    	}
		if(result ==null){
    		double min=-1;
			for (Actor actor :neighbors) {
				// Same scheme as findAbove but with upInter, measuring from each candidate's A()
				// edge to current's A()+m().
				if(actor.z()<current.z()){//左下
					double temp = distance(actor.z()+actor.l(), actor.A(), current.z(), 
							current.A()+current.m());
					if(min==-1){
						min=temp;
						result=actor;
					}else if(temp<min){
						min=temp;
						result=actor;
					}
				}else{//右下
					double temp = distance(actor.z(), actor.A(), current.z()+current.l(), 
							current.A()+current.m());
					if(min==-1){
						min=temp;
						result=actor;
					}else if(temp<min){
						min=temp;
						result=actor;
					}
				}
			}
    	}
		return result;
	}
    private static Actor findLeft(Actor current,
    		List<Actor> neighbors) {
    	Actor result=null;
    	if(neighbors!=null&&neighbors.size()>0){//先寻找正左方
    		for(Actor actor:neighbors){//先寻找正左方
    			if(current.getStageBounds().leftInter(actor.getStageBounds())){
    				result= actor;
    				break;
    			}
    		}
    	}
    	if(result ==null){
    		double min=-1;
			for (Actor actor :neighbors) {
				// The fallback splits candidates by A() rather than z(). Those with a smaller A()
				// are measured from (z()+l(), A()) to current's (z(), A()+m()). The rest are
				// measured from (z()+l(), A()+m()) to current's (z(), A()).
				if(actor.A()<current.A()){//左上
					double temp = distance(actor.z()+actor.l(), actor.A(), current.z(), 
							current.A()+current.m());
					if(min==-1){
						min=temp;
						result=actor;
					}else if(temp<min){
						min=temp;
						result=actor;
					}
				}else{//左下
					double temp = distance(actor.z()+actor.l(), actor.A()+actor.m(), current.z(), 
							current.A());
					if(min==-1){
						min=temp;
						result=actor;
					}else if(temp<min){
						min=temp;
						result=actor;
					}
				}
			}
    	}
		return result;
	}

	private static Actor findRight(Actor current,
			List<Actor> neighbors) {
		Actor result=null;
		if(neighbors!=null&&neighbors.size()>0){//先寻找正右方
    		for(Actor actor:neighbors){//先寻找正右方
    			if(current.getStageBounds().RightInter(actor.getStageBounds())){
    				result= actor;
    				break;
    			}
    		}
    	}
		if(result ==null){
    		double min=-1;
			for (Actor actor :neighbors) {
				// Mirror of findLeft: RightInter is tried first, then distances from each
				// candidate's z() edge to current's z()+l() edge, split by A().
				if(actor.A()<current.A()){//右上
					double temp = distance(actor.z(), actor.A(), current.z()+current.l(), 
							current.A()+current.m());
					if(min==-1){
						min=temp;
						result=actor;
					}else if(temp<min){
						min=temp;
						result=actor;
					}
				}else{//右下
					double temp = distance(actor.z(), actor.A()+actor.m(), current.z()+current.l(), 
							current.A());
					if(min==-1){
						min=temp;
						result=actor;
					}else if(temp<min){
						min=temp;
						result=actor;
					}
				}
			}
    	}
		return result;
	}
}
