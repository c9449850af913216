// Stand-in for libGDX's BitmapFontCache: keeps the text, its place and colour; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;

public class BitmapFontCache {
    private final BitmapFont font;
    private final TextBounds bounds = new TextBounds();
    private final Color color = new Color(1, 1, 1, 1);
    private String text = "";
    private float x, y;

    public BitmapFontCache(BitmapFont font, boolean integer) {
        this.font = font;
    }

    public BitmapFont getFont() {
        return font;
    }

    public void setColor(Color color) {
        this.color.set(color);
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Where the text sits within the cache (x, y) is not kept. */
    private TextBounds setText(CharSequence str, TextBounds measured) {
        text = str.toString();
        bounds.set(measured);
        return bounds;
    }

    public TextBounds setMultiLineText(CharSequence str, float x, float y, float alignmentWidth, HAlignment alignment) {
        return setText(str, font.getMultiLineBounds(str));
    }

    public TextBounds setWrappedText(CharSequence str, float x, float y, float wrapWidth, HAlignment alignment) {
        return setText(str, font.getWrappedBounds(str, wrapWidth));
    }

    /** The last text set (not in libGDX: lets a test read what is shown). */
    public String getText() {
        return text;
    }

    public Color getColor() {
        return color;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public TextBounds getBounds() {
        return bounds;
    }

    public void draw(SpriteBatch batch, float alphaModulation) {
    }
}
