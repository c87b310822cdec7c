/*
 * Builds and sends the app's REST calls using Apache HttpClient request types. Relative paths are
 * resolved against mUrl and get a URL-encoded query string built from name/value pairs. Each
 * public executeXxx method builds a GET, POST, PUT, DELETE or PATCH request and may attach a
 * string or multipart body. It then hands the request to one of three kinds of executor:
 * executeRequest for text, the two executeFileRequest overloads for files or streams, and
 * executeBitmapRequest for images. Each executor adds the shared headers, a context header from
 * mchClientContext unless the caller's boolean flag says to skip it, and a device header, then
 * gets the response stream. Header names, log text and content types are kept as character arrays
 * assembled at run time, and mchClientContext and mSessionManager are shared by all calls, so
 * earlier calls can change which headers later requests get.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.evnorix.rbcz.utils.DeviceInfo;

import com.evnorix.rbcz.util.Logger;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;

import rc.ClientContext;
import eu.inmite.android.rbcz.mobilbank.SPBApplication;
import callback.ResponseCallback;
import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import com.evnorix.rbcz.mobiletoken.TokenSession.SessionHeader;
import session.SessionManager;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import com.evnorix.rbcz.api.UploadItem;
import content.FileBody;
import content.InputStreamBody;
import entity.ContentType;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import lombok.SneakyThrows;
import mime.HttpMultipartMode;
import mime.MultipartEntityBuilder;
import com.evnorix.rbcz.data.mch.model.InputStreamToWrite;
import com.evnorix.rbcz.mobiletoken.signing.TokenSigningParams;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpPut;

public class RestMethod {

    /**
     * Application context passed to the DeviceInfo lookups that supply device headers, and to
     * every RequestException this class throws.
     */
    private final Context mContext;
    /**
     * Headers added to every request by executeRequest, executeBitmapRequest and both
     * executeFileRequest overloads. Each one is appended with addHeader, so it sits beside any
     * existing header of the same name instead of replacing it. Each name and value is also
     * written to the debug log.
     */
    protected final Collection<NameValuePair> mSharedHeaders;

    /**
     * Supplies the session id or token for the context header. executeRequest fills it from the
     * application state when it is null. The bitmap and file paths only read it, so an image or
     * file request made before any executeRequest call on this instance, or after
     * setMchClientContext(null), goes out without that header.
     */
    private ClientContext mchClientContext;

    /**
     * Joins a base URL and a relative path with a one-character delimiter. The delimiter is
     * inserted only when the base does not end with it and the path does not start with it. For
     * base B and path P with neither carrying it, the result is B, delimiter, P; if B already ends
     * with it, B and P are simply concatenated. A null path returns the base unchanged, and a null
     * base with a non-null path throws on endsWith.
     */
    private String createFullUrl(String path, String baseUrl) {
        if (path != null) {
            // The single delimiter character comes from two constants and is interned, so every
            // call shares one String instance.
            String urlDelimiter = new String(new char[]{(char) (0xffff9909 ^ 0xffff9926)}).intern();
            if (!baseUrl.endsWith(urlDelimiter) && !path.startsWith(urlDelimiter))
                baseUrl += urlDelimiter;
            baseUrl += path;
        }
        return baseUrl;
    }
    /**
     * Adds the shared headers, an optional client context header and a device header, then decodes
     * the response stream with BitmapFactory. BitmapFactory returns null when the stream is null
     * or cannot be decoded, so callers must handle a null Bitmap. isBios does two jobs: when true
     * it skips the context header, and the same value is passed to openHttpConnection as
     * doNotShowError. This path never loads mchClientContext itself.
     */
    private Bitmap executeBitmapRequest(final HttpRequestBase request, boolean isBios)
    {
        // Each executor builds its own five-character log tag locally, just before its first log
        // line.
        char[] tagChars = new char[5];
        tagChars[4] = (char) (0x4555 ^ 0x4512);
        tagChars[2] = (char) (tagChars[4] ^ 5);
        tagChars[1] = (char) (tagChars[2] ^ 7);
        tagChars[3] = (char) (tagChars[4] ^ 0x12);
        tagChars[0] = (char) (tagChars[1] ^ 1);
        String tag = new String(tagChars).intern();
        // Shared headers go on first. The context and device headers below use setHeader, which
        // overwrites a header of the same name, so a shared header with either of those names
        // would be replaced rather than doubled.
        for (NameValuePair sharedHeader : mSharedHeaders)
        {
            request.addHeader(sharedHeader.getName(), sharedHeader.getValue());
            // The 22-character prefix and 9-character separator are rebuilt on every pass. The
            // logged line is prefix, header name, separator, header value, so every shared header
            // value appears in full in the debug log.
            char[] headerLogPrefix = new char[22];
            headerLogPrefix[8] = (char) (0xffffc7bb ^ 0xffffc7de);
            headerLogPrefix[5] = (char) (headerLogPrefix[8] ^ 2);
            headerLogPrefix[9] = (char) (headerLogPrefix[8] ^ 4);
            headerLogPrefix[1] = (char) (headerLogPrefix[5] ^ 3);
            headerLogPrefix[16] = (char) (headerLogPrefix[8] ^ 0xb);
            headerLogPrefix[7] = (char) (headerLogPrefix[5] ^ 0xf);
            headerLogPrefix[10] = (char) (headerLogPrefix[5] ^ 3);
            headerLogPrefix[17] = (char) (headerLogPrefix[16] ^ 0xf);
            headerLogPrefix[0] = (char) (headerLogPrefix[1] ^ 5);
            headerLogPrefix[13] = (char) (headerLogPrefix[1] ^ 0x44);
            headerLogPrefix[19] = (char) (headerLogPrefix[16] ^ 0xb);
            headerLogPrefix[15] = (char) (headerLogPrefix[19] ^ 0x45);
            headerLogPrefix[18] = (char) (headerLogPrefix[16] ^ 3);
            headerLogPrefix[6] = (char) (headerLogPrefix[0] ^ 0x41);
            headerLogPrefix[12] = (char) (headerLogPrefix[18] ^ 0x1f);
            headerLogPrefix[21] = (char) (headerLogPrefix[18] ^ 0x4d);
            headerLogPrefix[3] = (char) (headerLogPrefix[7] ^ 1);
            headerLogPrefix[20] = (char) (headerLogPrefix[13] ^ 0x1a);
            headerLogPrefix[4] = (char) (headerLogPrefix[15] ^ 0x4e);
            headerLogPrefix[2] = (char) (headerLogPrefix[18] ^ 9);
            headerLogPrefix[11] = (char) (headerLogPrefix[2] ^ 1);
            headerLogPrefix[14] = (char) (headerLogPrefix[20] ^ 0x17);
            char[] headerLogSeparator = new char[9];
            headerLogSeparator[8] = (char) (0xffffbefb ^ 0xffffbedb);
            headerLogSeparator[1] = (char) (headerLogSeparator[8] ^ 0);
            headerLogSeparator[6] = (char) (headerLogSeparator[8] ^ 0x45);
            headerLogSeparator[3] = (char) (headerLogSeparator[6] ^ 4);
            headerLogSeparator[7] = (char) (headerLogSeparator[1] ^ 0x1a);
            headerLogSeparator[4] = (char) (headerLogSeparator[1] ^ 0x4c);
            headerLogSeparator[5] = (char) (headerLogSeparator[8] ^ 0x55);
            headerLogSeparator[2] = (char) (headerLogSeparator[8] ^ 0x56);
            headerLogSeparator[0] = (char) (headerLogSeparator[4] ^ 0x40);
            Logger.d(
                    tag
                    ,new String(headerLogPrefix).intern() +sharedHeader.getName()
                    +new String(headerLogSeparator).intern() +sharedHeader.getValue());
        }

        // The context header is added only when isBios is false and a context exists. Its value is
        // a seven-character prefix followed by getClientToken(), which is never logged.
        if (!isBios && mchClientContext != null)
        {
            char[] contextValuePrefix = new char[7];
            contextValuePrefix[1] = (char) (0xfffff50b ^ 0xfffff56e);
            contextValuePrefix[3] = (char) (contextValuePrefix[1] ^ 0x17);
            contextValuePrefix[5] = (char) (contextValuePrefix[1] ^ 0x17);
            contextValuePrefix[2] = (char) (contextValuePrefix[5] ^ 0x13);
            contextValuePrefix[6] = (char) (contextValuePrefix[2] ^ 0x41);
            contextValuePrefix[4] = (char) (contextValuePrefix[6] ^ 0x45);
            contextValuePrefix[0] = (char) (contextValuePrefix[4] ^ 0x27);
            String contextValue = new String(contextValuePrefix).intern() + mchClientContext.getClientToken();
            char[] contextHeaderName = new char[13];
            contextHeaderName[10] = (char) (0x7884 ^ 0x78ed);
            contextHeaderName[8] = (char) (contextHeaderName[10] ^ 8);
            contextHeaderName[6] = (char) (contextHeaderName[10] ^ 0);
            contextHeaderName[2] = (char) (contextHeaderName[8] ^ 0x15);
            contextHeaderName[5] = (char) (contextHeaderName[6] ^ 0x1b);
            contextHeaderName[0] = (char) (contextHeaderName[5] ^ 0x33);
            contextHeaderName[3] = (char) (contextHeaderName[2] ^ 0x1c);
            contextHeaderName[11] = (char) (contextHeaderName[5] ^ 0x1d);
            contextHeaderName[1] = (char) (contextHeaderName[11] ^ 0x1a);
            contextHeaderName[9] = (char) (contextHeaderName[5] ^ 6);
            contextHeaderName[7] = (char) (contextHeaderName[6] ^ 0x13);
            contextHeaderName[12] = (char) (contextHeaderName[0] ^ 0x2f);
            contextHeaderName[4] = (char) (contextHeaderName[1] ^ 0x1a);
            // setHeader keeps a single context header even if this executor runs twice on the same
            // request object. The shared headers above would instead be appended a second time.
            request.setHeader(new String(contextHeaderName).intern()
                            , contextValue);
            // The log line below writes only this prefix, without the client token.
            char[] contextLogPrefix = new char[51];
            contextLogPrefix[24] = (char) (0x48c0 ^ 0x48b4);
            contextLogPrefix[21] = (char) (contextLogPrefix[24] ^ 0x54);
            contextLogPrefix[49] = (char) (contextLogPrefix[24] ^ 6);
            contextLogPrefix[6] = (char) (contextLogPrefix[24] ^ 0x54);
            contextLogPrefix[2] = (char) (contextLogPrefix[49] ^ 0x16);
            contextLogPrefix[47] = (char) (contextLogPrefix[21] ^ 0x52);
            contextLogPrefix[14] = (char) (contextLogPrefix[6] ^ 0xd);
            contextLogPrefix[9] = (char) (contextLogPrefix[14] ^ 0x4c);
            contextLogPrefix[3] = (char) (contextLogPrefix[49] ^ 0x1b);
            contextLogPrefix[32] = (char) (contextLogPrefix[9] ^ 8);
            contextLogPrefix[1] = (char) (contextLogPrefix[14] ^ 0x49);
            contextLogPrefix[15] = (char) (contextLogPrefix[21] ^ 0);
            contextLogPrefix[44] = (char) (contextLogPrefix[6] ^ 0x62);
            contextLogPrefix[43] = (char) (contextLogPrefix[32] ^ 0x49);
            contextLogPrefix[50] = (char) (contextLogPrefix[44] ^ 0x62);
            contextLogPrefix[17] = (char) (contextLogPrefix[24] ^ 0x15);
            contextLogPrefix[46] = (char) (contextLogPrefix[49] ^ 0x13);
            contextLogPrefix[16] = (char) (contextLogPrefix[3] ^ 7);
            contextLogPrefix[25] = (char) (contextLogPrefix[21] ^ 0x48);
            contextLogPrefix[36] = (char) (contextLogPrefix[21] ^ 0);
            contextLogPrefix[18] = (char) (contextLogPrefix[24] ^ 0x19);
            contextLogPrefix[38] = (char) (contextLogPrefix[16] ^ 0xf);
            contextLogPrefix[27] = (char) (contextLogPrefix[2] ^ 0x16);
            contextLogPrefix[10] = (char) (contextLogPrefix[14] ^ 0x49);
            contextLogPrefix[45] = (char) (contextLogPrefix[46] ^ 4);
            contextLogPrefix[39] = (char) (contextLogPrefix[44] ^ 0x2e);
            contextLogPrefix[33] = (char) (contextLogPrefix[45] ^ 0xa);
            contextLogPrefix[42] = (char) (contextLogPrefix[10] ^ 0x5e);
            contextLogPrefix[7] = (char) (contextLogPrefix[2] ^ 0xc);
            contextLogPrefix[34] = (char) (contextLogPrefix[49] ^ 0x1c);
            contextLogPrefix[0] = (char) (contextLogPrefix[33] ^ 0xe);
            contextLogPrefix[41] = (char) (contextLogPrefix[2] ^ 1);
            contextLogPrefix[8] = (char) (contextLogPrefix[49] ^ 0x17);
            contextLogPrefix[35] = (char) (contextLogPrefix[47] ^ 0x5e);
            contextLogPrefix[30] = (char) (contextLogPrefix[14] ^ 0x4c);
            contextLogPrefix[19] = (char) (contextLogPrefix[27] ^ 0x17);
            contextLogPrefix[23] = (char) (contextLogPrefix[50] ^ 0x55);
            contextLogPrefix[4] = (char) (contextLogPrefix[2] ^ 0xa);
            contextLogPrefix[48] = (char) (contextLogPrefix[35] ^ 0x49);
            contextLogPrefix[40] = (char) (contextLogPrefix[36] ^ 0x55);
            contextLogPrefix[11] = (char) (contextLogPrefix[16] ^ 0xb);
            contextLogPrefix[37] = (char) (contextLogPrefix[2] ^ 0x12);
            contextLogPrefix[13] = (char) (contextLogPrefix[49] ^ 0x52);
            contextLogPrefix[22] = (char) (contextLogPrefix[25] ^ 0x29);
            contextLogPrefix[12] = (char) (contextLogPrefix[49] ^ 0);
            contextLogPrefix[20] = (char) (contextLogPrefix[38] ^ 0x5b);
            contextLogPrefix[5] = (char) (contextLogPrefix[19] ^ 2);
            contextLogPrefix[31] = (char) (contextLogPrefix[45] ^ 0x11);
            contextLogPrefix[29] = (char) (contextLogPrefix[39] ^ 0x16);
            contextLogPrefix[26] = (char) (contextLogPrefix[6] ^ 0x4f);
            contextLogPrefix[28] = (char) (contextLogPrefix[29] ^ 0x13);
            // Only the prefix is logged; the client token is not written.
            Logger.d(
                    tag
                    ,new String(contextLogPrefix).intern());
        }

        // The device header value comes from DeviceInfo.getHeaderValue and is set after the
        // optional context header. Unlike the file executor, this method does not log it.
        String deviceHeaderValue = DeviceInfo.getHeaderValue(mContext);
        char[] deviceHeaderName = new char[15];
        deviceHeaderName[5] = (char) (0x89 ^ 0xfd);
        deviceHeaderName[4] = (char) (deviceHeaderName[5] ^ 4);
        deviceHeaderName[8] = (char) (deviceHeaderName[5] ^ 0x15);
        deviceHeaderName[7] = (char) (deviceHeaderName[5] ^ 0x38);
        deviceHeaderName[11] = (char) (deviceHeaderName[8] ^ 0x14);
        deviceHeaderName[12] = (char) (deviceHeaderName[7] ^ 0x2d);
        deviceHeaderName[3] = (char) (deviceHeaderName[5] ^ 0x11);
        deviceHeaderName[14] = (char) (deviceHeaderName[11] ^ 0x10);
        deviceHeaderName[13] = (char) (deviceHeaderName[8] ^ 6);
        deviceHeaderName[10] = (char) (deviceHeaderName[14] ^ 2);
        deviceHeaderName[9] = (char) (deviceHeaderName[5] ^ 0x1a);
        deviceHeaderName[2] = (char) (deviceHeaderName[5] ^ 0x17);
        deviceHeaderName[0] = (char) (deviceHeaderName[12] ^ 0x20);
        deviceHeaderName[1] = (char) (deviceHeaderName[11] ^ 0x16);
        deviceHeaderName[6] = (char) (deviceHeaderName[14] ^ 0x48);
        request.setHeader(new String(deviceHeaderName).intern()
                , deviceHeaderValue);
        // openHttpConnection sends the request and hands back the entity stream. That stream is
        // null when the response has no entity and checkMethodResult does not throw, and
        // decodeStream then returns null.
        return BitmapFactory.decodeStream(openHttpConnection(request, isBios));
    }

    /**
     * Writes the body of a GET or POST response to fileName and returns that same File object. The
     * request gets the shared headers, the context header (skipped when isBios is true or no
     * context is set) and a logged device header, and isBios is also passed to openHttpConnection.
     * streamToFile truncates the file and closes the response stream. Every failure, including the
     * RequestException made from a write error, leaves through rethrow$ without a throws clause.
     */
    private File executeFileRequest(File fileName, final HttpRequestBase request, boolean isBios) {
        try {
            char[] tagChars = new char[5];
            tagChars[4] = (char) (0xffffdd29 ^ 0xffffdd6e);
            tagChars[3] = (char) (tagChars[4] ^ 0x12);
            tagChars[2] = (char) (tagChars[3] ^ 0x17);
            tagChars[0] = (char) (tagChars[4] ^ 3);
            tagChars[1] = (char) (tagChars[3] ^ 0x10);
            String tag = new String(tagChars).intern();
            // Shared headers are appended and logged with their values, exactly as in the bitmap
            // executor.
            for (NameValuePair sharedHeader : mSharedHeaders) {
                request.addHeader(sharedHeader.getName(), sharedHeader.getValue());
                char[] headerLogPrefix = new char[22];
                headerLogPrefix[1] = (char) (0x1e ^ 0x7a);
                headerLogPrefix[14] = (char) (headerLogPrefix[1] ^ 0x49);
                headerLogPrefix[9] = (char) (headerLogPrefix[1] ^ 5);
                headerLogPrefix[17] = (char) (headerLogPrefix[14] ^ 0x4c);
                headerLogPrefix[6] = (char) (headerLogPrefix[1] ^ 0x44);
                headerLogPrefix[8] = (char) (headerLogPrefix[9] ^ 4);
                headerLogPrefix[5] = (char) (headerLogPrefix[9] ^ 6);
                headerLogPrefix[19] = (char) (headerLogPrefix[5] ^ 2);
                headerLogPrefix[20] = (char) (headerLogPrefix[19] ^ 0x5f);
                headerLogPrefix[16] = (char) (headerLogPrefix[1] ^ 0xa);
                headerLogPrefix[0] = (char) (headerLogPrefix[20] ^ 0x5b);
                headerLogPrefix[12] = (char) (headerLogPrefix[5] ^ 0x15);
                headerLogPrefix[18] = (char) (headerLogPrefix[14] ^ 0x40);
                headerLogPrefix[4] = (char) (headerLogPrefix[20] ^ 0x54);
                headerLogPrefix[7] = (char) (headerLogPrefix[14] ^ 0x45);
                headerLogPrefix[3] = (char) (headerLogPrefix[17] ^ 8);
                headerLogPrefix[10] = (char) (headerLogPrefix[0] ^ 5);
                headerLogPrefix[13] = (char) (headerLogPrefix[3] ^ 0x49);
                headerLogPrefix[11] = (char) (headerLogPrefix[1] ^ 1);
                headerLogPrefix[2] = (char) (headerLogPrefix[14] ^ 0x49);
                headerLogPrefix[21] = (char) (headerLogPrefix[3] ^ 0x49);
                headerLogPrefix[15] = (char) (headerLogPrefix[11] ^ 0x45);
                char[] headerLogSeparator = new char[9];
                headerLogSeparator[7] = (char) (0xffff9aa6 ^ 0xffff9a9c);
                headerLogSeparator[5] = (char) (headerLogSeparator[7] ^ 0x4f);
                headerLogSeparator[8] = (char) (headerLogSeparator[7] ^ 0x1a);
                headerLogSeparator[3] = (char) (headerLogSeparator[5] ^ 0x14);
                headerLogSeparator[2] = (char) (headerLogSeparator[8] ^ 0x56);
                headerLogSeparator[4] = (char) (headerLogSeparator[7] ^ 0x56);
                headerLogSeparator[0] = (char) (headerLogSeparator[3] ^ 0x4d);
                headerLogSeparator[6] = (char) (headerLogSeparator[5] ^ 0x10);
                headerLogSeparator[1] = (char) (headerLogSeparator[6] ^ 0x45);
                Logger.d(tag, new String(headerLogPrefix).intern() + sharedHeader.getName() + new String(headerLogSeparator).intern() + sharedHeader.getValue());
            }
            // Same rule as the bitmap path: the context header needs isBios false and a non-null
            // context, and its value is a seven-character prefix plus getClientToken().
            if (!isBios && mchClientContext != null) {
                char[] contextValuePrefix = new char[7];
                contextValuePrefix[4] = (char) (0x1244 ^ 0x1221);
                contextValuePrefix[0] = (char) (contextValuePrefix[4] ^ 0x27);
                contextValuePrefix[1] = (char) (contextValuePrefix[0] ^ 0x27);
                contextValuePrefix[6] = (char) (contextValuePrefix[1] ^ 0x45);
                contextValuePrefix[5] = (char) (contextValuePrefix[0] ^ 0x30);
                contextValuePrefix[3] = (char) (contextValuePrefix[4] ^ 0x17);
                contextValuePrefix[2] = (char) (contextValuePrefix[0] ^ 0x23);
                String contextValue = new String(contextValuePrefix).intern() + mchClientContext.getClientToken();
                char[] contextHeaderName = new char[13];
                contextHeaderName[4] = (char) (0xffffd76f ^ 0xffffd700);
                contextHeaderName[11] = (char) (contextHeaderName[4] ^ 0);
                contextHeaderName[9] = (char) (contextHeaderName[4] ^ 0x1b);
                contextHeaderName[1] = (char) (contextHeaderName[9] ^ 1);
                contextHeaderName[7] = (char) (contextHeaderName[4] ^ 0x15);
                contextHeaderName[12] = (char) (contextHeaderName[7] ^ 0x14);
                contextHeaderName[0] = (char) (contextHeaderName[1] ^ 0x34);
                contextHeaderName[8] = (char) (contextHeaderName[9] ^ 0x15);
                contextHeaderName[10] = (char) (contextHeaderName[1] ^ 0x1c);
                contextHeaderName[5] = (char) (contextHeaderName[11] ^ 0x1d);
                contextHeaderName[3] = (char) (contextHeaderName[10] ^ 1);
                contextHeaderName[6] = (char) (contextHeaderName[7] ^ 0x13);
                contextHeaderName[2] = (char) (contextHeaderName[7] ^ 0xe);
                // setHeader, so running this on an already stamped request replaces the context
                // header instead of adding a second one.
                request.setHeader(new String(contextHeaderName).intern(), contextValue);
                // The 51-character log text is built in full, but only this fixed text is logged,
                // never the token.
                char[] contextLogPrefix = new char[51];
                contextLogPrefix[26] = (char) (0xffffc178 ^ 0xffffc117);
                contextLogPrefix[3] = (char) (contextLogPrefix[26] ^ 6);
                contextLogPrefix[30] = (char) (contextLogPrefix[3] ^ 8);
                contextLogPrefix[28] = (char) (contextLogPrefix[3] ^ 0);
                contextLogPrefix[50] = (char) (contextLogPrefix[30] ^ 0x41);
                contextLogPrefix[37] = (char) (contextLogPrefix[30] ^ 0x17);
                contextLogPrefix[47] = (char) (contextLogPrefix[37] ^ 4);
                contextLogPrefix[16] = (char) (contextLogPrefix[30] ^ 0xf);
                contextLogPrefix[9] = (char) (contextLogPrefix[16] ^ 0xf);
                contextLogPrefix[17] = (char) (contextLogPrefix[28] ^ 8);
                contextLogPrefix[5] = (char) (contextLogPrefix[28] ^ 0xe);
                contextLogPrefix[44] = (char) (contextLogPrefix[17] ^ 0x23);
                contextLogPrefix[24] = (char) (contextLogPrefix[17] ^ 0x15);
                contextLogPrefix[2] = (char) (contextLogPrefix[9] ^ 5);
                contextLogPrefix[43] = (char) (contextLogPrefix[24] ^ 0x54);
                contextLogPrefix[35] = (char) (contextLogPrefix[37] ^ 0x5a);
                contextLogPrefix[4] = (char) (contextLogPrefix[44] ^ 0x2c);
                contextLogPrefix[40] = (char) (contextLogPrefix[50] ^ 0x55);
                contextLogPrefix[14] = (char) (contextLogPrefix[40] ^ 0x58);
                contextLogPrefix[32] = (char) (contextLogPrefix[37] ^ 0x1f);
                contextLogPrefix[15] = (char) (contextLogPrefix[14] ^ 0xd);
                contextLogPrefix[21] = (char) (contextLogPrefix[43] ^ 0);
                contextLogPrefix[0] = (char) (contextLogPrefix[4] ^ 0xf);
                contextLogPrefix[12] = (char) (contextLogPrefix[28] ^ 0x1b);
                contextLogPrefix[13] = (char) (contextLogPrefix[17] ^ 0x41);
                contextLogPrefix[41] = (char) (contextLogPrefix[13] ^ 0x45);
                contextLogPrefix[18] = (char) (contextLogPrefix[2] ^ 9);
                contextLogPrefix[23] = (char) (contextLogPrefix[44] ^ 0x37);
                contextLogPrefix[8] = (char) (contextLogPrefix[14] ^ 0x48);
                contextLogPrefix[20] = (char) (contextLogPrefix[44] ^ 0x78);
                contextLogPrefix[10] = (char) (contextLogPrefix[14] ^ 0x49);
                contextLogPrefix[29] = (char) (contextLogPrefix[12] ^ 8);
                contextLogPrefix[7] = (char) (contextLogPrefix[3] ^ 1);
                contextLogPrefix[19] = (char) (contextLogPrefix[3] ^ 0xc);
                contextLogPrefix[33] = (char) (contextLogPrefix[5] ^ 8);
                contextLogPrefix[6] = (char) (contextLogPrefix[17] ^ 0x41);
                contextLogPrefix[46] = (char) (contextLogPrefix[2] ^ 5);
                contextLogPrefix[31] = (char) (contextLogPrefix[14] ^ 0x59);
                contextLogPrefix[39] = (char) (contextLogPrefix[40] ^ 0x19);
                contextLogPrefix[42] = (char) (contextLogPrefix[3] ^ 0x53);
                contextLogPrefix[34] = (char) (contextLogPrefix[10] ^ 0xa);
                contextLogPrefix[1] = (char) (contextLogPrefix[30] ^ 5);
                contextLogPrefix[49] = (char) (contextLogPrefix[23] ^ 7);
                contextLogPrefix[48] = (char) (contextLogPrefix[21] ^ 0x45);
                contextLogPrefix[45] = (char) (contextLogPrefix[47] ^ 0x17);
                contextLogPrefix[11] = (char) (contextLogPrefix[49] ^ 0x17);
                contextLogPrefix[38] = (char) (contextLogPrefix[23] ^ 0x14);
                contextLogPrefix[27] = (char) (contextLogPrefix[2] ^ 0x16);
                contextLogPrefix[25] = (char) (contextLogPrefix[20] ^ 0x52);
                contextLogPrefix[22] = (char) (contextLogPrefix[1] ^ 0x25);
                contextLogPrefix[36] = (char) (contextLogPrefix[47] ^ 0x52);
                // Only the prefix is logged; the client token is not written.
                Logger.d(tag, new String(contextLogPrefix).intern());
            }
            // DeviceInfo.getHeaderValue is called once for the header and again for the log line,
            // so the logged value comes from a second lookup.
            String deviceHeaderValue = DeviceInfo.getHeaderValue(mContext);
            char[] deviceHeaderName = new char[15];
            deviceHeaderName[6] = (char) (0x4a94 ^ 0x4ab9);
            deviceHeaderName[4] = (char) (deviceHeaderName[6] ^ 0x5d);
            deviceHeaderName[12] = (char) (deviceHeaderName[4] ^ 0x11);
            deviceHeaderName[3] = (char) (deviceHeaderName[12] ^ 4);
            deviceHeaderName[8] = (char) (deviceHeaderName[3] ^ 4);
            deviceHeaderName[10] = (char) (deviceHeaderName[12] ^ 6);
            deviceHeaderName[11] = (char) (deviceHeaderName[4] ^ 5);
            deviceHeaderName[9] = (char) (deviceHeaderName[6] ^ 0x43);
            deviceHeaderName[2] = (char) (deviceHeaderName[9] ^ 0xd);
            deviceHeaderName[1] = (char) (deviceHeaderName[2] ^ 0);
            deviceHeaderName[5] = (char) (deviceHeaderName[8] ^ 0x15);
            deviceHeaderName[0] = (char) (deviceHeaderName[1] ^ 0x22);
            deviceHeaderName[13] = (char) (deviceHeaderName[12] ^ 6);
            deviceHeaderName[14] = (char) (deviceHeaderName[10] ^ 2);
            deviceHeaderName[7] = (char) (deviceHeaderName[0] ^ 0xd);
            // The device header is set after the context header; both use setHeader, so neither
            // can be doubled on a reused request.
            request.setHeader(new String(deviceHeaderName).intern()
                                , deviceHeaderValue);
            char[] deviceLogPrefix = new char[46];
            deviceLogPrefix[44] = (char) (0xffff9a71 ^ 0xffff9a4b);
            deviceLogPrefix[35] = (char) (deviceLogPrefix[44] ^ 0x5d);
            deviceLogPrefix[34] = (char) (deviceLogPrefix[35] ^ 6);
            deviceLogPrefix[27] = (char) (deviceLogPrefix[44] ^ 0x4e);
            deviceLogPrefix[0] = (char) (deviceLogPrefix[35] ^ 6);
            deviceLogPrefix[30] = (char) (deviceLogPrefix[27] ^ 0x15);
            deviceLogPrefix[37] = (char) (deviceLogPrefix[30] ^ 0x4d);
            deviceLogPrefix[10] = (char) (deviceLogPrefix[34] ^ 5);
            deviceLogPrefix[36] = (char) (deviceLogPrefix[0] ^ 4);
            deviceLogPrefix[31] = (char) (deviceLogPrefix[44] ^ 0x54);
            deviceLogPrefix[11] = (char) (deviceLogPrefix[44] ^ 0x5f);
            deviceLogPrefix[28] = (char) (deviceLogPrefix[27] ^ 0x59);
            deviceLogPrefix[9] = (char) (deviceLogPrefix[44] ^ 0x5b);
            deviceLogPrefix[13] = (char) (deviceLogPrefix[36] ^ 0x45);
            deviceLogPrefix[12] = (char) (deviceLogPrefix[28] ^ 0x5f);
            deviceLogPrefix[1] = (char) (deviceLogPrefix[11] ^ 1);
            deviceLogPrefix[39] = (char) (deviceLogPrefix[36] ^ 0x13);
            deviceLogPrefix[43] = (char) (deviceLogPrefix[1] ^ 1);
            deviceLogPrefix[14] = (char) (deviceLogPrefix[12] ^ 0x5f);
            deviceLogPrefix[38] = (char) (deviceLogPrefix[12] ^ 0x52);
            deviceLogPrefix[17] = (char) (deviceLogPrefix[34] ^ 0);
            deviceLogPrefix[25] = (char) (deviceLogPrefix[27] ^ 0x11);
            deviceLogPrefix[19] = (char) (deviceLogPrefix[30] ^ 4);
            deviceLogPrefix[26] = (char) (deviceLogPrefix[27] ^ 4);
            deviceLogPrefix[6] = (char) (deviceLogPrefix[28] ^ 0xd);
            deviceLogPrefix[33] = (char) (deviceLogPrefix[37] ^ 0x59);
            deviceLogPrefix[2] = (char) (deviceLogPrefix[10] ^ 0);
            deviceLogPrefix[23] = (char) (deviceLogPrefix[39] ^ 0x15);
            deviceLogPrefix[42] = (char) (deviceLogPrefix[0] ^ 0x14);
            deviceLogPrefix[45] = (char) (deviceLogPrefix[31] ^ 0x4e);
            deviceLogPrefix[21] = (char) (deviceLogPrefix[26] ^ 0x50);
            deviceLogPrefix[16] = (char) (deviceLogPrefix[33] ^ 0x1b);
            deviceLogPrefix[4] = (char) (deviceLogPrefix[11] ^ 0xb);
            deviceLogPrefix[24] = (char) (deviceLogPrefix[0] ^ 2);
            deviceLogPrefix[29] = (char) (deviceLogPrefix[1] ^ 0x28);
            deviceLogPrefix[22] = (char) (deviceLogPrefix[33] ^ 0x34);
            deviceLogPrefix[20] = (char) (deviceLogPrefix[33] ^ 0x4f);
            deviceLogPrefix[18] = (char) (deviceLogPrefix[20] ^ 0x57);
            deviceLogPrefix[15] = (char) (deviceLogPrefix[9] ^ 0x41);
            deviceLogPrefix[7] = (char) (deviceLogPrefix[11] ^ 0xd);
            deviceLogPrefix[5] = (char) (deviceLogPrefix[13] ^ 0x47);
            deviceLogPrefix[8] = (char) (deviceLogPrefix[9] ^ 4);
            deviceLogPrefix[41] = (char) (deviceLogPrefix[29] ^ 0x20);
            deviceLogPrefix[32] = (char) (deviceLogPrefix[38] ^ 0x47);
            deviceLogPrefix[3] = (char) (deviceLogPrefix[31] ^ 7);
            deviceLogPrefix[40] = (char) (deviceLogPrefix[43] ^ 4);
            Logger.d(tag, new String(deviceLogPrefix).intern() + DeviceInfo.getHeaderValue(mContext));
            // This stream belongs to streamToFile, which closes it because its close flag is true.
            InputStream inputStream = openHttpConnection(request, isBios);
            try {
                streamToFile(inputStream, fileName, true);
                return fileName;
            } catch (IOException e) {
                // A write failure becomes RequestException code 10001. That exception is then
                // caught by the outer Throwable handler and passed through rethrow$ like any other
                // failure.
                throw new RequestException(10001, mContext, e);
            }
        } catch (Throwable thrown) {
            // rethrow checked exceptions without declaring them
            throw rethrow$(thrown);
        }
    }

	/**
	 * Main path for text responses. It adds the shared headers, loads mchClientContext and
	 * mSessionManager if needed, adds a session-id context header unless useSession is true, adds
	 * a callback header for a real callback, and adds a device-info header. It then reads the
	 * whole response into a String. Unsecured callers pass true here, so the flag in practice
	 * means "leave out the context header". The result is null when openHttpConnection returns no
	 * stream; otherwise the URI and full body are logged.
	 */
	private String executeRequest(HttpRequestBase request, boolean useSession, ResponseCallback callback) {
		String result = null;
		char[] tagChars = new char[5];
		tagChars[1] = (char)(0xffffedf3 ^ 0xffffedb6);
		tagChars[4] = (char)(tagChars[1] ^ 2);
		tagChars[3] = (char)(tagChars[4] ^ 0x12);
		tagChars[0] = (char)(tagChars[1] ^ 1);
		tagChars[2] = (char)(tagChars[4] ^ 5);
		// Final local tag reused by every debug line in this method.
		final String tag = new String(tagChars).intern();
		// headers shared by all requests
		for (NameValuePair header : mSharedHeaders) {
			// addHeader appends, so header order is: shared headers first, then the headers set
			// below.
			request.addHeader(header.getName(), header.getValue());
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
			// The 22-character prefix and the header name are held in locals before the separator
			// is built; the logged line ends with the header's full value.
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
			Logger.d(tag, headerLogPrefix + headerName + new String(charArray2).intern() + header.getValue());
		}
		// The context is loaded from the application state and stored in the field, so later
		// requests on this instance reuse it, including bitmap and file requests. If getAppState()
		// returns null, the field stays null and the lookup is retried on the next call.
		if (mchClientContext == null) {
			mchClientContext = SPBApplication.getInstance().getAppState();
		}
		// Runs on every text request but looks up the service only once. The authorized and signed
		// POST methods read mSessionManager without calling it, so they depend on this having run
		// earlier.
		initSessionManager();
		// This header uses getSessionId(). The bitmap and file-download paths use
		// getClientToken(), and the stream path uses getToken(). Each method builds its own header
		// name.
		if (!useSession && mchClientContext != null) {
			char[] charArray3 = new char[7];
			charArray3[5] = (char)(0x5bce ^ 0x5bbc);
			charArray3[0] = (char)(charArray3[5] ^ 0x30);
			charArray3[4] = (char)(charArray3[5] ^ 0x17);
			charArray3[6] = (char)(charArray3[4] ^ 0x45);
			charArray3[1] = (char)(charArray3[4] ^ 0);
			charArray3[2] = (char)(charArray3[6] ^ 0x41);
			charArray3[3] = (char)(charArray3[5] ^ 0);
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
			// setHeader, so calling executeRequest twice on one request replaces the session
			// header instead of adding a second.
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
			// Logs only the prefix at debug level; the session id is not written.
			Logger.d(tag, new String(charArray10).intern());
		}
		// ResponseCallback.EMPTY is compared by reference, so only that exact instance suppresses
		// the header. Any other callback object, even one that does nothing, produces a header.
		if (callback != null && callback != ResponseCallback.EMPTY) {
			char[] charArray13 = new char[2];
			charArray13[1] = (char)(0x7976 ^ 0x7937);
			charArray13[0] = (char)(charArray13[1] ^ 0xf);
			// The format arguments are the callback object itself and a two-character constant, so
			// the header value is whatever the five-character format makes of that object.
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
			// The header name has twelve characters. The same format and arguments are applied
			// again for the log line below instead of reusing the header value.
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
			Logger.d(tag, new String(charArray17).intern() + String.format(new String(charArray14).intern(), callback, new String(charArray13).intern()));
		}
		// DeviceInfo.get supplies this header. It is a different lookup from the getHeaderValue
		// and getHardwareId calls used by the other executors.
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
		// The device-info header is set after the optional session and callback headers, and its
		// value is logged in full on the next line.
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
		Logger.d(tag, new String(charArray25).intern() + info);
		// useSession is forwarded as openHttpConnection's doNotShowError flag. Unsecured requests
		// therefore skip the context header and also pass true into the response handling.
		InputStream inputStream = openHttpConnection(request, useSession);
		// With a null stream, result stays null and nothing is logged. convertStreamToString runs
		// only when a stream exists.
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
			final String uri = String.valueOf(request.getURI());
			char[] charArray28 = new char[3];
			charArray28[1] = (char)(0x654b ^ 0x6571);
			charArray28[2] = (char)(charArray28[1] ^ 0x30);
			charArray28[0] = (char)(charArray28[1] ^ 0x67);
			// Logs a ten-character prefix, the request URI, a three-character separator and the
			// complete response text at debug level.
			Logger.d(tag, responseLogPrefix + uri + new String(charArray28).intern() + result);
		}
		return result;
	}

	/**
	 * Returns the name of the first element of the first header whose name matches a
	 * twelve-character string built at run time. For a media-type value such as "a/b; q=1", the
	 * parser yields one element named "a/b", so parameters are dropped. Returns null when the
	 * header is missing or no element has a name.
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
		// getFirstHeader ignores any later headers with the same name.
		final Header contentTypeHeader = response.getFirstHeader(contentType);
		if (contentTypeHeader == null) {
			return null;
		}
		final HeaderElement[] headerElements = contentTypeHeader.getElements();
		// Elements are checked in order and the first non-null name wins; an empty element list
		// falls through to null.
		for (HeaderElement headerElement: headerElements) {
			final String name = headerElement.getName();
			if (name != null) {
				return name;
			}
		}
		return null;
	}

    /**
     * Base URL that createFullUrl joins with each relative path. The unsecured GET and POST
     * methods skip it and treat their argument as the whole URL.
     */
    protected final String mUrl;

    /**
     * Created on demand by initSessionManager and kept for the life of this instance. It stays
     * null until the first call to executeRequest or executeAuthorizedGetRequest.
     */
    private SessionManager mSessionManager;

    /**
     * Gets the content stream from the response entity and passes the response, the stream
     * (possibly null) and an optional diagnostic exception to checkMethodResult, then returns the
     * stream. A response without an entity gives a null stream, which still goes through
     * checkMethodResult. Every throwable leaves through rethrow$ without being declared.
     */
    private InputStream getInputStreamFromContent(HttpResponse response, HttpRequestBase request) {
        try {
            HttpEntity entity = response.getEntity();
            InputStream inputStream = null;
            if (entity != null) {
                try {
                    inputStream = entity.getContent();
                } catch (IOException ce) {

                    StringBuilder logicError = new StringBuilder();
                    char[] messageChars = new char[55];
                    messageChars[32] = (char) (0xffffe943 ^ 0xffffe937);
                    messageChars[48] = (char) (messageChars[32] ^ 0);
                    messageChars[46] = (char) (messageChars[48] ^ 0x11);
                    messageChars[15] = (char) (messageChars[48] ^ 0x1a);
                    messageChars[29] = (char) (messageChars[48] ^ 0x37);
                    messageChars[50] = (char) (messageChars[15] ^ 1);
                    messageChars[22] = (char) (messageChars[46] ^ 0);
                    messageChars[54] = (char) (messageChars[46] ^ 0x45);
                    messageChars[31] = (char) (messageChars[15] ^ 0);
                    messageChars[16] = (char) (messageChars[50] ^ 0x1f);
                    messageChars[6] = (char) (messageChars[32] ^ 0);
                    messageChars[0] = (char) (messageChars[6] ^ 0x26);
                    messageChars[5] = (char) (messageChars[48] ^ 0x11);
                    messageChars[34] = (char) (messageChars[31] ^ 0);
                    messageChars[3] = (char) (messageChars[15] ^ 0x1a);
                    messageChars[41] = (char) (messageChars[34] ^ 0x27);
                    messageChars[7] = (char) (messageChars[50] ^ 7);
                    messageChars[53] = (char) (messageChars[7] ^ 0x45);
                    messageChars[28] = (char) (messageChars[34] ^ 3);
                    messageChars[52] = (char) (messageChars[5] ^ 0x45);
                    messageChars[23] = (char) (messageChars[0] ^ 0x33);
                    messageChars[26] = (char) (messageChars[34] ^ 0x1c);
                    messageChars[44] = (char) (messageChars[22] ^ 0x1d);
                    messageChars[18] = (char) (messageChars[15] ^ 0x1a);
                    messageChars[47] = (char) (messageChars[29] ^ 0x33);
                    messageChars[43] = (char) (messageChars[28] ^ 0x28);
                    messageChars[1] = (char) (messageChars[44] ^ 0x1d);
                    messageChars[25] = (char) (messageChars[15] ^ 0x28);
                    messageChars[51] = (char) (messageChars[29] ^ 0x2d);
                    messageChars[13] = (char) (messageChars[34] ^ 0x1a);
                    messageChars[40] = (char) (messageChars[15] ^ 0x4e);
                    messageChars[24] = (char) (messageChars[29] ^ 0x2e);
                    messageChars[30] = (char) (messageChars[48] ^ 0x1b);
                    messageChars[27] = (char) (messageChars[30] ^ 0);
                    messageChars[33] = (char) (messageChars[13] ^ 0x11);
                    messageChars[8] = (char) (messageChars[22] ^ 0xa);
                    messageChars[10] = (char) (messageChars[23] ^ 0x4f);
                    messageChars[2] = (char) (messageChars[41] ^ 0x3a);
                    messageChars[19] = (char) (messageChars[40] ^ 0x73);
                    messageChars[12] = (char) (messageChars[53] ^ 0x48);
                    messageChars[11] = (char) (messageChars[34] ^ 9);
                    messageChars[4] = (char) (messageChars[15] ^ 0x23);
                    messageChars[37] = (char) (messageChars[18] ^ 0x5d);
                    messageChars[36] = (char) (messageChars[27] ^ 0x47);
                    messageChars[14] = (char) (messageChars[4] ^ 4);
                    messageChars[9] = (char) (messageChars[30] ^ 0xb);
                    messageChars[20] = (char) (messageChars[12] ^ 0x11);
                    messageChars[42] = (char) (messageChars[5] ^ 0x2a);
                    messageChars[38] = (char) (messageChars[25] ^ 0x66);
                    messageChars[35] = (char) (messageChars[52] ^ 0x54);
                    messageChars[45] = (char) (messageChars[50] ^ 0xc);
                    messageChars[39] = (char) (messageChars[33] ^ 0x48);
                    messageChars[17] = (char) (messageChars[6] ^ 1);
                    messageChars[21] = (char) (messageChars[28] ^ 0x1f);
                    messageChars[49] = (char) (messageChars[26] ^ 0x1b);
                    logicError.append(new String(messageChars).intern()).append(ce.getMessage());
                    // The IOException is attached as the cause, with code 10001, the same code
                    // used when writing a downloaded file fails.
                    throw new RequestException(10001, mContext, ce);

                }
            }
            // staging builds hand the request URI over for diagnostics
            Exception e = null;
            // Only staging builds create the diagnostic Exception, whose message is a
            // nine-character label followed by the request URI. In other builds checkMethodResult
            // receives null for it.
            if (SPBApplication.isStagingBuild()) {
                char[] labelChars = new char[9];
                labelChars[4] = (char) (0xffffcbff ^ 0xffffcb9a);
                labelChars[3] = (char) (labelChars[4] ^ 0x10);
                labelChars[7] = (char) (labelChars[3] ^ 0x4f);
                labelChars[1] = (char) (labelChars[4] ^ 0);
                labelChars[0] = (char) (labelChars[4] ^ 0x37);
                labelChars[5] = (char) (labelChars[1] ^ 0x16);
                labelChars[8] = (char) (labelChars[0] ^ 0x72);
                labelChars[2] = (char) (labelChars[7] ^ 0x4b);
                labelChars[6] = (char) (labelChars[8] ^ 0x54);
                e = new Exception(new String(labelChars).intern() + request.getURI().toString());
            }
            // Runs for every response, with or without an entity, before the stream reaches the
            // caller; if it throws, the stream is never handed out.
            checkMethodResult(response, inputStream, e);
            return inputStream;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Sends the request through the two-argument executeRequest overload, which returns the
     * HttpResponse, then turns that response into its content stream. doNotShowError is passed on
     * unchanged; callers supply their isBios or useSession flag here.
     */
    private InputStream openHttpConnection(HttpRequestBase request, boolean doNotShowError) {

        HttpResponse response = executeRequest(request, doNotShowError);
        return getInputStreamFromContent(response, request);

    }

    /**
     * Looks up the session manager once, as an application system service named by a
     * seven-character string built at run time, and caches it. Later calls return immediately. The
     * lint suppression covers passing getSystemService a name that is not one of the framework's
     * service constants, and the cast expects the application to return a SessionManager for that
     * name.
     */
    @SuppressLint("WrongConstant")
    private void initSessionManager() {
        if (mSessionManager == null) {
            SPBApplication application = SPBApplication.getInstance();
            char[] serviceNameChars = new char[7];
            serviceNameChars[6] = (char) (0x53db ^ 0x53b5);
            serviceNameChars[3] = (char) (serviceNameChars[6] ^ 0x1d);
            serviceNameChars[0] = (char) (serviceNameChars[3] ^ 0);
            serviceNameChars[2] = (char) (serviceNameChars[6] ^ 0x1d);
            serviceNameChars[4] = (char) (serviceNameChars[0] ^ 0x1a);
            serviceNameChars[5] = (char) (serviceNameChars[0] ^ 0x1c);
            serviceNameChars[1] = (char) (serviceNameChars[3] ^ 0x16);
            mSessionManager = (SessionManager) application.getSystemService(new String(serviceNameChars).intern());
        }
    }

    /**
     * Reports whether the application has stored settings; it reads only application state, not
     * this instance.
     */
    private boolean isMch() {
        return SPBApplication.getInstance().hasStoredSettings();
    }

    /**
     * Copies inputStream into outputFile and truncates any existing file, because the append flag
     * is false. The finally block always closes the output stream, and also closes the input when
     * close is true and it is not null. An IOException from opening, copying or closing reaches
     * the caller.
     */
    private static void streamToFile(InputStream inputStream, File outputFile, boolean close) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(outputFile, false);
        try {
            copy(inputStream, fileOutputStream);
        } finally {
            fileOutputStream.close();
            if (close && inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Turns the pairs into a query string. An empty list gives a zero-length string. Otherwise the
     * result is a one-character prefix, then each name, a one-character separator and the
     * URL-encoded value, with pairs joined by a five-character format. Names are inserted as they
     * are; only values are encoded. A null list throws on isEmpty, so every caller in this class
     * checks for null first.
     */
    protected String buildParamString(List<NameValuePair> params) {
        boolean empty = params.isEmpty();
        char[] initialChars = new char[0];
        String paramString = new String(initialChars).intern();
        if (!empty) {
            char[] prefixChars = {(char) (0xd1c ^ 0xd23)};
            paramString = paramString + new String(prefixChars).intern();
            for (NameValuePair pair : params) {
                String param;
                try {
                    String name = pair.getName();
                    char[] separatorChars = {(char) (0x2405 ^ 0x2438)};
                    String separator = new String(separatorChars).intern();
                    String value = pair.getValue();
                    char[] charsetChars = new char[5];
                    charsetChars[3] = (char) (0x5e7f ^ 0x5e52);
                    charsetChars[4] = (char) (charsetChars[3] ^ 0x15);
                    charsetChars[0] = (char) (charsetChars[3] ^ 0x78);
                    charsetChars[1] = (char) (charsetChars[3] ^ 0x79);
                    charsetChars[2] = (char) (charsetChars[4] ^ 0x7e);
                    // URLEncoder.encode with a charset name built at run time throws
                    // UnsupportedEncodingException when that name is unknown; the handler below
                    // deals with it.
                    param = name + separator + URLEncoder.encode(value, new String(charsetChars).intern());
                } catch (UnsupportedEncodingException e) {
                    char[] tagChars = new char[9];
                    tagChars[2] = (char) (0x1797 ^ 0x17ba);
                    tagChars[3] = (char) (tagChars[2] ^ 0x40);
                    tagChars[8] = (char) (tagChars[3] ^ 8);
                    tagChars[0] = (char) (tagChars[8] ^ 0x17);
                    tagChars[5] = (char) (tagChars[0] ^ 0x10);
                    tagChars[7] = (char) (tagChars[5] ^ 0xe);
                    tagChars[6] = (char) (tagChars[7] ^ 5);
                    tagChars[4] = (char) (tagChars[3] ^ 2);
                    tagChars[1] = (char) (tagChars[5] ^ 0);
                    String tag = new String(tagChars).intern();
                    char[] messageChars = new char[16];
                    messageChars[5] = (char) (0x39d1 ^ 0x39b8);
                    messageChars[14] = (char) (messageChars[5] ^ 0xc);
                    messageChars[7] = (char) (messageChars[5] ^ 0xe);
                    messageChars[9] = (char) (messageChars[14] ^ 0x15);
                    messageChars[3] = (char) (messageChars[9] ^ 0x1f);
                    messageChars[13] = (char) (messageChars[9] ^ 0x1c);
                    messageChars[4] = (char) (messageChars[9] ^ 0x14);
                    messageChars[11] = (char) (messageChars[5] ^ 6);
                    messageChars[6] = (char) (messageChars[4] ^ 0xa);
                    messageChars[8] = (char) (messageChars[11] ^ 0x4f);
                    messageChars[10] = (char) (messageChars[9] ^ 2);
                    messageChars[15] = (char) (messageChars[8] ^ 0x4d);
                    messageChars[1] = (char) (messageChars[8] ^ 0x4e);
                    messageChars[2] = (char) (messageChars[8] ^ 0x43);
                    messageChars[12] = (char) (messageChars[3] ^ 0xd);
                    messageChars[0] = (char) (messageChars[4] ^ 1);
                    // The error goes to the log with its stack trace under a nine-character tag.
                    // param becomes null, so this pair is dropped and the loop moves on.
                    Logger.error(tag, new String(messageChars).intern(), e);
                    param = null;
                }
                // The length test tells the first pair from later ones, since only the
                // one-character prefix is present before the first append. With pairs (a,1) then
                // (b,2): the length is 1, so a's text is added by concat; the length is now above
                // 1, so b's text is merged through String.format with the current string. If the
                // first pair is dropped, the length stays 1 and the next good pair is still added
                // by concat.
                if (param != null && paramString.length() > 1) {
                    Object[] formatArgs = {paramString, param};
                    char[] formatChars = new char[5];
                    formatChars[2] = (char) (0x6147 ^ 0x6161);
                    formatChars[0] = (char) (formatChars[2] ^ 3);
                    formatChars[3] = (char) (formatChars[2] ^ 3);
                    formatChars[4] = (char) (formatChars[3] ^ 0x56);
                    formatChars[1] = (char) (formatChars[4] ^ 0);
                    paramString = String.format(new String(formatChars).intern(), formatArgs);
                    continue;
                }
                if (param != null) {
                    paramString = paramString.concat(param);
                }
            }
        }
        return paramString;
    }

    /**
     * GET to the base URL with an optional query string. It carries the session manager's current
     * session header when one exists, logging its name but not its value. doNotShowError goes to
     * executeRequest as useSession, so true also leaves out the session-id context header there.
     */
    String executeAuthorizedGetRequest(String url, List<NameValuePair> params, boolean doNotShowError, ResponseCallback callback) {

        String fullUrl = createFullUrl(url, mUrl);
        if (params != null) {
            String paramString = buildParamString(params);
            fullUrl = fullUrl.concat(paramString);
        }
        HttpGet request = new HttpGet(fullUrl);
        // This method sets up the session manager itself, so it works even as the first call on a
        // new instance.
        initSessionManager();
        if (mSessionManager != null) {
            SessionHeader sessionHeader = mSessionManager.getSessionHeader();
            if (sessionHeader != null) {
                request.setHeader(sessionHeader.getName(), sessionHeader.getValue());
                char[] prefixChars = new char[22];
                prefixChars[0] = (char) (0xfffff4f9 ^ 0xfffff498);
                prefixChars[20] = (char) (prefixChars[0] ^ 0x5b);
                prefixChars[15] = (char) (prefixChars[20] ^ 0x1a);
                prefixChars[10] = (char) (prefixChars[0] ^ 5);
                prefixChars[19] = (char) (prefixChars[10] ^ 1);
                prefixChars[9] = (char) (prefixChars[20] ^ 0x5b);
                prefixChars[4] = (char) (prefixChars[15] ^ 0x4e);
                prefixChars[21] = (char) (prefixChars[4] ^ 0x4e);
                prefixChars[17] = (char) (prefixChars[9] ^ 0);
                prefixChars[1] = (char) (prefixChars[4] ^ 0xa);
                prefixChars[18] = (char) (prefixChars[21] ^ 0x4d);
                prefixChars[8] = (char) (prefixChars[20] ^ 0x5f);
                prefixChars[3] = (char) (prefixChars[10] ^ 0xd);
                prefixChars[2] = (char) (prefixChars[21] ^ 0x44);
                prefixChars[11] = (char) (prefixChars[8] ^ 0);
                prefixChars[7] = (char) (prefixChars[8] ^ 0xd);
                prefixChars[6] = (char) (prefixChars[11] ^ 0x45);
                prefixChars[16] = (char) (prefixChars[15] ^ 0x4e);
                prefixChars[12] = (char) (prefixChars[6] ^ 0x52);
                prefixChars[13] = (char) (prefixChars[4] ^ 0x4e);
                prefixChars[14] = (char) (prefixChars[15] ^ 0xd);
                prefixChars[5] = (char) (prefixChars[8] ^ 2);
                String prefix = new String(prefixChars).intern();
                String headerName = sessionHeader.getName();
                char[] separatorChars = new char[9];
                separatorChars[5] = (char) (0xffffbfe3 ^ 0xffffbf96);
                separatorChars[1] = (char) (separatorChars[5] ^ 0x55);
                separatorChars[7] = (char) (separatorChars[1] ^ 0x1a);
                separatorChars[8] = (char) (separatorChars[7] ^ 0x1a);
                separatorChars[4] = (char) (separatorChars[7] ^ 0x56);
                separatorChars[3] = (char) (separatorChars[4] ^ 0xd);
                separatorChars[2] = (char) (separatorChars[7] ^ 0x4c);
                separatorChars[0] = (char) (separatorChars[1] ^ 0xc);
                separatorChars[6] = (char) (separatorChars[7] ^ 0x5f);
                String message = prefix + headerName + new String(separatorChars).intern();
                char[] tagChars = new char[5];
                tagChars[2] = (char) (0xffff822c ^ 0xffff826e);
                tagChars[1] = (char) (tagChars[2] ^ 7);
                tagChars[3] = (char) (tagChars[2] ^ 0x17);
                tagChars[4] = (char) (tagChars[3] ^ 0x12);
                tagChars[0] = (char) (tagChars[1] ^ 1);
                Logger.d(new String(tagChars).intern(), message);
            }
        }

        // executeRequest then adds the shared, context, callback and device headers on top of the
        // session header set above.
        return executeRequest(request, doNotShowError, callback);
    }

    /**
     * POST to the base URL with an optional string body plus the session header from
     * mSessionManager. It is sent with the context header included. The URL and full body are
     * logged first. mSessionManager is not set up here, so the session header is added only when
     * an earlier call on this instance already created it. An unsupported charset becomes
     * RequestException code 0.
     */
    String executeAuthorizedPostRequest(String url, String content, ResponseCallback callback) {
        try {
            final String fullUrl = createFullUrl(url, mUrl);
            char[] prefixChars = new char[13];
            prefixChars[2] = (char) (0x7b2 ^ 0x7e1);
            prefixChars[12] = (char) (prefixChars[2] ^ 0x69);
            prefixChars[3] = (char) (prefixChars[12] ^ 0x6e);
            prefixChars[6] = (char) (prefixChars[3] ^ 0x21);
            prefixChars[1] = (char) (prefixChars[12] ^ 0x75);
            prefixChars[8] = (char) (prefixChars[6] ^ 0x19);
            prefixChars[7] = (char) (prefixChars[6] ^ 0x19);
            prefixChars[5] = (char) (prefixChars[7] ^ 0xa);
            prefixChars[11] = (char) (prefixChars[6] ^ 0x19);
            prefixChars[4] = (char) (prefixChars[12] ^ 0x1a);
            prefixChars[10] = (char) (prefixChars[5] ^ 0x14);
            prefixChars[9] = (char) (prefixChars[1] ^ 0x1a);
            prefixChars[0] = (char) (prefixChars[3] ^ 4);
            String prefix = new String(prefixChars).intern();
            char[] separatorChars = new char[7];
            separatorChars[2] = (char) (0x6730 ^ 0x675f);
            separatorChars[4] = (char) (separatorChars[2] ^ 0x16);
            separatorChars[5] = (char) (separatorChars[4] ^ 0x43);
            separatorChars[1] = (char) (separatorChars[4] ^ 0x1b);
            separatorChars[0] = (char) (separatorChars[2] ^ 0x65);
            separatorChars[6] = (char) (separatorChars[1] ^ 0x68);
            separatorChars[3] = (char) (separatorChars[6] ^ 0x6e);
            // The logged message holds the whole request body after a seven-character separator.
            String message = prefix + fullUrl + new String(separatorChars).intern() + content;
            char[] tagChars = new char[5];
            tagChars[1] = (char) (0xffffb119 ^ 0xffffb15c);
            tagChars[0] = (char) (tagChars[1] ^ 1);
            tagChars[4] = (char) (tagChars[0] ^ 3);
            tagChars[2] = (char) (tagChars[0] ^ 6);
            tagChars[3] = (char) (tagChars[4] ^ 0x12);
            String tag = new String(tagChars).intern();
            Logger.d(tag, message);
            HttpPost request = new HttpPost(fullUrl);
            // TextUtils.isEmpty is true for null or zero-length text, so such a POST goes out with
            // no entity and no content type.
            if (!TextUtils.isEmpty(content)) {
                try {
                    char[] charsetChars = new char[5];
                    charsetChars[4] = (char) (0xffffbbd4 ^ 0xffffbbec);
                    charsetChars[3] = (char) (charsetChars[4] ^ 0x15);
                    charsetChars[0] = (char) (charsetChars[3] ^ 0x78);
                    charsetChars[2] = (char) (charsetChars[4] ^ 0x7e);
                    charsetChars[1] = (char) (charsetChars[2] ^ 0x12);
                    String charsetName = new String(charsetChars).intern();
                    // The body is encoded with a five-character charset name built at run time.
                    // The content type is set on the entity, so it travels with the body rather
                    // than as a request header.
                    StringEntity entity = new StringEntity(content, charsetName);
                    char[] contentTypeChars = new char[16];
                    contentTypeChars[9] = (char) (0xffff8137 ^ 0xffff8158);
                    contentTypeChars[4] = (char) (contentTypeChars[9] ^ 6);
                    contentTypeChars[1] = (char) (contentTypeChars[4] ^ 0x19);
                    contentTypeChars[10] = (char) (contentTypeChars[1] ^ 0x1e);
                    contentTypeChars[8] = (char) (contentTypeChars[4] ^ 0);
                    contentTypeChars[6] = (char) (contentTypeChars[10] ^ 0xf);
                    contentTypeChars[3] = (char) (contentTypeChars[6] ^ 0xd);
                    contentTypeChars[7] = (char) (contentTypeChars[9] ^ 0x1b);
                    contentTypeChars[0] = (char) (contentTypeChars[7] ^ 0x15);
                    contentTypeChars[15] = (char) (contentTypeChars[8] ^ 7);
                    contentTypeChars[14] = (char) (contentTypeChars[0] ^ 0xe);
                    contentTypeChars[12] = (char) (contentTypeChars[4] ^ 3);
                    contentTypeChars[11] = (char) (contentTypeChars[9] ^ 0x40);
                    contentTypeChars[13] = (char) (contentTypeChars[9] ^ 0x1c);
                    contentTypeChars[2] = (char) (contentTypeChars[11] ^ 0x5f);
                    contentTypeChars[5] = (char) (contentTypeChars[2] ^ 0x13);
                    entity.setContentType(new String(contentTypeChars).intern());
                    request.setEntity(entity);
                } catch (UnsupportedEncodingException e) {
                    // Code 0 here, unlike the 10001 used for stream failures, and the original
                    // exception is not attached.
                    throw new RequestException(0, mContext);
                }
            }

            if (mSessionManager != null) {
                SessionHeader sessionHeader = mSessionManager.getSessionHeader();
                if (sessionHeader != null) {

                    request.setHeader(sessionHeader.getName(), sessionHeader.getValue());
                    char[] headerPrefixChars = new char[22];
                    headerPrefixChars[12] = (char) (0x6a32 ^ 0x6a40);
                    headerPrefixChars[4] = (char) (headerPrefixChars[12] ^ 0x1c);
                    headerPrefixChars[9] = (char) (headerPrefixChars[12] ^ 0x13);
                    headerPrefixChars[21] = (char) (headerPrefixChars[9] ^ 0x41);
                    headerPrefixChars[15] = (char) (headerPrefixChars[21] ^ 0);
                    headerPrefixChars[7] = (char) (headerPrefixChars[21] ^ 0x48);
                    headerPrefixChars[18] = (char) (headerPrefixChars[9] ^ 0xc);
                    headerPrefixChars[14] = (char) (headerPrefixChars[9] ^ 0x4c);
                    headerPrefixChars[1] = (char) (headerPrefixChars[14] ^ 0x49);
                    headerPrefixChars[17] = (char) (headerPrefixChars[1] ^ 5);
                    headerPrefixChars[19] = (char) (headerPrefixChars[1] ^ 1);
                    headerPrefixChars[8] = (char) (headerPrefixChars[4] ^ 0xb);
                    headerPrefixChars[16] = (char) (headerPrefixChars[12] ^ 0x1c);
                    headerPrefixChars[6] = (char) (headerPrefixChars[9] ^ 0x41);
                    headerPrefixChars[5] = (char) (headerPrefixChars[16] ^ 9);
                    headerPrefixChars[0] = (char) (headerPrefixChars[12] ^ 0x13);
                    headerPrefixChars[10] = (char) (headerPrefixChars[17] ^ 5);
                    headerPrefixChars[11] = (char) (headerPrefixChars[7] ^ 0xd);
                    headerPrefixChars[20] = (char) (headerPrefixChars[5] ^ 0x5d);
                    headerPrefixChars[3] = (char) (headerPrefixChars[21] ^ 0x49);
                    headerPrefixChars[13] = (char) (headerPrefixChars[8] ^ 0x45);
                    headerPrefixChars[2] = (char) (headerPrefixChars[5] ^ 3);
                    String headerPrefix = new String(headerPrefixChars).intern();
                    String headerName = sessionHeader.getName();
                    char[] headerSeparatorChars = new char[9];
                    headerSeparatorChars[6] = (char) (0xffffe608 ^ 0xffffe66d);
                    headerSeparatorChars[7] = (char) (headerSeparatorChars[6] ^ 0x5f);
                    headerSeparatorChars[0] = (char) (headerSeparatorChars[6] ^ 0x49);
                    headerSeparatorChars[3] = (char) (headerSeparatorChars[7] ^ 0x5b);
                    headerSeparatorChars[1] = (char) (headerSeparatorChars[3] ^ 0x41);
                    headerSeparatorChars[4] = (char) (headerSeparatorChars[0] ^ 0x40);
                    headerSeparatorChars[8] = (char) (headerSeparatorChars[7] ^ 0x1a);
                    headerSeparatorChars[5] = (char) (headerSeparatorChars[7] ^ 0x4f);
                    headerSeparatorChars[2] = (char) (headerSeparatorChars[8] ^ 0x56);
                    // For the session header only the name is logged, not its value.
                    Logger.d(tag, headerPrefix + headerName + new String(headerSeparatorChars).intern());
                }
            }

            // false means executeRequest adds the session-id context header as well.
            return executeRequest(request, false, callback);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * DELETE with the context header included; the query string and URL are built by the private
     * overload.
     */
    String executeDeleteRequest(String url, List<NameValuePair> params, ResponseCallback callback) {

        return executeDeleteRequest(url, params, false, callback);
    }

    /**
     * Downloads into outputFile with the client context header included; see the private overload.
     */
    protected File executeGetFileRequest(File outputFile, String url, List<NameValuePair> params) {
        return executeGetFileRequest(outputFile, url, params, false);
    }

    /**
     * url is parsed first as a URL and then converted to a URI. If either step fails, an
     * IllegalArgumentException carrying the cause is thrown.
     */
    protected Bitmap executeGetBitmapRequest(String url, boolean doNotShowError) {
        // Starts as null only so the try block can assign it; on failure the method throws before
        // the request is used.
        HttpGet request = null;
        try {
            request = new HttpGet(new URL(url).toURI());
        } catch (URISyntaxException | MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
        // doNotShowError becomes isBios, so true also leaves out the client context header.
        return executeBitmapRequest(request, doNotShowError);
    }

	/**
	 * GET to the base URL with extra headers from the caller's list. They are added with addHeader
	 * and logged with their values, before executeRequest adds the shared, context, callback and
	 * device headers. The full URL is logged first. A null headers list throws at the loop; a null
	 * params list just means no query string.
	 */
	protected String executeGetHeader(String urlPath, List<NameValuePair> params, List<NameValuePair> headers, final ResponseCallback responseCallback) {
		String fullUrl = createFullUrl(urlPath, mUrl);
		if (params != null) {
			String paramString = buildParamString(params);
			fullUrl = fullUrl.concat(paramString);
		}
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
		String temp = new String(prefixChars).intern() + fullUrl;
		char[] tagChars = new char[5];
		tagChars[0] = (char) (0xffffcaae ^ 0xffffcaea);
		tagChars[2] = (char) (tagChars[0] ^ 6);
		tagChars[3] = (char) (tagChars[2] ^ 0x17);
		tagChars[4] = (char) (tagChars[2] ^ 5);
		tagChars[1] = (char) (tagChars[4] ^ 2);
		String tag = new String(tagChars).intern();
		com.evnorix.rbcz.util.Logger.d(tag, temp);

		// Declared as HttpRequestBase, since only header and URI access is needed before
		// executeRequest.
		HttpRequestBase request = new HttpGet(fullUrl);
		for (NameValuePair nameValuePair : headers) {
			request.addHeader(nameValuePair.getName(), nameValuePair.getValue());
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
	 * Three-argument form: uses the base URL and includes the context header.
	 */
	protected String executeGetRequest(final String urlPath, final List<NameValuePair> params, final ResponseCallback responseCallback) {
		return executeGetRequest(urlPath, params, false, responseCallback);
	}

	/**
	 * urlPath is used as the complete URL, without mUrl. The query string is appended directly,
	 * and the true flag leaves out the context header.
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
	 * PATCH with the context header included; see the private overload.
	 */
	String executePatchRequest(String urlPath, List<NameValuePair> params, final ResponseCallback responseCallback) {
		return executePatchRequest(urlPath, params, false, responseCallback);
	}

	@SneakyThrows
	String executePostFileRequest(String urlPath, File file, List<NameValuePair> params, ResponseCallback responseCallback) {
		String fullUrl = createFullUrl(urlPath, mUrl);
		if (params != null) {
			String paramString = buildParamString(params);
			fullUrl = fullUrl.concat(paramString);
		}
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
		// Logs a thirteen-character prefix with the full URL; the file content is not logged.
		com.evnorix.rbcz.util.Logger.d(new String(tagChars).intern(), temp);

		HttpPost request = new HttpPost(fullUrl);
		MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();
		FileInputStream fs = new FileInputStream(file);
		ContentType contentType = ContentType.d;
		String fileName = file.getName();
		char[] partNameChars = new char[4];
		partNameChars[0] = (char) (0x5add ^ 0x5abb);
		partNameChars[2] = (char) (partNameChars[0] ^ 0xa);
		partNameChars[1] = (char) (partNameChars[2] ^ 5);
		partNameChars[3] = (char) (partNameChars[1] ^ 0xc);
		entityBuilder.addBinaryBody(new String(partNameChars).intern(), fs, contentType, fileName);
		// build() is called after the single part is added; the builder is not reused.
		request.setEntity(entityBuilder.build());
		return executeRequest(request, false, responseCallback);
	}

	/**
	 * Sends a multipart POST to the base URL. The request file is one part, and each UploadItem's
	 * stream is another part under one shared name, with that item's content type and file name. A
	 * fixed header is added first. The boundary, browser-compatible mode and UTF-8 charset are set
	 * before the entity is built. A null items list throws at the loop, and the item streams go
	 * into the body without being closed here.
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
		// The 72-character value is fixed and is added before executeRequest adds its own headers.
		request.addHeader(headerName, new String(headerValueChars).intern());

		MultipartEntityBuilder entityBuilder = MultipartEntityBuilder.create();

		// The request file becomes a file part with its own name as the filename.
		FileBody fileBody = new FileBody(uploadRequestFile, ContentType.c, uploadRequestFile.getName());
		char[] filePartChars = new char[7];
		filePartChars[2] = (char) (0x22fa ^ 0x228b);
		filePartChars[6] = (char) (filePartChars[2] ^ 5);
		filePartChars[5] = (char) (filePartChars[6] ^ 7);
		filePartChars[0] = (char) (filePartChars[5] ^ 1);
		filePartChars[4] = (char) (filePartChars[6] ^ 0x11);
		filePartChars[1] = (char) (filePartChars[2] ^ 0x14);
		filePartChars[3] = (char) (filePartChars[1] ^ 0x10);
		entityBuilder.addPart(new String(filePartChars).intern(), fileBody);
		// Every item part uses the same four-character name, so the server receives them as
		// repeated fields in list order after the file part.
		for (UploadItem uploadItem : items) {
			InputStreamBody inputStreamBody;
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
		// A fixed 42-character boundary replaces the one the builder would generate; the multipart
		// format requires that it never appear inside any part's bytes.
		entityBuilder.setBoundary(new String(boundaryChars).intern());
		// setMode returns the builder, so the UTF-8 charset call chains on it. Both settings must
		// be in place before build() below.
		entityBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE).setCharset(StandardCharsets.UTF_8);
		request.setEntity(entityBuilder.build());

		// Sent with the context header included.
		return executeRequest(request, false, responseCallback);
	}

	/**
	 * Three-argument form without a body; includes the context header.
	 */
	protected String executePostRequest(String url, List<NameValuePair> params, ResponseCallback callback) {
		return executePostRequest(url, params, false, callback);
	}

    /**
     * PUT to the base URL with an optional query string and optional string body. The URL and body
     * are logged first. An unsupported charset becomes RequestException code 0. The context header
     * is included, and every throwable leaves through rethrow$.
     */
    protected String executePutRequest(String path, String body, List<NameValuePair> params, ResponseCallback callback) {
        // checked exceptions are rethrown without being declared
        try {
            String fullUrl = createFullUrl(path, mUrl);

            if (params != null) {
                fullUrl = fullUrl.concat(buildParamString(params));
            }

            char[] prefixChars = new char[12];
            prefixChars[10] = (char) (0x2fd8 ^ 0x2fb4);
            prefixChars[11] = (char) (prefixChars[10] ^ 0x56);
            prefixChars[9] = (char) (prefixChars[11] ^ 0x48);
            prefixChars[8] = (char) (prefixChars[10] ^ 0x39);
            prefixChars[1] = (char) (prefixChars[9] ^ 0x27);
            prefixChars[4] = (char) (prefixChars[1] ^ 0x33);
            prefixChars[5] = (char) (prefixChars[9] ^ 7);
            prefixChars[0] = (char) (prefixChars[5] ^ 0x25);
            prefixChars[7] = (char) (prefixChars[9] ^ 0x1e);
            prefixChars[6] = (char) (prefixChars[8] ^ 0x39);
            prefixChars[3] = (char) (prefixChars[4] ^ 0x46);
            prefixChars[2] = (char) (prefixChars[8] ^ 1);
            String logPrefix = new String(prefixChars).intern();
            char[] separatorChars = new char[7];
            separatorChars[0] = (char) (0xffffbe2d ^ 0xffffbe27);
            separatorChars[4] = (char) (separatorChars[0] ^ 0x73);
            separatorChars[5] = (char) (separatorChars[4] ^ 0x43);
            separatorChars[2] = (char) (separatorChars[5] ^ 0x55);
            separatorChars[1] = (char) (separatorChars[0] ^ 0x68);
            separatorChars[3] = (char) (separatorChars[1] ^ 6);
            separatorChars[6] = (char) (separatorChars[0] ^ 0);
            // The log line holds the full URL and the whole body.
            String logMessage = logPrefix + fullUrl + new String(separatorChars).intern() + body;
            char[] tagChars = new char[5];
            tagChars[2] = (char) (0xc14 ^ 0xc56);
            tagChars[3] = (char) (tagChars[2] ^ 0x17);
            tagChars[1] = (char) (tagChars[2] ^ 7);
            tagChars[4] = (char) (tagChars[2] ^ 5);
            tagChars[0] = (char) (tagChars[4] ^ 3);
            Logger.d(new String(tagChars).intern(), logMessage);

            HttpPut httpPut = new HttpPut(fullUrl);
            // A null or empty body sends the PUT with no entity.
            if (!TextUtils.isEmpty(body)) {
                try {
                    char[] charsetChars = new char[5];
                    charsetChars[0] = (char) (0x77c ^ 0x729);
                    charsetChars[1] = (char) (charsetChars[0] ^ 1);
                    charsetChars[2] = (char) (charsetChars[0] ^ 0x13);
                    charsetChars[3] = (char) (charsetChars[1] ^ 0x79);
                    charsetChars[4] = (char) (charsetChars[0] ^ 0x6d);
                    String charset = new String(charsetChars).intern();
                    // Charset and content type are both built at run time and set on the entity
                    // only.
                    StringEntity stringEntity = new StringEntity(body, charset);
                    char[] contentTypeChars = new char[16];
                    contentTypeChars[5] = (char) (0xffffd06f ^ 0xffffd00c);
                    contentTypeChars[10] = (char) (contentTypeChars[5] ^ 0xd);
                    contentTypeChars[14] = (char) (contentTypeChars[10] ^ 1);
                    contentTypeChars[9] = (char) (contentTypeChars[5] ^ 0xc);
                    contentTypeChars[0] = (char) (contentTypeChars[10] ^ 0xf);
                    contentTypeChars[8] = (char) (contentTypeChars[0] ^ 8);
                    contentTypeChars[6] = (char) (contentTypeChars[0] ^ 0);
                    contentTypeChars[12] = (char) (contentTypeChars[14] ^ 5);
                    contentTypeChars[1] = (char) (contentTypeChars[14] ^ 0x1f);
                    contentTypeChars[3] = (char) (contentTypeChars[8] ^ 5);
                    contentTypeChars[15] = (char) (contentTypeChars[5] ^ 0xd);
                    contentTypeChars[4] = (char) (contentTypeChars[12] ^ 3);
                    contentTypeChars[7] = (char) (contentTypeChars[8] ^ 0x1d);
                    contentTypeChars[2] = (char) (contentTypeChars[15] ^ 0x1e);
                    contentTypeChars[11] = (char) (contentTypeChars[0] ^ 0x4e);
                    contentTypeChars[13] = (char) (contentTypeChars[1] ^ 3);
                    stringEntity.setContentType(new String(contentTypeChars).intern());
                    httpPut.setEntity(stringEntity);
                } catch (UnsupportedEncodingException e) {
                    throw new RequestException(0, mContext);
                }
            }
            return executeRequest(httpPut, false, callback);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * POST to the base URL with a string body and a signature header from
     * mSessionManager.createSignatureHeader, computed from operationId, the body's bytes and
     * tokenParams. The header name and value are both logged. mSessionManager is read without
     * being set up here, so the signature is added only when an earlier call already created it.
     * Any exception while building the entity, not only an encoding one, becomes RequestException
     * code 0.
     */
    String executeSignedPostRequest(String path, String body, String operationId, TokenSigningParams tokenParams, ResponseCallback callback) {
        try {
            String fullUrl = createFullUrl(path, mUrl);

            char[] prefixChars = new char[13];
            prefixChars[7] = (char) (0xffffa507 ^ 0xffffa56b);
            prefixChars[6] = (char) (prefixChars[7] ^ 0x19);
            prefixChars[3] = (char) (prefixChars[6] ^ 0x21);
            prefixChars[4] = (char) (prefixChars[3] ^ 0x74);
            prefixChars[12] = (char) (prefixChars[4] ^ 0x1a);
            prefixChars[0] = (char) (prefixChars[7] ^ 0x3c);
            prefixChars[2] = (char) (prefixChars[7] ^ 0x3f);
            prefixChars[8] = (char) (prefixChars[6] ^ 0x19);
            prefixChars[5] = (char) (prefixChars[8] ^ 0xa);
            prefixChars[1] = (char) (prefixChars[2] ^ 0x1c);
            prefixChars[11] = (char) (prefixChars[2] ^ 0x3f);
            prefixChars[10] = (char) (prefixChars[12] ^ 0x48);
            prefixChars[9] = (char) (prefixChars[1] ^ 0x1a);
            String logPrefix = new String(prefixChars).intern();
            char[] separatorChars = new char[7];
            separatorChars[1] = (char) (9 ^ 0x6b);
            separatorChars[6] = (char) (separatorChars[1] ^ 0x68);
            separatorChars[3] = (char) (separatorChars[1] ^ 6);
            separatorChars[4] = (char) (separatorChars[1] ^ 0x1b);
            separatorChars[5] = (char) (separatorChars[1] ^ 0x58);
            separatorChars[0] = (char) (separatorChars[1] ^ 0x68);
            separatorChars[2] = (char) (separatorChars[3] ^ 0xb);
            // The log line holds the full URL and the whole body before any signing.
            String logMessage = logPrefix + fullUrl + new String(separatorChars).intern() + body;
            char[] tagChars = new char[5];
            tagChars[4] = (char) (0xffffd13c ^ 0xffffd17b);
            tagChars[1] = (char) (tagChars[4] ^ 2);
            tagChars[3] = (char) (tagChars[4] ^ 0x12);
            tagChars[0] = (char) (tagChars[4] ^ 3);
            tagChars[2] = (char) (tagChars[4] ^ 5);
            String logTag = new String(tagChars).intern();
            Logger.d(logTag, logMessage);

            HttpPost httpPost = new HttpPost(fullUrl);
            if (!TextUtils.isEmpty(body)) {
                try {
                    char[] charsetChars = new char[5];
                    charsetChars[1] = (char) (0x14c6 ^ 0x1492);
                    charsetChars[0] = (char) (charsetChars[1] ^ 1);
                    charsetChars[4] = (char) (charsetChars[1] ^ 0x6c);
                    charsetChars[2] = (char) (charsetChars[0] ^ 0x13);
                    charsetChars[3] = (char) (charsetChars[1] ^ 0x79);
                    String charset = new String(charsetChars).intern();
                    StringEntity stringEntity = new StringEntity(body, charset);
                    char[] contentTypeChars = new char[16];
                    contentTypeChars[15] = (char) (0xffffa871 ^ 0xffffa81f);
                    contentTypeChars[10] = (char) (contentTypeChars[15] ^ 0);
                    contentTypeChars[3] = (char) (contentTypeChars[10] ^ 2);
                    contentTypeChars[12] = (char) (contentTypeChars[15] ^ 4);
                    contentTypeChars[14] = (char) (contentTypeChars[10] ^ 1);
                    contentTypeChars[4] = (char) (contentTypeChars[3] ^ 5);
                    contentTypeChars[11] = (char) (contentTypeChars[14] ^ 0x40);
                    contentTypeChars[6] = (char) (contentTypeChars[14] ^ 0xe);
                    contentTypeChars[5] = (char) (contentTypeChars[4] ^ 0xa);
                    contentTypeChars[1] = (char) (contentTypeChars[14] ^ 0x1f);
                    contentTypeChars[13] = (char) (contentTypeChars[3] ^ 0x1f);
                    contentTypeChars[0] = (char) (contentTypeChars[15] ^ 0xf);
                    contentTypeChars[2] = (char) (contentTypeChars[11] ^ 0x5f);
                    contentTypeChars[7] = (char) (contentTypeChars[15] ^ 0x1a);
                    contentTypeChars[8] = (char) (contentTypeChars[3] ^ 5);
                    contentTypeChars[9] = (char) (contentTypeChars[15] ^ 1);
                    stringEntity.setContentType(new String(contentTypeChars).intern());
                    httpPost.setEntity(stringEntity);
                } catch (Exception e) {
                    throw new RequestException(0, mContext);
                }
            }

            if (mSessionManager != null) {
                // Precondition: body must not be null whenever a session manager exists, since
                // getBytes is called on it. The bytes use the platform default charset.
                SessionHeader header = mSessionManager.createSignatureHeader(operationId, body.getBytes(), tokenParams);
                if (header != null) {
                    // setHeader, so executeRequest's own headers are added next to the signature
                    // without replacing it unless a name matches.
                    httpPost.setHeader(header.getName(), header.getValue());
                    char[] headerPrefixChars = new char[22];
                    headerPrefixChars[11] = (char) (0x4e94 ^ 0x4ef1);
                    headerPrefixChars[14] = (char) (headerPrefixChars[11] ^ 0x48);
                    headerPrefixChars[15] = (char) (headerPrefixChars[14] ^ 0xd);
                    headerPrefixChars[12] = (char) (headerPrefixChars[15] ^ 0x52);
                    headerPrefixChars[3] = (char) (headerPrefixChars[11] ^ 0xc);
                    headerPrefixChars[20] = (char) (headerPrefixChars[12] ^ 0x48);
                    headerPrefixChars[16] = (char) (headerPrefixChars[14] ^ 0x43);
                    headerPrefixChars[18] = (char) (headerPrefixChars[15] ^ 0x4d);
                    headerPrefixChars[6] = (char) (headerPrefixChars[18] ^ 0x4d);
                    headerPrefixChars[5] = (char) (headerPrefixChars[18] ^ 0xa);
                    headerPrefixChars[4] = (char) (headerPrefixChars[5] ^ 9);
                    headerPrefixChars[13] = (char) (headerPrefixChars[14] ^ 0xd);
                    headerPrefixChars[2] = (char) (headerPrefixChars[15] ^ 0x44);
                    headerPrefixChars[10] = (char) (headerPrefixChars[12] ^ 0x16);
                    headerPrefixChars[7] = (char) (headerPrefixChars[16] ^ 6);
                    headerPrefixChars[1] = (char) (headerPrefixChars[5] ^ 3);
                    headerPrefixChars[19] = (char) (headerPrefixChars[12] ^ 0x17);
                    headerPrefixChars[21] = (char) (headerPrefixChars[16] ^ 0x4e);
                    headerPrefixChars[8] = (char) (headerPrefixChars[21] ^ 0x45);
                    headerPrefixChars[9] = (char) (headerPrefixChars[21] ^ 0x41);
                    headerPrefixChars[0] = (char) (headerPrefixChars[7] ^ 9);
                    headerPrefixChars[17] = (char) (headerPrefixChars[9] ^ 0);
                    String headerLogPrefix = new String(headerPrefixChars).intern();
                    String headerName = header.getName();
                    char[] headerSeparatorChars = new char[9];
                    headerSeparatorChars[2] = (char) (0x1cac ^ 0x1cda);
                    headerSeparatorChars[8] = (char) (headerSeparatorChars[2] ^ 0x56);
                    headerSeparatorChars[3] = (char) (headerSeparatorChars[2] ^ 0x17);
                    headerSeparatorChars[0] = (char) (headerSeparatorChars[3] ^ 0x4d);
                    headerSeparatorChars[5] = (char) (headerSeparatorChars[3] ^ 0x14);
                    headerSeparatorChars[4] = (char) (headerSeparatorChars[0] ^ 0x40);
                    headerSeparatorChars[7] = (char) (headerSeparatorChars[3] ^ 0x5b);
                    headerSeparatorChars[1] = (char) (headerSeparatorChars[8] ^ 0);
                    headerSeparatorChars[6] = (char) (headerSeparatorChars[1] ^ 0x45);
                    Logger.d(logTag, headerLogPrefix + headerName + new String(headerSeparatorChars).intern() + header.getValue());
                }
            }

            // Sent with the context header included.
            return executeRequest(httpPost, false, callback);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * POST to path taken as the full URL, with an optional query string and optional string body.
     * The URL and body are logged. It is sent with the flag that leaves out the context header,
     * and an unsupported charset becomes RequestException code 0.
     */
    protected String executeUnsecuredPostRequest(String path, String body, List<NameValuePair> params, ResponseCallback callback) {
        try {
            String fullUrl = path;

            if (params != null) {
                fullUrl = fullUrl.concat(buildParamString(params));
            }

            char[] prefixChars = new char[13];
            prefixChars[7] = (char) (0xffff9190 ^ 0xffff91fc);
            prefixChars[11] = (char) (prefixChars[7] ^ 0);
            prefixChars[2] = (char) (prefixChars[11] ^ 0x3f);
            prefixChars[8] = (char) (prefixChars[7] ^ 0);
            prefixChars[10] = (char) (prefixChars[8] ^ 0x1e);
            prefixChars[0] = (char) (prefixChars[2] ^ 3);
            prefixChars[5] = (char) (prefixChars[7] ^ 0xa);
            prefixChars[6] = (char) (prefixChars[7] ^ 0x19);
            prefixChars[3] = (char) (prefixChars[2] ^ 7);
            prefixChars[9] = (char) (prefixChars[0] ^ 5);
            prefixChars[4] = (char) (prefixChars[0] ^ 0x70);
            prefixChars[1] = (char) (prefixChars[2] ^ 0x1c);
            prefixChars[12] = (char) (prefixChars[6] ^ 0x4f);
            String logPrefix = new String(prefixChars).intern();
            char[] separatorChars = new char[7];
            separatorChars[2] = (char) (0x587c ^ 0x5813);
            separatorChars[3] = (char) (separatorChars[2] ^ 0xb);
            separatorChars[1] = (char) (separatorChars[3] ^ 6);
            separatorChars[5] = (char) (separatorChars[2] ^ 0x55);
            separatorChars[0] = (char) (separatorChars[2] ^ 0x65);
            separatorChars[4] = (char) (separatorChars[1] ^ 0x1b);
            separatorChars[6] = (char) (separatorChars[3] ^ 0x6e);
            String logMessage = logPrefix + fullUrl + new String(separatorChars).intern() + body;
            char[] tagChars = new char[5];
            tagChars[2] = (char) (0xffffc38d ^ 0xffffc3cf);
            tagChars[4] = (char) (tagChars[2] ^ 5);
            tagChars[1] = (char) (tagChars[2] ^ 7);
            tagChars[3] = (char) (tagChars[1] ^ 0x10);
            tagChars[0] = (char) (tagChars[2] ^ 6);
            Logger.d(new String(tagChars).intern(), logMessage);

            HttpPost httpPost = new HttpPost(fullUrl);
            if (!TextUtils.isEmpty(body)) {
                try {
                    char[] charsetChars = new char[5];
                    charsetChars[4] = (char) (0x3cba ^ 0x3c82);
                    charsetChars[1] = (char) (charsetChars[4] ^ 0x6c);
                    charsetChars[2] = (char) (charsetChars[4] ^ 0x7e);
                    charsetChars[0] = (char) (charsetChars[4] ^ 0x6d);
                    charsetChars[3] = (char) (charsetChars[1] ^ 0x79);
                    String charset = new String(charsetChars).intern();
                    StringEntity stringEntity = new StringEntity(body, charset);
                    char[] contentTypeChars = new char[16];
                    contentTypeChars[8] = (char) (0xffffe531 ^ 0xffffe558);
                    contentTypeChars[7] = (char) (contentTypeChars[8] ^ 0x1d);
                    contentTypeChars[3] = (char) (contentTypeChars[7] ^ 0x18);
                    contentTypeChars[10] = (char) (contentTypeChars[7] ^ 0x1a);
                    contentTypeChars[12] = (char) (contentTypeChars[7] ^ 0x1e);
                    contentTypeChars[15] = (char) (contentTypeChars[3] ^ 2);
                    contentTypeChars[11] = (char) (contentTypeChars[3] ^ 0x43);
                    contentTypeChars[2] = (char) (contentTypeChars[12] ^ 0x1a);
                    contentTypeChars[4] = (char) (contentTypeChars[3] ^ 5);
                    contentTypeChars[9] = (char) (contentTypeChars[3] ^ 3);
                    contentTypeChars[6] = (char) (contentTypeChars[10] ^ 0xf);
                    contentTypeChars[14] = (char) (contentTypeChars[11] ^ 0x40);
                    contentTypeChars[5] = (char) (contentTypeChars[9] ^ 0xc);
                    contentTypeChars[1] = (char) (contentTypeChars[12] ^ 0x1a);
                    contentTypeChars[13] = (char) (contentTypeChars[9] ^ 0x1c);
                    contentTypeChars[0] = (char) (contentTypeChars[8] ^ 8);
                    stringEntity.setContentType(new String(contentTypeChars).intern());
                    httpPost.setEntity(stringEntity);
                } catch (UnsupportedEncodingException e) {
                    throw new RequestException(0, mContext);
                }
            }
            // true leaves out the context header and is also passed on as the response-handling
            // flag.
            return executeRequest(httpPost, true, callback);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public ClientContext getMchClientContext() {
        return mchClientContext;
    }

    /**
     * Replaces the shared context. Null makes the next executeRequest reload it from the
     * application state. Bitmap and file requests made before that reload go out without a context
     * header.
     */
    public void setMchClientContext(ClientContext mchClientContext) {
        this.mchClientContext = mchClientContext;
    }

    /**
     * Extends HttpPost so the request can carry an entity, while getMethod reports a different
     * method name. HttpClient builds the request line from getMethod.
     */
    private class HttpPatch extends HttpPost {
        static final String METHOD_PATCH = "PATCH";

        HttpPatch(String url) {
            super(url);
        }

        @Override
        public String getMethod() {
            // Builds the five-character method name again on every call.
            char[] methodChars = new char[5];
            methodChars[1] = (char) (0xfffff0b4 ^ 0xfffff0f5);
            methodChars[4] = (char) (methodChars[1] ^ 9);
            methodChars[3] = (char) (methodChars[1] ^ 2);
            methodChars[2] = (char) (methodChars[4] ^ 0x1c);
            methodChars[0] = (char) (methodChars[2] ^ 4);
            return new String(methodChars).intern();
        }
    }

    /**
     * Used by the public DELETE method. unsecured goes to executeRequest as useSession, so true
     * leaves out the context header.
     */
    private String executeDeleteRequest(String path, List<NameValuePair> params, boolean unsecured, ResponseCallback callback) {
        String fullUrl = createFullUrl(path, mUrl);

        if (params != null) {
            fullUrl = fullUrl.concat(buildParamString(params));
        }

        HttpDelete httpDelete = new HttpDelete(fullUrl);
        return executeRequest(httpDelete, unsecured, callback);
    }

    /**
     * Sends an HttpPatch with no entity; the parameters go only into the query string.
     */
    private String executePatchRequest(String path, List<NameValuePair> params, boolean unsecured, ResponseCallback callback) {
        String fullUrl = createFullUrl(path, mUrl);

        if (params != null) {
            fullUrl = fullUrl.concat(buildParamString(params));
        }

        HttpPatch httpPatch = new HttpPatch(fullUrl);
        return executeRequest(httpPatch, unsecured, callback);
    }

    /**
     * Returns the response as a stream wrapper instead of writing a file. fileName is stored in
     * the wrapper; it is not used to open anything here.
     */
    protected InputStreamToWrite executeGetFileRequest(String fileName, String path, List<NameValuePair> params) {
        return executeGetFileRequest(fileName, path, params, false);
    }

    /**
     * Four-argument GET used by the shorter overload; unsecured goes to executeRequest as
     * useSession.
     */
    String executeGetRequest(String path, List<NameValuePair> params, boolean unsecured, ResponseCallback callback) {
        String fullUrl = createFullUrl(path, mUrl);

        if (params != null) {
            fullUrl = fullUrl.concat(buildParamString(params));
        }

        HttpGet httpGet = new HttpGet(fullUrl);
        return executeRequest(httpGet, unsecured, callback);
    }

    /**
     * POST with parameters only in the query string and no entity. The URL is logged under a
     * five-character tag before sending.
     */
    protected String executePostRequest(String path, List<NameValuePair> params, boolean unsecured, ResponseCallback callback) {
        String fullUrl = createFullUrl(path, mUrl);

        if (params != null) {
            fullUrl = fullUrl.concat(buildParamString(params));
        }

        char[] prefixChars = new char[13];
        prefixChars[7] = (char) (0xfffffe19 ^ 0xfffffe75);
        prefixChars[2] = (char) (prefixChars[7] ^ 0x3f);
        prefixChars[10] = (char) (prefixChars[2] ^ 0x21);
        prefixChars[5] = (char) (prefixChars[2] ^ 0x35);
        prefixChars[6] = (char) (prefixChars[5] ^ 0x13);
        prefixChars[1] = (char) (prefixChars[5] ^ 0x29);
        prefixChars[0] = (char) (prefixChars[2] ^ 3);
        prefixChars[9] = (char) (prefixChars[0] ^ 5);
        prefixChars[11] = (char) (prefixChars[6] ^ 0x19);
        prefixChars[3] = (char) (prefixChars[6] ^ 0x21);
        prefixChars[8] = (char) (prefixChars[2] ^ 0x3f);
        prefixChars[12] = (char) (prefixChars[9] ^ 0x6f);
        prefixChars[4] = (char) (prefixChars[6] ^ 0x55);
        String logMessage = new String(prefixChars).intern() + fullUrl;
        char[] tagChars = new char[5];
        tagChars[3] = (char) (0x6eb4 ^ 0x6ee1);
        tagChars[2] = (char) (tagChars[3] ^ 0x17);
        tagChars[0] = (char) (tagChars[2] ^ 6);
        tagChars[1] = (char) (tagChars[0] ^ 1);
        tagChars[4] = (char) (tagChars[3] ^ 0x12);
        Logger.d(new String(tagChars).intern(), logMessage);

        HttpPost httpPost = new HttpPost(fullUrl);
        return executeRequest(httpPost, unsecured, callback);
    }

    /**
     * Writes the response into file through executeFileRequest, where unsecured becomes isBios and
     * so decides whether the client context header is sent.
     */
    private File executeGetFileRequest(File file, String path, List<NameValuePair> params, boolean unsecured) {
        String fullUrl = createFullUrl(path, mUrl);

        if (params != null) {
            fullUrl = fullUrl.concat(buildParamString(params));
        }

        HttpGet httpGet = new HttpGet(fullUrl);
        return executeFileRequest(file, httpGet, unsecured);
    }

    /**
     * url is the complete URL: no base URL, no parameters, and no context header.
     */
    String executeGetUnsecuredRequest(String url, ResponseCallback callback) {
        HttpGet httpGet = new HttpGet(url);
        return executeRequest(httpGet, true, callback);
    }

    /**
     * fileName becomes executeFileRequest's first argument, which the wrapper keeps next to the
     * stream and media type.
     */
    private InputStreamToWrite executeGetFileRequest(String fileName, String path, List<NameValuePair> params, boolean unsecured) {
        String fullUrl = createFullUrl(path, mUrl);

        if (params != null) {
            fullUrl = fullUrl.concat(buildParamString(params));
        }

        HttpGet httpGet = new HttpGet(fullUrl);
        return executeFileRequest(fileName, httpGet, unsecured);
    }

	/**
	 * POST to the base URL with an optional query string and optional body text. The URL and body
	 * are logged first. A null or empty body leaves no entity, and an unsupported charset becomes
	 * RequestException code 0. The context header is included, and every throwable leaves through
	 * rethrow$.
	 */
	protected String executePostRequest(String urlEndPoint, String jsonBody, List<NameValuePair> pairs, ResponseCallback responseCallback) {
		try {
			String url = createFullUrl(urlEndPoint, mUrl);
			if(pairs != null){
				url = url.concat(buildParamString(pairs));
			}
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
			String logPrefix = new String(logPrefixChars).intern();
			char[] logSeparatorChars = new char[7];
			logSeparatorChars[6] = (char) (0xffffaa30 ^ 0xffffaa3a);
			logSeparatorChars[3] = (char) (logSeparatorChars[6] ^ 0x6e);
			logSeparatorChars[1] = (char) (logSeparatorChars[6] ^ 0x68);
			logSeparatorChars[0] = (char) (logSeparatorChars[3] ^ 0x6e);
			logSeparatorChars[4] = (char) (logSeparatorChars[0] ^ 0x73);
			logSeparatorChars[2] = (char) (logSeparatorChars[6] ^ 0x65);
			logSeparatorChars[5] = (char) (logSeparatorChars[6] ^ 0x30);
			String logMessage = logPrefix + url + new String(logSeparatorChars).intern() + jsonBody;
			char[] tagChars = new char[5];
			tagChars[1] = (char) (0x6225 ^ 0x6260);
			tagChars[3] = (char) (tagChars[1] ^ 0x10);
			tagChars[2] = (char) (tagChars[1] ^ 7);
			tagChars[4] = (char) (tagChars[1] ^ 2);
			tagChars[0] = (char) (tagChars[2] ^ 6);
			Logger.d(new String(tagChars).intern(), logMessage);
			HttpPost request = new HttpPost(url);
			if (!TextUtils.isEmpty(jsonBody)) {
				try {
					char[] charsetChars = new char[5];
					charsetChars[1] = (char) (0x6bf6 ^ 0x6ba2);
					charsetChars[4] = (char) (charsetChars[1] ^ 0x6c);
					charsetChars[3] = (char) (charsetChars[1] ^ 0x79);
					charsetChars[0] = (char) (charsetChars[1] ^ 1);
					charsetChars[2] = (char) (charsetChars[4] ^ 0x7e);
					String charset = new String(charsetChars).intern();
					// The entity uses a charset and content type built at run time, both set on
					// the entity only.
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
	 * Posts body and saves the response into f with the client context header included.
	 */
	protected File executePostFileRequest(File f, String urlEndpoint, List<NameValuePair> parameters, String body) {
		return executePostFileRequest(f, urlEndpoint, parameters, body, false);
	}

	/**
	 * Builds a POST with an optional query string and optional string body, then passes it to
	 * executeFileRequest, which writes the response into file and returns it. ignoreMchSessionLost
	 * becomes isBios there, so true leaves out the client context header. An unsupported charset
	 * becomes RequestException code 0.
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
			logSeparatorChars[6] = (char) (logSeparatorChars[0] ^ 0);
			logSeparatorChars[1] = (char) (logSeparatorChars[0] ^ 0x68);
			logSeparatorChars[4] = (char) (logSeparatorChars[6] ^ 0x73);
			logSeparatorChars[3] = (char) (logSeparatorChars[5] ^ 0x5e);
			logSeparatorChars[2] = (char) (logSeparatorChars[1] ^ 0xd);
			// The log line holds the full URL and the whole body.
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

			// Headers are added inside executeFileRequest, after the entity is attached here.
			return executeFileRequest(file, request, ignoreMchSessionLost);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Sends the request and returns the unread content stream, wrapped with urlEndPoint (its
	 * caller passes a file name) and the media type from getContentType. It adds the shared
	 * headers, a context header built from getToken() unless ignoreMchSessionLost is true or no
	 * context is set, and a hardware-id header. It then calls the two-argument executeRequest and
	 * getInputStreamFromContent directly, not openHttpConnection. The stream is left open for
	 * whoever consumes the wrapper.
	 */
	private InputStreamToWrite executeFileRequest(String urlEndPoint, HttpRequestBase request, boolean ignoreMchSessionLost){
		char[] tagChars = new char[5];
		tagChars[2] = (char) (0x5a5 ^ 0x5e7);
		tagChars[1] = (char) (tagChars[2] ^ 7);
		tagChars[0] = (char) (tagChars[1] ^ 1);
		tagChars[4] = (char) (tagChars[1] ^ 2);
		tagChars[3] = (char) (tagChars[4] ^ 0x12);
		String tag = new String(tagChars).intern();
		// Shared headers are appended and logged with their values, as in the other executors.
		for(NameValuePair nameValuePair : mSharedHeaders){
			request.addHeader(nameValuePair.getName(), nameValuePair.getValue());
			char[] headerLogChars = new char[22];
			headerLogChars[12] = (char) (0xfffffa3f ^ 0xfffffa4d);
			headerLogChars[1] = (char) (headerLogChars[12] ^ 0x16);
			headerLogChars[8] = (char) (headerLogChars[1] ^ 1);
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
			// This value uses getToken(), not the getClientToken() used by the bitmap and
			// file-download paths.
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
			// setHeader, so a reused request keeps a single context header.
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
		// The hardware id is looked up once for the header and again for the log line.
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
		// The fifteen-character hardware-id header is set last, after the shared and context
		// headers.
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
		Logger.d(tag, new String(idLogChars).intern() + DeviceInfo.getHardwareId(mContext));

		// The response object is kept so both its entity and its media-type header can be read
		// from it.
		HttpResponse response = executeRequest(request, ignoreMchSessionLost);
		InputStream inputStream = getInputStreamFromContent(response, request);
		// Runs only if getInputStreamFromContent returned normally, so a response rejected by
		// checkMethodResult never gets here.
		String mimeType = getContentType(response);
		// A null stream or a null media type is wrapped as it is; the wrapper's consumer must
		// handle both.
		return new InputStreamToWrite(inputStream, urlEndPoint, mimeType);
	}
}
