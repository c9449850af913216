/*
 * Static helpers: a table-driven 64-bit CRC, URL-encoding of runs of CJK ideographs, texture
 * disposal for an Image's drawable, UTF-16 little-endian byte conversion and toasts posted to the
 * main thread. The static block fills the CRC table, records whether the build type is eng or
 * userdebug, and creates a ToastHandler on TuziApp.instance's main looper, so TuziApp.instance
 * must be set before this class is first used.
 */
package com.prirofen.lib.util;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prirofen.lib.gdx.TuziApp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
	/**
	 * True when Build.TYPE is eng or userdebug.
	 */
	private static final boolean debugBuild;

	private static long[] crcTable = new long[256];

	private static final Handler toastHandler;

	static {
		// 预先计算CRC-64查表数据, 以后直接查表即可
		for (int i = 0; i < 256; i++) {// 256个数递推
			long crc = i;
			for (int j = 0; j < 8; j++) {// 迭代8次
				crc = (crc & 1) == 1 ? ((crc >> 1) ^ 0x95AC9329AC4BC9B5L) : crc >> 1;
			}
			crcTable[i] = crc;
		}


		boolean isEng = Build.TYPE.equals("eng");
		boolean isUserDebug = Build.TYPE.equals("userdebug");
		debugBuild = isEng || isUserDebug;

		toastHandler = new ToastHandler(TuziApp.instance.getMainLooper());
	}

	/**
	 * 直接查表方式 crc校验
	 * 
	 * @param barr
	 *            字节数据
	 * @return 返回校验值
	 */
	public static final long checksum(byte[] barr) {
		// Starts with all bits set and returns the state with no final inversion, so an empty
		// array gives -1.
		long crc = -1;// 全部置1
		for (int i = 0, len = barr.length; i < len; i++) {// 逐个字节迭代
			// Each byte selects a table entry using the low 8 bits of crc XOR byte, and that entry
			// is XORed with crc shifted right by 8 with sign extension.
			crc = crcTable[(int) (crc ^ barr[i]) & 0xff] ^ (crc >> 8);
		}
		return crc;
	};

	/**
	 * 处理中文拼URL的通用方法,这里是指基本汉字编码范围
	 * 
	 * @param url
	 *            原始地址
	 * @param charsetName
	 *            编码名称
	 * @return 汉字被编码后的地址
	 * @throws UnsupportedEncodingException
	 *             编码名称不被支持时抛出
	 */
	public static String encodeChineseForUrl(String url, String charsetName)
			throws UnsupportedEncodingException {
		// Only runs of characters from U+4E00 to U+9FA5 are encoded, each run replaced as a whole,
		// and other characters are copied unchanged. Example: "a/中文" becomes "a/" followed by the
		// encoded form of "中文".
		Pattern p = Pattern.compile("[\u4E00-\u9FA5]+");
		Matcher m = p.matcher(url);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String word = m.group(0);
			word = URLEncoder.encode(word, charsetName);
			// appendReplacement treats $ and backslash specially, but URLEncoder output contains
			// neither.
			m.appendReplacement(sb, word);
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * 释放图片纹理资源
	 * 
	 * @param image
	 *            需要释放纹理的图片actor
	 * @param textType
	 *            需要释放的texture的类型，如果找到的不是这种类型就不释放
	 * */
	public static void disposeTexture(Image image, int textType) {
		if (image != null) {
			Drawable mDrawable = image.getDrawable();
			if (mDrawable != null) {
				Texture mTexture = null;
				if (mDrawable instanceof TextureRegionDrawable) {
					mTexture = ((TextureRegionDrawable) mDrawable).getRegion()
							.getTexture();
				} else if (mDrawable instanceof SpriteDrawable) {
					mTexture = ((SpriteDrawable) mDrawable)
							.getSprite().getTexture();
				} else if (mDrawable instanceof NinePatchDrawable) {
					mTexture = ((NinePatchDrawable) mDrawable)
							.getPatch().getTexture();
				}
				// The texture is disposed only when getType matches textType; any other drawable
				// kind leaves mTexture null, and then nothing is disposed.
				if (mTexture != null && mTexture.getType() == textType) {
					mTexture.dispose();
				}
			}
		}
	}

	public static byte[] toUtf16Bytes(String str) {
		// Two bytes per char, low byte first; for example, 'A' (0x0041) gives 0x41, 0x00.
		byte[] barr = new byte[str.length() * 2];
		int i = 0;
		for (char ch : str.toCharArray()) {
			barr[i++] = (byte) (ch & 0xff);
			barr[i++] = (byte) (ch >> 8);
		}
		return barr;
	}

	public static void postToast(String content) {
		// Message code 0 carries the text, and ToastHandler shows it on the looper's thread, so
		// this can be called from any thread.
		Message msg = toastHandler.obtainMessage(0);
		msg.obj = content;
		toastHandler.sendMessage(msg);
	}

}
