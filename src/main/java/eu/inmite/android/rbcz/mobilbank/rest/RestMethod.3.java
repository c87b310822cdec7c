package eu.inmite.android.rbcz.mobilbank.rest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import com.evnorix.rbcz.mobiletoken.TokenSession.SessionHeader;
import com.evnorix.rbcz.util.Logger;

import session.SessionManager;

import eu.inmite.android.rbcz.mobilbank.SPBApplication;

import callback.ResponseCallback;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;

// core back end communication class
public class RestMethod {

    /**
     * Used when building RequestException instances.
     */
    private final Context mContext;
    /**
     * Base address that createFullUrl combines with each relative url.
     */
    protected final String mUrl;
    /**
     * Filled lazily by initSessionManager; null means no session header is added.
     */
    private SessionManager mSessionManager;

    /**
     * Returns the response body stream after checkMethodResult has inspected the response. A
     * response with no entity gives a null stream, and that null is what checkMethodResult
     * receives and what is returned.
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
                    throw new RequestException(10001, mContext, ce);

                }
            }
            // staging builds hand the request URI over for diagnostics
            Exception e = null;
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
                // Created only as a carrier of the label and the request URI; it is passed on,
                // never thrown here.
                e = new Exception(new String(labelChars).intern() + request.getURI().toString());
            }
            checkMethodResult(response, inputStream, e);
            return inputStream;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Sends the request, then hands the response to getInputStreamFromContent, so any body-reading
     * error surfaces after the request has completed.
     */
    private InputStream openHttpConnection(HttpRequestBase request, boolean doNotShowError) {

        HttpResponse response = executeRequest(request, doNotShowError);
        return getInputStreamFromContent(response, request);

    }

    /**
     * The service name is built at runtime rather than taken from a Context constant, so the lint
     * constant check is suppressed here.
     */
    @SuppressLint("WrongConstant")
    private void initSessionManager() {
        // Lazy lookup, done once. If getSystemService returns null, the field stays null and the
        // lookup is tried again on the next call.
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
     * True when the application reports stored settings.
     */
    private boolean isMch() {
        return SPBApplication.getInstance().hasStoredSettings();
    }

    /**
     * The stream is opened with append set to false, so an existing outputFile is truncated and
     * overwritten.
     */
    private static void streamToFile(InputStream inputStream, File outputFile, boolean close) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(outputFile, false);
        copy(inputStream, fileOutputStream);
    }

    /**
     * Builds the query suffix for a URL. An empty list gives an empty string with no prefix.
     * Otherwise the result starts with a single prefix character followed by the encoded pairs.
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
                    // Only the value is URL-encoded; the name is inserted exactly as given.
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
                    Logger.error(tag, new String(messageChars).intern(), e);
                    param = null;
                }
                // Only the first pair that encodes goes straight onto the bare prefix; while
                // paramString is still just the one-char prefix its length is 1. Later pairs are
                // joined to it through the format string. With pairs a/1 and b/2, "a" + separator
                // + "1" follows the prefix, then that result and the "b" pair are the two format
                // arguments.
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
     * Builds the full URL from url and mUrl and appends the query string only when params is
     * non-null. A null list and an empty list both leave the URL unchanged.
     */
    String executeAuthorizedGetRequest(String url, List<NameValuePair> params, boolean doNotShowError, ResponseCallback callback) {

        String fullUrl = createFullUrl(url, mUrl);
        if (params != null) {
            String paramString = buildParamString(params);
            fullUrl = fullUrl.concat(paramString);
        }
        HttpGet request = new HttpGet(fullUrl);
        // Must run before the null check below, since the field starts null and is only filled
        // here.
        initSessionManager();
        if (mSessionManager != null) {
            SessionHeader sessionHeader = mSessionManager.getSessionHeader();
            // Without a current session header the GET is sent without one and no log line is
            // written.
            if (sessionHeader != null) {
                request.setHeader(sessionHeader.getName(), sessionHeader.getValue());
                // The log line carries only the header name, never its value.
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

        return executeRequest(request, doNotShowError, callback);
    }

    /**
     * Logs the full URL and body, then sends them as a POST. Error display is never suppressed on
     * this path, because executeRequest is always called with false.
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
            // A null or empty content sends the POST with no entity at all.
            if (!TextUtils.isEmpty(content)) {
                try {
                    char[] charsetChars = new char[5];
                    charsetChars[4] = (char) (0xffffbbd4 ^ 0xffffbbec);
                    charsetChars[3] = (char) (charsetChars[4] ^ 0x15);
                    charsetChars[0] = (char) (charsetChars[3] ^ 0x78);
                    charsetChars[2] = (char) (charsetChars[4] ^ 0x7e);
                    charsetChars[1] = (char) (charsetChars[2] ^ 0x12);
                    String charsetName = new String(charsetChars).intern();
                    // The body is encoded with the given charset name and tagged with an explicit
                    // content type. An unsupported charset aborts with RequestException code 0
                    // before anything is sent.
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
                    throw new RequestException(0, mContext);
                }
            }

            // This path never calls initSessionManager, so mSessionManager is only non-null if an
            // earlier call, such as executeAuthorizedGetRequest, already set it. While it is null
            // the POST goes out without a session header.
            if (mSessionManager != null) {
                SessionHeader sessionHeader = mSessionManager.getSessionHeader();
                if (sessionHeader != null) {

                    // As in the GET path, only the header name reaches the log, never its value.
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
                    Logger.d(tag, headerPrefix + headerName + new String(headerSeparatorChars).intern());
                }
            }

            return executeRequest(request, false, callback);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Convenience overload that never suppresses error display.
     */
    String executeDeleteRequest(String url, List<NameValuePair> params, ResponseCallback callback) {

        return executeDeleteRequest(url, params, false, callback);
    }

    /**
     * Convenience overload that never suppresses error display.
     */
    protected File executeGetFileRequest(File outputFile, String url, List<NameValuePair> params) {
        return executeGetFileRequest(outputFile, url, params, false);
    }

    /**
     * url is parsed first as a URL and then converted to a URI. If either step fails, request
     * stays null and that null is what executeBitmapRequest receives.
     */
    protected Bitmap executeGetBitmapRequest(String url, boolean doNotShowError) {
        HttpGet request = null;
        try {
            request = new HttpGet(new URL(url).toURI());
        } catch (URISyntaxException | MalformedURLException ignored) {

        }
        return executeBitmapRequest(request, doNotShowError);
    }
}
