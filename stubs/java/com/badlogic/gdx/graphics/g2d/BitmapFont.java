// Stand-in for libGDX's BitmapFont: reads lineHeight, base and each glyph's xadvance from the .fnt to measure text; draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A line's height above the baseline is base; the descent is base - lineHeight (negative). */
public class BitmapFont implements Disposable {
    private static final Pattern FIELD = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S+)");
    private final boolean flipped;
    private final Map<Integer, Integer> advances = new HashMap<Integer, Integer>();
    private final List<Texture> pages = new ArrayList<Texture>();
    private final TextBounds bounds = new TextBounds();
    private int lineHeight, base;
    private float scaleX = 1, scaleY = 1;

    public enum HAlignment {
        LEFT, CENTER, RIGHT
    }

    public static class TextBounds {
        public float width, height;

        public void set(TextBounds bounds) {
            width = bounds.width;
            height = bounds.height;
        }
    }

    /** Fails when the .fnt or a page image beside it is missing. */
    public BitmapFont(FileHandle fontFile, boolean flip) {
        flipped = flip;
        // Only common, page and char lines are read; kerning lines are skipped.
        for (String line : fontFile.readString().split("\n")) {
            Map<String, String> fields = new HashMap<String, String>();
            Matcher m = FIELD.matcher(line);
            while (m.find()) {
                fields.put(m.group(1), m.group(2).replace("\"", ""));
            }
            if (line.startsWith("common ")) {
                lineHeight = Integer.parseInt(fields.get("lineHeight"));
                base = Integer.parseInt(fields.get("base"));
            } else if (line.startsWith("page ")) {
                pages.add(new Texture(fontFile.parent().child(fields.get("file"))));
            } else if (line.startsWith("char ")) {
                advances.put(Integer.valueOf(fields.get("id")), Integer.valueOf(fields.get("xadvance")));
            }
        }
    }

    /** Characters the font lacks take no room. */
    private float width(CharSequence str, int start, int end) {
        int width = 0;
        for (int i = start; i < end; i++) {
            // Kerning is not applied; libGDX adds kerning between glyph pairs to the width.
            Integer advance = advances.get((int) str.charAt(i));
            if (advance != null) width += advance;
        }
        return width * scaleX;
    }

    private TextBounds bounds(float width, int lines) {
        bounds.width = width;
        // The first line counts base here, where libGDX's bounds use the cap height.
        bounds.height = (base + (lines - 1) * lineHeight) * scaleY;
        return bounds;
    }

    /** Lines split at '\n'. The result is shared and overwritten by the next call. */
    public TextBounds getMultiLineBounds(CharSequence str) {
        float max = 0;
        int lines = 0, start = 0;
        for (int i = 0; i <= str.length(); i++) {
            if (i == str.length() || str.charAt(i) == '\n') {
                max = Math.max(max, width(str, start, i));
                lines++;
                start = i + 1;
            }
        }
        return bounds(max, lines);
    }

    /** Lines split at '\n' and, greedily, at spaces so they fit wrapWidth (no wrapping when it is 0 or less). */
    public TextBounds getWrappedBounds(CharSequence str, float wrapWidth) {
        float max = 0;
        int lines = 0;
        for (String paragraph : str.toString().split("\n", -1)) {
            String line = null;
            for (String word : paragraph.split(" ", -1)) {
                String longer = line == null ? word : line + " " + word;
                if (line != null && wrapWidth > 0 && width(longer, 0, longer.length()) > wrapWidth) {
                    max = Math.max(max, width(line, 0, line.length()));
                    lines++;
                    longer = word;
                }
                line = longer;
            }
            max = Math.max(max, width(line, 0, line.length()));
            lines++;
        }
        return bounds(max, lines);
    }

    public float getDescent() {
        return (base - lineHeight) * scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public boolean usesIntegerPositions() {
        return true;
    }

    @Override
    public void dispose() {
        for (Texture page : pages) {
            page.dispose();
        }
    }
}
