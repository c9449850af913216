/*
 * Abstract base for one Android screen page drawn with a libgdx Stage. initialize builds the
 * stage, the texture cache and a PageWrapper actor, then calls onCreatePage so subclasses can load
 * textures and add actors. Key and touch input go to the most recently shown dialog when one is
 * open, otherwise to the PageWrapper. drawFrame runs the per-frame hooks, and destroy tears
 * everything down exactly once. Navigation goes through the PageStackApp given to setNavigator,
 * which must be set before drawFrame, getActivity, openPage or finish is called.
 */
package com.prirofen.lib.gdx;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;
import com.prirofen.lib.media.TextureCache;
import com.prirofen.lib.util.CommonUtils;
import com.prirofen.lib.util.Log2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class BasePage2  implements com.badlogic.gdx.InputProcessor {
	/**
	 * Maps Integer resource ids to loaded Textures; the page owns these textures and frees them in
	 * disposeTextures.
	 */
	private ObjectMap textureCache;
	private Stage stage;
	private Image currentScene;
	private PageWrapper inputHandler;
	private PageStackApp navigator;
	/**
	 * Stack of open dialogs; the last element is the topmost dialog and receives all input.
	 */
	private LinkedList dialogStack = new LinkedList();
	private boolean disposed = false;

	

	/**
	 * Walks every actor, including nested ones, before freeing the cache. It must run while the
	 * stage still holds its actors.
	 */
	private void disposeTextures() {
		List allActors = ActorNavigator.getAllActors(stage.getRoot());
		if (allActors != null) {
			Iterator it = allActors.iterator();
			while (it.hasNext()) {
				Actor actor = (Actor) it.next();
				if (actor instanceof Startable) {
					((Startable) actor).start();
				}
				if (actor instanceof Image) {
					CommonUtils.disposeTexture((Image) actor, 2);
				}
			}
		}
		// Frees every cached texture, then empties the map so later lookups reload.
		Iterator iterator = textureCache.entries().iterator();
		while (iterator.hasNext()) {
			ObjectMap.Entry entry = (ObjectMap.Entry) iterator.next();
			((Texture)entry.value).free();
		}
		textureCache.clear();
	}

    private void refreshLegacyActors() {
        // Only on Android API levels below 11 is refresh called on every actor; on other levels
        // this does nothing.
        if(Build.VERSION.SDK_INT < 11) {
            List allActors = ActorNavigator.getAllActors(stage.getRoot());
            if (allActors != null) {
                Iterator it = allActors.iterator();
                while (it.hasNext()) {
                    Actor actor = (Actor) it.next();
                    actor.refresh();
                }
            }
        }
    }

	private boolean handleKeyPress(int keycode) {
		if (!dialogStack.isEmpty()) {
			return false;
		} else {
			return onBackKey(keycode);
		}
	}

	public void onPause() {

	}

	public void onResume() {

	}

	public void onDispose() {

	}

	/**
	 * With no dialog, the answer comes from canGoBack, which is false by default. With a dialog,
	 * the top one is hidden unless isHideBlocked, and back is consumed either way. The dialog
	 * stays in dialogStack until closeDialog.
	 */
	protected boolean handleBack() {
		if (dialogStack.isEmpty()) {
			return canGoBack();
		} else {
			if (!((AnimatedActor) dialogStack.getLast()).isHideBlocked()) {
				((AnimatedActor) dialogStack.getLast()).hide();
			}
			return true;
		}

	}
	public Activity getActivity(){
		return navigator.getActivity();
	}
	
	public Texture loadTexture(int id, boolean generateMipMaps) {
		// A miss loads through TextureCache and stores the result under id.
		Texture texture = (Texture) textureCache.get(Integer.valueOf(id));
		if (texture == null) {
			texture = TextureCache.loadTexture(id, generateMipMaps);
			textureCache.put(id, texture);
		}else if(texture.isDispose()){
		    // A cached texture reporting isDispose is evicted and reloaded. The recursive call
		    // then takes the miss branch, so recursion goes at most one level deep.
		    textureCache.remove(id);
		    return loadTexture(id,generateMipMaps);
        }
		return texture;
	}

	/**
	 * Nothing runs until initialize has created the stage. Per frame the order is update, stage
	 * act() then draw(), onRender, and then retained pages are disposed.
	 */
	public void drawFrame(float dt) {
		if (stage != null) {
			onUpdate(dt);
			stage.act();
			stage.draw();
			onRender(dt);
			navigator.destroyRetainedPages();
		}
	}

	public void onResize(int w, int h) {

	}

	
	public abstract void onCreatePage(Bundle paramBundle);

	public void playAction(Action action){
	    // Passes the design-space centre to inputHandler.d before handing the action to a; with a
	    // 1280x720 design size the centre is (640, 360).
	    inputHandler.d(ScreenScale.getDesignWidth() / 2.0F, ScreenScale.getDesignHeight() / 2.0F);
	    inputHandler.a(action);
	}
	public void setCurrentScene(Image scene) {
		// The previous scene gets b(), and its region's texture is disposed before being replaced.
		// The new scene is added to the stage and brought to the front so it draws above the other
		// actors.
		if (currentScene != null) {
			currentScene.b();
			Drawable drawable = currentScene.getDrawable();
			if(drawable!=null&&drawable instanceof TextureRegionDrawable){
				((TextureRegionDrawable)drawable).getRegion().getTexture().dispose();
			}
		}
		currentScene = scene;
		stage.addActor(currentScene);
		currentScene.toFront();
	}

	public void addActor(Actor actor) {
		// AnimatedActor instances go straight onto the stage; every other actor is handed to
		// inputHandler.b.
		if (actor instanceof AnimatedActor) {
			stage.addActor(actor);
		} else {
			inputHandler.b(actor);
		}
	}

	public void showDialog(AnimatedActor dialog) {
		if (dialog == null)
			throw new IllegalAccessError("dialog is null");
		// Pushed before being added, so the dialog takes input from the next event on.
		dialogStack.add(dialog);
		addActor(dialog);
	}

	protected void setNavigator(PageStackApp navigator) {
		this.navigator = navigator;
	}

	public void openPage(Class cls) {
		// Defaults to an empty Bundle and mode 1.
		openPage(cls, new Bundle());
	}

	public void openPage(Class cls, Bundle bundle) {
		openPage(cls, bundle, 1);
	}


	public void openPage(Class cls, Bundle bundle, int mode) {
		navigator.navigate(this, cls, bundle, mode);
	}

	public boolean onBackKey(int keycode) {
		return false;
	}

	public TextureRegion loadTextureRegion(int id, boolean generateMipMaps) {
		Texture texture = loadTexture(id, generateMipMaps);
		// Each call makes a new region over the cached texture; the texture itself stays owned by
		// the cache.
		return new TextureRegion(texture);
	}


	public void onRender(float dt) {

	}

	public Texture loadTexture(int id) {
		return loadTexture(id, false);
	}

	public void initialize(Bundle savedInstanceState) {
		// The stage is sized to the current Gdx graphics width and height and scaled by
		// ScreenScale.
		stage = new Stage(this,com.badlogic.gdx.Gdx.graphics.getWidth(),com.badlogic.gdx.Gdx.graphics.getHeight(),false);
		stage.setScale(ScreenScale.scaleX(1), ScreenScale.scaleY(1));
		textureCache = new ObjectMap();
		inputHandler = new PageWrapper(this);
		stage.addActor(inputHandler);
		onCreatePage(savedInstanceState);
	}

	public void closeDialog(AnimatedActor dialog) {
		// If the dialog is not in the stack, remove does nothing, but b() is still called.
		dialogStack.remove(dialog);
		dialog.b();
	}

	public TextureRegion loadTextureRegion(int id) {
		return loadTextureRegion(id, false);
	}

	public void onUpdate(float aDelta) {

	}

	public void onSaveState(Bundle aState) {

	}

	public void onRestoreState(Bundle savedState) {

	}

	public void onShow() {

	}

	public void onHide() {
		// Tells every actor in the tree, including nested ones, that the page was hidden.
		List allActors = ActorNavigator.getAllActors(stage.getRoot());
		if (allActors != null) {
			Iterator it = allActors.iterator();
			while (it.hasNext()) {
				Actor actor = (Actor) it.next();
				actor.onPageHide();
			}
		}
	}

	public void finish() {
		navigator.removePage(this);
	}

	@Override
	public boolean keyDown(int keycode) {
		// An open dialog takes every key exclusively. Otherwise onBackKey gets first refusal and
		// inputHandler gets the rest.
		if (!dialogStack.isEmpty()) {
			return ((AnimatedActor) dialogStack.getLast()).handleKey(keycode);
		} else {
			if (handleKeyPress(keycode))
				return true;
			return inputHandler.handleKey(keycode);
		}
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	


	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean canGoBack() {
		return false;
	}

	public Action getOpenedAction() {
		return null;
	}

	public Action getOpenTransition() {
		return null;
	}

	public Action getReturnedAction() {
		return null;
	}

	public Action getCloseTransition() {
		return null;
	}

	public void destroy() {
		// The disposed flag makes repeat calls no-ops. The order is subclass cleanup, then
		// textures while actors are still attached, then stage dispose and clear.
		if (!disposed) {
			onDispose();
			disposeTextures();
			if (stage != null) {
				stage.dispose();
				stage.clear();
			}
			disposed = true;
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Log2.log("page",
				"touchDown: screenX:" + screenX + " screenY:" + screenY
						+ " pointer:" + pointer + " button:" + button);

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		Log2.log("page", "touchDragged: screenX:" + x + " screenY:" + y
				+ " pointer:" + pointer);

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Log2.log("page",
				"touchUp: screenX:" + screenX + " screenY:" + screenY
						+ " pointer:" + pointer + " button:" + button);
		Log2.log("page",
				"touchDown: screenX:" + screenX + " screenY:"
						+ (ScreenScale.getDesignHeight() - screenY) + " pointer:" + pointer
						+ " button:" + button);
		// Y is flipped against the design height before dispatch; with a design height of 720,
		// screenY 100 becomes 620.
		if (!dialogStack.isEmpty()) {
			return ((AnimatedActor) dialogStack.getLast()).handleTouch(screenX, ScreenScale.getDesignHeight() - screenY);
		} else {
			return inputHandler.handleTouch(screenX, ScreenScale.getDesignHeight() - screenY);
		}
	}

    public void refreshLegacy() {
        this.refreshLegacyActors();
    }
}
