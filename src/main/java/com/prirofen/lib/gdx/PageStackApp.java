/*
 * Keeps a stack of BasePage2 pages for a libGDX application, creating each page by reflection and
 * routing lifecycle calls, drawing and input events to currentPage. navigate dispatches on type to
 * pushPage, backToPage or clearAndPush. Each of these takes a screenshot of the frame buffer
 * before the page changes; the screenshot is laid over the new page as an Image and animated with
 * the previous page's open or close transition, and TransitionCleanup or TransitionFinish then
 * disposes its texture. The back key pops the stack through popPage, and a popped page is held in
 * the static retainedPages list until destroyRetainedPages destroys it. create must run first: it
 * installs this object as the input processor and builds the first page, or the saved stack when
 * restoring.
 */
package com.prirofen.lib.gdx;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ScreenUtils;
import com.prirofen.lib.media.SoundEffects;
import com.prirofen.lib.media.TextureCache;
import com.prirofen.lib.util.Log2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.microedition.khronos.opengles.GL10;

class PageStackApp implements com.badlogic.gdx.ApplicationListener, com.badlogic.gdx.InputProcessor {
	/**
	 * Static, so it is shared by every PageStackApp instance; popPage adds to it and only
	 * destroyRetainedPages empties it.
	 */
	private static List retainedPages = new ArrayList();
	private Class firstPageClass;
	private BasePage2 currentPage;
	private BasePage2 previousPage;
	private Activity activity;
	/**
	 * Holds BasePage2 instances with the bottom at index 0; peek and lastElement read the top.
	 * currentPage is kept separately from the stack, and is set by pushPage, popPage and
	 * removePage.
	 */
	private Stack pageStack = new Stack();
	private boolean restoring = false;//是否是恢复状态
	private Bundle savedState;
	/**
	 * Pages that were on the stack at the last resume(). popPage calls refreshLegacy once on such
	 * a page when it comes back to the top, then drops it from this list.
	 */
	List resumedPages = new ArrayList();
	
	/**
	 * Fresh start: restoreOrStart will open firstPageClass.
	 */
	public PageStackApp(Activity paramActivity, Class paramClass) {
		this.firstPageClass = paramClass;
		this.activity = paramActivity;
		this.restoring = false;
	}
	
	/**
	 * Restoring mode: restoreOrStart reads the class list that saveInstanceState stored in
	 * savedState, so savedState must not be null here.
	 */
	public PageStackApp(Activity activity, Class pageClass,
			Bundle savedState) {
		this.firstPageClass = pageClass;
		this.activity = activity;
		this.restoring = true;
		this.savedState = savedState;
	}
	
	/**
	 * With no previous page, or a null getOpenTransition action, the screenshot texture is disposed at
	 * once. Otherwise TransitionCleanup disposes it when the action sequence ends.
	 */
	private void playTransitionIn(TextureRegion paramTextureRegion) {
		if (this.previousPage != null) {
			Image localTransitionActor = createTransitionActor(paramTextureRegion);
			this.currentPage.addActor(localTransitionActor);
			// onShow is called only when there is a previous page to transition from.
			this.currentPage.onShow();
			Action transition = this.previousPage.getOpenTransition();
			if (transition != null) {
				Action localSequenceAction = Actions.sequence(
						transition,
						Actions.run(
								new TransitionCleanup(this,
										localTransitionActor,
										paramTextureRegion)));
				// The cleanup runs after the transition action completes, so the screenshot stays
				// on top for the whole animation.
				localTransitionActor.a(localSequenceAction);
			} else {
				removeCurrentTransition();
				localTransitionActor.b();
				paramTextureRegion.getTexture().dispose();
			}
		} else {
			removeCurrentTransition();
			paramTextureRegion.getTexture().dispose();
		}
	}
	
	/**
	 * Captures the current frame before the new page draws anything, builds paramClass through its
	 * no-arg constructor, and pushes it before initialize so the page is already on the stack. If
	 * initialize leaves the page disposed, the screenshot is freed and currentPage is left
	 * unchanged. A reflection failure is rethrown as an unchecked RuntimeException.
	 */
	private void pushPage(BasePage2 paramPage2, Class paramClass,
			Bundle paramBundle) {
		TextureRegion transitionRegion = ScreenUtils
				.getFrameBufferTexture();
		BasePage2 page2 = null;
		try {
			page2 = (BasePage2) paramClass.newInstance();
			pushToStack(page2);
			page2.setNavigator(this);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		page2.initialize(paramBundle);
		if (page2.isDisposed()) {
			transitionRegion.getTexture().dispose();
			return;
		}
		if (this.currentPage != null) {
			this.currentPage.onPause();
		}
		page2.onHide();
		if (!page2.isDisposed()) {
			if (this.currentPage != null) {
				this.currentPage.onResize(com.badlogic.gdx.Gdx.graphics.getWidth(),
						com.badlogic.gdx.Gdx.graphics.getHeight());
			}
			// The transition source is the caller's page when one is given, otherwise whichever
			// page was current before this push.
			this.previousPage = (paramPage2 == null ? this.currentPage
					: paramPage2);
			this.currentPage = page2;
			playTransitionIn(transitionRegion);
		}
	}
/**
 * Used at start-up and on restore with no originating page, so pushPage falls back to currentPage
 * as the previous page.
 */
private void navigateTo(Class paramClass, Bundle paramBundle,
			int type) {
		navigate(null, paramClass, paramBundle, type);
	}

	/**
	 * Mirrors playTransitionIn, using getCloseTransition and TransitionFinish. The actor is added to
	 * currentPage before previousPage is checked.
	 */
	private void playTransitionOut(TextureRegion paramTextureRegion) {
		Image localTransitionActor = createTransitionActor(paramTextureRegion);
		this.currentPage.addActor(localTransitionActor);
		if (this.previousPage != null) {
			Action transition = this.previousPage.getCloseTransition();
			if (transition != null) {
				Action localSequenceAction = Actions.sequence(
						transition,
						Actions.run(
								new TransitionFinish(this,
										localTransitionActor,
										paramTextureRegion)));
				localTransitionActor.a(localSequenceAction);
			} else {
				localTransitionActor.b();
				paramTextureRegion.getTexture().dispose();
				removePreviousTransition();
			}
		} else {
			localTransitionActor.b();
			paramTextureRegion.getTexture().dispose();
			removePreviousTransition();
		}

	}

	private void pushToStack(BasePage2 page) {
		this.pageStack.push(page);
	}

	/**
	 * Calls finish on every page on the stack whose class name equals paramClass's name, then
	 * pushes a new instance of that class. Example: with stack [A, B, A] and paramClass A, both A
	 * pages get finish before the new A is pushed.
	 */
	private void clearAndPush(BasePage2 paramPage2, Class paramClass,
			Bundle paramBundle) {
		Iterator localIterator = this.pageStack.iterator();
		while (localIterator.hasNext()) {
			BasePage2 localBasePage2 = (BasePage2) localIterator.next();
			if (localBasePage2.getClass().getName()
					.equals(paramClass.getName())) {
				localBasePage2.finish();
			}
		}
		pushPage(paramPage2, paramClass, paramBundle);
	}

	/**
	 * Builds a full-screen screenshot Image sized to ScreenScale's design size of 1280 by 720.
	 */
	private Image createTransitionActor(TextureRegion paramTextureRegion) {
		Image localImage = new Image(this.currentPage,
				paramTextureRegion);
		localImage.setSize(ScreenScale.getDesignWidth(), ScreenScale
				.getDesignHeight());
		localImage.setName("focus_top_actor");
		localImage.d(ScreenScale.getDesignWidth() / 2.0F,
				ScreenScale.getDesignHeight() / 2.0F);
		return localImage;
	}

	/**
	 * 1.如果页面不在栈中,直接跳转到该页面
	 * 2.如果页面在栈中,将中间的页面finish掉
	 * */
	private void backToPage(BasePage2 paramPage2, Class paramClass,
			Bundle paramBundle) {
		// 是否需要执行动画
		boolean playAnim = false;
		Iterator localIterator = this.pageStack.iterator();
		// inStack stays true once any page matches; the loop does not stop early.
		boolean inStack = false;
		while (localIterator.hasNext()) {
			BasePage2 localBasePage2 = (BasePage2) localIterator.next();
			if (localBasePage2.getClass().getName()
					.equals(paramClass.getName())) {
				inStack = true;
			}
		}
		if (inStack) {
			TextureRegion localTextureRegion = ScreenUtils
					.getFrameBufferTexture();
			// lastElement is read again on each pass, so the loop depends on finish taking the top
			// page off pageStack. playAnim becomes true only if at least one page above the target
			// was finished.
			while (!((BasePage2) this.pageStack.lastElement()).getClass()
					.getName().equals(paramClass.getName())) {
				((BasePage2) this.pageStack.lastElement()).finish();
				playAnim = true;
			}
			((BasePage2) this.pageStack.lastElement())
					.onSaveState(paramBundle);
			// If nothing was finished, the target was already on top, so the screenshot is freed
			// without any animation.
			if (playAnim) {
				this.previousPage = paramPage2;
				playTransitionOut(localTextureRegion);
			} else {
				localTextureRegion.getTexture().dispose();
			}
		} else {
			// When the class is not on the stack, this behaves like type 1.
			pushPage(paramPage2, paramClass, paramBundle);
		}
	}

	/**
	 * Plays currentPage's opened action, if there is one, after an open transition has ended or
	 * been skipped.
	 */
	final void removeCurrentTransition() {
		Action transition = this.currentPage.getOpenedAction();
		if (transition != null) {
			this.currentPage.playAction(transition);
		}
	}
    /**
     * 出栈
     * */
	private boolean popPage() {
		boolean res = true;// 是否已处理返回键
		BasePage2 page1 = getTopPage();
		if (page1 != null) {
			// 当前页面是否需要处理返回事件
			if (page1.handleBack()) {
				// The page handled back itself, so the stack is left alone and true is returned.
				return res;
			}
			
			// The top page is removed before checking what lies below it. If nothing remains,
			// false is returned and the popped page is neither shown again nor retained.
			popStack();
			// 下一页
			BasePage2 page2 = getTopPage();
			if (page2 != null) {
				// This screenshot of the leaving page is taken before page2 draws, and
				// playTransitionOut lays it over page2.
				TextureRegion previousFrameBuffer = ScreenUtils.getFrameBufferTexture();
				this.previousPage = page1;
				this.currentPage = page2;
				if (this.resumedPages.contains(page2)) {
					page2.refreshLegacy();
					this.resumedPages.remove(page2);
				}
				page2.onHide();
				// 动画
				playTransitionOut(previousFrameBuffer);
				// page1 is not destroyed here; destroyRetainedPages does that later.
				retainedPages.add(page1);
				res = true;
			} else {
				res = false;
			}
		} else {
			res = false;
		}
		return res;
	}

	/**
	 * Plays currentPage's returned action, if there is one, after a close transition.
	 */
	final void removePreviousTransition() {
		Action transition = this.currentPage.getReturnedAction();
		if (transition != null) {
			this.currentPage.playAction(transition);
		}
	}

	/**
	 * Returns null on an empty stack instead of letting pop throw EmptyStackException.
	 */
	private BasePage2 popStack() {
		return this.pageStack.isEmpty() ? null
				: (BasePage2) this.pageStack.pop();
	}

	@Override
	public void create() {
		Log2.info("TuziApp", "create()");
		// Catching the back key routes it to keyDown instead of letting the system handle it.
		com.badlogic.gdx.Gdx.input.setCatchBackKey(true);
		com.badlogic.gdx.Gdx.input.setInputProcessor(this);
		// Cached textures are disposed and sound effects are loaded before the first page is
		// built.
		TextureCache.disposeAll();
		SoundEffects.loadAll();
		restoreOrStart();
	}

	@Override
	public void resize(int width, int height) {
		Log2.info("TuziApp", "resize()");
		// Only the current page is resized here; pushPage resizes the outgoing page itself before
		// switching.
		if (this.currentPage != null)
			this.currentPage.onResize(width, height);
	}

	/**
	 * app 状态 保存
	 * */
	protected void saveInstanceState(Bundle paramBundle) {
		Log2.info("TuziApp", "onSaveInstanceState");
		ArrayList<String> arrayList = null;
		// 将栈中的页面class存储起来
		if (this.pageStack != null && !this.pageStack.empty()) {
			arrayList = new ArrayList<String>();
			Iterator localIterator = this.pageStack.iterator();
			while (localIterator.hasNext()) {
				BasePage2 localBasePage2 = (BasePage2) localIterator.next();
				arrayList.add(localBasePage2.getClass().getName());
			}
		}
		// 将页面的Class名字存起来
		if (arrayList != null) {
			paramBundle.putStringArrayList("app_save_page_list_key", arrayList);
		}
		// 将page每一页的具体状态参数等存起来
		if (this.pageStack != null) {
			// Every page gets the same Bundle, so each page's keys must differ or they overwrite
			// one another.
			Iterator localIterator = this.pageStack.iterator();
			while (localIterator.hasNext()) {
				BasePage2 localBasePage2 = (BasePage2) localIterator.next();
				localBasePage2.onRestoreState(paramBundle);
			}
		}
	}
	/**
	 * 从栈中移除并销毁页面
	 * */
	protected void removePage(BasePage2 paramPage2) {
		// Destroys paramPage2 whether or not it was on the stack, then calls onHide on the new top
		// page; if the stack is now empty, the process is ended.
		if (paramPage2 != null) {
			if (this.pageStack.contains(paramPage2)) {
				this.pageStack.remove(paramPage2);
			}
			paramPage2.destroy();
			if (this.pageStack.size() > 0) {
				this.currentPage = ((BasePage2) this.pageStack.lastElement());
				this.currentPage.onHide();
			} else {
				exitApp();
			}
		}
	}
	/**
	 * 导航
	 * type 1:直接跳转,2:返回至指定页面,3:结束栈中同类页面后跳转
	 * */
	protected void navigate(BasePage2 paramPage2, Class paramClass, Bundle paramBundle,
			int type) {
		// Any other type value does nothing.
		switch (type) {
		case 1:
			pushPage(paramPage2, paramClass, paramBundle);
			break;
		case 2:
			backToPage(paramPage2, paramClass, paramBundle);
			break;
		case 3:
			clearAndPush(paramPage2, paramClass, paramBundle);
			break;
		}
	}
	/**
	 * 负责显示动画、显示新页面的任务
	 * */
	@Override
	public void render() {
		// Clears to opaque black each frame, then passes the frame's delta time to drawFrame.
		com.badlogic.gdx.Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
		com.badlogic.gdx.Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		if (this.currentPage != null) {
			this.currentPage.drawFrame(com.badlogic.gdx.Gdx.graphics.getDeltaTime());
		}
	}
	/**
	 * 暂停时通知当前页面
	 * */
	@Override
	public void pause() {
		Log2.info("TuziApp", "pause()");
		if (this.currentPage != null) {
			this.currentPage.onPause();
		}
	}
	/**
	 * 对于之前存在的页面进行刷新
	 * */
	@Override
	public void resume() {
		Log2.info("TuziApp", "resume()");
		if (this.currentPage != null) {
			this.currentPage.refreshLegacy();
		}
		// Marks every page on the stack so popPage refreshes it when it returns to the top;
		// currentPage was just refreshed directly. The contains check keeps entries unique.
		for (int i = 0; i < this.pageStack.size(); i++) {
			if (!this.resumedPages.contains(this.pageStack.get(i)))
				this.resumedPages.add((BasePage2) this.pageStack.get(i));
		}
	}
	/**
	 * 类似于页面的onDestory
	 * */
	@Override
	public void dispose() {
		Log2.info("TuziApp", "dispose()");
		if (this.currentPage != null)
			this.currentPage.onDispose();
	}
	/**
	 * 当 restore ，为真则根据传递过来的数据重新显示页面
	 * */
	public void restoreOrStart() {
		if (this.restoring) {
			List<String> list = this.savedState
					.getStringArrayList("app_save_page_list_key");
			if (list != null && list.size() > 0) {
				// Each saved class is pushed in order with the whole savedState as its Bundle. A
				// class that cannot be loaded or built is logged and skipped, and the rest still
				// load; a missing or empty list opens no page.
				for (String className : list) {
					try {
						Class localClass = Class.forName(className);
						navigateTo(localClass, this.savedState, 1);
					} catch (Exception localException) {
						localException.printStackTrace();
					}
				}
			}
		} else {
			navigateTo(this.firstPageClass, null, 1);
		}
		
	}
	/**
	 * 退出程序
	 * */
	protected void exitApp() {
		// Finishes the activity, then kills this process.
		this.activity.finish();
		Process.killProcess(Process.myPid());
	}

	/**
	 * 销毁已出栈的页面并清空列表
	 * */
	protected void destroyRetainedPages() {
		// retainedPages is static, so this destroys pages popped by any instance.
		if (!retainedPages.isEmpty()) {
			for (BasePage2 page : (List<BasePage2>) retainedPages) {
				if (page != null) {
					page.destroy();
				}
			}
			retainedPages.clear();
		}
	}
	/**
	 * acticity get
	 * */
	protected Activity getActivity() {
		return this.activity;
	}
	/**
	 * 返回栈顶页面,栈为空时返回null
	 * */
	public BasePage2 getTopPage() {
		return this.pageStack.isEmpty() ? null : (BasePage2) this.pageStack
				.peek();
	}

	@Override
	public boolean keyDown(int paramInt) {
		if (paramInt == KeyEvent.KEYCODE_BACK) {
			// Back pops the stack first, and the same key is then still passed to the new
			// currentPage.
			popPage();
		}
		return this.currentPage != null ? this.currentPage
				.keyDown(paramInt) : false;
	}

	@Override
	public boolean keyTyped(char paramChar) {
		// Every input callback forwards the event to currentPage and returns false when there is
		// none.
		return this.currentPage != null ? this.currentPage
				.keyTyped(paramChar) : false;
	}

	@Override
	public boolean keyUp(int paramInt) {
		return this.currentPage != null ? this.currentPage
				.keyUp(paramInt) : false;
	}

	@Override
	public boolean touchDown(int paramInt1, int paramInt2, int paramInt3,
			int paramInt4) {
		return this.currentPage != null ? this.currentPage.touchDown(
				paramInt1, paramInt2, paramInt3, paramInt4) : false;
	}

	@Override
	public boolean touchDragged(int paramInt1, int paramInt2, int paramInt3) {
		return this.currentPage != null ? this.currentPage.touchDragged(
				paramInt1, paramInt2, paramInt3) : false;
	}

	@Override
	public boolean touchUp(int paramInt1, int paramInt2, int paramInt3,
			int paramInt4) {
		return this.currentPage != null ? this.currentPage.touchUp(
				paramInt1, paramInt2, paramInt3, paramInt4) : false;
	}

}
