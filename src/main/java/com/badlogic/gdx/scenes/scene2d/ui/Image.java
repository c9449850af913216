package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.prirofen.lib.gdx.BasePage2;

/** A widget that displays a texture, texture region or drawable, scaled and aligned within its bounds.
 *
 */
public class Image extends Widget {

	/**
	 * Drawable shown by this image; null means M() keeps its previous offsets and nothing is
	 * drawn.
	 */
	private Drawable q;
	private Scaling k;
	/** Alignment bits: 2 top, 4 bottom, 8 left, 0x10 right; centered on an axis without its bits. */
	private int l = 1;
	private float o, p;
	private float m;
	private float n;

	/** Creates an image with no drawable. */
	public Image (BasePage2 page) {
		this(page, (Drawable)null);
	}

	public Image (BasePage2 page, Drawable drawable) {
		this(page, drawable, Scaling.stretch, 1);
	}

	public Image (BasePage2 page, Drawable drawable, Scaling scaling, int align) {
		super(page);
		setDrawable(drawable);
		this.k = scaling;
		this.l = align;
		// O() and P() return 0 while no drawable is set.
		b(O());
		c(P());
	}

	public Image (BasePage2 page, Texture texture) {
		this(page, new TextureRegion(texture));
	}

	public Image (BasePage2 page, TextureRegion region) {
		this(page, new TextureRegionDrawable(region), Scaling.stretch, 1);
	}

	@Override
	public void M () {
		if (q == null) return;

		float regionWidth = q.e();
		float regionHeight = q.f();

		float width = l();
		float height = m();
		// The scaled size is copied into o and p at once, before the returned vector can be
		// reused.
		Vector2 size = k.apply(regionWidth, regionHeight, width, height);
		o = size.x;
		p = size.y;

		// Left wins over right when both bits are set. Offsets are cut to whole units, e.g. width
		// 100 and o 30 centered gives m = 35, right-aligned gives 70.
		if ((l & 8) != 0)
			m = 0;
		else if ((l & 0x10) != 0)
			m = (int)(width - o);
		else
			m = (int)(width / 2 - o / 2);

		// Top wins over bottom; top places the image at height - p, e.g. height 50 and p 20 gives
		// n = 30.
		if ((l & 2) != 0)
			n = (int)(height - p);
		else if ((l & 4) != 0)
			n = 0;
		else
			n = (int)(height / 2 - p / 2);
	}

	/** Returns the image's drawable, or null. */
	public Drawable getDrawable () {
		return q;
	}

	@Override
	public float O () {
		return q != null ? q.e() : 0;
	}

	@Override
	public float P () {
		return q != null ? q.f() : 0;
	}

	/** Sets a new image drawable. If the drawable is null, none is drawn. The layout is invalidated when the preferred size
	 * changes. */
	public void setDrawable (Drawable drawable) {
		if (drawable != null) {
			// The same instance returns early, so a drawable whose size changed in place is not
			// re-measured here.
			if (this.q == drawable) return;
			// Layout is invalidated only when the preferred size differs; an equally sized swap
			// keeps the current layout.
			if (O() != drawable.e() || P() != drawable.f()) b_();
		} else {
			if (O() != 0 || P() != 0) b_();
		}
		this.q = drawable;
	}

	@Override
	public void draw (SpriteBatch batch, float parentAlpha) {

		T();

		Color c = s();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x = j();
		float y = k();
		float scaleX = p();
		float scaleY = q();
		if (q != null) {
			// Exact class match, so subclasses of g take the generic path below.
			if (q.getClass() == TextureRegionDrawable.class) {
				TextureRegionDrawable regionDrawable = (TextureRegionDrawable)q;
				TextureRegion region = regionDrawable.getRegion();

				float rotation = r();
				if (scaleX == 1 && scaleY == 1 && rotation == 0)
					batch.draw(region, x + m, y + n, o, p);
				else {
					batch.draw(region, x + m, y + n, n() - (m), o() - (n), o, p,
						scaleX, scaleY, rotation);
				}
			} else {
				// Scale is folded into the size here; rotation is not passed on this path.
				q.a(batch, x + m, y + n, o * scaleX, p * scaleY);
			}
		}
	}
}
