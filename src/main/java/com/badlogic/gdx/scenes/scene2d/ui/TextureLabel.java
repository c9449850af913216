package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.StringBuilder;
import com.prirofen.lib.gdx.BasePage2;
import com.prirofen.lib.gdx.DecodedTextureData;
import com.prirofen.lib.gdx.Startable;
import com.prirofen.lib.util.Log2;

/**
 * A widget that displays text rendered into a texture.
 * 
 */
public class TextureLabel extends Widget implements Disposable, Startable {

	/**
	 * Base font size, multiplied by the scale given to setFontScale().
	 */
	private static float r = 26f;
	private TextureLabelStyle k;
	private LabelTexture u;
	private DecodedTextureData v;
	private final TextBounds l = new TextBounds();
	private final StringBuilder m = new StringBuilder();
	private int n = 0xffffffff;
	/**
	 * Layout-dirty flag: a_() sets it, W() clears it.
	 */
	private boolean o = true;
	private float p = 1, q = 1;
	private float s = r;
	private int t = 1;
	private boolean w = false;
	/** Alignment bits: 1 center, 2 top, 4 bottom, 8 left, 0x10 right, 0x20 vertical center, 0x40 horizontal center. */
	private int x = 8;
	private float y = 0;
	private float z = 0;
	private boolean A = false;
	private float B = 1.0f;

	public TextureLabel(BasePage2 stage, CharSequence text, TextureLabelStyle style) {
		super(stage);
		U();
		setStyle(style);
		if (text != null)
			setText(text);
	}

	public TextureLabel(BasePage2 stage, String text) {
		super(stage);
		U();
		k = new TextureLabelStyle();
		k.b = Color.WHITE;
		setText(text);
	}

	private void U() {
		if (v == null) {
			v = new DecodedTextureData();
		}
	}

	private void V() {
		// Empty text clears the ready flag so draw skips the texture; the existing texture is
		// kept.
		if (m == null || m.toString().equals("")) {
			w = false;
			return;
		}

		if (t > 1) {
			if (l() > 0 && m() > 0)
				v.setTargetSize((int) l(), (int) m());
		}

		// The texture is created once with linear filtering; later rebuilds re-upload into the
		// same object.
		if (u != null) {
			u.a();
		} else {
			u = new LabelTexture(this, v);
			u.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		w = v.isPrepared();

	}

	private void W() {
		// With no texture yet, o stays true so the next O(), P() or M() retries the layout.
		if (u == null) {
			return;
		}
		o = false;
		// layout the texture
		float rawWidth = v.getWidth();
		float rawHeight = v.getHeight();

		int width = (int) l();
		int height = (int) m();
		// A size of 0 or less adopts the rendered texture's size.
		if (width <= 0) {
			width = (int) rawWidth;
			Log2.info("label", "setWidth : " + rawWidth);
			b(rawWidth);
		}
		if (height <= 0) {
			Log2.info("label", "setHeight : " + rawHeight);
			height = (int) rawHeight;
			c(rawHeight);
		}

		y = 0;
		z = 0;
		// Bit 1 centers on both axes and ignores every other bit. Content larger than the area is
		// pinned at 0, e.g. width 200 and raw width 120 gives y = 40.
		if ((x & 1) != 0) {
			if (width < rawWidth)
				y = 0;
			else
				y = (width - rawWidth) * 0.5f;
			if (height < rawHeight)
				z = 0;
			else
				z = (height - rawHeight) * 0.5f;
		} else {
			if ((x & 8) != 0) {
				y = 0;

			} else if ((x & 0x10) != 0) {
				// Goes negative when the text is wider, e.g. width 100 and raw 150 gives -50,
				// pushing the overflow to the left.
				y = width - rawWidth;
			}
			if ((x & 2) != 0) {
				z = height - rawHeight;
			} else if ((x & 4) != 0) {
				z = 0;
			}
			// Overflow the content outside the target area.
			if ((x & 0x40) != 0) {
				if (width < rawWidth) {
					y = 0;
				} else
					y = (width - rawWidth) * 0.5f;
			} else if ((x & 0x20) != 0) {
				if (height < rawHeight)
					z = 0;
				else
					z = (height - rawHeight) * 0.5f;
			}
		}

		l.width = u.getWidth();
		l.height = u.getHeight();
	}

	@Override
	public void M() {
		if (o) {
			V();
		}
		if (o) {
			W();
		}
	}

	@Override
	public float O() {
		if (o) {
			W();
		}
		return l.width;
	}

	@Override
	public float P() {
		if (o) {
			W();
		}
		return l.height;
	}

	/**
	 * Rebuilds the texture and recomputes the layout.
	 */
	public void rebuild() {
		V();
		W();
	}

	@Override
	public void start() {
		// Releases the label texture.
		dispose();
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		// Marquee: each call moves the text left by 2 * B. Once it has fully passed the left edge
		// it restarts at the right edge. Without continuous rendering a frame is requested so the
		// scroll keeps going.
		if (A == true && O() > l() && isVisible()) {
			if (y < -O()) {
				y = l();
			}
			y += -B;
			y += -B;
			if (!Gdx.graphics.isContinuousRendering())
				Gdx.graphics.requestRendering();
		}

	}

	public void setStyle(TextureLabelStyle style) {
		if (style == null)
			throw new IllegalArgumentException("style cannot be null.");
		this.k = style;
		// The style's color must be non-null here.
		n = style.b.toIntBits();
		v.setTargetDensity(n);
		b_();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Exceptions from T() are printed and drawing still goes on.
		try{
		T();
		}catch (Exception e) {
			e.printStackTrace();
		}
		Color color = s();
		if (s() != null)
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (u != null && w) {
			batch.draw(u, y + j(), z + k());
		}
	}

	public void setText(CharSequence newText) {

		// Null becomes empty text, so the texture path is never null.
		if (newText instanceof StringBuilder) {
			this.m.setLength(0);
			this.m.append((StringBuilder) newText);
		} else {
			if (newText == null) {
				newText = "";
			}
			this.m.setLength(0);
			this.m.append(newText);
		}
		// The path must be set before V() so the rebuilt texture shows the new text.
		v.setPath(m.toString());
		V();
		if (o) {
			W();
		}
		a_();
	}

	@Override
	public void a_() {
		super.a_();
		o = true;
	}

	@Override
	public void b_() {
		super.b_();
	}

	@Override
	public void dispose() {
		Log2.debug("label", "dispose label text is :" + m.toString() + " mBitmapTexture : " + u);
		if (u != null) {
			u.dispose();
		}
	}

	public void setColor(int mColor) {
		this.n = mColor;
		v.setTargetDensity(n);
		a_();
	}

	/**
	 * Set the content alignment, with the content fixed to the border of the
	 * target area.
	 * 
	 * E.g. an alignment of (2 | 0x10), top and right, will display the text at
	 * the top-right corner.
	 * 
	 * Additionally, the text can “spill” over the target area: (0x40 | 2),
	 * horizontal center and top, lets the text spill to the right if the
	 * target area isn’t big enough.
	 */
	public void setAlignment(int alignment) {
		// Replaces any previous alignment; bits are not merged with the old value.
		x = 0;
		x = x | alignment;
		a_();
	}

	/** Scales the font size relative to the default size and re-renders the text. */
	public void setFontScale (float fontScale) {
		p = fontScale;
		q = fontScale;
		// For example, a scale of 1.5 gives a font size of 39.
		s = r * fontScale;
		v.setFontSize(s);
		rebuild();
	}
}
