package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.StringBuilder;
import com.prirofen.lib.gdx.BasePage2;

/** A text label that draws a {@link BitmapFont} through a {@link BitmapFontCache}. */
public class Label extends Widget {
	private LabelStyle k;
	private final TextBounds l = new TextBounds();
	private final StringBuilder m = new StringBuilder();
	private BitmapFontCache n;
	/** Alignment bits: 2 top, 4 bottom, 8 left, 0x10 right; centered on an axis without its bits. */
	private int o = 8;
	private HAlignment p = HAlignment.LEFT;
	/**
	 * When set, text wraps to the widget's width and O() returns 0.
	 */
	private boolean q;
	private float r;
	/**
	 * Bounds-dirty flag: a_() sets it, Q() clears it.
	 */
	private boolean s = true;
	private float t = 1, u = 1;
	private float v = 0;
	private boolean w = false;
	private float x = 2.0f;

	public Label (BasePage2 stage, CharSequence text, LabelStyle style) {
		super(stage);
		if (text != null) this.m.append(text);
		setStyle(style);
		b(O());
		c(P());
	}

	private void Q () {
		s = false;
		float width = 0F;
		if (q) {
			width = l();
			// Wrapping width excludes the background's a() + b() insets.
			if (k.c != null) width -= k.c.a() + k.c.b();
			l.set(n.getFont().getWrappedBounds(m, width));
		} else
			l.set(n.getFont().getMultiLineBounds(m));

		l.width *= t;
		l.height *= u;
	}

	/** Whether the current text equals the given characters. */
	private boolean b (CharSequence other) {
		// Compares the builder's raw chars up to its length, with no String built.
		int length = m.length;
		char[] chars = m.chars;
		if (length != other.length()) return false;
		for (int i = 0; i < length; i++)
			if (chars[i] != other.charAt(i)) return false;
		return true;
	}

	@Override
	public void M () {
		if (s) Q();

		if (q) {
			float height = P();
			// A change in wrapped height invalidates once; r caches the last height so a repeat
			// layout does not loop.
			if (height != r) {
				r = height;
				b_();
			}
		}

		// Text wider than the area forces left alignment; setAlignment(8) marks bounds dirty again.
		if (O() > l()) setAlignment(8);

		float x = 0, y = 0;
		BitmapFont font = n.getFont();
		float oldScaleX = font.getScaleX();
		float oldScaleY = font.getScaleY();
		// The shared font takes this label's scale only while the cache text is built, then gets
		// its old scale back.
		if (t != 1 || u != 1) font.setScale(t, u);

		Drawable background = k.c;

		float width = l();
		float height = m();
		if (background != null) {
			x= background.a();
			y = background.d();
			width -= background.a() + background.b();
			height -= background.c() + background.d();
		}

		if ((o & 2) != 0) {
			y = y + (!n.getFont().isFlipped() ? height - l.height : 0) + k.a.getDescent();
		} else if ((o & 4) != 0) {
			y = y + (n.getFont().isFlipped() ? height - l.height : 0) - k.a.getDescent();
		} else {
			// For example, height 40 and text height 20 gives an offset of 10.
			y = y + (int)((height - l.height) / 2);
		}
		// A non-flipped font is placed by its top line, so y moves up by the text height.
		y += !n.getFont().isFlipped() ? l.height : 0;

		if ((o & 8) != 0) {
			// left: x stays at the background's left inset
		} else if ((o & 0x10) != 0) {
			x = x + (width - l.width);
		} else {
			x = x + (int)((width - l.width) / 2);
		}

		if (q)
			n.setWrappedText(m, x, y, l.width, p);
		else
			n.setMultiLineText(m, x, y, l.width, p);

		if (t != 1 || u != 1) font.setScale(oldScaleX, oldScaleY);
	}

	@Override
	public float O () {
		if (q) return 0;
		if (s) Q();
		float width = l.width;
		Drawable background = k.c;
		if (background != null) width += background.a() + background.b();
		return width;
	}

	@Override
	public float P () {
		if (s) Q();
		// Descent is negative, so this adds its size twice, e.g. bounds 30 and descent -4 gives
		// 38.
		float height = l.height - k.a.getDescent() * 2;
		Drawable background = k.c;
		if (background != null) height += background.c() + background.d();
		return height;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		// Marquee: shifts by x (2) per call while the text is wider; it restarts at the right edge
		// after fully leaving.
		if (w == true && O() > l()) {
			if (v < -O()) {
				v = l();
			}
			v += -x;
		}
	}

	/** @param alignment Aligns all the text within the label (default left center).
	 * @param hAlign Aligns each line of text horizontally (default left). */
	public void setAlignment (int alignment, int hAlign) {
		this.o = alignment;

		// Left wins over right; with neither bit the lines are centered.
		if ((hAlign & 8) != 0) {
			this.p = HAlignment.LEFT;
		} else if ((hAlign & 0x10) != 0) {
			this.p = HAlignment.RIGHT;
		} else {
			this.p = HAlignment.CENTER;
		}

		a_();
	}

	public void setStyle (LabelStyle style) {
		if (style == null) throw new IllegalArgumentException("style cannot be null.");
		if (style.a == null) throw new IllegalArgumentException("Missing LabelStyle font.");
		this.k = style;
		// The cache is rebuilt for every style, since it is tied to one font.
		n = new BitmapFontCache(style.a, style.a.usesIntegerPositions());
		b_();
	}

	@Override
	public void draw (SpriteBatch batch, float parentAlpha) {

		try {
			T();
		}catch(Exception e) {
			e.printStackTrace();
		}
		Color color = s();
		if (k.c != null) {
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			k.c.a(batch, j(), k(), l(), m());
		}
		// With a style color, the actor color is multiplied by it in the shared Color.tmp.
		n.setColor(k.b == null ? color : Color.tmp.set(color).mul(k.b));
		try {
			n.setPosition(v + j(), k());
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		n.draw(batch, color.a * parentAlpha);
	}

	public void setText (CharSequence newText) {
		if (newText instanceof StringBuilder) {
			// Unchanged text returns without invalidating the layout.
			if (m.equals(newText)) return;
			m.setLength(0);
			m.append((StringBuilder)newText);
		} else {
			if (newText == null) newText = "";
			if (b(newText)) return;
			m.setLength(0);
			m.append(newText);
		}
		b_();
	}

	@Override
	public void a_ () {
		super.a_();
		s = true;
	}

	public void setAlignment (int alignment) {
		setAlignment(alignment, alignment);
	}
}
