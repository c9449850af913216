/*
 * libGDX TextureData that builds its pixels by passing the path string to TextBitmapUtil, which
 * renders an Android Bitmap, and uploading that bitmap to the bound GL texture. Either uploadToGl
 * or consumeCompressedData does the upload; both record the bitmap's size, mark the data prepared
 * and recycle the bitmap, so each call renders it afresh. The setters take effect only on the next
 * upload.
 */
package com.prirofen.lib.gdx;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.TextureData.TextureDataType;
import com.prirofen.lib.util.TextBitmapUtil;

import javax.microedition.khronos.opengles.GL10;

public class DecodedTextureData implements TextureData {

	private String path;
	private int width;
	private int height;
	private boolean prepared = false;
	private int sampleSize = 1;
	private int targetWidth;
	private int targetHeight;
	private int targetDensity = -1;
	private float fontSize = 26;
	/**
	 * With sampleSize above 1, both target dimensions must be positive or null is returned;
	 * otherwise the three-argument renderText is used and the target size is ignored.
	 */
	private Bitmap decodeBitmap(){
		if (sampleSize>1) {
			if(targetWidth > 0 && targetHeight > 0){
				return TextBitmapUtil.renderText(path, targetWidth, targetHeight, sampleSize, fontSize, targetDensity);
			}
		} else {
			return TextBitmapUtil.renderText(path,fontSize,targetDensity);
		}
		return null;
	}
	
	public void uploadToGl(){
		Bitmap bitmap = decodeBitmap();
		// A null bitmap leaves prepared, width and height unchanged.
		if(bitmap!=null){
			prepared = true;
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			int internalFormat = GLUtils.getInternalFormat(bitmap);
			int type = GLUtils.getType(bitmap);
			com.badlogic.gdx.Gdx.gl.glDisable(GL10.GL_BLEND);
	 		// Allocates storage at the bitmap's size with no data, fills it with texSubImage2D,
	 		// then binds texture 0 so no texture stays bound.
	 		com.badlogic.gdx.Gdx.gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, internalFormat, bitmap.getWidth(),
					bitmap.getHeight(), 0, internalFormat, type, null);	
			GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, bitmap,
					internalFormat, type);
			com.badlogic.gdx.Gdx.gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			bitmap.recycle();
		}
	}
	
	public void setFontSize(float fontSize){
		this.fontSize = fontSize;
	}
	
	/**
	 * App中默认的字体缩放密度使用
	 * @param targetDensity
	 */
	public void setTargetDensity(int targetDensity){
		this.targetDensity = targetDensity;
	}
	public void setTargetSize(int w,int h){
		this.targetWidth = w;
		this.targetHeight = h;
	}
	
    public void setPath(String path){
    	this.path = path;
    }

	@Override
	public void consumeCompressedData() {
		Bitmap bitmap = decodeBitmap();
		if(bitmap!=null){
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			prepared = true;
			bitmap.recycle();
		}
	}

	@Override
	public Pixmap consumePixmap() {
		return null;
	}

	@Override
	public boolean dispose() {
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
		// The Compressed type makes libGDX call consumeCompressedData rather than consumePixmap,
		// which here returns null.
		return TextureDataType.Compressed;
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
	}

	@Override
	public boolean useMipMaps() {
		return false;
	}
	


}
