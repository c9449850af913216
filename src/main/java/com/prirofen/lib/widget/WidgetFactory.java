/*
 * Static helpers that build scene2d widgets for a page: images wrapping a texture or region at its
 * pixel size, a solid-color box, and labels tinted by a Color. The two wrap methods return null
 * for null input, and createColorBox builds its texture and then reuses wrapTexture.
 */
package com.prirofen.lib.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextureLabel;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prirofen.lib.gdx.BasePage2;

/**
 * 控件工具类
 * 
 * 
 */
public class WidgetFactory {

    public static Image wrapTexture(BasePage2 stage, Texture toWrap) {
        if (toWrap == null) {
            return null;
        }
        Image img = new Image(stage);
        TextureRegion region = new TextureRegion(toWrap);
        img.setDrawable(new TextureRegionDrawable(region));
        img.setSize(region.getRegionWidth(), region.getRegionHeight());
        return img;
    }

    public static Image wrapRegion(BasePage2 stage, TextureRegion region) {
        if (region == null) {
            return null;
        }
        Image img = new Image(stage);
        img.setDrawable(new TextureRegionDrawable(region));
        img.setSize(region.getRegionWidth(), region.getRegionHeight());
        return img;
    }

    public static Image createColorBox(BasePage2 stage,String color) {
        // Example: "ff0000" parsed by Color.valueOf gives red; the 256 by 256 pixmap is filled
        // with it, and the image starts at 256 by 256 until resized.
        Pixmap pixmap = new Pixmap(256, 256, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.valueOf(color));
        pixmap.fill();
        Texture texture = new Texture(pixmap, false);
        pixmap.dispose();
        // Linear filtering keeps edges smooth when the box is scaled far from 256 pixels.
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return wrapTexture(stage, texture);
    }

    public static TextureLabel createColorLabel(BasePage2 stage, String text, Color color) {
        TextureLabel textLabel = new TextureLabel(stage, text);
        // toIntBits packs the color's four channels into one int.
        textLabel.setColor(color.toIntBits());
        return textLabel;
    }

    public static Label createFontLabel(BasePage2 stage, String text, Color color) {
        // Each call loads a new BitmapFont from the internal font/Game.fnt file, unflipped.
        BitmapFont fnt = new BitmapFont(com.badlogic.gdx.Gdx.files.internal("font/Game.fnt"), false);
        Label fontLabel = new Label(stage, text,
                new LabelStyle(fnt, color));
        return fontLabel;
    }

}
