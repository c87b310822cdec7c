/*
 * Opens HTTPS connections for a caller and writes request bodies to them, logging through a shared
 * Logger instead of throwing on the expected bad inputs. openConnection turns a URL string into a
 * configured HttpsURLConnection, or returns null when the URL is empty or the scheme does not give
 * an HTTPS connection. writeBody is meant to be called afterwards on that connection, and it
 * relies on openConnection having enabled output. Every literal string the methods use (log tags,
 * messages, the header name, the charset name) is assembled at runtime from char arrays before
 * use.
 */
package com.huawei.hms.framework.network.grs.conn;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.util.UserAgentUtils;
import com.huawei.hms.framework.network.grs.ssl.SslSocketFactoryProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * Holds only static methods and no fields, so calls share no state beyond the connection object
 * the caller passes from one method to the next.
 */
public class GrsHttpConnector {
    /**
     * Returns a connection that is configured but not yet connected, or null. A
     * MalformedURLException from the URL constructor or an IOException from openConnection reaches
     * the caller instead of being logged.
     */
    public static HttpsURLConnection openConnection(String url, Context context, String userAgentExtra) throws IOException {
        // Null and the empty string both count as empty here, so the method returns null without
        // logging anything.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // This only creates the connection object; no network traffic happens until the caller
        // connects, writes or reads.
        URLConnection urlConnection = new URL(url).openConnection();
        // The concrete type depends on the URL scheme. A plain http: URL gives an
        // HttpURLConnection that fails this check and falls through to the warning and the null
        // return at the end.
        boolean isHttps = urlConnection instanceof HttpsURLConnection;
        // Builds the 19-char log tag. The first entry comes from XOR-ing two constants that share
        // their high bits, so the result fits in a char. Each later entry XORs an entry that was
        // set earlier. The assignment order is therefore load-bearing: cArr[5] reads cArr[1], and
        // moving it above that line would XOR against the default 0 and change the tag.
        char[] cArr = new char[19];
        cArr[1] = (char) (0xffffc106 ^ 0xffffc154);
        cArr[5] = (char) (cArr[1] ^ 60);
        cArr[8] = (char) (cArr[5] ^ 13);
        cArr[0] = (char) (cArr[5] ^ 59);
        cArr[11] = (char) (cArr[0] ^ 58);
        cArr[10] = (char) (cArr[0] ^ 60);
        cArr[13] = (char) (cArr[10] ^ 33);
        cArr[16] = (char) (cArr[11] ^ 31);
        cArr[2] = (char) (cArr[1] ^ 30);
        cArr[14] = (char) (cArr[5] ^ 11);
        cArr[6] = (char) (cArr[5] ^ 0);
        cArr[17] = (char) (cArr[16] ^ 21);
        cArr[4] = (char) (cArr[5] ^ 1);
        cArr[18] = (char) (cArr[6] ^ 28);
        cArr[3] = (char) (cArr[5] ^ 45);
        cArr[12] = (char) (cArr[0] ^ 59);
        cArr[7] = (char) (cArr[3] ^ 38);
        cArr[15] = (char) (cArr[10] ^ 5);
        cArr[9] = (char) (cArr[5] ^ 26);
        // The same tag is used for every log call in this method.
        String tag = new String(cArr).intern();
        // Only the HTTPS branch configures and returns a connection; every other path ends in
        // null.
        if (isHttps) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;
            try {
                // The socket factory and hostname verifier both come from
                // SslSocketFactoryProvider, so the TLS trust policy lives there rather than here.
                // Both setters must run before the connection is opened.
                httpsURLConnection.setSSLSocketFactory(SslSocketFactoryProvider.createSslSocketFactory(context));
                httpsURLConnection.setHostnameVerifier(SslSocketFactoryProvider.getHostnameVerifier());
            } catch (IllegalArgumentException unused) {
                // Recovers from an IllegalArgumentException raised by the provider or either
                // setter by logging a warning and carrying on. Any setter that did not complete
                // leaves that part of the connection at its default, and the connection is still
                // returned.
                char[] cArr2 = new char[29];
                cArr2[7] = (char) (0x542e ^ 0x545a);
                cArr2[25] = (char) (cArr2[7] ^ 24);
                cArr2[2] = (char) (cArr2[7] ^ 29);
                cArr2[9] = (char) (cArr2[25] ^ 31);
                cArr2[14] = (char) (cArr2[25] ^ 76);
                cArr2[17] = (char) (cArr2[7] ^ 23);
                cArr2[26] = (char) (cArr2[25] ^ 9);
                cArr2[13] = (char) (cArr2[14] ^ 76);
                cArr2[10] = (char) (cArr2[14] ^ 0);
                cArr2[8] = (char) (cArr2[9] ^ 3);
                cArr2[6] = (char) (cArr2[14] ^ 84);
                cArr2[0] = (char) (cArr2[13] ^ 5);
                cArr2[4] = (char) (cArr2[8] ^ 80);
                cArr2[27] = (char) (cArr2[4] ^ 68);
                cArr2[19] = (char) (cArr2[26] ^ 0);
                cArr2[11] = (char) (cArr2[13] ^ 31);
                cArr2[24] = (char) (cArr2[17] ^ 10);
                cArr2[12] = (char) (cArr2[26] ^ 22);
                cArr2[5] = (char) (cArr2[0] ^ 1);
                cArr2[20] = (char) (cArr2[17] ^ 23);
                cArr2[21] = (char) (cArr2[0] ^ 73);
                cArr2[22] = (char) (cArr2[19] ^ 3);
                cArr2[28] = (char) (cArr2[10] ^ 14);
                cArr2[18] = (char) (cArr2[5] ^ 3);
                cArr2[23] = (char) (cArr2[10] ^ 65);
                cArr2[15] = (char) (cArr2[25] ^ 31);
                cArr2[3] = (char) (cArr2[19] ^ 17);
                cArr2[1] = (char) (cArr2[3] ^ 26);
                cArr2[16] = (char) (cArr2[20] ^ 27);
                Logger.w(tag, new String(cArr2).intern());
            }
            // Both limits are in milliseconds, so 10000 gives the connect phase and each read 10
            // seconds before a SocketTimeoutException.
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setReadTimeout(10000);
            // Required by writeBody: getOutputStream on this connection fails unless output was
            // enabled before connecting.
            httpsURLConnection.setDoOutput(true);
            // Turns off response caching, so each request goes to the server instead of being
            // answered from a cache.
            httpsURLConnection.setUseCaches(false);
            // Builds a 14-char string that is passed as the middle argument to
            // UserAgentUtils.getUserAgent. It uses the same pattern of a seed XOR followed by XORs
            // of earlier entries.
            char[] cArr3 = new char[14];
            cArr3[9] = (char) (0xffff9b43 ^ 0xffff9b37);
            cArr3[7] = (char) (cArr3[9] ^ 63);
            cArr3[0] = (char) (cArr3[9] ^ 58);
            cArr3[2] = (char) (cArr3[0] ^ 58);
            cArr3[3] = (char) (cArr3[0] ^ 57);
            cArr3[1] = (char) (cArr3[3] ^ 18);
            cArr3[6] = (char) (cArr3[3] ^ 28);
            cArr3[10] = (char) (cArr3[9] ^ 89);
            cArr3[11] = (char) (cArr3[1] ^ 2);
            cArr3[13] = (char) (cArr3[3] ^ 4);
            cArr3[12] = (char) (cArr3[11] ^ 21);
            cArr3[8] = (char) (cArr3[1] ^ 12);
            cArr3[5] = (char) (cArr3[6] ^ 25);
            cArr3[4] = (char) (cArr3[9] ^ 27);
            // The caller's userAgentExtra is passed through unchanged, so any formatting of it
            // happens inside UserAgentUtils.
            String userAgent = UserAgentUtils.getUserAgent(context, new String(cArr3).intern(), userAgentExtra);
            // Builds a 51-char prefix for the debug log line. Its first assigned entry, cArr4[18],
            // is the seed that every later entry derives from, directly or through other entries.
            char[] cArr4 = new char[51];
            cArr4[18] = (char) (0xffff8ee9 ^ 0xffff8e9f);
            cArr4[10] = (char) (cArr4[18] ^ 86);
            cArr4[39] = (char) (cArr4[10] ^ 0);
            cArr4[16] = (char) (cArr4[10] ^ 69);
            cArr4[29] = (char) (cArr4[39] ^ 117);
            cArr4[48] = (char) (cArr4[10] ^ 83);
            cArr4[34] = (char) (cArr4[39] ^ 97);
            cArr4[11] = (char) (cArr4[29] ^ 50);
            cArr4[7] = (char) (cArr4[16] ^ 69);
            cArr4[15] = (char) (cArr4[29] ^ 38);
            cArr4[13] = (char) (cArr4[7] ^ 83);
            cArr4[30] = (char) (cArr4[15] ^ 0);
            cArr4[46] = (char) (cArr4[11] ^ 71);
            cArr4[40] = (char) (cArr4[39] ^ 72);
            cArr4[21] = (char) (cArr4[29] ^ 117);
            cArr4[5] = (char) (cArr4[10] ^ 83);
            cArr4[38] = (char) (cArr4[30] ^ 7);
            cArr4[0] = (char) (cArr4[46] ^ 82);
            cArr4[4] = (char) (cArr4[34] ^ 36);
            cArr4[36] = (char) (cArr4[34] ^ 36);
            cArr4[8] = (char) (cArr4[38] ^ 0);
            cArr4[28] = (char) (cArr4[40] ^ 72);
            cArr4[6] = (char) (cArr4[0] ^ 6);
            cArr4[50] = (char) (cArr4[4] ^ 69);
            cArr4[49] = (char) (cArr4[6] ^ 78);
            cArr4[1] = (char) (cArr4[18] ^ 19);
            cArr4[17] = (char) (cArr4[46] ^ 82);
            cArr4[2] = (char) (cArr4[8] ^ 5);
            cArr4[42] = (char) (cArr4[46] ^ 65);
            cArr4[45] = (char) (cArr4[1] ^ 23);
            cArr4[14] = (char) (cArr4[5] ^ 83);
            cArr4[19] = (char) (cArr4[21] ^ 69);
            cArr4[37] = (char) (cArr4[46] ^ 78);
            cArr4[24] = (char) (cArr4[6] ^ 0);
            cArr4[32] = (char) (cArr4[13] ^ 1);
            cArr4[3] = (char) (cArr4[16] ^ 16);
            cArr4[33] = (char) (cArr4[10] ^ 13);
            cArr4[25] = (char) (cArr4[8] ^ 28);
            cArr4[47] = (char) (cArr4[39] ^ 73);
            cArr4[12] = (char) (cArr4[3] ^ 7);
            cArr4[43] = (char) (cArr4[10] ^ 68);
            cArr4[23] = (char) (cArr4[3] ^ 28);
            cArr4[44] = (char) (cArr4[7] ^ 69);
            cArr4[20] = (char) (cArr4[21] ^ 82);
            cArr4[22] = (char) (cArr4[11] ^ 16);
            cArr4[31] = (char) (cArr4[19] ^ 0);
            cArr4[26] = (char) (cArr4[24] ^ 84);
            cArr4[35] = (char) (cArr4[32] ^ 21);
            cArr4[27] = (char) (cArr4[29] ^ 52);
            cArr4[41] = (char) (cArr4[30] ^ 22);
            cArr4[9] = (char) (cArr4[35] ^ 8);
            // Logs the full computed user agent at debug level, after the prefix.
            Logger.d(tag, new String(cArr4).intern() + userAgent);
            // Builds the 10-char header name under which the user agent is sent.
            char[] cArr5 = new char[10];
            cArr5[5] = (char) (0xffffc194 ^ 0xffffc1d5);
            cArr5[4] = (char) (cArr5[5] ^ 108);
            cArr5[8] = (char) (cArr5[5] ^ 47);
            cArr5[6] = (char) (cArr5[5] ^ 38);
            cArr5[1] = (char) (cArr5[8] ^ 29);
            cArr5[2] = (char) (cArr5[5] ^ 36);
            cArr5[7] = (char) (cArr5[5] ^ 36);
            cArr5[3] = (char) (cArr5[4] ^ 95);
            cArr5[0] = (char) (cArr5[7] ^ 48);
            cArr5[9] = (char) (cArr5[1] ^ 7);
            // setRequestProperty replaces any earlier value for this key. It must run before the
            // connection is opened, which is why it sits in openConnection rather than writeBody.
            httpsURLConnection.setRequestProperty(new String(cArr5).intern(), userAgent);
            // Early return for the HTTPS path, so the code below runs only for connections that
            // are not HTTPS.
            return httpsURLConnection;
        }
        // Builds the 54-char warning used when the URL did not give an HTTPS connection.
        char[] cArr6 = new char[54];
        cArr6[4] = (char) (0x3261 ^ 0x320e);
        cArr6[16] = (char) (cArr6[4] ^ 79);
        cArr6[38] = (char) (cArr6[4] ^ 27);
        cArr6[10] = (char) (cArr6[16] ^ 73);
        cArr6[52] = (char) (cArr6[4] ^ 0);
        cArr6[40] = (char) (cArr6[4] ^ 28);
        cArr6[33] = (char) (cArr6[38] ^ 27);
        cArr6[19] = (char) (cArr6[4] ^ 27);
        cArr6[7] = (char) (cArr6[33] ^ 10);
        cArr6[24] = (char) (cArr6[10] ^ 0);
        cArr6[1] = (char) (cArr6[4] ^ 29);
        cArr6[13] = (char) (cArr6[4] ^ 79);
        cArr6[35] = (char) (cArr6[52] ^ 79);
        cArr6[47] = (char) (cArr6[7] ^ 11);
        cArr6[44] = (char) (cArr6[16] ^ 99);
        cArr6[37] = (char) (cArr6[1] ^ 6);
        cArr6[20] = (char) (cArr6[24] ^ 73);
        cArr6[39] = (char) (cArr6[35] ^ 80);
        cArr6[5] = (char) (cArr6[33] ^ 1);
        cArr6[34] = (char) (cArr6[40] ^ 21);
        cArr6[31] = (char) (cArr6[4] ^ 10);
        cArr6[36] = (char) (cArr6[34] ^ 46);
        cArr6[0] = (char) (cArr6[52] ^ 26);
        cArr6[12] = (char) (cArr6[37] ^ 26);
        cArr6[26] = (char) (cArr6[47] ^ 29);
        cArr6[41] = (char) (cArr6[20] ^ 117);
        cArr6[30] = (char) (cArr6[36] ^ 43);
        cArr6[42] = (char) (cArr6[36] ^ 26);
        cArr6[43] = (char) (cArr6[36] ^ 4);
        cArr6[53] = (char) (cArr6[38] ^ 26);
        cArr6[8] = (char) (cArr6[20] ^ 67);
        cArr6[3] = (char) (cArr6[26] ^ 48);
        cArr6[45] = (char) (cArr6[4] ^ 0);
        cArr6[2] = (char) (cArr6[30] ^ 15);
        cArr6[51] = (char) (cArr6[10] ^ 0);
        cArr6[29] = (char) (cArr6[10] ^ 7);
        cArr6[17] = (char) (cArr6[37] ^ 26);
        cArr6[49] = (char) (cArr6[40] ^ 16);
        cArr6[50] = (char) (cArr6[35] ^ 84);
        cArr6[23] = (char) (cArr6[19] ^ 84);
        cArr6[21] = (char) (cArr6[16] ^ 65);
        cArr6[27] = (char) (cArr6[10] ^ 29);
        cArr6[25] = (char) (cArr6[1] ^ 28);
        cArr6[22] = (char) (cArr6[51] ^ 7);
        cArr6[32] = (char) (cArr6[2] ^ 76);
        cArr6[15] = (char) (cArr6[44] ^ 48);
        cArr6[6] = (char) (cArr6[51] ^ 7);
        cArr6[11] = (char) (cArr6[33] ^ 0);
        cArr6[14] = (char) (cArr6[3] ^ 42);
        cArr6[46] = (char) (cArr6[43] ^ 34);
        cArr6[18] = (char) (cArr6[30] ^ 12);
        cArr6[28] = (char) (cArr6[22] ^ 15);
        cArr6[9] = (char) (cArr6[10] ^ 29);
        cArr6[48] = (char) (cArr6[5] ^ 11);
        // The non-HTTPS connection that was created is not returned, so the caller only sees null.
        Logger.w(tag, new String(cArr6).intern());
        return null;
    }

    /**
     * Writes body to the connection's output stream and closes it. Two cases are logged at info
     * level and return without writing: a null body, and a null connection. The body is checked
     * first, so when both are null only the body message is logged.
     */
    public static void writeBody(HttpsURLConnection httpsURLConnection, String body) throws IOException {
        String message;
        // Builds this method's 19-char log tag. The entries are chained by XOR in dependency
        // order, with cArr[17] set first as the seed.
        char[] cArr = new char[19];
        cArr[17] = (char) (0x2756 ^ 0x2733);
        cArr[6] = (char) (cArr[17] ^ 11);
        cArr[11] = (char) (cArr[17] ^ 10);
        cArr[9] = (char) (cArr[11] ^ 27);
        cArr[10] = (char) (cArr[6] ^ 7);
        cArr[0] = (char) (cArr[9] ^ 33);
        cArr[3] = (char) (cArr[17] ^ 38);
        cArr[14] = (char) (cArr[10] ^ 12);
        cArr[12] = (char) (cArr[14] ^ 11);
        cArr[8] = (char) (cArr[6] ^ 13);
        cArr[1] = (char) (cArr[6] ^ 60);
        cArr[7] = (char) (cArr[10] ^ 12);
        cArr[4] = (char) (cArr[7] ^ 10);
        cArr[13] = (char) (cArr[14] ^ 45);
        cArr[16] = (char) (cArr[3] ^ 51);
        cArr[18] = (char) (cArr[8] ^ 17);
        cArr[5] = (char) (cArr[1] ^ 60);
        cArr[15] = (char) (cArr[3] ^ 47);
        cArr[2] = (char) (cArr[1] ^ 30);
        String tag = new String(cArr).intern();
        // Null is the only body value rejected. An empty string still reaches the write branch and
        // writes zero bytes.
        if (body == null) {
            char[] cArr2 = new char[35];
            cArr2[29] = (char) (0xffff8c9f ^ 0xffff8cec);
            cArr2[26] = (char) (cArr2[29] ^ 18);
            cArr2[17] = (char) (cArr2[26] ^ 65);
            cArr2[28] = (char) (cArr2[29] ^ 26);
            cArr2[0] = (char) (cArr2[26] ^ 18);
            cArr2[15] = (char) (cArr2[29] ^ 27);
            cArr2[32] = (char) (cArr2[15] ^ 29);
            cArr2[16] = (char) (cArr2[26] ^ 4);
            cArr2[27] = (char) (cArr2[15] ^ 72);
            cArr2[19] = (char) (cArr2[29] ^ 28);
            cArr2[6] = (char) (cArr2[17] ^ 84);
            cArr2[31] = (char) (cArr2[28] ^ 39);
            cArr2[8] = (char) (cArr2[0] ^ 49);
            cArr2[33] = (char) (cArr2[0] ^ 31);
            cArr2[23] = (char) (cArr2[17] ^ 100);
            cArr2[12] = (char) (cArr2[28] ^ 83);
            cArr2[24] = (char) (cArr2[19] ^ 14);
            cArr2[5] = (char) (cArr2[33] ^ 24);
            cArr2[18] = (char) (cArr2[0] ^ 49);
            cArr2[22] = (char) (cArr2[23] ^ 100);
            cArr2[2] = (char) (cArr2[19] ^ 1);
            cArr2[3] = (char) (cArr2[2] ^ 10);
            cArr2[34] = (char) (cArr2[17] ^ 76);
            cArr2[30] = (char) (cArr2[26] ^ 65);
            cArr2[11] = (char) (cArr2[17] ^ 89);
            cArr2[7] = (char) (cArr2[29] ^ 3);
            cArr2[20] = (char) (cArr2[33] ^ 8);
            cArr2[21] = (char) (cArr2[24] ^ 24);
            cArr2[9] = (char) (cArr2[5] ^ 27);
            cArr2[10] = (char) (cArr2[27] ^ 68);
            cArr2[25] = (char) (cArr2[27] ^ 84);
            cArr2[4] = (char) (cArr2[34] ^ 36);
            cArr2[14] = (char) (cArr2[9] ^ 59);
            cArr2[13] = (char) (cArr2[22] ^ 0);
            cArr2[1] = (char) (cArr2[30] ^ 69);
            message = new String(cArr2).intern();
        } else {
            // A null connection is logged rather than dereferenced, so passing openConnection's
            // null result straight through does not throw.
            if (httpsURLConnection != null) {
                // Declared outside the try so the finally block can reach it. It stays null if
                // getOutputStream throws.
                OutputStream outputStream = null;
                try {
                    // Getting the output stream connects the connection if it is not already
                    // connected. It throws if output was not enabled, which openConnection's
                    // setDoOutput(true) prevents.
                    outputStream = httpsURLConnection.getOutputStream();
                    // Builds the 5-char charset name used to encode the body.
                    char[] cArr3 = new char[5];
                    cArr3[3] = (char) (0xffffc0d3 ^ 0xffffc0fe);
                    cArr3[1] = (char) (cArr3[3] ^ 121);
                    cArr3[4] = (char) (cArr3[3] ^ 21);
                    cArr3[0] = (char) (cArr3[1] ^ 1);
                    cArr3[2] = (char) (cArr3[1] ^ 18);
                    // getBytes(String) throws UnsupportedEncodingException, a subclass of
                    // IOException, for a charset name the runtime does not support. That exception
                    // and any write failure reach the caller after the finally block runs.
                    outputStream.write(body.getBytes(new String(cArr3).intern()));
                    // Flushes before the finally block closes the stream. A successful write then
                    // returns here, skipping the info log at the end of the method.
                    outputStream.flush();
                    return;
                } finally {
                    // Runs on both the normal return and any exception, so the output stream is
                    // always passed to closeSecure once a write has been attempted.
                    IoUtils.closeSecure(outputStream);
                }
            } else {
                // Builds the 40-char message logged when the connection argument is null.
                char[] cArr4 = new char[40];
                cArr4[24] = (char) (0xffff8311 ^ 0xffff837f);
                cArr4[39] = (char) (cArr4[24] ^ 2);
                cArr4[27] = (char) (cArr4[39] ^ 15);
                cArr4[2] = (char) (cArr4[39] ^ 2);
                cArr4[21] = (char) (cArr4[39] ^ 32);
                cArr4[38] = (char) (cArr4[21] ^ 32);
                cArr4[25] = (char) (cArr4[21] ^ 34);
                cArr4[8] = (char) (cArr4[25] ^ 44);
                cArr4[33] = (char) (cArr4[39] ^ 5);
                cArr4[6] = (char) (cArr4[39] ^ 24);
                cArr4[13] = (char) (cArr4[27] ^ 67);
                cArr4[19] = (char) (cArr4[8] ^ 23);
                cArr4[18] = (char) (cArr4[24] ^ 29);
                cArr4[3] = (char) (cArr4[33] ^ 13);
                cArr4[1] = (char) (cArr4[24] ^ 11);
                cArr4[14] = (char) (cArr4[19] ^ 29);
                cArr4[0] = (char) (cArr4[14] ^ 59);
                cArr4[9] = (char) (cArr4[14] ^ 39);
                cArr4[17] = (char) (cArr4[6] ^ 4);
                cArr4[30] = (char) (cArr4[33] ^ 6);
                cArr4[26] = (char) (cArr4[2] ^ 11);
                cArr4[34] = (char) (cArr4[14] ^ 59);
                cArr4[5] = (char) (cArr4[0] ^ 7);
                cArr4[16] = (char) (cArr4[9] ^ 27);
                cArr4[15] = (char) (cArr4[34] ^ 7);
                cArr4[22] = (char) (cArr4[33] ^ 42);
                cArr4[35] = (char) (cArr4[2] ^ 78);
                cArr4[32] = (char) (cArr4[26] ^ 69);
                cArr4[12] = (char) (cArr4[24] ^ 84);
                cArr4[31] = (char) (cArr4[5] ^ 26);
                cArr4[28] = (char) (cArr4[34] ^ 7);
                cArr4[4] = (char) (cArr4[6] ^ 60);
                cArr4[20] = (char) (cArr4[0] ^ 33);
                cArr4[37] = (char) (cArr4[26] ^ 16);
                cArr4[7] = (char) (cArr4[6] ^ 4);
                cArr4[36] = (char) (cArr4[7] ^ 62);
                cArr4[11] = (char) (cArr4[17] ^ 9);
                cArr4[23] = (char) (cArr4[33] ^ 6);
                cArr4[10] = (char) (cArr4[6] ^ 16);
                cArr4[29] = (char) (cArr4[23] ^ 6);
                message = new String(cArr4).intern();
            }
        }
        // Reached only in the two cases that wrote nothing. Whichever message was chosen above is
        // logged at info level.
        Logger.i(tag, message);
    }
}
