package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;
import android.text.TextUtils;
import com.evnorix.rbcz.data.mch.model.InputStreamToWrite;
import com.evnorix.rbcz.mobiletoken.signing.SessionHeader;
import com.evnorix.rbcz.mobiletoken.signing.TokenSigningParams;
import com.evnorix.rbcz.util.Logger;

import session.SessionManager;

import callback.ResponseCallback;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.List;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;

import mch.ClientContext;

/**
 * Builds HTTP requests against the base address in mUrl and hands them to executeRequest or
 * executeFileRequest. Each builder passes a boolean to those helpers: true from the unsecured
 * variants, false from the default and signed paths, or the caller's own value where one is taken.
 */
public class RestMethod {
    private SessionManager mSessionManager;
    private ClientContext mchClientContext;

    private final Context mContext;
    protected final String mUrl;


    protected String executePutRequest(String path, String body, List<NameValuePair> params, ResponseCallback callback) {
        // checked exceptions are rethrown without being declared
        try {
            String fullUrl = createFullUrl(path, mUrl);

            if (params != null) {
                // The buildParamString result is appended as is, with no separator added here. A
                // null params list leaves the URL unchanged.
                fullUrl = fullUrl.concat(buildParamString(params));
            }

            // Every element except the first one assigned is XORed from an element set on an
            // earlier line. Keep the assignment order: moving a line above its source would read
            // an unset '\0' slot and change the result.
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
            // Interning makes every call return the one shared String instance for the same
            // content, instead of keeping a fresh copy each time.
            String logPrefix = new String(prefixChars).intern();
            char[] separatorChars = new char[7];
            separatorChars[0] = (char) (0xffffbe2d ^ 0xffffbe27);
            separatorChars[4] = (char) (separatorChars[0] ^ 0x73);
            separatorChars[5] = (char) (separatorChars[4] ^ 0x43);
            separatorChars[2] = (char) (separatorChars[5] ^ 0x55);
            separatorChars[1] = (char) (separatorChars[0] ^ 0x68);
            separatorChars[3] = (char) (separatorChars[1] ^ 6);
            separatorChars[6] = (char) (separatorChars[0] ^ 0);
            // String concatenation turns a null body into the text "null", so this line also runs
            // when there is no body.
            String logMessage = logPrefix + fullUrl + new String(separatorChars).intern() + body;
            char[] tagChars = new char[5];
            tagChars[2] = (char) (0xc14 ^ 0xc56);
            tagChars[3] = (char) (tagChars[2] ^ 0x17);
            tagChars[1] = (char) (tagChars[2] ^ 7);
            tagChars[4] = (char) (tagChars[2] ^ 5);
            tagChars[0] = (char) (tagChars[4] ^ 3);
            Logger.d(new String(tagChars).intern(), logMessage);

            HttpPut httpPut = new HttpPut(fullUrl);
            // TextUtils.isEmpty is true for both null and "". In either case no entity is attached
            // and the PUT goes out without a body.
            if (!TextUtils.isEmpty(body)) {
                try {
                    char[] charsetChars = new char[5];
                    charsetChars[0] = (char) (0x77c ^ 0x729);
                    charsetChars[1] = (char) (charsetChars[0] ^ 1);
                    charsetChars[2] = (char) (charsetChars[0] ^ 0x13);
                    charsetChars[3] = (char) (charsetChars[1] ^ 0x79);
                    charsetChars[4] = (char) (charsetChars[0] ^ 0x6d);
                    String charset = new String(charsetChars).intern();
                    // StringEntity throws UnsupportedEncodingException when the JVM does not
                    // support the named charset. That case is turned into the RequestException
                    // below.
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
                    // Code 0 with the context. Because this throw is inside the outer try, it also
                    // passes through rethrow$.
                    throw new RequestException(0, mContext);
                }
            }
            return executeRequest(httpPut, false, callback);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Same shape as the plain POST, plus an optional signature header built from operationId, the
     * body and tokenParams. The path is resolved against mUrl and no query parameters are
     * accepted.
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

            // With no session manager set, the request is sent with no signature header.
            if (mSessionManager != null) {
                // The body is dereferenced here whether or not it was empty above. Callers must
                // therefore pass a non-null body whenever a session manager is set. The bytes come
                // from String.getBytes(), which uses the platform default charset, independently
                // of the charset used for the entity.
                SessionHeader header = mSessionManager.createSignatureHeader(operationId, body.getBytes(), tokenParams);
                // A null header is not an error. The POST still goes out, just without the header,
                // and nothing extra is logged.
                if (header != null) {
                    // setHeader replaces any header already present under the same name rather
                    // than adding a second one.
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

            // The header must be set before this call. The request object is not touched again
            // after it is handed over.
            return executeRequest(httpPost, false, callback);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    protected String executeUnsecuredPostRequest(String path, String body, List<NameValuePair> params, ResponseCallback callback) {
        try {
            // Unlike the other builders, the path is not joined with mUrl. Callers must pass a
            // complete URL.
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
            // Always true here, regardless of caller. This is what separates it from the other
            // POST variants.
            return executeRequest(httpPost, true, callback);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public ClientContext getMchClientContext() {
        return mchClientContext;
    }

    public void setMchClientContext(ClientContext mchClientContext) {
        this.mchClientContext = mchClientContext;
    }

    /**
     * Subclasses HttpPost so that it keeps the ability to carry an entity. The verb sent is
     * whatever getMethod returns. Being a non-static inner class, each instance holds a reference
     * to the enclosing RestMethod.
     */
    private class HttpPatch extends HttpPost {
        static final String METHOD_PATCH = "PATCH";

        HttpPatch(String url) {
            super(url);
        }

        @Override
        public String getMethod() {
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
     * Sends no body. Parameters travel only in the query string, and the caller chooses the
     * unsecured flag.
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
     * HttpPatch could carry an entity, but none is set here, so the request has only the URL with
     * any query parameters.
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
     * Defaults to the non-unsecured path (false). Use the four-argument form to choose otherwise.
     */
    protected InputStreamToWrite executeGetFileRequest(String fileName, String path, List<NameValuePair> params) {
        return executeGetFileRequest(fileName, path, params, false);
    }

    /**
     * Same URL building as the other builders. The caller decides whether the request goes through
     * the unsecured path.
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
     * Unlike the body-carrying POST variants, this sends no entity. Only the URL, including any
     * query parameters, is logged.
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
     * Overload keyed on a File target instead of a file name. A call with a literal null as the
     * first argument will not compile, because both the File and the String overloads match.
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
     * The URL is used exactly as given, with no base address and no parameter handling, and the
     * unsecured flag is fixed to true.
     */
    String executeGetUnsecuredRequest(String url, ResponseCallback callback) {
        HttpGet httpGet = new HttpGet(url);
        return executeRequest(httpGet, true, callback);
    }

    /**
     * Writes through the fileName overload of executeFileRequest. Apart from that it builds the
     * URL the same way as the File variant.
     */
    private InputStreamToWrite executeGetFileRequest(String fileName, String path, List<NameValuePair> params, boolean unsecured) {
        String fullUrl = createFullUrl(path, mUrl);

        if (params != null) {
            fullUrl = fullUrl.concat(buildParamString(params));
        }

        HttpGet httpGet = new HttpGet(fullUrl);
        return executeFileRequest(fileName, httpGet, unsecured);
    }


}
