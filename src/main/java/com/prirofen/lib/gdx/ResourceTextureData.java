/*
 * libGDX TextureData for an Android resource id, read through TuziApp.instance. With usePixmap
 * false it is prepared at once, and consumeCompressedData decodes the resource into a cached
 * Bitmap and uploads it. With usePixmap true, prepare must run first to read the raw resource into
 * the Pixmap that consumePixmap returns. dispose frees whichever of the two exists.
 */
package com.prirofen.lib.gdx;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.TextureData.TextureDataType;
import com.badlogic.gdx.utils.StreamUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class ResourceTextureData  implements TextureData{
	private Bitmap bitmap;
	private int width;
	private int height;
	private boolean prepared = false;
	private int resId;
	private Pixmap pixmap;
	private boolean usePixmap = false;
	
	public ResourceTextureData(int resId,boolean usePixmap){
		this.resId = resId;
		this.usePixmap = usePixmap;
		if(!usePixmap){
			prepared = true;
		}
	}
	
    /**
     * Buffers the whole stream in memory so Pixmap can decode the encoded bytes; after an
     * IOException, whatever was copied is still decoded.
     */
    private static Pixmap decodePixmap(InputStream is) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			StreamUtils.copyStream(is, bos);
			bos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				is.close();
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		byte[] rawData = bos.toByteArray();
		return new Pixmap(rawData, 0, rawData.length);
	}

	@Override
	public void consumeCompressedData() {
		// The bitmap is decoded once and kept, so repeated uploads reuse it until dispose recycles
		// it; a failed decode sets the size to 0 by 0.
		if(bitmap == null){
			bitmap = BitmapFactory.decodeResource(TuziApp.instance.getResources(), resId);
		}
		if(bitmap!=null){
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		}else{
			width =0;
			height =0;
		}
	}

	@Override
	public Pixmap consumePixmap() {
		return pixmap;
	}

	@Override
	public boolean dispose() {
		if(pixmap!=null){
			pixmap.dispose();
		}
		if(bitmap!=null){
			bitmap.recycle();
			// Returns true only when a bitmap existed; a pixmap alone gives false.
			return true;
		}
		return false;
	}

	@Override
	public boolean disposePixmap() {
		return false;
	}

	@Override
	public Format getFormat() {
		return Format.RGBA8888;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public TextureDataType getType() {
		return usePixmap?TextureDataType.Pixmap:TextureDataType.Compressed;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public boolean isManaged() {
		return true;
	}

	@Override
	public boolean isPrepared() {
		return prepared;
	}

	@Override
	public void prepare() {
		pixmap = decodePixmap(TuziApp.instance.getResources().openRawResource(resId));
		height = pixmap.getHeight();
		width = pixmap.getWidth();
		prepared = true;
	}

	@Override
	public boolean useMipMaps() {
		return false;
	}

}
