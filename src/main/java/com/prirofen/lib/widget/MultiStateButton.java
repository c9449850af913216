/*
 * Builds a toggle button from up to eight optional images and a label, all children of one
 * centered, filterable group. Images named "1", "3", "6" and "7" are shown or hidden by
 * FilterableGroup's name lists when the checked state changes, while the unnamed stateImage1 and
 * stateImage2 are toggled by updateStateImages. click either runs the inherited click at once or,
 * when an on-shadow image exists, queues a four-task sequence that ends in updateBase. Size
 * changes go through b(float) and c(float), which also resize stateImage1, and refit the label to
 * the whole area.
 */
package com.prirofen.lib.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextureLabel;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.gdx.Startable;
import com.prirofen.lib.loading.TextureListener;

/**
 * 多状态按钮控件
 * 
 * 
 */
public class MultiStateButton extends FilterableGroup implements
		TextureListener, Startable {

	private Image normalImage;
	private Image stateImage1;
	/**
	 * Package-private so ShowOffStateTask and ShowOnStateTask can swap its visibility with
	 * stateImage5.
	 */
	Image stateImage2;
	private Image stateImage3;
	private Image stateImage4;
	/**
	 * Set only when an on-shadow image is given; click uses its presence to choose the animated
	 * path.
	 */
	Image stateImage5;
	private Image stateImage6;
	private Image stateImage7;
	private TextureLabel label;
	private int selectedIndex = -1;
	private boolean enabled = true;
	/**
	 * X offset of the label inside setSize; nothing in this class changes it from 0.
	 */
	private float labelOffsetX = 0;

	/**
	 * Passed to setPadding, and so to g(), at the end of initStates, replacing the 0.2 that
	 * FilterableGroup's constructor gives g().
	 */
	private float animationSpeed = 0.11f;

	/**
	 * Without an on-shadow image, click calls the inherited click directly.
	 */
	public MultiStateButton(BasePage2 stage, String text,
			TextureRegion buttonRegion, TextureRegion motoImage,
            TextureRegion onImage, TextureRegion offImage,
			TextureRegion offShadowImage) {
		super(stage);
		initStates(text, buttonRegion, motoImage, onImage, offImage,
				offShadowImage, null, null, null);
	}

	public MultiStateButton(BasePage2 stage, String text,
			TextureRegion buttonRegion, TextureRegion motoImage,
            TextureRegion onImage, TextureRegion offImage,
			TextureRegion offShadowImage, TextureRegion onShadowImage) {
		super(stage);
		initStates(text, buttonRegion, motoImage, onImage, offImage,
				offShadowImage, onShadowImage, null, null);
	}

	/**
	 * The left and right images take part in the name filter only when both are given.
	 */
	public MultiStateButton(BasePage2 stage, String text,
							TextureRegion buttonRegion, TextureRegion motoImage,
                            TextureRegion onImage, TextureRegion offImage,
							TextureRegion offShadowImage, TextureRegion onShadowImage,
							TextureRegion onLeft, TextureRegion onRight) {
		super(stage);
		initStates(text, buttonRegion, motoImage, onImage, offImage,
				offShadowImage, onShadowImage, onLeft, onRight);
	}

	/**
	 * Lets ResetTask reach the inherited click without going through the override below, which would
	 * queue the sequence again.
	 */
	final void updateBase() {
		super.click();
	}

	@Override
	public void start() {
	}

	/**
	 * Children are added in a fixed order: off, moto, on, on-shadow, button, left, right,
	 * off-shadow, then the label. Each add goes through FilterableGroup.b, so every image is
	 * centered as soon as it is added.
	 */
	private void initStates(String textLabel, TextureRegion normal,
            TextureRegion motoImage,
            TextureRegion onImage, TextureRegion offImage,
			TextureRegion offShadowImage, TextureRegion onShadowImage,
							TextureRegion onLeftImage, TextureRegion onRightImage) {
		if (offImage != null) {
			stateImage3 = WidgetFactory.wrapRegion(a(), offImage);
			stateImage3.setName("1");
			b(stateImage3);
		}
		if (motoImage != null) {
			stateImage1 = WidgetFactory.wrapRegion(a(), motoImage);
			b(stateImage1);
		}
		if (onImage != null) {
			stateImage2 = WidgetFactory.wrapRegion(a(), onImage);
			stateImage2.setVisible(false);
			b(stateImage2);
		}
		if (onShadowImage != null) {
			stateImage5 = WidgetFactory.wrapRegion(a(), onShadowImage);
			stateImage5.setVisible(false);
			b(stateImage5);
		}
		if (normal != null) {
			normalImage = WidgetFactory.wrapRegion(a(), normal);
			b(normalImage);
		}
		if (onLeftImage != null) {
			stateImage6 = WidgetFactory.wrapRegion(a(), onLeftImage);
			stateImage6.setName("6");
			b(stateImage6);
		}
		if (onRightImage != null) {
			stateImage7 = WidgetFactory.wrapRegion(a(), onRightImage);
			stateImage7.setName("7");
			b(stateImage7);
		}
		if (offShadowImage != null) {
			stateImage4 = WidgetFactory.wrapRegion(a(), offShadowImage);
			stateImage4.setName("3");
			b(stateImage4);
		}

		// Each set call replaces its list, so later blocks override earlier ones: with every image
		// given, the lists end as on-include "3", on-exclude "1", off-include "1" and off-exclude
		// "3".
		if (stateImage6 != null && stateImage7 != null) {
			setOnIncludes("7");
			setOffExcludes("7");
			setOffIncludes("6");
			setOnExcludes("6");
		}
		if (stateImage4 != null) {
			setOnIncludes("3");
			setOffExcludes("3");
		}
		if(stateImage3 != null) {
			setOnExcludes("1");
			setOffIncludes("1");
		}
		// label is created before the size call below because this class's setSize(width, height) reads
		// it.
		if (textLabel == null) {
			label = new TextureLabel(a(), "");
		} else {
			label = new TextureLabel(a(), textLabel);
		}
		// Size comes from the first image present in this order. If offImage, motoImage,
		// buttonRegion and onImage are all null, the last branch reads a null stateImage2, so one
		// of them is required.
		if (stateImage3 != null) {
			setSize(stateImage3.l(), stateImage3.m());
		} else if (stateImage1 != null) {
			setSize(stateImage1.l(), stateImage1.m());
		} else if (normal != null) {
			setSize(normal.getRegionWidth(), normal.getRegionHeight());
		} else {
			setSize(stateImage2.l(), stateImage2.m());
		}

		label.setAlignment(1);
		b(label);
		b(true);
		setPadding(animationSpeed);
	}

	/**
	 * Checked shows stateImage2 and hides stateImage1; unchecked does the reverse.
	 */
	private void updateStateImages(boolean b) {
		if (stateImage1 != null) {
			stateImage1.setVisible(!b);
		}
		if (stateImage2 != null) {
			stateImage2.setVisible(b);
		}
	}

	@Override
	public void click() {
		// With press disabled, click does nothing at all, not even the inherited click.
		if (!enabled) {
			return;
		}
		// With an on-shadow image, click queues four steps: show the shadow, wait 200 ms, show the on
		// image, then run the inherited click through ResetTask.
		if (stateImage5 != null) {
			a(
					Actions.sequence(
							Actions
									.run(new ShowOffStateTask(this)),
							Actions
									.run(new SleepTask(this)),
							Actions
									.run(new ShowOnStateTask(this)),
							Actions
									.run(new ResetTask(this))));
		} else {
			super.click();
		}
	}

	/**
	 * The name argument is ignored. An image created here is sized to the group and has no name,
	 * so the "1" filter lists do not reach it.
	 */
	@Override
	public void onTextureLoaded(String name, TextureRegion texture) {
		if (stateImage3 != null) {
			stateImage3.setDrawable(new TextureRegionDrawable(texture));
		} else {
			stateImage3 = WidgetFactory.wrapRegion(a(), texture);
			stateImage3.setSize(l(), m());
			b(stateImage3);
		}
	}

	/**
	 * Only stateImage1 follows the group's new width; the other images keep their own size and are
	 * just recentered by the super call.
	 */
	@Override
	public void b(float width) {
		super.b(width);
		if (stateImage1 != null) {
			stateImage1.b(width);
		}
	}

	@Override
	public void b(Actor child) {
		super.b(child);
	}

	@Override
	public void c(float height) {
		super.c(height);
		if (stateImage1 != null) {
			stateImage1.c(height);
		}
	}

	/**
	 * Does not call the inherited setSize. It sizes through this.b and this.c, each of which
	 * realigns the children, then stretches the label over the whole area at (labelOffsetX, 0).
	 */
	@Override
	public void setSize(float width, float height) {
		this.b(width);
		this.c(height);
		label.setSize(width, height);
		label.setPosition(labelOffsetX, 0);
	}

	/**
	 * The super call applies the name filters for the new state; updateStateImages then handles
	 * the two unnamed images.
	 */
	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		updateStateImages(checked);
	}

	/**
	 * This gates only click. Changes made through setChecked still apply.
	 */
	public void setPressEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setPadding(float pad) {
		g(pad);
	}

}
