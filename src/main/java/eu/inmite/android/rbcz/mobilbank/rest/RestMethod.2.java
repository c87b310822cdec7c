package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;
import com.evnorix.rbcz.util.Logger;
import com.evnorix.rbcz.utils.DeviceInfo;

import eu.inmite.android.rbcz.mobilbank.SPBApplication;

import callback.ResponseCallback;
import java.io.InputStream;
import java.util.Collection;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;

import client.ClientContext;

/**
 * Builds and sends one HTTP request with shared, session, callback and device headers, and returns
 * the response body as text or null.
 */
public class RestMethod {

	private final Context mContext;
	protected final Collection<NameValuePair> mSharedHeaders;
	private ClientContext mchClientContext;

	/**
	 * Headers go on in a fixed order: shared ones first, then session, callback and device
	 * headers. The later ones use setHeader, so they replace any shared header of the same name.
	 */
	private String executeRequest(HttpRequestBase request, boolean useSession, ResponseCallback callback) {
		String result = null;
		// Each character is derived from one assigned earlier in the same chain. Reordering these
		// assignments would read a still-zero char and change the text. The same rule holds for
		// every char array below.
		char[] tagChars = new char[5];
		tagChars[1] = (char)(0xffffedf3 ^ 0xffffedb6);
		tagChars[4] = (char)(tagChars[1] ^ 2);
		tagChars[3] = (char)(tagChars[4] ^ 0x12);
		tagChars[0] = (char)(tagChars[1] ^ 1);
		tagChars[2] = (char)(tagChars[4] ^ 5);
		// The tag is built first because every log call in this method uses it.
		final String tag = new String(tagChars).intern();
		// headers shared by all requests
		for (NameValuePair header : mSharedHeaders) {
			// addHeader appends rather than replaces, so two shared entries with the same name
			// both go out on the request.
			request.addHeader(header.getName(), header.getValue());
			// The log prefix and separator are rebuilt on every loop pass. An empty shared-header
			// collection skips both the headers and their log lines.
			char[] charArray1 = new char[22];
			charArray1[2] = (char)(0xffffeb3a ^ 0xffffeb5e);
			charArray1[20] = (char)(charArray1[2] ^ 0x5e);
			charArray1[5] = (char)(charArray1[20] ^ 0x5d);
			charArray1[7] = (char)(charArray1[2] ^ 0xc);
			charArray1[3] = (char)(charArray1[5] ^ 0xe);
			charArray1[8] = (char)(charArray1[2] ^ 1);
			charArray1[10] = (char)(charArray1[5] ^ 3);
			charArray1[9] = (char)(charArray1[20] ^ 0x5b);
			charArray1[17] = (char)(charArray1[7] ^ 9);
			charArray1[14] = (char)(charArray1[3] ^ 0x44);
			charArray1[11] = (char)(charArray1[7] ^ 0xd);
			charArray1[12] = (char)(charArray1[5] ^ 0x15);
			charArray1[18] = (char)(charArray1[2] ^ 9);
			charArray1[13] = (char)(charArray1[10] ^ 0x44);
			charArray1[0] = (char)(charArray1[8] ^ 4);
			charArray1[15] = (char)(charArray1[7] ^ 0x48);
			charArray1[21] = (char)(charArray1[17] ^ 0x41);
			charArray1[19] = (char)(charArray1[11] ^ 0);
			charArray1[16] = (char)(charArray1[9] ^ 0xf);
			charArray1[6] = (char)(charArray1[9] ^ 0x41);
			charArray1[4] = (char)(charArray1[2] ^ 0xa);
			charArray1[1] = (char)(charArray1[13] ^ 0x44);
			final String headerLogPrefix = new String(charArray1).intern();
			final String headerName = header.getName();
			char[] charArray2 = new char[9];
			charArray2[1] = (char)(0xffffb31e ^ 0xffffb33e);
			charArray2[6] = (char)(charArray2[1] ^ 0x45);
			charArray2[5] = (char)(charArray2[1] ^ 0x55);
			charArray2[0] = (char)(charArray2[5] ^ 0x59);
			charArray2[3] = (char)(charArray2[1] ^ 0x41);
			charArray2[8] = (char)(charArray2[5] ^ 0x55);
			charArray2[7] = (char)(charArray2[1] ^ 0x1a);
			charArray2[2] = (char)(charArray2[5] ^ 3);
			charArray2[4] = (char)(charArray2[6] ^ 9);
			// Logs each shared header's name and value at debug level.
			Logger.d(tag, headerLogPrefix + headerName + new String(charArray2).intern() + header.getValue());
		}
		// The client context is fetched lazily from the application once and then kept. It can
		// still be null afterwards, which the session step below allows for.
		if (mchClientContext == null) {
			mchClientContext = SPBApplication.getInstance().getAppState();
		}
		// Runs whether or not a client context was found.
		initSessionManager();
		// This block runs only when useSession is false and a client context is available.
		// Otherwise no session header is set here.
		if (!useSession && mchClientContext != null) {
			char[] charArray3 = new char[7];
			charArray3[5] = (char)(0x5bce ^ 0x5bbc);
			charArray3[0] = (char)(charArray3[5] ^ 0x30);
			charArray3[4] = (char)(charArray3[5] ^ 0x17);
			charArray3[6] = (char)(charArray3[4] ^ 0x45);
			charArray3[1] = (char)(charArray3[4] ^ 0);
			charArray3[2] = (char)(charArray3[6] ^ 0x41);
			charArray3[3] = (char)(charArray3[5] ^ 0);
			// String concatenation turns a null session id into the text "null" instead of
			// throwing.
			final String sessionId = new String(charArray3).intern() + mchClientContext.getSessionId();
			char[] charArray6 = new char[13];
			charArray6[1] = (char)(0xffff8a51 ^ 0xffff8a24);
			charArray6[12] = (char)(charArray6[1] ^ 0x1b);
			charArray6[5] = (char)(charArray6[1] ^ 7);
			charArray6[9] = (char)(charArray6[5] ^ 6);
			charArray6[8] = (char)(charArray6[5] ^ 0x13);
			charArray6[11] = (char)(charArray6[5] ^ 0x1d);
			charArray6[4] = (char)(charArray6[12] ^ 1);
			charArray6[7] = (char)(charArray6[9] ^ 0xe);
			charArray6[0] = (char)(charArray6[4] ^ 0x2e);
			charArray6[3] = (char)(charArray6[8] ^ 9);
			charArray6[6] = (char)(charArray6[11] ^ 6);
			charArray6[2] = (char)(charArray6[7] ^ 0xe);
			charArray6[10] = (char)(charArray6[8] ^ 8);
			final String headerName = new String(charArray6).intern();
			// setHeader replaces any earlier header of this name, including one from the shared
			// headers.
			request.setHeader(headerName, sessionId);
			char[] charArray10 = new char[51];
			charArray10[6] = (char)(0x420 ^ 0x400);
			charArray10[7] = (char)(charArray10[6] ^ 0x48);
			charArray10[15] = (char)(charArray10[7] ^ 0x48);
			charArray10[22] = (char)(charArray10[6] ^ 0x61);
			charArray10[24] = (char)(charArray10[22] ^ 0x35);
			charArray10[29] = (char)(charArray10[15] ^ 0x5a);
			charArray10[5] = (char)(charArray10[15] ^ 0x47);
			charArray10[4] = (char)(charArray10[6] ^ 0x4e);
			charArray10[13] = (char)(charArray10[24] ^ 0x54);
			charArray10[40] = (char)(charArray10[15] ^ 0x55);
			charArray10[0] = (char)(charArray10[7] ^ 9);
			charArray10[37] = (char)(charArray10[29] ^ 0xc);
			charArray10[49] = (char)(charArray10[15] ^ 0x52);
			charArray10[28] = (char)(charArray10[37] ^ 0x1f);
			charArray10[35] = (char)(charArray10[0] ^ 0x4d);
			charArray10[14] = (char)(charArray10[37] ^ 0x5b);
			charArray10[33] = (char)(charArray10[14] ^ 0x42);
			charArray10[21] = (char)(charArray10[6] ^ 0);
			charArray10[42] = (char)(charArray10[35] ^ 0x16);
			charArray10[9] = (char)(charArray10[7] ^ 9);
			charArray10[2] = (char)(charArray10[0] ^ 5);
			charArray10[11] = (char)(charArray10[2] ^ 1);
			charArray10[48] = (char)(charArray10[40] ^ 0x10);
			charArray10[19] = (char)(charArray10[9] ^ 4);
			charArray10[3] = (char)(charArray10[21] ^ 0x49);
			charArray10[26] = (char)(charArray10[48] ^ 0xa);
			charArray10[46] = (char)(charArray10[9] ^ 0);
			charArray10[36] = (char)(charArray10[46] ^ 0x41);
			charArray10[17] = (char)(charArray10[36] ^ 0x41);
			charArray10[25] = (char)(charArray10[2] ^ 0xc);
			charArray10[18] = (char)(charArray10[48] ^ 8);
			charArray10[45] = (char)(charArray10[35] ^ 0x49);
			charArray10[47] = (char)(charArray10[11] ^ 0x17);
			charArray10[12] = (char)(charArray10[49] ^ 0);
			charArray10[50] = (char)(charArray10[40] ^ 0x55);
			charArray10[44] = (char)(charArray10[36] ^ 0x62);
			charArray10[20] = (char)(charArray10[46] ^ 0x5b);
			charArray10[32] = (char)(charArray10[19] ^ 0xc);
			charArray10[38] = (char)(charArray10[44] ^ 0x23);
			charArray10[41] = (char)(charArray10[0] ^ 4);
			charArray10[34] = (char)(charArray10[44] ^ 0x2c);
			charArray10[31] = (char)(charArray10[45] ^ 0x11);
			charArray10[1] = (char)(charArray10[31] ^ 0x10);
			charArray10[23] = (char)(charArray10[26] ^ 0x1a);
			charArray10[10] = (char)(charArray10[13] ^ 0x44);
			charArray10[16] = (char)(charArray10[28] ^ 7);
			charArray10[39] = (char)(charArray10[40] ^ 0x19);
			charArray10[8] = (char)(charArray10[22] ^ 0x24);
			charArray10[43] = (char)(charArray10[1] ^ 0x44);
			charArray10[27] = (char)(charArray10[41] ^ 0x17);
			charArray10[30] = (char)(charArray10[25] ^ 9);
			// Logs the session id at debug level.
			Logger.d(tag, new String(charArray10).intern() + mchClientContext.getSessionId());
		}
		// Requests with a null callback or the EMPTY callback carry no callback header.
		if (callback != null && callback != ResponseCallback.EMPTY) {
			char[] charArray13 = new char[2];
			charArray13[1] = (char)(0x7976 ^ 0x7937);
			charArray13[0] = (char)(charArray13[1] ^ 0xf);
			// The array is passed as the varargs argument of String.format. The callback and the
			// fixed text therefore fill two format slots, and the callback is rendered through its
			// toString.
			final Object arrayOfObject3[] = new Object[] { callback, new String(charArray13).intern()};
			char[] charArray14 = new char[5];
			charArray14[1] = (char)(0xffff9c84 ^ 0xffff9cf7);
			charArray14[4] = (char)(charArray14[1] ^ 0);
			charArray14[3] = (char)(charArray14[1] ^ 0x56);
			charArray14[2] = (char)(charArray14[3] ^ 0x1e);
			charArray14[0] = (char)(charArray14[1] ^ 0x56);
			char[] charArray15 = new char[12];
			charArray15[7] = (char)(0xfffffdc6 ^ 0xfffffdeb);
			charArray15[1] = (char)(charArray15[7] ^ 0x48);
			charArray15[9] = (char)(charArray15[1] ^ 4);
			charArray15[11] = (char)(charArray15[1] ^ 0);
			charArray15[3] = (char)(charArray15[9] ^ 0x14);
			charArray15[4] = (char)(charArray15[9] ^ 4);
			charArray15[0] = (char)(charArray15[3] ^ 0x27);
			charArray15[2] = (char)(charArray15[9] ^ 0x10);
			charArray15[10] = (char)(charArray15[1] ^ 2);
			charArray15[5] = (char)(charArray15[7] ^ 0x5e);
			charArray15[6] = (char)(charArray15[11] ^ 0x11);
			charArray15[8] = (char)(charArray15[1] ^ 0x35);
			// setHeader replaces any earlier header of this name, including one from the shared
			// headers.
			request.setHeader(new String(charArray15).intern(), String.format(new String(charArray14).intern(), arrayOfObject3));
			char[] charArray17 = new char[43];
			charArray17[39] = (char)(0xdac ^ 0xdd9);
			charArray17[2] = (char)(charArray17[39] ^ 0x11);
			charArray17[26] = (char)(charArray17[2] ^ 1);
			charArray17[19] = (char)(charArray17[2] ^ 1);
			charArray17[27] = (char)(charArray17[19] ^ 0x16);
			charArray17[28] = (char)(charArray17[2] ^ 0x10);
			charArray17[32] = (char)(charArray17[19] ^ 2);
			charArray17[9] = (char)(charArray17[26] ^ 4);
			charArray17[0] = (char)(charArray17[26] ^ 4);
			charArray17[5] = (char)(charArray17[39] ^ 0x12);
			charArray17[6] = (char)(charArray17[32] ^ 0x47);
			charArray17[15] = (char)(charArray17[2] ^ 0x44);
			charArray17[21] = (char)(charArray17[27] ^ 0x53);
			charArray17[29] = (char)(charArray17[21] ^ 0xd);
			charArray17[13] = (char)(charArray17[2] ^ 0x44);
			charArray17[40] = (char)(charArray17[15] ^ 0x45);
			charArray17[34] = (char)(charArray17[0] ^ 0x4d);
			charArray17[37] = (char)(charArray17[13] ^ 0x41);
			charArray17[31] = (char)(charArray17[15] ^ 0x41);
			charArray17[18] = (char)(charArray17[32] ^ 0xa);
			charArray17[35] = (char)(charArray17[29] ^ 0xd);
			charArray17[17] = (char)(charArray17[39] ^ 0x14);
			charArray17[24] = (char)(charArray17[9] ^ 0x10);
			charArray17[41] = (char)(charArray17[29] ^ 0x17);
			charArray17[1] = (char)(charArray17[41] ^ 0x5e);
			charArray17[7] = (char)(charArray17[29] ^ 0x45);
			charArray17[11] = (char)(charArray17[18] ^ 8);
			charArray17[3] = (char)(charArray17[39] ^ 0x1c);
			charArray17[16] = (char)(charArray17[41] ^ 0x54);
			charArray17[14] = (char)(charArray17[1] ^ 0x49);
			charArray17[38] = (char)(charArray17[40] ^ 9);
			charArray17[12] = (char)(charArray17[21] ^ 0x52);
			charArray17[20] = (char)(charArray17[39] ^ 0x4f);
			charArray17[22] = (char)(charArray17[0] ^ 0x33);
			charArray17[30] = (char)(charArray17[31] ^ 0x31);
			charArray17[10] = (char)(charArray17[37] ^ 5);
			charArray17[4] = (char)(charArray17[12] ^ 0x1c);
			charArray17[33] = (char)(charArray17[1] ^ 1);
			charArray17[23] = (char)(charArray17[32] ^ 2);
			charArray17[36] = (char)(charArray17[15] ^ 0x56);
			charArray17[25] = (char)(charArray17[37] ^ 0x14);
			charArray17[8] = (char)(charArray17[9] ^ 4);
			charArray17[42] = (char)(charArray17[14] ^ 0xd);
			// Formats the same two values again for the log line instead of reusing the header
			// value.
			Logger.d(tag, new String(charArray17).intern() + String.format(new String(charArray14).intern(), callback, new String(charArray13).intern()));
		}
		// The device info is read on every request, not cached.
		final String info = DeviceInfo.get(mContext);
		char[] charArray21 = new char[15];
		charArray21[14] = (char)(0x3011 ^ 0x3074);
		charArray21[10] = (char)(charArray21[14] ^ 2);
		charArray21[2] = (char)(charArray21[14] ^ 6);
		charArray21[1] = (char)(charArray21[14] ^ 6);
		charArray21[5] = (char)(charArray21[10] ^ 0x13);
		charArray21[0] = (char)(charArray21[5] ^ 0x35);
		charArray21[6] = (char)(charArray21[5] ^ 0x59);
		charArray21[7] = (char)(charArray21[6] ^ 0x61);
		charArray21[9] = (char)(charArray21[10] ^ 9);
		charArray21[4] = (char)(charArray21[9] ^ 0x1e);
		charArray21[3] = (char)(charArray21[5] ^ 0x11);
		charArray21[11] = (char)(charArray21[6] ^ 0x58);
		charArray21[8] = (char)(charArray21[5] ^ 0x15);
		charArray21[12] = (char)(charArray21[10] ^ 6);
		charArray21[13] = (char)(charArray21[10] ^ 0);
		// setHeader replaces any earlier header of this name. A null info value is passed through
		// unchanged.
		request.setHeader(new String(charArray21).intern(), info);
		char[] charArray25 = new char[46];
		charArray25[32] = (char)(0xffffaa67 ^ 0xffffaa00);
		charArray25[11] = (char)(charArray25[32] ^ 2);
		charArray25[4] = (char)(charArray25[11] ^ 0xb);
		charArray25[15] = (char)(charArray25[32] ^ 0x47);
		charArray25[10] = (char)(charArray25[15] ^ 0x44);
		charArray25[40] = (char)(charArray25[4] ^ 0xf);
		charArray25[43] = (char)(charArray25[10] ^ 1);
		charArray25[8] = (char)(charArray25[15] ^ 0x45);
		charArray25[36] = (char)(charArray25[43] ^ 0);
		charArray25[9] = (char)(charArray25[11] ^ 4);
		charArray25[22] = (char)(charArray25[40] ^ 0x20);
		charArray25[38] = (char)(charArray25[32] ^ 0x47);
		charArray25[31] = (char)(charArray25[8] ^ 0xb);
		charArray25[29] = (char)(charArray25[40] ^ 0x2d);
		charArray25[19] = (char)(charArray25[22] ^ 0x24);
		charArray25[1] = (char)(charArray25[31] ^ 0xa);
		charArray25[28] = (char)(charArray25[40] ^ 0x4c);
		charArray25[41] = (char)(charArray25[38] ^ 0x4c);
		charArray25[45] = (char)(charArray25[43] ^ 0x45);
		charArray25[26] = (char)(charArray25[1] ^ 0x14);
		charArray25[35] = (char)(charArray25[4] ^ 9);
		charArray25[23] = (char)(charArray25[26] ^ 0x13);
		charArray25[0] = (char)(charArray25[9] ^ 0);
		charArray25[16] = (char)(charArray25[43] ^ 0xb);
		charArray25[17] = (char)(charArray25[22] ^ 0x20);
		charArray25[14] = (char)(charArray25[4] ^ 0x43);
		charArray25[3] = (char)(charArray25[29] ^ 0x25);
		charArray25[42] = (char)(charArray25[8] ^ 0x10);
		charArray25[24] = (char)(charArray25[9] ^ 2);
		charArray25[34] = (char)(charArray25[23] ^ 2);
		charArray25[20] = (char)(charArray25[4] ^ 0x54);
		charArray25[37] = (char)(charArray25[26] ^ 0x5c);
		charArray25[25] = (char)(charArray25[14] ^ 0x48);
		charArray25[6] = (char)(charArray25[25] ^ 0x45);
		charArray25[5] = (char)(charArray25[35] ^ 0);
		charArray25[7] = (char)(charArray25[6] ^ 0x48);
		charArray25[30] = (char)(charArray25[0] ^ 0);
		charArray25[44] = (char)(charArray25[0] ^ 0x5b);
		charArray25[21] = (char)(charArray25[45] ^ 0);
		charArray25[18] = (char)(charArray25[38] ^ 0x4d);
		charArray25[27] = (char)(charArray25[28] ^ 0x59);
		charArray25[39] = (char)(charArray25[8] ^ 0x13);
		charArray25[13] = (char)(charArray25[22] ^ 0x61);
		charArray25[2] = (char)(charArray25[18] ^ 9);
		charArray25[33] = (char)(charArray25[22] ^ 0x34);
		charArray25[12] = (char)(charArray25[3] ^ 0x1b);
		// Logs the device info at debug level.
		Logger.d(tag, new String(charArray25).intern() + info);
		// Headers must all be set before this call, because it sends the request.
		InputStream inputStream = openHttpConnection(request, useSession);
		// A null stream leaves result null, so callers cannot tell an empty body from no
		// connection by the return value alone.
		if (inputStream != null) {
			result = convertStreamToString(inputStream);
			char[] charArray27 = new char[10];
			charArray27[9] = (char)(0xffffea41 ^ 0xffffea61);
			charArray27[5] = (char)(charArray27[9] ^ 0x55);
			charArray27[1] = (char)(charArray27[5] ^ 0x14);
			charArray27[8] = (char)(charArray27[5] ^ 0x4f);
			charArray27[4] = (char)(charArray27[8] ^ 0x61);
			charArray27[0] = (char)(charArray27[4] ^ 0x3f);
			charArray27[6] = (char)(charArray27[0] ^ 0x16);
			charArray27[7] = (char)(charArray27[0] ^ 8);
			charArray27[3] = (char)(charArray27[4] ^ 0x3a);
			charArray27[2] = (char)(charArray27[5] ^ 1);
			final String responseLogPrefix = new String(charArray27).intern();
			// String.valueOf yields "null" for a missing URI, so logging cannot throw here.
			final String uri = String.valueOf(request.getURI());
			char[] charArray28 = new char[3];
			charArray28[1] = (char)(0x654b ^ 0x6571);
			charArray28[2] = (char)(charArray28[1] ^ 0x30);
			charArray28[0] = (char)(charArray28[1] ^ 0x67);
			// Logs the request URI together with the full response body at debug level.
			Logger.d(tag, responseLogPrefix + uri + new String(charArray28).intern() + result);
		}
		return result;
	}

	/**
	 * Returns the media-type part of the response content type without parameters. For example,
	 * "text/html; charset=UTF-8" gives "text/html".
	 */
	private String getContentType(HttpResponse response) {
		char[] charArray1 = new char[12];
		charArray1[8] = (char)(0xfffffaa3 ^ 0xfffffaf7);
		charArray1[3] = (char)(charArray1[8] ^ 32);
		charArray1[6] = (char)(charArray1[8] ^ 32);
		charArray1[5] = (char)(charArray1[8] ^ 58);
		charArray1[7] = (char)(charArray1[8] ^ 121);
		charArray1[10] = (char)(charArray1[7] ^ 93);
		charArray1[9] = (char)(charArray1[7] ^ 84);
		charArray1[1] = (char)(charArray1[6] ^ 27);
		charArray1[4] = (char)(charArray1[5] ^ 11);
		charArray1[11] = (char)(charArray1[4] ^ 0);
		charArray1[0] = (char)(charArray1[6] ^ 55);
		charArray1[2] = (char)(charArray1[1] ^ 1);
		final String contentType = new String(charArray1).intern();
		// Only the first header of this name is considered; any later ones are ignored.
		final Header contentTypeHeader = response.getFirstHeader(contentType);
		// A response without this header yields null rather than a default type.
		if (contentTypeHeader == null) {
			return null;
		}
		// getElements splits the value on commas and treats text after ';' as parameters. Each
		// element's name is therefore the bare type.
		final HeaderElement[] headerElements = contentTypeHeader.getElements();
		// The first element with a non-null name wins. If no element has one, the method falls
		// through to null.
		for (HeaderElement headerElement: headerElements) {
			final String name = headerElement.getName();
			if (name != null) {
				return name;
			}
		}
		return null;
	}

}
