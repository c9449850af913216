package com.prirofen.lib.gdx;

import com.badlogic.gdx.a.a.b_2;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Directional focus search over an actor tree. An explicitly named neighbor wins; otherwise the
 * nearest candidate on the requested side is chosen. Directions 1 to 4 are handled, and any other
 * value yields null.
 */
public class ActorNavigator {
	private static double distance(float x1,float y1,float x2,float y2){
		float xdis = Math.abs(x1-x2);
		float ydis = Math.abs(y1-y2);
		return Math.sqrt(xdis*xdis+ydis*ydis);
	}

	/**
	 * Returns 1, 0 or -1. A NaN on either side is neither greater nor equal, so it gives -1.
	 */
	static int compareFloats(final float f1,final float f2){
		return f1 > f2 ? 1 : f1 == f2 ? 0 : -1;
	}
	/**
	 * Returns null when either argument is null or no candidate lies on that side. It also returns
	 * null when the named neighbor is the current actor itself, which acts as a stop marker for
	 * that direction.
	 */
	public static b_2 findNeighbor(b_2 current,int direction,com.badlogic.gdx.a.a.e container){
		if(current==null||container==null)return null;
		final b_2 named =findNamedNeighbor(current, direction, container);
		if(named==null){
			// Candidates come from the whole container. They are cut to those wholly past the
			// current actor's edge and sorted nearest-first before choosing.
			List<b_2> neighbors=filterInDirection(current, direction, getFocusableActors(container));
			return findInDirection(current, direction,neighbors);
		}else{
			if(named!=current){
				return named;
			}else{
				return null;
			}
		}
	}

	private static b_2 findInDirection(b_2 current, int direction,
			List<b_2> neighbors) {
		b_2 result=null;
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

	private static b_2 findAbove(b_2 current,
			List<b_2> neighbors) {
		b_2 result=null;
		// The first candidate in sorted order for which downInter holds is taken before any
		// distance is measured. The list is sorted by A() from high to low, so the greatest A()
		// wins.
		if(neighbors!=null&&neighbors.size()>0){//先寻找正上方
    		for(b_2 actor:neighbors){//先寻找正上方
    			if(current.x().downInter(actor.x())){
    				result= actor;
    				break;
    			}
    		}
    	}
		// Fallback picks the candidate whose near corner has the smallest straight-line distance
		// to the current actor's corner, e.g. corners (10,50) and (13,54) give 5. A min of -1
		// means nothing has been measured yet. On a tie the earlier, sorted-first candidate stays.
		if(result ==null){
    		double min=-1;
			for (b_2 actor :neighbors) {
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
	
	/**
	 * Picks the focusable actor whose (z(), A()+m()) point lies nearest to (0, screen height). An
	 * empty container gives null.
	 */
	public static b_2 findFirstFocusable(com.badlogic.gdx.a.a.e container){
		double min=-1;
		b_2 result=null;
		List<b_2> actors = getFocusableActors(container);
		for (b_2 actor :actors) {
			if(actor.w()){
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
	 * Depth-first, parent before its children. Every descendant is added regardless of any flag.
	 */
	private static void collectAllActors(com.badlogic.gdx.a.a.e group,List<b_2> collections){
		SnapshotArray<b_2> children = group.P();
		for (int i = 0,n=children.size; i < n; i++) {
			collections.add(children.get(i));
			if(children.get(i) instanceof com.badlogic.gdx.a.a.e){
				collectAllActors((com.badlogic.gdx.a.a.e)children.get(i), collections);
			}
		}
	}
	
	/**
	 * Keeps candidates lying wholly beyond the current actor's edge on the requested side;
	 * touching edges count. An unknown direction gives an empty list.
	 */
	private static List<b_2> filterInDirection(b_2 currentFocused,
			int direction, List<b_2> actors) {
		List<b_2> ret = new ArrayList<b_2>();
		for (int i = 0; i < actors.size(); i++) {
			if(actors.get(i).w())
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
		// Sort order decides which aligned candidate the find methods take first. Collections.sort
		// is stable, so equal keys keep tree order.
		Collections.sort(ret, new DirectionComparator(direction));
		return ret;
	}

	public static List<b_2> getAllActors(com.badlogic.gdx.a.a.e container) {
		List<b_2> all = new ArrayList<b_2>();
		collectAllActors(container, all);
		return all;
	}
	/**
	 * Only children with i() set are visited. A w() actor is collected and its children are not
	 * searched; a non-w() group is descended into instead.
	 */
	private static void collectFocusable(com.badlogic.gdx.a.a.e container,List<b_2> collections){
		SnapshotArray<b_2> children = container.P();
		for (int i = 0,n=children.size; i < n; i++) {
			b_2 actor = children.get(i);
			if(actor.i()){
				if(actor.w()){
					collections.add(actor);
				}else if(actor instanceof com.badlogic.gdx.a.a.e){
					collectFocusable((com.badlogic.gdx.a.a.e)actor, collections);
				}
			}
		}
	}
	
	/**
	 * If the name equals the current actor's own t(), current is returned to block movement. A
	 * named group that is not itself w() is searched recursively instead.
	 */
	private static b_2 findNamedNeighbor(b_2 current,
			int direction, com.badlogic.gdx.a.a.e container) {
		if(current==null)return null;
		String neighborName=null;
		switch (direction) {
		case 1:
			neighborName=current.J();
			break;
		case 2:
			neighborName=current.I();
			break;
		case 3:
			neighborName=current.G();
			break;
		case 4:
			neighborName=current.H();
			break;
		}
		if(neighborName!=null){
			if(neighborName.equals(current.t())){
				return current;
			}else{
				b_2 actor = container.c(neighborName);
				if(actor!=null&&actor.w()&&actor.i()){
					return actor;
				}else{
					if(actor!=null&&actor instanceof com.badlogic.gdx.a.a.e&&actor.i()&&!actor.w()){
						return findNeighbor(current,direction, (com.badlogic.gdx.a.a.e) actor);
					}
					return null;
				}
			}
		}
		return null;
	}

	public static List<b_2> getFocusableActors(
			com.badlogic.gdx.a.a.e container) {
		List<b_2> all = new ArrayList<b_2>();
		collectFocusable(container, all);
		return all;
	}
	/**
	 * Mirrors findAbove, using upInter and the opposite edges.
	 */
	private static b_2 findBelow(b_2 current,
			List<b_2> neighbors) {
		b_2 result=null;
		if(neighbors!=null&&neighbors.size()>0){//先寻找正下方
    		for(b_2 actor:neighbors){//先寻找正下方
    			if(current.x().upInter(actor.x())){
    				result= actor;
    				break;
    			}
    		}
    	}
		if(result ==null){
    		double min=-1;
			for (b_2 actor :neighbors) {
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
    /**
     * Unlike findAbove and findBelow, the fallback here splits candidates by A() rather than by
     * z().
     */
    private static b_2 findLeft(b_2 current,
    		List<b_2> neighbors) {
    	b_2 result=null;
    	if(neighbors!=null&&neighbors.size()>0){//先寻找正左方
    		for(b_2 actor:neighbors){//先寻找正左方
    			if(current.x().leftInter(actor.x())){
    				result= actor;
    				break;
    			}
    		}
    	}
    	if(result ==null){
    		double min=-1;
			for (b_2 actor :neighbors) {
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

	private static b_2 findRight(b_2 current,
			List<b_2> neighbors) {
		b_2 result=null;
		if(neighbors!=null&&neighbors.size()>0){//先寻找正右方
    		for(b_2 actor:neighbors){//先寻找正右方
    			if(current.x().RightInter(actor.x())){
    				result= actor;
    				break;
    			}
    		}
    	}
		if(result ==null){
    		double min=-1;
			for (b_2 actor :neighbors) {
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
