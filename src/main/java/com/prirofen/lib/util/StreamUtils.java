/*
 * Copies an input stream to an output stream in fixed-size chunks, stopping early when a
 * CancelCheck reports cancellation, and can gather a whole stream into a byte array.
 */
package com.prirofen.lib.util;

import com.prirofen.lib.async.CancelCheck;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils
{
  public static void copy(CancelCheck paramCancelCheck, InputStream paramInputStream, OutputStream paramOutputStream)
    throws IOException
  {
    // The default buffer is 2048 bytes.
    copy(paramCancelCheck, paramInputStream, paramOutputStream, 2048);
  }
  
  public static void copy(CancelCheck paramCancelCheck, InputStream paramInputStream, OutputStream paramOutputStream, int paramInt)
    throws IOException
  {
    // If cancelled before the first read, this returns without flushing. Cancellation during the
    // copy ends the loop, but what was already written is still flushed. Neither stream is closed.
    if (paramCancelCheck.isCancelled()) {
      return;
    }
    byte[] arrayOfByte = new byte[paramInt];
    if (paramCancelCheck.isCancelled()) {
      return;
    }
    int i = paramInputStream.read(arrayOfByte);
    while ((i != -1) && (!paramCancelCheck.isCancelled()))
    {
      paramOutputStream.write(arrayOfByte, 0, i);
      i = paramInputStream.read(arrayOfByte);
    }
    paramOutputStream.flush();
  }
  
  public static byte[] readAll(CancelCheck paramCancelCheck, InputStream paramInputStream)
    throws IOException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    copy(paramCancelCheck, paramInputStream, localByteArrayOutputStream);
    // Closing a ByteArrayOutputStream has no effect, so toByteArray still works; after
    // cancellation the array holds only the bytes copied so far.
    localByteArrayOutputStream.close();
    return localByteArrayOutputStream.toByteArray();
  }
}
