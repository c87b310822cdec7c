package eu.inmite.android.rbcz.mobilbank.rest;
import com.evnorix.rbcz.api.UploadItem;

import callback.ResponseCallback;
import content.FileBody;
import content.InputStreamBody;
import entity.ContentType;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import lombok.SneakyThrows;
import mime.HttpMultipartMode;
import mime.MultipartEntityBuilder;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Builds HTTP requests from a path and parameters and hands them to executeRequest. Only
 * executeGetUnsecuredRequest passes true as its second argument; every other path passes false.
 */
public class RestMethod {

	/**
	 * Base URL that createFullUrl combines with each path. executeGetUnsecuredRequest ignores it
	 * and uses the given path as the whole URL.
	 */
	protected final String mUrl;

	/**
	 * GET that adds the caller's headers. params may be null, which means no query part. headers
	 * must not be null, because the loop below iterates it directly; an empty list sends no extra
	 * headers. The URL and each header name and value are logged at debug level before sending.
	 */
	protected String executeGetHeader(String urlPath, List<NameValuePair> params, List<NameValuePair> headers, final ResponseCallback responseCallback) {
		String fullUrl = createFullUrl(urlPath, mUrl);
		if (params != null) {
			String paramString = buildParamString(params);
			// The parameter string is appended as is, with no separator added here.
			fullUrl = fullUrl.concat(paramString);
		}
		// Each entry is derived by XOR from one set earlier, so the statements must stay in this
		// order. Reordering them would read a slot that is still zero.
		char[] prefixChars = new char[12];
		prefixChars[4] = (char) (0x751f ^ 0x7579);
		prefixChars[5] = (char) (prefixChars[4] ^ 0x13);
		prefixChars[1] = (char) (prefixChars[4] ^ 0x23);
		prefixChars[7] = (char) (prefixChars[4] ^ 0xa);
		prefixChars[11] = (char) (prefixChars[4] ^ 0x5c);
		prefixChars[9] = (char) (prefixChars[4] ^ 0x14);
		prefixChars[6] = (char) (prefixChars[11] ^ 0x56);
		prefixChars[10] = (char) (prefixChars[7] ^ 0);
		prefixChars[8] = (char) (prefixChars[11] ^ 0x6f);
		prefixChars[3] = (char) (prefixChars[7] ^ 0x4c);
		prefixChars[2] = (char) (prefixChars[7] ^ 0x38);
		prefixChars[0] = (char) (prefixChars[9] ^ 0x35);
		// The logged text is the prefix plus the final URL, including any query string.
		String temp = new String(prefixChars).intern() + fullUrl;
		// This tag is reused for the per-header log lines below, so it is built once, outside the
		// loop.
		char[] tagChars = new char[5];
		tagChars[0] = (char) (0xffffcaae ^ 0xffffcaea);
		tagChars[2] = (char) (tagChars[0] ^ 6);
		tagChars[3] = (char) (tagChars[2] ^ 0x17);
		tagChars[4] = (char) (tagChars[2] ^ 5);
		tagChars[1] = (char) (tagChars[4] ^ 2);
		String tag = new String(tagChars).intern();
		com.evnorix.rbcz.util.Logger.d(tag, temp);

		// Built from fullUrl after the parameters are appended, so the request URL matches the one
		// just logged.
		HttpRequestBase request = new HttpGet(fullUrl);
		for (NameValuePair nameValuePair : headers) {
			request.addHeader(nameValuePair.getName(), nameValuePair.getValue());
			// Rebuilt on every iteration. Its entries also depend on earlier ones, so their order
			// matters.
			char[] headerPrefixChars = new char[22];
			headerPrefixChars[17] = (char) (0xffff9a01 ^ 0xffff9a60);
			headerPrefixChars[16] = (char) (headerPrefixChars[17] ^ 0xf);
			headerPrefixChars[7] = (char) (headerPrefixChars[16] ^ 6);
			headerPrefixChars[4] = (char) (headerPrefixChars[16] ^ 0);
			headerPrefixChars[12] = (char) (headerPrefixChars[16] ^ 0x1c);
			headerPrefixChars[5] = (char) (headerPrefixChars[16] ^ 9);
			headerPrefixChars[2] = (char) (headerPrefixChars[4] ^ 0xa);
			headerPrefixChars[20] = (char) (headerPrefixChars[7] ^ 0x52);
			headerPrefixChars[1] = (char) (headerPrefixChars[16] ^ 0xa);
			headerPrefixChars[11] = (char) (headerPrefixChars[16] ^ 0xb);
			headerPrefixChars[0] = (char) (headerPrefixChars[11] ^ 4);
			headerPrefixChars[8] = (char) (headerPrefixChars[5] ^ 2);
			headerPrefixChars[13] = (char) (headerPrefixChars[2] ^ 0x44);
			headerPrefixChars[3] = (char) (headerPrefixChars[5] ^ 0xe);
			headerPrefixChars[10] = (char) (headerPrefixChars[11] ^ 1);
			headerPrefixChars[19] = (char) (headerPrefixChars[3] ^ 0xc);
			headerPrefixChars[14] = (char) (headerPrefixChars[19] ^ 0x48);
			headerPrefixChars[9] = (char) (headerPrefixChars[12] ^ 0x13);
			headerPrefixChars[18] = (char) (headerPrefixChars[17] ^ 0xc);
			headerPrefixChars[15] = (char) (headerPrefixChars[19] ^ 0x45);
			headerPrefixChars[6] = (char) (headerPrefixChars[5] ^ 0x47);
			headerPrefixChars[21] = (char) (headerPrefixChars[19] ^ 0x45);
			String headerPrefix = new String(headerPrefixChars).intern();
			String headerName = nameValuePair.getName();
			// Same dependency rule: index 7 is set first, and the others chain from it.
			char[] separatorChars = new char[9];
			separatorChars[7] = (char) (0xffffbd57 ^ 0xffffbd6d);
			separatorChars[4] = (char) (separatorChars[7] ^ 0x56);
			separatorChars[8] = (char) (separatorChars[4] ^ 0x4c);
			separatorChars[1] = (char) (separatorChars[7] ^ 0x1a);
			separatorChars[6] = (char) (separatorChars[1] ^ 0x45);
			separatorChars[3] = (char) (separatorChars[7] ^ 0x5b);
			separatorChars[0] = (char) (separatorChars[3] ^ 0x4d);
			separatorChars[2] = (char) (separatorChars[1] ^ 0x56);
			separatorChars[5] = (char) (separatorChars[3] ^ 0x14);
			com.evnorix.rbcz.util.Logger.d(tag, headerPrefix + headerName + new String(separatorChars).intern() + nameValuePair.getValue());
		}
		return executeRequest(request, false, responseCallback);
	}

	/**
	 * Delegates to the four-argument overload with false.
	 */
	protected String executeGetRequest(final String urlPath, final List<NameValuePair> params, final ResponseCallback responseCallback) {
		return executeGetRequest(urlPath, params, false, responseCallback);
	}

	/**
	 * Unlike the other methods, this does not prefix mUrl. urlPath must already be an absolute
	 * URL. params may be null.
	 */
	String executeGetUnsecuredRequest(final String urlPath, final List<NameValuePair> params, ResponseCallback responseCallback) {
		String fullUrl = urlPath;
		if (params != null) {
			String paramString = buildParamString(params);
			fullUrl = fullUrl.concat(paramString);
		}

		HttpRequestBase request = new HttpGet(fullUrl);
		return executeRequest(request, true, responseCallback);
	}

	/**
	 * Delegates to the four-argument overload with false.
	 */
	String executePatchRequest(String urlPath, List<NameValuePair> params, final ResponseCallback responseCallback) {
		return executePatchRequest(urlPath, params, false, responseCallback);
	}

	/**
	 * SneakyThrows lets the FileNotFoundException from opening the file escape unchecked, without
	 * a throws clause. Callers will not be forced to catch it.
	 */
	@SneakyThrows
	String executePostFileRequest(String urlPath, File file, List<NameValuePair> params, ResponseCallback responseCallback) {
		String fullUrl = createFullUrl(urlPath, mUrl);
		if (params != null) {
			String paramString = buildParamString(params);
			fullUrl = fullUrl.concat(paramString);
		}
		// The entries chain from index 11, so statement order must be kept.
		char[] prefixChars = new char[13];
		prefixChars[11] = (char) (0xffffbd02 ^ 0xffffbd6e);
		prefixChars[5] = (char) (prefixChars[11] ^ 0xa);
		prefixChars[7] = (char) (prefixChars[11] ^ 0);
		prefixChars[10] = (char) (prefixChars[7] ^ 0x1e);
		prefixChars[6] = (char) (prefixChars[5] ^ 0x13);
		prefixChars[1] = (char) (prefixChars[7] ^ 0x23);
		prefixChars[4] = (char) (prefixChars[11] ^ 0x4c);
		prefixChars[9] = (char) (prefixChars[4] ^ 0x75);
		prefixChars[0] = (char) (prefixChars[1] ^ 0x1f);
		prefixChars[3] = (char) (prefixChars[5] ^ 0x32);
		prefixChars[2] = (char) (prefixChars[11] ^ 0x3f);
		prefixChars[12] = (char) (prefixChars[6] ^ 0x4f);
		prefixChars[8] = (char) (prefixChars[2] ^ 0x3f);
		String temp = new String(prefixChars).intern() + fullUrl;
		char[] tagChars = new char[5];
		tagChars[4] = (char) (0xffffa340 ^ 0xffffa307);
		tagChars[1] = (char) (tagChars[4] ^ 2);
		tagChars[0] = (char) (tagChars[4] ^ 3);
		tagChars[3] = (char) (tagChars[0] ^ 0x11);
		tagChars[2] = (char) (tagChars[0] ^ 6);
		com.evnorix.rbcz.util.Logger.d(new String(tagChars).intern(), temp);

		HttpPost request = new HttpPost(fullUrl);
		MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
		// Throws if the file is missing or unreadable. This happens before anything is sent.
		FileInputStream fs = new FileInputStream(file);
		ContentType contentType = ContentType.d;
		// The local file name is sent as the part's filename.
		String fileName = file.getName();
		char[] partNameChars = new char[4];
		// Part name for the single binary body. Its entries chain from index 0.
		partNameChars[0] = (char) (0x5add ^ 0x5abb);
		partNameChars[2] = (char) (partNameChars[0] ^ 0xa);
		partNameChars[1] = (char) (partNameChars[2] ^ 5);
		partNameChars[3] = (char) (partNameChars[1] ^ 0xc);
		entityBuilder.addBinaryBody(new String(partNameChars).intern(), fs, contentType, fileName);
		request.setEntity(entityBuilder.build());
		return executeRequest(request, false, responseCallback);
	}

	/**
	 * Multipart POST with one part taken from uploadRequestFile, followed by one part per
	 * UploadItem. No query parameters are added in this variant. items must not be null; an empty
	 * list sends only the file part.
	 */
	String executePostInputStreamsRequest(String urlPath, File uploadRequestFile, List<UploadItem> items, ResponseCallback responseCallback) {
		String fullUrl;
		fullUrl = createFullUrl(urlPath, mUrl);

		char[] prefixChars = new char[13];
		prefixChars[0] = (char) (0xffff8aca ^ 0xffff8a9a);
		prefixChars[6] = (char) (prefixChars[0] ^ 0x25);
		prefixChars[8] = (char) (prefixChars[0] ^ 0x3c);
		prefixChars[2] = (char) (prefixChars[0] ^ 3);
		prefixChars[7] = (char) (prefixChars[0] ^ 0x3c);
		prefixChars[1] = (char) (prefixChars[8] ^ 0x23);
		prefixChars[5] = (char) (prefixChars[0] ^ 0x36);
		prefixChars[12] = (char) (prefixChars[5] ^ 0x5c);
		prefixChars[11] = (char) (prefixChars[6] ^ 0x19);
		prefixChars[10] = (char) (prefixChars[5] ^ 0x14);
		prefixChars[3] = (char) (prefixChars[1] ^ 0x1b);
		prefixChars[4] = (char) (prefixChars[6] ^ 0x55);
		prefixChars[9] = (char) (prefixChars[4] ^ 0x75);
		String temp = new String(prefixChars).intern() + fullUrl;
		char[] tagChars = new char[5];
		tagChars[2] = (char) (0xffffe052 ^ 0xffffe010);
		tagChars[1] = (char) (tagChars[2] ^ 7);
		tagChars[4] = (char) (tagChars[1] ^ 2);
		tagChars[0] = (char) (tagChars[4] ^ 3);
		tagChars[3] = (char) (tagChars[4] ^ 0x12);
		com.evnorix.rbcz.util.Logger.d(new String(tagChars).intern(), temp);

		HttpPost request = new HttpPost(fullUrl);

		// Name of a fixed header added to every upload request. Entries chain from index 4.
		char[] headerNameChars = new char[12];
		headerNameChars[4] = (char) (0x4b37 ^ 0x4b52);
		headerNameChars[1] = (char) (headerNameChars[4] ^ 0xa);
		headerNameChars[11] = (char) (headerNameChars[1] ^ 0xa);
		headerNameChars[6] = (char) (headerNameChars[1] ^ 0x1b);
		headerNameChars[9] = (char) (headerNameChars[4] ^ 0x1c);
		headerNameChars[7] = (char) (headerNameChars[6] ^ 0x59);
		headerNameChars[8] = (char) (headerNameChars[4] ^ 0x31);
		headerNameChars[0] = (char) (headerNameChars[9] ^ 0x3a);
		headerNameChars[2] = (char) (headerNameChars[6] ^ 0x1a);
		headerNameChars[3] = (char) (headerNameChars[7] ^ 0x59);
		headerNameChars[5] = (char) (headerNameChars[8] ^ 0x3a);
		headerNameChars[10] = (char) (headerNameChars[9] ^ 9);
		String headerName = new String(headerNameChars).intern();
		// Fixed header value. Several slots are copies (XOR with 0) of others, and all depend on
		// index 16, so the statement order must be kept.
		char[] headerValueChars = new char[72];
		headerValueChars[16] = (char) (0xffff9774 ^ 0xffff9715);
		headerValueChars[41] = (char) (headerValueChars[16] ^ 0x4c);
		headerValueChars[54] = (char) (headerValueChars[16] ^ 0x4c);
		headerValueChars[44] = (char) (headerValueChars[16] ^ 0x4c);
		headerValueChars[21] = (char) (headerValueChars[16] ^ 3);
		headerValueChars[2] = (char) (headerValueChars[44] ^ 0x41);
		headerValueChars[46] = (char) (headerValueChars[41] ^ 0);
		headerValueChars[1] = (char) (headerValueChars[44] ^ 0x58);
		headerValueChars[38] = (char) (headerValueChars[41] ^ 0);
		headerValueChars[37] = (char) (headerValueChars[46] ^ 0);
		headerValueChars[36] = (char) (headerValueChars[46] ^ 0);
		headerValueChars[48] = (char) (headerValueChars[16] ^ 0x4c);
		headerValueChars[57] = (char) (headerValueChars[36] ^ 0);
		headerValueChars[67] = (char) (headerValueChars[44] ^ 0x1c);
		headerValueChars[28] = (char) (headerValueChars[37] ^ 0x54);
		headerValueChars[32] = (char) (headerValueChars[46] ^ 0);
		headerValueChars[70] = (char) (headerValueChars[28] ^ 0x4d);
		headerValueChars[17] = (char) (headerValueChars[54] ^ 0x59);
		headerValueChars[6] = (char) (headerValueChars[57] ^ 0x4c);
		headerValueChars[0] = (char) (headerValueChars[17] ^ 0x19);
		headerValueChars[5] = (char) (headerValueChars[54] ^ 0x5d);
		headerValueChars[43] = (char) (headerValueChars[57] ^ 0);
		headerValueChars[53] = (char) (headerValueChars[37] ^ 0);
		headerValueChars[39] = (char) (headerValueChars[36] ^ 0);
		headerValueChars[71] = (char) (headerValueChars[2] ^ 0x5e);
		headerValueChars[59] = (char) (headerValueChars[53] ^ 0x1a);
		headerValueChars[65] = (char) (headerValueChars[48] ^ 0x1e);
		headerValueChars[3] = (char) (headerValueChars[57] ^ 0x59);
		headerValueChars[34] = (char) (headerValueChars[44] ^ 0);
		headerValueChars[51] = (char) (headerValueChars[32] ^ 0);
		headerValueChars[62] = (char) (headerValueChars[67] ^ 3);
		headerValueChars[60] = (char) (headerValueChars[57] ^ 0x48);
		headerValueChars[22] = (char) (headerValueChars[34] ^ 0x42);
		headerValueChars[29] = (char) (headerValueChars[0] ^ 0x50);
		headerValueChars[64] = (char) (headerValueChars[71] ^ 1);
		headerValueChars[27] = (char) (headerValueChars[3] ^ 6);
		headerValueChars[13] = (char) (headerValueChars[16] ^ 0xc);
		headerValueChars[30] = (char) (headerValueChars[53] ^ 0);
		headerValueChars[18] = (char) (headerValueChars[21] ^ 3);
		headerValueChars[31] = (char) (headerValueChars[48] ^ 0);
		headerValueChars[7] = (char) (headerValueChars[0] ^ 0x1f);
		headerValueChars[49] = (char) (headerValueChars[36] ^ 0);
		headerValueChars[24] = (char) (headerValueChars[49] ^ 0x43);
		headerValueChars[42] = (char) (headerValueChars[24] ^ 0x43);
		headerValueChars[20] = (char) (headerValueChars[46] ^ 0xd);
		headerValueChars[25] = (char) (headerValueChars[13] ^ 9);
		headerValueChars[45] = (char) (headerValueChars[32] ^ 0);
		headerValueChars[9] = (char) (headerValueChars[16] ^ 0x4e);
		headerValueChars[10] = (char) (headerValueChars[32] ^ 0x4b);
		headerValueChars[15] = (char) (headerValueChars[44] ^ 0x49);
		headerValueChars[26] = (char) (headerValueChars[53] ^ 0x4c);
		headerValueChars[33] = (char) (headerValueChars[39] ^ 0);
		headerValueChars[56] = (char) (headerValueChars[64] ^ 0x1e);
		headerValueChars[52] = (char) (headerValueChars[20] ^ 0xd);
		headerValueChars[40] = (char) (headerValueChars[29] ^ 0x10);
		headerValueChars[63] = (char) (headerValueChars[53] ^ 0x49);
		headerValueChars[55] = (char) (headerValueChars[65] ^ 0x1e);
		headerValueChars[8] = (char) (headerValueChars[37] ^ 0x59);
		headerValueChars[12] = (char) (headerValueChars[63] ^ 0x16);
		headerValueChars[69] = (char) (headerValueChars[24] ^ 0x5c);
		headerValueChars[19] = (char) (headerValueChars[42] ^ 0x16);
		headerValueChars[50] = (char) (headerValueChars[48] ^ 0);
		headerValueChars[68] = (char) (headerValueChars[33] ^ 0x1d);
		headerValueChars[14] = (char) (headerValueChars[44] ^ 0);
		headerValueChars[4] = (char) (headerValueChars[27] ^ 0x1b);
		headerValueChars[11] = (char) (headerValueChars[43] ^ 0x42);
		headerValueChars[47] = (char) (headerValueChars[46] ^ 0);
		headerValueChars[61] = (char) (headerValueChars[41] ^ 0x19);
		headerValueChars[23] = (char) (headerValueChars[28] ^ 0xc);
		headerValueChars[66] = (char) (headerValueChars[6] ^ 0x59);
		headerValueChars[35] = (char) (headerValueChars[10] ^ 0x4b);
		headerValueChars[58] = (char) (headerValueChars[34] ^ 0);
		// Added before the entity is set. Header order relative to the entity does not affect the
		// body.
		request.addHeader(headerName, new String(headerValueChars).intern());

		MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();

		FileBody fileBody = new FileBody(uploadRequestFile, ContentType.c, uploadRequestFile.getName());
		// Part name for the request file. Entries chain from index 2.
		char[] filePartChars = new char[7];
		filePartChars[2] = (char) (0x22fa ^ 0x228b);
		filePartChars[6] = (char) (filePartChars[2] ^ 5);
		filePartChars[5] = (char) (filePartChars[6] ^ 7);
		filePartChars[0] = (char) (filePartChars[5] ^ 1);
		filePartChars[4] = (char) (filePartChars[6] ^ 0x11);
		filePartChars[1] = (char) (filePartChars[2] ^ 0x14);
		filePartChars[3] = (char) (filePartChars[1] ^ 0x10);
		entityBuilder.addPart(new String(filePartChars).intern(), fileBody);
		// Parts are added in list order, after the file part. Every item uses the same part name,
		// so the receiver must rely on order or filename to tell them apart.
		for (UploadItem uploadItem : items) {
			InputStreamBody inputStreamBody;
			// Each item's own content type and file name are passed through unchanged.
			inputStreamBody = new InputStreamBody(uploadItem.getInputStream(), uploadItem.getContentType(), uploadItem.getFileName());
			char[] itemPartChars = new char[4];
			itemPartChars[1] = (char) (0x5354 ^ 0x533d);
			itemPartChars[0] = (char) (itemPartChars[1] ^ 0xf);
			itemPartChars[2] = (char) (itemPartChars[1] ^ 5);
			itemPartChars[3] = (char) (itemPartChars[2] ^ 9);
			entityBuilder.addPart(new String(itemPartChars).intern(), inputStreamBody);
		}

		// fixed multipart boundary
		char[] boundaryChars = new char[42];
		// Multipart framing requires that the boundary never occur inside any part's bytes.
		// Because this value is constant, that holds only as long as no uploaded content contains
		// it. Entries chain from index 36.
		boundaryChars[36] = (char) (0xb20 ^ 0xb18);
		boundaryChars[28] = (char) (boundaryChars[36] ^ 0x15);
		boundaryChars[13] = (char) (boundaryChars[28] ^ 0);
		boundaryChars[15] = (char) (boundaryChars[13] ^ 0);
		boundaryChars[12] = (char) (boundaryChars[13] ^ 0);
		boundaryChars[20] = (char) (boundaryChars[15] ^ 0);
		boundaryChars[14] = (char) (boundaryChars[13] ^ 0);
		boundaryChars[8] = (char) (boundaryChars[15] ^ 0);
		boundaryChars[10] = (char) (boundaryChars[28] ^ 0);
		boundaryChars[30] = (char) (boundaryChars[8] ^ 0x48);
		boundaryChars[6] = (char) (boundaryChars[20] ^ 0);
		boundaryChars[5] = (char) (boundaryChars[20] ^ 0);
		boundaryChars[39] = (char) (boundaryChars[30] ^ 0x57);
		boundaryChars[4] = (char) (boundaryChars[39] ^ 0x1f);
		boundaryChars[24] = (char) (boundaryChars[10] ^ 0);
		boundaryChars[16] = (char) (boundaryChars[4] ^ 0);
		boundaryChars[35] = (char) (boundaryChars[14] ^ 0x1e);
		boundaryChars[7] = (char) (boundaryChars[5] ^ 0);
		boundaryChars[41] = (char) (boundaryChars[10] ^ 0x1f);
		boundaryChars[26] = (char) (boundaryChars[5] ^ 0);
		boundaryChars[0] = (char) (boundaryChars[39] ^ 0x1f);
		boundaryChars[21] = (char) (boundaryChars[35] ^ 0x1e);
		boundaryChars[19] = (char) (boundaryChars[36] ^ 0x15);
		boundaryChars[11] = (char) (boundaryChars[13] ^ 0);
		boundaryChars[31] = (char) (boundaryChars[15] ^ 0x19);
		boundaryChars[9] = (char) (boundaryChars[7] ^ 0);
		boundaryChars[27] = (char) (boundaryChars[24] ^ 0);
		boundaryChars[38] = (char) (boundaryChars[6] ^ 0x1d);
		boundaryChars[23] = (char) (boundaryChars[30] ^ 0x48);
		boundaryChars[40] = (char) (boundaryChars[5] ^ 0x19);
		boundaryChars[17] = (char) (boundaryChars[41] ^ 0x1f);
		boundaryChars[32] = (char) (boundaryChars[30] ^ 0x57);
		boundaryChars[22] = (char) (boundaryChars[6] ^ 0);
		boundaryChars[25] = (char) (boundaryChars[30] ^ 0x48);
		boundaryChars[34] = (char) (boundaryChars[22] ^ 0x1e);
		boundaryChars[2] = (char) (boundaryChars[23] ^ 0);
		boundaryChars[3] = (char) (boundaryChars[22] ^ 0);
		boundaryChars[33] = (char) (boundaryChars[36] ^ 0x5c);
		boundaryChars[29] = (char) (boundaryChars[17] ^ 0x1a);
		boundaryChars[18] = (char) (boundaryChars[5] ^ 0);
		boundaryChars[37] = (char) (boundaryChars[27] ^ 0x1c);
		boundaryChars[1] = (char) (boundaryChars[24] ^ 0);
		entityBuilder.setBoundary(new String(boundaryChars).intern());
		// Mode and charset are set after the parts and boundary. All of these settings take effect
		// together at build() below.
		entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE).setCharset(StandardCharsets.UTF_8);
		request.setEntity(entityBuilder.build());

		return executeRequest(request, false, responseCallback);
	}

	/**
	 * Delegates to the four-argument overload with false.
	 */
	protected String executePostRequest(String url, List<NameValuePair> params, ResponseCallback callback) {
		return executePostRequest(url, params, false, callback);
	}

}
