/*
 * Fetches image streams over HTTP or HTTPS for the image loader, following up to
 * MAX_REDIRECT_COUNT 3xx redirects by hand and failing with an IOException when the final response
 * is rejected.
 */
package com.wellebex.core.listener;

import android.content.Context;

import com.nostra13.universalimageloader.core.assist.ContentLengthInputStream;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AuthImageDownloader extends BaseImageDownloader {

	public AuthImageDownloader(Context context) {
		super(context);
	}

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
		HttpURLConnection conn = openConnection(imageUri, extra);

		int redirectCount = 0;
		// Any 3xx status counts as a redirect, and the count cap stops a redirect cycle from
		// looping forever.
		while (conn.getResponseCode() / 100 == 3 && redirectCount < MAX_REDIRECT_COUNT) {
			// Resolving against the current URL lets a relative Location header work.
			String location = new URL(conn.getURL(), conn.getHeaderField("Location")).toString();
			HttpURLConnection next = openConnection(location, extra);
			// A Location with a scheme other than HTTP or HTTPS ends the loop and keeps the last
			// connection.
			if (next == null) {
				break;
			}
			conn = next;
			redirectCount++;
		}

		InputStream imageStream;
		try {
			imageStream = conn.getInputStream();
		} catch (IOException e) {
			// The error body is drained and closed before the original exception is rethrown.
			IoUtils.readAndCloseStream(conn.getErrorStream());
			throw e;
		}
		if (!shouldBeProcessed(conn)) {
			IoUtils.closeSilently(imageStream);
			throw new IOException("Image request failed with response code " + conn.getResponseCode());
		}

		return new ContentLengthInputStream(new BufferedInputStream(imageStream, BUFFER_SIZE),
				conn.getContentLength());
	}

	private HttpURLConnection openConnection(String imageUri, Object extra) throws IOException {
		HttpURLConnection conn = null;
		Scheme scheme = Scheme.ofUri(imageUri);
		switch (scheme) {
		case HTTP:
			conn = createConnection(imageUri, extra);
			break;
		case HTTPS:
			conn = createConnection(imageUri, extra);
			break;
		default:
		}
		return conn;

	}
}
