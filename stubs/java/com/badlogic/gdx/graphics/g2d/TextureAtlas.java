// Stand-in for libGDX's TextureAtlas: reads the text atlas (pages and their regions' xy, size, index).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class TextureAtlas implements Disposable {
    private final Array<Texture> textures = new Array<Texture>();
    private final Array<AtlasRegion> regions = new Array<AtlasRegion>();

    public static class AtlasRegion extends TextureRegion {
        public String name;
        /** -1 when the region has no index. */
        public int index = -1;

        AtlasRegion(Texture texture, String name) {
            super(texture, 0, 0, 0, 0);
            this.name = name;
        }
    }

    /**
     * A blank line opens a page: its image file (beside the atlas) comes next, then "key: value"
     * page lines; any other line without ':' names a region, whose "key: value" lines follow
     * (rotate, orig and offset are not used). Fails when the atlas or a page image is missing.
     */
    public TextureAtlas(FileHandle packFile) {
        Texture page = null;
        AtlasRegion region = null;
        boolean newPage = true;
        for (String line : packFile.readString().split("\r?\n")) {
            String text = line.trim();
            int colon = text.indexOf(':');
            if (text.isEmpty()) {
                newPage = true;
            } else if (newPage) {
                page = new Texture(packFile.parent().child(text));
                textures.add(page);
                region = null;
                newPage = false;
            } else if (colon < 0) {
                region = new AtlasRegion(page, text);
                regions.add(region);
            } else if (region != null) {
                String key = text.substring(0, colon).trim();
                String[] values = text.substring(colon + 1).split(",");
                if (key.equals("xy")) {
                    region.setRegion(number(values[0]), number(values[1]), region.regionWidth, region.regionHeight);
                } else if (key.equals("size")) {
                    region.setRegion(region.regionX, region.regionY, number(values[0]), number(values[1]));
                } else if (key.equals("index")) {
                    region.index = number(values[0]);
                }
            }
        }
    }

    private static int number(String value) {
        return Integer.parseInt(value.trim());
    }

    /** The first region of that name, or null. */
    public AtlasRegion findRegion(String name) {
        for (int i = 0; i < regions.size; i++)
            if (regions.get(i).name.equals(name)) return regions.get(i);
        return null;
    }

    /** The region of that name and index, or null. */
    public AtlasRegion findRegion(String name, int index) {
        for (int i = 0; i < regions.size; i++) {
            AtlasRegion region = regions.get(i);
            if (region.name.equals(name) && region.index == index) return region;
        }
        return null;
    }

    public Array<AtlasRegion> getRegions() {
        return regions;
    }

    @Override
    public void dispose() {
        for (int i = 0; i < textures.size; i++)
            textures.get(i).dispose();
    }
}
