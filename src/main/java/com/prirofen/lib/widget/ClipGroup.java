/*
 * Draws children only inside the rectangle given to a(Rectangle). It applies the group transform,
 * turns that rectangle into a screen-space scissor area with the stage camera, and draws children
 * while that area is pushed. If any step throws, the plain Group draw runs instead.
 */
package com.prirofen.lib.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.prirofen.lib.gdx.BasePage2;

/**
 * 支持裁剪的class
 * 
 * 
 */
public class ClipGroup extends Group {

	private Rectangle clipRect = null;
	private Rectangle scissorRect = new Rectangle();

	public ClipGroup(BasePage2 stage) {
		super(stage);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		try {
			// 应用变换
			applyTransform(batch, computeTransform());
			// 计算绘制区域
			ScissorStack.calculateScissors(getStage().getCamera(),
					batch.getTransformMatrix(), clipRect, scissorRect);
			// 如果未被裁剪
			if (ScissorStack.pushScissors(scissorRect)) {
				// 绘制子控件
				super.drawChildren(batch, parentAlpha);
				// Popped only after a successful push so the scissor stack stays balanced; an
				// empty area draws no children.
				ScissorStack.popScissors();
			}
			// 恢复变换
			resetTransform(batch);
		} catch (Exception ex) {
			super.draw(batch, parentAlpha);
		}
	}

	@Override
	public void a(Rectangle clipRect) {
		super.a(clipRect);
		// The same Rectangle object is kept, so later changes to it move the clip area on the next
		// draw.
		this.clipRect = clipRect;
	}

}
