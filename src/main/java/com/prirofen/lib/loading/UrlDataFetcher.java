/*
 * Downloads the bytes at a URL over HttpURLConnection for CachedPixmapSource, reading the whole
 * body through a FullySkipInputStream and checking for cancellation after each slow step.
 */
package com.prirofen.lib.loading;

import com.prirofen.lib.async.CancelCheck;
import com.prirofen.lib.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlDataFetcher extends CachedPixmapSource {

    public UrlDataFetcher(String paramString) {
        super(paramString);
    }

    @Override
    public byte[] fetchBytes(CancelCheck paramCancelCheck, String paramString) {
        InputStream inputStream = null;
        FullySkipInputStream fullySkipBufferedInputStream = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(
                    paramString).openConnection();
            // Returning null on cancellation or error makes the caller skip both decoding and the
            // disk cache.
            if (paramCancelCheck.isCancelled())
                return null;
            inputStream = httpURLConnection.getInputStream();
            // Wraps the response in an 8192-byte buffered stream whose skip keeps going until the
            // count is met or the stream ends.
            fullySkipBufferedInputStream = new FullySkipInputStream(this, inputStream, 8192);
            if (paramCancelCheck.isCancelled())
                return null;
            byte[] arrayOfByte = StreamUtils.readAll(paramCancelCheck,
                    fullySkipBufferedInputStream);
            return arrayOfByte;
        } catch (MalformedURLException localMalformedURLException) {
            // Malformed URLs and I/O failures are printed and fall through to the null return at
            // the end.
            localMalformedURLException.printStackTrace();
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        } finally {
            // Each stream that was opened is closed here, including on the early cancel returns;
            // close failures are ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (fullySkipBufferedInputStream != null) {
                try {
                    fullySkipBufferedInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

}
