/*
 * Renders text into ARGB_8888 Android bitmaps, either as one line sized to the text or as a
 * word-wrapped StaticLayout of given width and height. The overloads that take a size and a colour
 * build an anti-aliased TextPaint with createPaint and pass it to the matching TextPaint overload.
 */
package com.prirofen.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextBitmapUtil
{
  public static Bitmap renderText(String paramString, float paramFloat, int paramInt)
  {
    TextPaint localTextPaint = createPaint(paramFloat, paramInt);
    return renderText(paramString, localTextPaint);
  }
  
  public static Bitmap renderText(String paramString, int paramInt1, int paramInt2, int paramInt3, float paramFloat, int paramInt4)
  {
    TextPaint localTextPaint = createPaint(paramFloat, paramInt4);
    return renderText(paramString, paramInt1, paramInt2, paramInt3, localTextPaint);
  }
  
  /**
   * Wraps text at paramInt1 pixels into a bitmap paramInt1 wide and paramInt2 high. When paramInt3
   * is a valid line index, drawing is clipped at that line's bottom, so later lines are hidden; a
   * negative or too-large value draws every line.
   */
  public static Bitmap renderText(String paramString, int paramInt1, int paramInt2, int paramInt3, TextPaint paramTextPaint)
  {
    StaticLayout localStaticLayout = new StaticLayout(paramString, 0, paramString.length(), paramTextPaint, paramInt1, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true, null, 0);
    Bitmap localBitmap = Bitmap.createBitmap(paramInt1, paramInt2, Bitmap.Config.ARGB_8888);
    Canvas localCanvas = new Canvas(localBitmap);
    int i = localStaticLayout.getLineCount();
    if ((paramInt3 >= 0) && (paramInt3 < i))
    {
      int j = localStaticLayout.getLineBottom(paramInt3);
      localCanvas.clipRect(0, 0, paramInt1, j);
    }
    localStaticLayout.draw(localCanvas);
    return localBitmap;
  }
  
  /**
   * Draws one line with no wrapping. A width or height of zero or less is replaced by the measured
   * text width or by the font's bottom minus top; if either is still zero or less, null is
   * returned.
   */
  public static Bitmap renderText(String paramString, int paramInt1, int paramInt2, TextPaint paramTextPaint)
  {
    Bitmap.Config localConfig = Bitmap.Config.ARGB_8888;
    Paint.FontMetricsInt localFontMetricsInt = paramTextPaint.getFontMetricsInt();
    if (paramInt1 <= 0) {
      paramInt1 = (int)Math.ceil(paramTextPaint.measureText(paramString));
    }
    if (paramInt2 <= 0) {
      paramInt2 = localFontMetricsInt.bottom - localFontMetricsInt.top;
    }
    Bitmap localBitmap = null;
    if (paramInt1 > 0)
    {
      if (paramInt2 <= 0) {
        return localBitmap;
      }
      localBitmap = Bitmap.createBitmap(paramInt1, paramInt2, localConfig);
      Canvas localCanvas = new Canvas(localBitmap);
      // Shifts the origin down by the ascent, so text drawn at y = 0 sits on a baseline at
      // -ascent; for example, an ascent of -20 puts the baseline 20 pixels down.
      localCanvas.translate(0.0F, -localFontMetricsInt.ascent);
      localCanvas.drawText(paramString, 0.0F, 0.0F, paramTextPaint);
    }
    return localBitmap;
  }
  
  public static Bitmap renderText(String paramString, TextPaint paramTextPaint)
  {
    return renderText(paramString, -1, -1, paramTextPaint);
  }
  
  /**
   * paramInt is a packed ARGB colour as taken by Paint.setColor.
   */
  public static TextPaint createPaint(float paramFloat, int paramInt)
  {
    TextPaint localTextPaint = new TextPaint();
    localTextPaint.setTextSize(paramFloat);
    localTextPaint.setAntiAlias(true);
    localTextPaint.setColor(paramInt);
    return localTextPaint;
  }
}
