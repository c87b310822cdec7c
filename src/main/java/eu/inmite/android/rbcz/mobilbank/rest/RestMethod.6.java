package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;
import android.text.TextUtils;
import com.evnorix.rbcz.data.mch.model.InputStreamToWrite;
import com.evnorix.rbcz.util.Logger;
import com.evnorix.rbcz.utils.DeviceInfo;

import callback.ResponseCallback;
import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;

import session.ClientContext;

/**
 * Sends POST requests to endpoints under the base URL mUrl, adding the shared headers, the client
 * context token and the hardware id before each call.
 */
public class RestMethod {

	protected final Collection<NameValuePair> mSharedHeaders;
	private ClientContext mchClientContext;
	private final Context mContext;

	protected final String mUrl;

	/**
	 * Posts jsonBody to the endpoint joined onto mUrl. When pairs is null no query string is
	 * added. A null or empty jsonBody sends the POST with no entity at all. Every failure, checked
	 * or not, goes through rethrow$, and its result is what gets thrown.
	 */
	protected String executePostRequest(String urlEndPoint, String jsonBody, List<NameValuePair> pairs, ResponseCallback responseCallback) {
		try {
			String url = createFullUrl(urlEndPoint, mUrl);
			if(pairs != null){
				url = url.concat(buildParamString(pairs));
			}
			// Each slot is computed from a slot filled earlier in the chain, starting from the
			// first assignment. The statements must keep this order, because moving one line makes
			// a later line read a slot that is still zero. The two seed constants share their high
			// bits, so those cancel in the XOR, and the cast to char keeps only the low 16 bits.
			char[] logPrefixChars = new char[13];
			logPrefixChars[4] = (char) (0xffffe6ff ^ 0xffffe6df);
			logPrefixChars[11] = (char) (logPrefixChars[4] ^ 0x4c);
			logPrefixChars[2] = (char) (logPrefixChars[11] ^ 0x3f);
			logPrefixChars[6] = (char) (logPrefixChars[2] ^ 0x26);
			logPrefixChars[1] = (char) (logPrefixChars[4] ^ 0x6f);
			logPrefixChars[5] = (char) (logPrefixChars[11] ^ 0xa);
			logPrefixChars[12] = (char) (logPrefixChars[6] ^ 0x4f);
			logPrefixChars[10] = (char) (logPrefixChars[1] ^ 0x3d);
			logPrefixChars[8] = (char) (logPrefixChars[5] ^ 0xa);
			logPrefixChars[0] = (char) (logPrefixChars[8] ^ 0x3c);
			logPrefixChars[9] = (char) (logPrefixChars[4] ^ 0x75);
			logPrefixChars[3] = (char) (logPrefixChars[5] ^ 0x32);
			logPrefixChars[7] = (char) (logPrefixChars[6] ^ 0x19);
			// intern returns the pooled instance, so equal strings built here share one object.
			String logPrefix = new String(logPrefixChars).intern();
			char[] logSeparatorChars = new char[7];
			logSeparatorChars[6] = (char) (0xffffaa30 ^ 0xffffaa3a);
			logSeparatorChars[3] = (char) (logSeparatorChars[6] ^ 0x6e);
			logSeparatorChars[1] = (char) (logSeparatorChars[6] ^ 0x68);
			logSeparatorChars[0] = (char) (logSeparatorChars[3] ^ 0x6e);
			logSeparatorChars[4] = (char) (logSeparatorChars[0] ^ 0x73);
			logSeparatorChars[2] = (char) (logSeparatorChars[6] ^ 0x65);
			logSeparatorChars[5] = (char) (logSeparatorChars[6] ^ 0x30);
			// The URL, including any query string, and the whole request body go to the debug log.
			// A null jsonBody shows up as the text "null", because Java string concatenation turns
			// null into that text.
			String logMessage = logPrefix + url + new String(logSeparatorChars).intern() + jsonBody;
			char[] tagChars = new char[5];
			tagChars[1] = (char) (0x6225 ^ 0x6260);
			tagChars[3] = (char) (tagChars[1] ^ 0x10);
			tagChars[2] = (char) (tagChars[1] ^ 7);
			tagChars[4] = (char) (tagChars[1] ^ 2);
			tagChars[0] = (char) (tagChars[2] ^ 6);
			Logger.d(new String(tagChars).intern(), logMessage);
			HttpPost request = new HttpPost(url);
			// isEmpty is true for both null and "", so neither one creates an entity.
			if (!TextUtils.isEmpty(jsonBody)) {
				try {
					char[] charsetChars = new char[5];
					charsetChars[1] = (char) (0x6bf6 ^ 0x6ba2);
					charsetChars[4] = (char) (charsetChars[1] ^ 0x6c);
					charsetChars[3] = (char) (charsetChars[1] ^ 0x79);
					charsetChars[0] = (char) (charsetChars[1] ^ 1);
					charsetChars[2] = (char) (charsetChars[4] ^ 0x7e);
					String charset = new String(charsetChars).intern();
					// This constructor throws UnsupportedEncodingException when the charset name
					// is not supported. The catch below maps that to RequestException with code 0.
					StringEntity entity = new StringEntity(jsonBody, charset);
					char[] contentTypeChars = new char[16];
					contentTypeChars[12] = (char) (0xffffa53e ^ 0xffffa554);
					contentTypeChars[2] = (char) (contentTypeChars[12] ^ 0x1a);
					contentTypeChars[5] = (char) (contentTypeChars[2] ^ 0x13);
					contentTypeChars[7] = (char) (contentTypeChars[2] ^ 4);
					contentTypeChars[6] = (char) (contentTypeChars[2] ^ 0x11);
					contentTypeChars[15] = (char) (contentTypeChars[2] ^ 0x1e);
					contentTypeChars[10] = (char) (contentTypeChars[12] ^ 4);
					contentTypeChars[8] = (char) (contentTypeChars[6] ^ 8);
					contentTypeChars[9] = (char) (contentTypeChars[5] ^ 0xc);
					contentTypeChars[4] = (char) (contentTypeChars[5] ^ 0xa);
					contentTypeChars[13] = (char) (contentTypeChars[7] ^ 7);
					contentTypeChars[14] = (char) (contentTypeChars[6] ^ 0xe);
					contentTypeChars[11] = (char) (contentTypeChars[8] ^ 0x46);
					contentTypeChars[3] = (char) (contentTypeChars[9] ^ 3);
					contentTypeChars[1] = (char) (contentTypeChars[9] ^ 0x1f);
					contentTypeChars[0] = (char) (contentTypeChars[13] ^ 0x12);
					// Setting the content type after the entity is built replaces the default type
					// that StringEntity assigns.
					entity.setContentType(new String(contentTypeChars).intern());
					request.setEntity(entity);
				} catch (UnsupportedEncodingException e) {
					throw new RequestException(0, mContext);
				}
			}
			return executeRequest(request, false, responseCallback);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Always passes false for ignoreMchSessionLost, so the client context header is added whenever
	 * a context is present.
	 */
	protected File executePostFileRequest(File f, String urlEndpoint, List<NameValuePair> parameters, String body) {
		return executePostFileRequest(f, urlEndpoint, parameters, body, false);
	}

	/**
	 * Builds the request the same way as executePostRequest: endpoint joined onto mUrl, optional
	 * query string, body logged, and an entity only for a non-empty body.
	 */
	private File executePostFileRequest(File file, String urlEndpoint, List<NameValuePair> parameters, String body, boolean ignoreMchSessionLost) {
		try {
			String url = createFullUrl(urlEndpoint, mUrl);
			if (parameters != null) {
				url = url.concat(buildParamString(parameters));
			}
			char[] logPrefixChars = new char[13];
			logPrefixChars[10] = (char) (0xffff8e50 ^ 0xffff8e22);
			logPrefixChars[12] = (char) (logPrefixChars[10] ^ 0x48);
			logPrefixChars[5] = (char) (logPrefixChars[12] ^ 0x5c);
			logPrefixChars[6] = (char) (logPrefixChars[12] ^ 0x4f);
			logPrefixChars[2] = (char) (logPrefixChars[10] ^ 0x21);
			logPrefixChars[4] = (char) (logPrefixChars[6] ^ 0x55);
			logPrefixChars[3] = (char) (logPrefixChars[12] ^ 0x6e);
			logPrefixChars[0] = (char) (logPrefixChars[4] ^ 0x70);
			logPrefixChars[1] = (char) (logPrefixChars[3] ^ 0x1b);
			logPrefixChars[9] = (char) (logPrefixChars[6] ^ 0x20);
			logPrefixChars[11] = (char) (logPrefixChars[4] ^ 0x4c);
			logPrefixChars[8] = (char) (logPrefixChars[4] ^ 0x4c);
			logPrefixChars[7] = (char) (logPrefixChars[0] ^ 0x3c);
			String logPrefix = new String(logPrefixChars).intern();
			char[] logSeparatorChars = new char[7];
			logSeparatorChars[0] = (char) (0x5d55 ^ 0x5d5f);
			logSeparatorChars[5] = (char) (logSeparatorChars[0] ^ 0x30);
			// XOR with 0 copies a slot unchanged, so these two positions hold the same character.
			logSeparatorChars[6] = (char) (logSeparatorChars[0] ^ 0);
			logSeparatorChars[1] = (char) (logSeparatorChars[0] ^ 0x68);
			logSeparatorChars[4] = (char) (logSeparatorChars[6] ^ 0x73);
			logSeparatorChars[3] = (char) (logSeparatorChars[5] ^ 0x5e);
			logSeparatorChars[2] = (char) (logSeparatorChars[1] ^ 0xd);
			// A null body is logged as "null" and, as above, sends no entity.
			String logMessage = logPrefix + url + new String(logSeparatorChars).intern() + body;
			char[] tagChars = new char[5];
			tagChars[1] = (char) (0xfffff23d ^ 0xfffff278);
			tagChars[0] = (char) (tagChars[1] ^ 1);
			tagChars[3] = (char) (tagChars[0] ^ 0x11);
			tagChars[2] = (char) (tagChars[0] ^ 6);
			tagChars[4] = (char) (tagChars[3] ^ 0x12);
			Logger.d(new String(tagChars).intern(), logMessage);
			HttpPost request = new HttpPost(url);
			if (!TextUtils.isEmpty(body)) {
				try {
					char[] charsetChars = new char[5];
					charsetChars[2] = (char) (0xffffd4ef ^ 0xffffd4a9);
					charsetChars[3] = (char) (charsetChars[2] ^ 0x6b);
					charsetChars[1] = (char) (charsetChars[2] ^ 0x12);
					charsetChars[4] = (char) (charsetChars[3] ^ 0x15);
					charsetChars[0] = (char) (charsetChars[4] ^ 0x6d);
					String charset = new String(charsetChars).intern();
					StringEntity entity = new StringEntity(body, charset);
					char[] contentTypeChars = new char[16];
					contentTypeChars[8] = (char) (0x327b ^ 0x3212);
					contentTypeChars[15] = (char) (contentTypeChars[8] ^ 7);
					contentTypeChars[6] = (char) (contentTypeChars[8] ^ 8);
					contentTypeChars[7] = (char) (contentTypeChars[15] ^ 0x1a);
					contentTypeChars[14] = (char) (contentTypeChars[15] ^ 1);
					contentTypeChars[9] = (char) (contentTypeChars[15] ^ 1);
					contentTypeChars[11] = (char) (contentTypeChars[7] ^ 0x5b);
					contentTypeChars[1] = (char) (contentTypeChars[15] ^ 0x1e);
					contentTypeChars[0] = (char) (contentTypeChars[11] ^ 0x4e);
					contentTypeChars[3] = (char) (contentTypeChars[8] ^ 5);
					contentTypeChars[5] = (char) (contentTypeChars[1] ^ 0x13);
					contentTypeChars[4] = (char) (contentTypeChars[9] ^ 6);
					contentTypeChars[13] = (char) (contentTypeChars[15] ^ 0x1d);
					contentTypeChars[10] = (char) (contentTypeChars[8] ^ 7);
					contentTypeChars[2] = (char) (contentTypeChars[13] ^ 3);
					contentTypeChars[12] = (char) (contentTypeChars[11] ^ 0x45);
					entity.setContentType(new String(contentTypeChars).intern());
					request.setEntity(entity);
				} catch (UnsupportedEncodingException e) {
					throw new RequestException(0, mContext);
				}
			}

			// The ignoreMchSessionLost flag is passed on unchanged, so it decides both whether the
			// context header is added and how the request is executed.
			return executeFileRequest(file, request, ignoreMchSessionLost);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Adds the headers in a fixed order. First come the shared headers, then the client context
	 * header, then the hardware id. The last two use setHeader, which replaces any header of the
	 * same name added earlier, so their values win over a shared header with that name. Moving
	 * them before the loop would reverse that.
	 */
	private InputStreamToWrite executeFileRequest(String urlEndPoint, HttpRequestBase request, boolean ignoreMchSessionLost){
		char[] tagChars = new char[5];
		tagChars[2] = (char) (0x5a5 ^ 0x5e7);
		tagChars[1] = (char) (tagChars[2] ^ 7);
		tagChars[0] = (char) (tagChars[1] ^ 1);
		tagChars[4] = (char) (tagChars[1] ^ 2);
		tagChars[3] = (char) (tagChars[4] ^ 0x12);
		String tag = new String(tagChars).intern();
		// addHeader keeps duplicates, so a name repeated in mSharedHeaders is sent more than once.
		// Each header name and value is written to the debug log.
		for(NameValuePair nameValuePair : mSharedHeaders){
			request.addHeader(nameValuePair.getName(), nameValuePair.getValue());
			char[] headerLogChars = new char[22];
			headerLogChars[12] = (char) (0xfffffa3f ^ 0xfffffa4d);
			headerLogChars[1] = (char) (headerLogChars[12] ^ 0x16);
			headerLogChars[8] = (char) (headerLogChars[1] ^ 1);
			// XOR with 0 makes this slot a copy of slot 1.
			headerLogChars[2] = (char) (headerLogChars[1] ^ 0);
			headerLogChars[0] = (char) (headerLogChars[12] ^ 0x13);
			headerLogChars[9] = (char) (headerLogChars[1] ^ 5);
			headerLogChars[6] = (char) (headerLogChars[12] ^ 0x52);
			headerLogChars[21] = (char) (headerLogChars[12] ^ 0x52);
			headerLogChars[20] = (char) (headerLogChars[2] ^ 0x5e);
			headerLogChars[3] = (char) (headerLogChars[2] ^ 0xd);
			headerLogChars[19] = (char) (headerLogChars[21] ^ 0x45);
			headerLogChars[13] = (char) (headerLogChars[3] ^ 0x49);
			headerLogChars[11] = (char) (headerLogChars[6] ^ 0x45);
			headerLogChars[10] = (char) (headerLogChars[6] ^ 0x44);
			headerLogChars[18] = (char) (headerLogChars[1] ^ 9);
			headerLogChars[5] = (char) (headerLogChars[12] ^ 0x15);
			headerLogChars[14] = (char) (headerLogChars[12] ^ 0x5f);
			headerLogChars[4] = (char) (headerLogChars[2] ^ 0xa);
			headerLogChars[15] = (char) (headerLogChars[12] ^ 0x52);
			headerLogChars[17] = (char) (headerLogChars[2] ^ 5);
			headerLogChars[7] = (char) (headerLogChars[1] ^ 0xc);
			headerLogChars[16] = (char) (headerLogChars[1] ^ 0xa);
			String headerLogPrefix = new String(headerLogChars).intern();
			String name = nameValuePair.getName();
			char[] valueSeparatorChars = new char[9];
			valueSeparatorChars[3] = (char) (0xffffa332 ^ 0xffffa353);
			valueSeparatorChars[7] = (char) (valueSeparatorChars[3] ^ 0x5b);
			valueSeparatorChars[0] = (char) (valueSeparatorChars[7] ^ 0x16);
			valueSeparatorChars[1] = (char) (valueSeparatorChars[3] ^ 0x41);
			// XOR with 0 makes this slot a copy of slot 1.
			valueSeparatorChars[8] = (char) (valueSeparatorChars[1] ^ 0);
			valueSeparatorChars[2] = (char) (valueSeparatorChars[0] ^ 0x5a);
			valueSeparatorChars[6] = (char) (valueSeparatorChars[2] ^ 0x13);
			valueSeparatorChars[4] = (char) (valueSeparatorChars[7] ^ 0x56);
			valueSeparatorChars[5] = (char) (valueSeparatorChars[2] ^ 3);
			Logger.d(tag, headerLogPrefix + name + new String(valueSeparatorChars).intern() + nameValuePair.getValue());
		}
		// add the client context header unless the session check is skipped
		if (!ignoreMchSessionLost && mchClientContext != null) {
			char[] valuePrefixChars = new char[7];
			valuePrefixChars[1] = (char) (0x6e97 ^ 0x6ef2);
			valuePrefixChars[5] = (char) (valuePrefixChars[1] ^ 0x17);
			valuePrefixChars[4] = (char) (valuePrefixChars[5] ^ 0x17);
			valuePrefixChars[3] = (char) (valuePrefixChars[1] ^ 0x17);
			valuePrefixChars[2] = (char) (valuePrefixChars[5] ^ 0x13);
			valuePrefixChars[6] = (char) (valuePrefixChars[4] ^ 0x45);
			valuePrefixChars[0] = (char) (valuePrefixChars[6] ^ 0x62);
			// The token follows a fixed prefix. If getToken returns null, the header value ends in
			// the text "null".
			String headerValue = new String(valuePrefixChars).intern() + mchClientContext.getToken();
			char[] headerNameChars = new char[13];
			headerNameChars[0] = (char) (0xffffc11b ^ 0xffffc15a);
			headerNameChars[8] = (char) (headerNameChars[0] ^ 0x20);
			headerNameChars[3] = (char) (headerNameChars[0] ^ 0x29);
			headerNameChars[7] = (char) (headerNameChars[0] ^ 0x3b);
			headerNameChars[1] = (char) (headerNameChars[0] ^ 0x34);
			headerNameChars[6] = (char) (headerNameChars[0] ^ 0x28);
			headerNameChars[5] = (char) (headerNameChars[8] ^ 0x13);
			headerNameChars[9] = (char) (headerNameChars[7] ^ 0xe);
			headerNameChars[4] = (char) (headerNameChars[0] ^ 0x2e);
			headerNameChars[10] = (char) (headerNameChars[7] ^ 0x13);
			headerNameChars[2] = (char) (headerNameChars[7] ^ 0xe);
			headerNameChars[12] = (char) (headerNameChars[4] ^ 1);
			headerNameChars[11] = (char) (headerNameChars[4] ^ 0);
			// setHeader replaces any earlier header with this name, including one taken from
			// mSharedHeaders.
			request.setHeader(new String(headerNameChars).intern(), headerValue);
			char[] contextLogChars = new char[50];
			contextLogChars[31] = (char) (0xfffff0c8 ^ 0xfffff0bc);
			contextLogChars[7] = (char) (contextLogChars[31] ^ 0x1c);
			contextLogChars[39] = (char) (contextLogChars[31] ^ 0x18);
			contextLogChars[11] = (char) (contextLogChars[7] ^ 0xd);
			contextLogChars[21] = (char) (contextLogChars[39] ^ 0x4c);
			contextLogChars[13] = (char) (contextLogChars[21] ^ 0);
			contextLogChars[12] = (char) (contextLogChars[21] ^ 0x52);
			contextLogChars[8] = (char) (contextLogChars[7] ^ 0xd);
			contextLogChars[25] = (char) (contextLogChars[8] ^ 0xd);
			contextLogChars[27] = (char) (contextLogChars[7] ^ 0x1a);
			contextLogChars[47] = (char) (contextLogChars[7] ^ 0x1a);
			contextLogChars[36] = (char) (contextLogChars[27] ^ 0x52);
			contextLogChars[48] = (char) (contextLogChars[8] ^ 0);
			contextLogChars[29] = (char) (contextLogChars[8] ^ 0x1f);
			contextLogChars[3] = (char) (contextLogChars[12] ^ 0x1b);
			contextLogChars[0] = (char) (contextLogChars[21] ^ 0x41);
			contextLogChars[20] = (char) (contextLogChars[48] ^ 0x5f);
			contextLogChars[28] = (char) (contextLogChars[47] ^ 0x1b);
			contextLogChars[2] = (char) (contextLogChars[27] ^ 0x16);
			contextLogChars[10] = (char) (contextLogChars[13] ^ 0x44);
			contextLogChars[23] = (char) (contextLogChars[20] ^ 0x4f);
			contextLogChars[17] = (char) (contextLogChars[48] ^ 4);
			contextLogChars[34] = (char) (contextLogChars[8] ^ 0xb);
			contextLogChars[16] = (char) (contextLogChars[0] ^ 0xf);
			contextLogChars[22] = (char) (contextLogChars[11] ^ 0x24);
			contextLogChars[14] = (char) (contextLogChars[36] ^ 0xd);
			contextLogChars[42] = (char) (contextLogChars[7] ^ 0x52);
			contextLogChars[45] = (char) (contextLogChars[23] ^ 0x10);
			contextLogChars[35] = (char) (contextLogChars[11] ^ 0x49);
			contextLogChars[6] = (char) (contextLogChars[47] ^ 0x52);
			contextLogChars[15] = (char) (contextLogChars[12] ^ 0x52);
			contextLogChars[19] = (char) (contextLogChars[25] ^ 0xd);
			contextLogChars[32] = (char) (contextLogChars[10] ^ 0xd);
			contextLogChars[1] = (char) (contextLogChars[28] ^ 0xd);
			contextLogChars[49] = (char) (contextLogChars[6] ^ 0x52);
			contextLogChars[30] = (char) (contextLogChars[29] ^ 0x1b);
			contextLogChars[26] = (char) (contextLogChars[11] ^ 0xa);
			contextLogChars[24] = (char) (contextLogChars[0] ^ 0x15);
			contextLogChars[40] = (char) (contextLogChars[20] ^ 0x4f);
			contextLogChars[9] = (char) (contextLogChars[23] ^ 0x14);
			contextLogChars[5] = (char) (contextLogChars[19] ^ 2);
			contextLogChars[43] = (char) (contextLogChars[19] ^ 0x45);
			contextLogChars[37] = (char) (contextLogChars[19] ^ 0x13);
			contextLogChars[44] = (char) (contextLogChars[27] ^ 0x30);
			contextLogChars[38] = (char) (contextLogChars[23] ^ 0x14);
			contextLogChars[33] = (char) (contextLogChars[26] ^ 0);
			contextLogChars[46] = (char) (contextLogChars[45] ^ 4);
			contextLogChars[18] = (char) (contextLogChars[47] ^ 0x1f);
			contextLogChars[4] = (char) (contextLogChars[26] ^ 1);
			contextLogChars[41] = (char) (contextLogChars[47] ^ 0x17);
			// the token value itself is not written to the log
			Logger.d(tag, new String(contextLogChars).intern());
		}
		// The id is read for every request and is not cached in a field.
		String hwId = DeviceInfo.getHardwareId(mContext);
		char[] idHeaderChars = new char[15];
		idHeaderChars[12] = (char) (0xffffdb72 ^ 0xffffdb13);
		idHeaderChars[9] = (char) (idHeaderChars[12] ^ 0xf);
		idHeaderChars[3] = (char) (idHeaderChars[9] ^ 0xb);
		idHeaderChars[10] = (char) (idHeaderChars[12] ^ 6);
		idHeaderChars[11] = (char) (idHeaderChars[10] ^ 0x12);
		idHeaderChars[4] = (char) (idHeaderChars[9] ^ 0x1e);
		idHeaderChars[5] = (char) (idHeaderChars[9] ^ 0x1a);
		idHeaderChars[1] = (char) (idHeaderChars[9] ^ 0xd);
		idHeaderChars[7] = (char) (idHeaderChars[10] ^ 0x2b);
		idHeaderChars[8] = (char) (idHeaderChars[11] ^ 0x14);
		idHeaderChars[14] = (char) (idHeaderChars[5] ^ 0x11);
		idHeaderChars[13] = (char) (idHeaderChars[9] ^ 9);
		idHeaderChars[2] = (char) (idHeaderChars[1] ^ 0);
		idHeaderChars[6] = (char) (idHeaderChars[7] ^ 0x61);
		idHeaderChars[0] = (char) (idHeaderChars[14] ^ 0x24);
		// setHeader replaces any shared header of the same name with the current hardware id.
		request.setHeader(new String(idHeaderChars).intern(), hwId);
		char[] idLogChars = new char[46];
		idLogChars[28] = (char) (0xffffe19c ^ 0xffffe1b1);
		idLogChars[13] = (char) (idLogChars[28] ^ 0xd);
		idLogChars[4] = (char) (idLogChars[28] ^ 0x43);
		idLogChars[2] = (char) (idLogChars[4] ^ 0xa);
		idLogChars[16] = (char) (idLogChars[13] ^ 0x4e);
		idLogChars[20] = (char) (idLogChars[28] ^ 0x17);
		idLogChars[23] = (char) (idLogChars[16] ^ 0xd);
		idLogChars[41] = (char) (idLogChars[2] ^ 8);
		idLogChars[12] = (char) (idLogChars[16] ^ 0x1c);
		idLogChars[26] = (char) (idLogChars[16] ^ 0x1e);
		idLogChars[5] = (char) (idLogChars[13] ^ 0x47);
		idLogChars[6] = (char) (idLogChars[12] ^ 0x52);
		idLogChars[38] = (char) (idLogChars[26] ^ 0x50);
		idLogChars[34] = (char) (idLogChars[23] ^ 2);
		idLogChars[32] = (char) (idLogChars[41] ^ 0xb);
		idLogChars[35] = (char) (idLogChars[32] ^ 0);
		idLogChars[30] = (char) (idLogChars[23] ^ 2);
		idLogChars[1] = (char) (idLogChars[4] ^ 0xa);
		idLogChars[9] = (char) (idLogChars[28] ^ 0x4c);
		idLogChars[24] = (char) (idLogChars[32] ^ 4);
		idLogChars[25] = (char) (idLogChars[13] ^ 0x45);
		idLogChars[7] = (char) (idLogChars[12] ^ 0x1a);
		idLogChars[14] = (char) (idLogChars[26] ^ 0x5d);
		idLogChars[29] = (char) (idLogChars[41] ^ 0x20);
		idLogChars[19] = (char) (idLogChars[30] ^ 4);
		idLogChars[10] = (char) (idLogChars[7] ^ 0xc);
		idLogChars[45] = (char) (idLogChars[25] ^ 0x45);
		idLogChars[39] = (char) (idLogChars[23] ^ 0x15);
		idLogChars[3] = (char) (idLogChars[38] ^ 0x49);
		idLogChars[22] = (char) (idLogChars[38] ^ 0x61);
		idLogChars[43] = (char) (idLogChars[1] ^ 1);
		idLogChars[27] = (char) (idLogChars[5] ^ 0x13);
		idLogChars[17] = (char) (idLogChars[14] ^ 0x4c);
		idLogChars[42] = (char) (idLogChars[19] ^ 0x10);
		idLogChars[36] = (char) (idLogChars[39] ^ 0x13);
		idLogChars[44] = (char) (idLogChars[27] ^ 0x4e);
		idLogChars[18] = (char) (idLogChars[42] ^ 0x18);
		idLogChars[8] = (char) (idLogChars[26] ^ 0x15);
		idLogChars[11] = (char) (idLogChars[13] ^ 0x45);
		idLogChars[33] = (char) (idLogChars[36] ^ 0x10);
		idLogChars[40] = (char) (idLogChars[11] ^ 4);
		idLogChars[21] = (char) (idLogChars[38] ^ 0);
		idLogChars[31] = (char) (idLogChars[23] ^ 0xd);
		idLogChars[37] = (char) (idLogChars[41] ^ 0x40);
		idLogChars[0] = (char) (idLogChars[24] ^ 2);
		idLogChars[15] = (char) (idLogChars[40] ^ 0x41);
		// The hardware id is written to the debug log in full, unlike the context token.
		Logger.d(tag, new String(idLogChars).intern() + DeviceInfo.getHardwareId(mContext));

		// The session flag reaches executeRequest unchanged. When it is true, the context header
		// was never added above.
		HttpResponse response = executeRequest(request, ignoreMchSessionLost);
		InputStream inputStream = getInputStreamFromContent(response, request);
		String mimeType = getContentType(response);
		// The stream is passed on without being read here, together with urlEndPoint and the MIME
		// type taken from the response.
		return new InputStreamToWrite(inputStream, urlEndPoint, mimeType);
	}

}
