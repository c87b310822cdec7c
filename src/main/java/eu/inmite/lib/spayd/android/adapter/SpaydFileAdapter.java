/*
 * Reads the whole content behind an intent's data URI through the ContentResolver and passes the
 * text to SpaydReader.readText. readTextFromUri opens the stream, readTextFully drains it, and
 * closeQuietly closes it without letting an IOException escape.
 */
package eu.inmite.lib.spayd.android.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import eu.inmite.lib.spayd.android.ISpaydIntentAdapter;
import eu.inmite.lib.spayd.reader.SpaydReader;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * File reading intent adapter. It will try to read file directly using ContentResolver.
 *
 */
public class SpaydFileAdapter implements ISpaydIntentAdapter {

	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ignored) { }
		}
	}

	private static String readTextFromUri(Context context, Uri fileUri) {
		InputStream inputStream = null;
		String text = null;
		ContentResolver cr = context.getContentResolver();
		try {
			// A failure to open, including FileNotFoundException, lands in the catch and leaves
			// text null, which handleIntent then passes on.
			inputStream = cr.openInputStream(fileUri);
			// No charset is given, so bytes are decoded with the platform default.
			text = readTextFully(new InputStreamReader(inputStream));
		} catch (IOException e) {
			// we cannot process this URI
		} finally {
			// readTextFully also closes the wrapping reader; any IOException from this second
			// close is swallowed by closeQuietly.
			closeQuietly(inputStream);
		}
		return text;
	}

	private static String readTextFully(InputStreamReader streamReader) throws IOException {
		String empty = "";
		if (streamReader == null) {
            return empty.intern();
        }
		Writer writer = new StringWriter();
		// Reads in 128-char chunks and writes only the n chars each read returned. An IOException
		// other than UnsupportedEncodingException propagates, so readTextFromUri returns null.
		char[] buffer = new char[128];
		try {
			Reader reader = new BufferedReader(streamReader);
			int n;
			while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
			return writer.toString();
		} catch (UnsupportedEncodingException e) {
			return empty.intern();
		} finally {
			closeQuietly(streamReader);
		}
	}

	@Override
	public boolean handleIntent(Intent intent, Context context) {
		if (intent.getData() == null) {
            return false;
        }
		String intentText = readTextFromUri(context, intent.getData());
		return SpaydReader.readText(intentText);
	}
}
