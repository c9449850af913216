package com.prirofen.lib.loading;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffered stream whose skip() does not stop early when the wrapped stream reports zero bytes
 * skipped.
 */
public class FullySkipInputStream extends BufferedInputStream {

	final UrlDataFetcher owner;
	public FullySkipInputStream(UrlDataFetcher owner,InputStream in, int size) {
		super(in, size);
		this.owner = owner;
	}

	/**
	 * Keeps skipping until {@code n} bytes are skipped or the end of the stream is reached.
	 */
	@Override
	public long skip(long n) throws IOException {
		// Example: n = 10 with inner skips of 4, 0, 5 gives 4 + 1 (probe read) + 5 = 10.
		long total = 0;
		while (total < n) {
			// some implementations of skip will return 0 as long as there are more bytes to actually skip,
			// so we will continue trying.
			long remaining = n - total;
			long skipped = super.skip(remaining);
			if (skipped == 0) {
				// skip() returning 0 might not necessarily mean that we are at the end of the file,
				// so skip one byte using a read to confirm if we are at the end
				skipped = 1;
				// The probe read goes through this stream and counts as one skipped byte.
				int value = this.read();
				if (value < 0) { // if eof
					// must have reached the end of the file, return early
					return total;
				}
			}

			total += skipped;
		}

		return total;
	}

}
