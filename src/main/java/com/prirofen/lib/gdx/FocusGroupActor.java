/*
 * Group that tracks one focused child actor and moves focus in response to D-pad keys, touches and
 * focus loss. Each switch to a new actor goes through requestFocus, which updates checked flags,
 * notifies the parents and runs the zoom animation before storing the actor. ActorNavigator
 * supplies the first focusable actor and each neighbor.
 */
package com.prirofen.lib.gdx;

import android.view.KeyEvent;

import com.prirofen.lib.media.SoundEffects;
import com.prirofen.lib.util.Log2;

import java.util.List;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public abstract class FocusGroupActor extends Group implements  Focusable{
	protected Actor focused = null;

	//对focused的显示进行样式变换
	protected static void animateFocus(Actor actor,boolean focus){
		// Actors whose getFocusZoom() is 0 or less are never animated.
		if(actor==null || actor.getFocusZoom()<=0){
			return;
		}
		// scaleBy is relative, so with a zoom of 0.1, focus adds 0.1 and unfocus subtracts 0.1,
		// returning the actor to its starting scale.
		if(focus){
			actor.setOriginX(actor.l()/2);
			actor.setOriginY(actor.m()/2);
			actor.a(Actions.scaleBy(actor.getFocusZoom(), actor.getFocusZoom(), 0.3f));
		}else{
			
			actor.a(Actions.scaleBy(0-actor.getFocusZoom(),0-actor.getFocusZoom(),0.3f));
		}	
	}


	protected void clickFocused(){
		if(focused!=null){
			focused.click();
		}
	}
	
	protected void findFirstFocus(){
		// Runs only while nothing is focused; if no focusable actor is found, requestFocus(null)
		// returns false and focused stays null.
		if(focused==null){
			Log2.info("notify", "doFindFirstFocus:"+this);
			Actor focus = ActorNavigator.findFirstFocusable(this);
				requestFocus(focus);
		}
	}
	
	public FocusGroupActor(BasePage2 page){
		super(page);
	}

	protected void switchFocus (Actor current, Actor lastFocused) {
		if (lastFocused != null) {
			lastFocused.setChecked(false);
		}
		if (current != null) {
			current.setChecked(true);
		}
	}
	@Override
	public void setFocus(Actor actor,boolean focus){
		if(a().isDisposed()){
			return ;
		}
		if (focus) {
				actor.setPage(a());
				if(focused==null){
						findFirstFocus();
					}
		}else{
			// Only the focused actor, and only when its Focusable is this group, passes focus on:
			// neighbors are tried left, up, down, then right, and with none the search restarts
			// from the first focusable actor.
			if(actor ==focused && actor.getFocusable() == this){
				Actor newfocus = ActorNavigator.findNeighbor(focused, 3,this);
				if(newfocus == null){
					newfocus = ActorNavigator.findNeighbor(focused, 2,this);
				}
				if(newfocus == null){
					newfocus = ActorNavigator.findNeighbor(focused, 1,this);
				}
				if(newfocus == null){
					newfocus = ActorNavigator.findNeighbor(focused, 4,this);
				}
				if(newfocus != null){
					requestFocus(newfocus);
				}else{
					focused = null;
					findFirstFocus();
				}
				
			}
		}
	}
	/**
	 * 页面内请求焦点
	 */
	@Override
	public boolean requestFocus(Actor lastFocused){
		
		
		// The parameter is the actor to focus; null, or the actor already focused, returns false
		// and changes nothing.
		if( lastFocused != null && lastFocused != focused){
			Log2.info("TAG", "doRequestFocus:"+lastFocused);
			lastFocused.toFront();
			switchFocus(lastFocused,focused);
			updateFocusState(lastFocused,focused);
			// Runs before focused is reassigned, so the old actor shrinks and the new one grows.
			animateFocus(focused, false);
			animateFocus(lastFocused,true);
			focused = lastFocused;
			return true;
		}
		return false;
	}

	@Override
	public void b(Actor actor) {
		super.b(actor);
		if(focused==null){
			findFirstFocus();
		}
		// The focused actor is raised above the newly added one unless the added one is named
		// focus_top_actor.
		if(!"focus_top_actor".equals(actor.getName())){
			if(focused!=null){
				focused.toFront();
			}
		}
	}
	
	protected void updateFocusState(Actor current,Actor lastFocused){
			// The previous parent gets childFocusChanged(false); the new parent gets true, then
			// learns which actor held focus before. Actors without a parent are skipped.
			if(lastFocused!=null && lastFocused.getParent()!=null){
				lastFocused.getParent().childFocusChanged(false);
			}
			if(current!=null && current.getParent()!=null){
				current.getParent().childFocusChanged(true);
				current.getParent().previousFocusChanged(lastFocused);
			}
	}

	// direction: 1 = down, 2 = up, 3 = left, 4 = right
	protected void moveFocus(int dir){
		if(focused==null){
			findFirstFocus();
		}
		if(focused!=null){
			Actor current = ActorNavigator.findNeighbor(focused, dir,this);
			// When findNeighbor returns null, focus stays where it is and no move sound plays.
			if(current!=null){
				SoundEffects.playMove();//播放切换音效
				requestFocus(current);
			}
		}
	}

	/**
	 * 按键处理
	 */
	protected boolean handleKey(int keycode){
		int dir = 0;
		// dispatchKey sees the key first, together with the focused actor; a true result consumes
		// the key and skips navigation.
		if(dispatchKey(keycode,focused)){
			return true;
		}
	    switch (keycode){
            case KeyEvent.KEYCODE_DPAD_UP:
            	dir = 2;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            	dir = 1;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            	dir = 3;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            	dir = 4;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:{
            	// Center and Enter click the focused actor without moving the focus.
            	clickFocused();
            }
        }
        
	    if(dir!=0){
			moveFocus(dir);
	    }
		// Returns false even after moving focus or clicking.
		return false;
	}
	
	/**
	 * 手势操作，对点击操作的处理
	 */
	public boolean handleTouch(float localX,float localY){
		// The first focusable actor whose bounds contain the point takes focus and is clicked at
		// once, as Enter does.
		List<Actor> array = ActorNavigator.getFocusableActors(this);
		for(Actor actor : array){
			if(actor.getStageBounds().contains(localX, localY)){
				Log2.debug("doTouchClick","actor:"+actor);
				requestFocus(actor);
				clickFocused();
				break;
			}
		}
		
		return false;
	}
	
}
