/*
 * Sends HTTP requests asynchronously by wrapping each one in a RequestTask and posting it to an
 * injected HandlerExecutor, where it later runs over HttpURLConnection. get, head, postJson and
 * postBytes prepare RequestOptions and call dispatch. When the task runs, it opens the connection,
 * applies an optional HTTPS hook held in a static field shared by every instance, sets headers,
 * optionally compresses and writes the body, and then fills an HttpResponse as the options ask.
 * Failures during the exchange are logged, and the callback still receives whatever fields were
 * set before the failure.
 */
package com.dortevik.revelocksdklib.services;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;

import com.dortevik.revelocksdklib.models.JsonConvertible;
import com.dortevik.revelocksdklib.utils.CompressionUtils;
import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
public class HttpRequestSender {
    /**
     * Static, so a configurer set through any instance applies to later-running requests of every
     * instance. Null means connections are used exactly as opened.
     */
    private static SslConfigurer sslConfigurer = null;
    /**
     * Every public-facing request method posts to this executor, so callbacks run inside the task
     * on whatever the executor uses to run it.
     */
    private final HandlerExecutor requestQueue;

    public HttpRequestSender(HandlerExecutor executor) {
        this.requestQueue = executor;
    }

    /**
     * A null opts is replaced with fresh defaults. Only includeHeaders is forced, so with fresh
     * options includeBody stays false and the response body stays null.
     */
    void head(final String url, RequestOptions opts, ResponseCallback callback) {
        if (opts == null) {
            opts = new RequestOptions();
        }
        // This mutates the caller's object, so reusing the same options for another call keeps
        // this flag set.
        opts.includeHeaders = true;
        this.dispatch(url, HttpMethod2.HEAD, null, callback, opts, this.requestQueue);
    }

    /**
     * The task reads the static field when it runs, not when it is queued, so this also affects
     * requests already queued but not yet run.
     */
    void setSslConfigurer(SslConfigurer c) {
        HttpRequestSender.sslConfigurer = c;
    }

    /**
     * The task keeps options by reference, so changes made to them after dispatch but before the
     * task runs are still seen.
     */
    void dispatch(String url, HttpMethod2 method, byte[] payload, ResponseCallback callback, RequestOptions options, HandlerExecutor c) {
        RequestTask request = new RequestTask(url, method, payload, callback, options, c);
        c.post(request);
    }

    /**
     * Forces includeBody, while includeHeaders keeps the caller's value (false for fresh options),
     * so a default GET response has a body and status but null headers.
     */
    void get(final String url, RequestOptions opts, ResponseCallback callback) {
        if (opts == null) {
            opts = new RequestOptions();
        }
        opts.includeBody = true;
        this.dispatch(url, HttpMethod2.GET, null, callback, opts, this.requestQueue);
    }

    /**
     * Serializes the model, encodes it with a charset named at runtime, adds one fixed header to
     * opts.headers and posts it. opts is used without a null check here, unlike in get and head.
     * If toJson throws JSONException, nothing is sent and the callback receives an empty response.
     */
    void postJson(final String url, final JsonConvertible reportModel, RequestOptions opts, ResponseCallback callback) {
        try {
            String json = reportModel.toJson().toString();
            // The bytes sent depend on this runtime-built name; Charset.forName throws an
            // unchecked exception if the name is unsupported, which the JSONException catch below
            // does not handle.
            char[] charsetChars = new char[5];
            charsetChars[2] = (char) (0xffff97ed ^ 0xffff97ab);
            charsetChars[0] = (char) (charsetChars[2] ^ 0x13);
            charsetChars[3] = (char) (charsetChars[2] ^ 0x6b);
            charsetChars[1] = (char) (charsetChars[2] ^ 0x12);
            charsetChars[4] = (char) (charsetChars[2] ^ 0x7e);
            byte[] payload = json.getBytes(Charset.forName(new String(charsetChars).intern()));
            // The entry is added to the caller's own map, so it stays on opts after the call and
            // replaces any earlier value under the same key.
            Map headers = opts.headers;
            char[] keyChars = new char[12];
            keyChars[2] = (char) (0x1dd9 ^ 0x1db7);
            keyChars[5] = (char) (keyChars[2] ^ 0);
            keyChars[0] = (char) (keyChars[2] ^ 0x2d);
            keyChars[11] = (char) (keyChars[0] ^ 0x26);
            keyChars[10] = (char) (keyChars[5] ^ 0x1e);
            keyChars[4] = (char) (keyChars[10] ^ 0x15);
            keyChars[3] = (char) (keyChars[4] ^ 0x11);
            keyChars[9] = (char) (keyChars[4] ^ 0x1c);
            keyChars[8] = (char) (keyChars[5] ^ 0x3a);
            keyChars[1] = (char) (keyChars[5] ^ 1);
            keyChars[6] = (char) (keyChars[9] ^ 0xd);
            keyChars[7] = (char) (keyChars[0] ^ 0x6e);
            String headerKey = new String(keyChars).intern();
            char[] valueChars = new char[31];
            valueChars[29] = (char) (0xffff984d ^ 0xffff9860);
            valueChars[10] = (char) (valueChars[29] ^ 0x43);
            valueChars[23] = (char) (valueChars[10] ^ 0xb);
            valueChars[21] = (char) (valueChars[10] ^ 0x1c);
            valueChars[24] = (char) (valueChars[10] ^ 0x1a);
            valueChars[14] = (char) (valueChars[29] ^ 0x42);
            valueChars[26] = (char) (valueChars[23] ^ 0x10);
            valueChars[28] = (char) (valueChars[14] ^ 9);
            valueChars[30] = (char) (valueChars[24] ^ 0x4c);
            valueChars[27] = (char) (valueChars[21] ^ 6);
            valueChars[12] = (char) (valueChars[27] ^ 0x1e);
            valueChars[1] = (char) (valueChars[21] ^ 2);
            valueChars[20] = (char) (valueChars[27] ^ 0x15);
            valueChars[5] = (char) (valueChars[26] ^ 0x16);
            valueChars[22] = (char) (valueChars[20] ^ 0x12);
            valueChars[7] = (char) (valueChars[28] ^ 0x12);
            valueChars[17] = (char) (valueChars[29] ^ 0xd);
            valueChars[3] = (char) (valueChars[23] ^ 9);
            valueChars[4] = (char) (valueChars[21] ^ 0x1b);
            valueChars[11] = (char) (valueChars[20] ^ 0x4e);
            valueChars[8] = (char) (valueChars[10] ^ 7);
            valueChars[13] = (char) (valueChars[5] ^ 0x10);
            valueChars[0] = (char) (valueChars[26] ^ 0x14);
            valueChars[18] = (char) (valueChars[24] ^ 0x17);
            valueChars[25] = (char) (valueChars[10] ^ 0x53);
            valueChars[6] = (char) (valueChars[22] ^ 0x12);
            valueChars[2] = (char) (valueChars[21] ^ 2);
            valueChars[15] = (char) (valueChars[4] ^ 7);
            valueChars[19] = (char) (valueChars[17] ^ 0x48);
            valueChars[9] = (char) (valueChars[20] ^ 0xe);
            valueChars[16] = (char) (valueChars[27] ^ 0x4f);
            headers.put(headerKey, new String(valueChars).intern());
            // Dispatch only happens once serialization and the header put have both succeeded.
            this.dispatch(url, HttpMethod2.POST, payload, callback, opts, this.requestQueue);
        } catch (JSONException e) {
            // Without a callback, a serialization failure produces no result at all. With one, an
            // empty response (status 0, null headers and body) is posted to the queue rather than
            // called directly, so it arrives through the executor like a normal response.
            if (callback != null) {
                final ResponseCallback cb = callback;
                this.requestQueue.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResponse(new HttpResponse());
                    }
                });
            }
        }
    }

    /**
     * opts is passed through with no defaulting and no forced flags. The task reads
     * options.headers without a check, so a null here ends in a caught exception and a status-0
     * response. With fresh options, only the status code is filled.
     */
    void postBytes(final String url, final byte[] payload, RequestOptions opts, ResponseCallback callback) {
        this.dispatch(url, HttpMethod2.POST, payload, callback, opts, this.requestQueue);
    }

    /**
     * Called once per HTTPS connection, after it is opened and before the request method and
     * headers are set.
     */
    interface SslConfigurer {
        void configure(HttpsURLConnection c);
    }

    /**
     * Invoked at most once per task, after the connection is closed. Anything it throws is
     * swallowed by deliverResponse.
     */
    interface ResponseCallback {
        void onResponse(HttpResponse response);
    }

    /**
     * name() is used directly as the request method string passed to setRequestMethod.
     */
    public enum HttpMethod2 {
        GET,
        POST,
        PUT,
        HEAD,
        DELETE
    }

    /**
     * Each field keeps its default unless the options ask for it. A statusCode of 0 means no
     * status was read, either because the exchange threw first or because serialization failed.
     */
    public static class HttpResponse {
        private Map headers;
        private byte[] body;
        private int statusCode = 0;


        /**
         * Static helpers let the outer task fill a response through the class, without the
         * instance setters.
         */
        static HttpResponse withHeaders(HttpResponse r, Map m) {
            r.headers = m;
            return r;
        }

        public Map getHeaders() {
            return this.headers;
        }

        public int getStatusCode() {
            return this.statusCode;
        }

        static void withBody(HttpResponse r, byte[] b) {
            r.body = b;
        }

        static HttpResponse withStatusCode(HttpResponse r, int status) {
            r.statusCode = status;
            return r;
        }

        public byte[] getBody() {
            return this.body;
        }

        /**
         * Values are cast to List as getHeaderFields produces them, and only the first element is
         * returned. The result is null when headers were not requested or when the key is absent
         * under the map's own key matching.
         */
        public String getHeader(String key) {
            if (this.headers != null) {
                List<String> v = (List<String>) this.headers.get(key);
                if (v != null) {
                    return v.get(0);
                }
            }
            return null;
        }

        private void setBody(byte[] body) {
            this.body = body;
        }

        private HttpResponse setHeaders(Map headers) {
            this.headers = headers;
            return this;
        }

        private HttpResponse setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }
    }

    /**
     * Holds one request's inputs and runs the whole exchange in run, once per executor invocation.
     */
    private static class RequestTask implements Runnable {
        private static final String CONTENT_ENCODING_HEADER = "Content-Encoding";
        private static final String GZIP_VALUE = "gzip";
        private final String url;
        private final HttpMethod2 method;
        private final RequestOptions options;
        private final HandlerExecutor requestQueue;
        private final ResponseCallback callback;
        /**
         * Not final because run replaces it with the compressed bytes when compression succeeds.
         */
        private byte[] body;
        private DortevikLogger logger;

        RequestTask(String url, HttpMethod2 method, byte[] payload, ResponseCallback callback, RequestOptions opts, HandlerExecutor q) {
            this.url = url;
            this.method = method;
            this.body = payload;
            this.callback = callback;
            this.options = opts;
            this.requestQueue = q;
            this.logger = new DortevikLogger(this);
        }

        // Successful responses are read from the input stream, all others from the error stream.
        private InputStream selectStream(HttpURLConnection conn) throws IOException {
            int status = conn.getResponseCode();
            return ((status >= 200) && (status <= 299)) ?
                    conn.getInputStream() :
                    conn.getErrorStream();
        }

        /**
         * The stream is closed in a finally block even if reading throws. A null stream (possible
         * from getErrorStream) yields an empty array, not null, so callers can rely on a non-null
         * body whenever includeBody was set.
         */
        private byte[] readResponseBody(HttpURLConnection conn) throws IOException {
            InputStream reader = this.selectStream(conn);
            if (reader != null) {
                byte[] b;
                try {
                    b = readAll(reader);
                } finally {
                    reader.close();
                }
                // Builds a response header name at runtime; its value is compared with a
                // four-character token built just below.
                char[] headerChars = new char[16];
                headerChars[12] = (char) (0x212a ^ 0x214e);
                headerChars[2] = (char) (headerChars[12] ^ 0xa);
                headerChars[11] = (char) (headerChars[12] ^ 0xb);
                headerChars[8] = (char) (headerChars[12] ^ 0x21);
                headerChars[3] = (char) (headerChars[2] ^ 0x1a);
                headerChars[1] = (char) (headerChars[2] ^ 1);
                headerChars[4] = (char) (headerChars[8] ^ 0x20);
                headerChars[6] = (char) (headerChars[4] ^ 0x11);
                headerChars[7] = (char) (headerChars[2] ^ 0x43);
                headerChars[13] = (char) (headerChars[2] ^ 7);
                headerChars[14] = (char) (headerChars[8] ^ 0x2b);
                headerChars[0] = (char) (headerChars[12] ^ 0x27);
                headerChars[10] = (char) (headerChars[8] ^ 0x26);
                headerChars[15] = (char) (headerChars[2] ^ 9);
                headerChars[5] = (char) (headerChars[7] ^ 0x43);
                headerChars[9] = (char) (headerChars[14] ^ 0);
                String contentEncoding = conn.getHeaderField(new String(headerChars).intern());
                char[] expectedChars = new char[4];
                expectedChars[3] = (char) (0xfffff567 ^ 0xfffff517);
                expectedChars[2] = (char) (expectedChars[3] ^ 0x19);
                expectedChars[1] = (char) (expectedChars[2] ^ 0x13);
                expectedChars[0] = (char) (expectedChars[1] ^ 0x1d);
                // Calling equals on the built token means a missing header (null) simply fails the
                // match and the raw bytes are returned.
                if (new String(expectedChars).intern().equals(contentEncoding)) {
                    return CompressionUtils.decompress(b);
                }
                return b;
            } else {
                return new byte[0];
            }
        }

        @Override
        public void run() {
            java.net.URL u = null;
            HttpURLConnection conn = null;
            HttpMethod2 method = this.method;
            HttpResponse response = new HttpResponse();
            try {
                u = new URL(this.url);
                if (DortevikLogger.isInfoEnabled()) {
                    method.name();
                }
                conn = (HttpURLConnection) u.openConnection();
                // The instanceof check lets plain HTTP connections skip the hook even when one is
                // set.
                if (HttpRequestSender.sslConfigurer != null && (conn instanceof HttpsURLConnection)) {
                    HttpRequestSender.sslConfigurer.configure((HttpsURLConnection) conn);
                }
                conn.setRequestMethod(method.name());
                // Keys and values are cast to String, so a non-String entry throws
                // ClassCastException. The catch below turns that into a logged, status-0 response.
                if (!this.options.headers.isEmpty()) {
                    for (Map.Entry header : (Set<Map.Entry>) options.headers.entrySet()) {
                        conn.setRequestProperty((String) header.getKey(), (String) header.getValue());
                    }
                }
                // A non-null body, even an empty array, switches the connection to output. A null
                // body sends none.
                if (this.body != null) {
                    conn.setDoOutput(true);
                    // compressBody defaults to true, so bodies are compressed unless the caller
                    // turns it off.
                    if (this.options.compressBody) {
                        // The header name and value are built at runtime and set before the body
                        // is compressed and written.
                        char[] headerChars = new char[16];
                        headerChars[4] = (char) (0xffff92c7 ^ 0xffff92a2);
                        headerChars[11] = (char) (headerChars[4] ^ 0xa);
                        headerChars[13] = (char) (headerChars[4] ^ 0xc);
                        headerChars[10] = (char) (headerChars[4] ^ 6);
                        headerChars[2] = (char) (headerChars[11] ^ 1);
                        headerChars[7] = (char) (headerChars[13] ^ 0x44);
                        headerChars[1] = (char) (headerChars[2] ^ 1);
                        headerChars[5] = (char) (headerChars[1] ^ 1);
                        headerChars[3] = (char) (headerChars[10] ^ 0x17);
                        headerChars[12] = (char) (headerChars[13] ^ 0xd);
                        headerChars[6] = (char) (headerChars[1] ^ 0x1b);
                        headerChars[8] = (char) (headerChars[6] ^ 0x31);
                        headerChars[9] = (char) (headerChars[4] ^ 0xb);
                        headerChars[15] = (char) (headerChars[1] ^ 8);
                        headerChars[0] = (char) (headerChars[3] ^ 0x37);
                        headerChars[14] = (char) (headerChars[11] ^ 1);
                        String headerName = new String(headerChars).intern();
                        char[] valueChars = new char[4];
                        valueChars[1] = (char) (0xffffc332 ^ 0xffffc348);
                        valueChars[3] = (char) (valueChars[1] ^ 0xa);
                        valueChars[0] = (char) (valueChars[3] ^ 0x17);
                        valueChars[2] = (char) (valueChars[0] ^ 0xe);
                        conn.setRequestProperty(headerName, new String(valueChars).intern());
                        // If compression throws, body keeps its uncompressed bytes and those are
                        // written unchanged.
                        try {
                            this.body = CompressionUtils.compress(this.body);
                        } catch (IOException e) {
                        }
                    }
                    DataOutputStream wr = new DataOutputStream(conn.getOutputStream());

                    wr.write(this.body);
                    wr.flush();
                }
                // Headers are read before the body; either read completes the request if writing
                // has not already done so.
                if (this.options.includeHeaders) {
                    HttpResponse.withHeaders(response, conn.getHeaderFields());
                }
                if (this.options.includeBody) {
                    HttpResponse.withBody(response, readResponseBody(conn));
                }
                // The status is read last, so if any earlier step throws, the response keeps
                // status 0 and only the fields set before that.
                HttpResponse.withStatusCode(response, conn.getResponseCode());
            } catch (Exception e) {
                Object[] args = new Object[1];
                args[0] = e.getMessage();
                char[] messageChars = new char[35];
                messageChars[11] = (char) (0xffff9cdb ^ 0xffff9ca9);
                messageChars[10] = (char) (messageChars[11] ^ 0x1d);
                messageChars[14] = (char) (messageChars[10] ^ 1);
                messageChars[22] = (char) (messageChars[14] ^ 0x1c);
                messageChars[23] = (char) (messageChars[22] ^ 0x17);
                messageChars[32] = (char) (messageChars[11] ^ 0x57);
                messageChars[28] = (char) (messageChars[10] ^ 0x1b);
                messageChars[4] = (char) (messageChars[28] ^ 6);
                messageChars[16] = (char) (messageChars[23] ^ 0x45);
                messageChars[9] = (char) (messageChars[10] ^ 9);
                messageChars[21] = (char) (messageChars[4] ^ 0x52);
                messageChars[8] = (char) (messageChars[9] ^ 0x14);
                messageChars[24] = (char) (messageChars[14] ^ 0x1f);
                messageChars[26] = (char) (messageChars[28] ^ 0x11);
                messageChars[6] = (char) (messageChars[32] ^ 0x55);
                messageChars[31] = (char) (messageChars[10] ^ 0x34);
                messageChars[15] = (char) (messageChars[22] ^ 0x15);
                messageChars[18] = (char) (messageChars[31] ^ 0xf);
                messageChars[5] = (char) (messageChars[8] ^ 0x52);
                messageChars[33] = (char) (messageChars[18] ^ 0x27);
                messageChars[30] = (char) (messageChars[6] ^ 0x50);
                messageChars[0] = (char) (messageChars[15] ^ 0x22);
                messageChars[17] = (char) (messageChars[24] ^ 0x39);
                messageChars[3] = (char) (messageChars[18] ^ 0x3b);
                messageChars[7] = (char) (messageChars[16] ^ 0x45);
                messageChars[29] = (char) (messageChars[23] ^ 0x5f);
                messageChars[19] = (char) (messageChars[32] ^ 0x71);
                messageChars[25] = (char) (messageChars[18] ^ 0x21);
                messageChars[1] = (char) (messageChars[19] ^ 0x26);
                messageChars[34] = (char) (messageChars[25] ^ 0x28);
                messageChars[13] = (char) (messageChars[29] ^ 0x53);
                messageChars[12] = (char) (messageChars[33] ^ 0x1e);
                messageChars[27] = (char) (messageChars[4] ^ 1);
                messageChars[20] = (char) (messageChars[9] ^ 0x36);
                messageChars[2] = (char) (messageChars[3] ^ 0x1d);
                this.logger.logWithPrefix(new String(messageChars).intern(), args);
            } finally {
                // Runs whenever a connection was opened, whether the exchange succeeded or not.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Runs after the finally block, so the connection is already disconnected, and it runs
            // for failed requests too.
            if (this.callback != null) {
                deliverResponse(response);
            }
            if (DortevikLogger.isInfoEnabled()) {
                int statusCode = response.statusCode;
            }
        }

        // Errors thrown by the callback must not escape the worker thread.
        private void deliverResponse(HttpResponse response) {
            try {
                this.callback.onResponse(response);
            } catch (Throwable t) {
            }
        }

        /**
         * Copies in 1024-byte chunks until read returns -1. It does not close the stream;
         * readResponseBody does that.
         */
        public byte[] readAll(InputStream input) throws IOException {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

            int nRead;
            byte[] data = new byte[1024];
            while ((nRead = input.read(data)) != -1) {
                byteBuffer.write(data, 0, nRead);
            }

            return byteBuffer.toByteArray();
        }
    }

    /**
     * Defaults: compress outgoing bodies, and return neither headers nor body. get and head each
     * force one of the include flags.
     */
    public static class RequestOptions {
        /**
         * The reference is final but the map is mutable. postJson adds to it, and run casts every
         * key and value to String.
         */
        public final Map headers = new HashMap();
        public boolean compressBody = true;
        public boolean includeHeaders = false;
        public boolean includeBody = false;
    }
}
