// Stand-in for the old libGDX TextureData interface the app implements.
package com.badlogic.gdx.graphics;

public interface TextureData {
    enum TextureDataType {
        Pixmap, Compressed
    }

    TextureDataType getType();

    boolean isPrepared();

    void prepare();

    Pixmap consumePixmap();

    /** Whether the Texture should dispose the pixmap consumePixmap() returned. */
    boolean disposePixmap();

    /** Uploads the data to the bound texture. */
    void consumeCompressedData();

    int getWidth();

    int getHeight();

    Pixmap.Format getFormat();

    boolean useMipMaps();

    boolean isManaged();

    /** Frees what the data holds; true if something was freed. */
    boolean dispose();
}
