/*
 * Sends a byte payload to a URL through HttpURLConnection and returns an HttpResult holding either
 * the server's status code and body or a negative code. send fixes the request method and
 * delegates to sendWithMethod. sendWithMethod checks the URL and asks openConnection2 for a
 * configured, not-yet-connected connection; openConnection2 calls applyHttpsSettings for HTTPS
 * URLs. sendWithMethod then writes the payload, reads the status and lets readResponse read the
 * body. I/O failures, SSL setup failures and SecurityException are logged through Logger2 and
 * folded into a result instead of being thrown. The call order matters because the method, the
 * headers and the TLS settings can only be set before getOutputStream opens the connection.
 */
package com.huawei.hianalytics.http;

import android.text.TextUtils;

import com.huawei.hianalytics.core.common.logging.Logger2;
import com.huawei.hianalytics.check.IoUtils2;
import com.huawei.hianalytics.core.context.ContextHolder2;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.ssl.StrictHostnameVerifier;

// All strings below are assembled at runtime from XOR-ed characters.
public abstract class HttpSender {

    /**
     * Public entry point: builds a four-character request method string and delegates to
     * sendWithMethod, so every call through here uses that one fixed method. requestProperties may
     * be null. message must be non-null, because sendWithMethod reads message.length inside a try
     * whose catch clauses don't cover NullPointerException, so a null payload propagates out of
     * this method.
     */
    public static HttpResult send(String serverUrl, byte[] message, Map<String, String> requestProperties) {
        char[] methodChars = new char[4];
        // Index 2 is assigned first because the other three characters are each derived from it by
        // XOR, so this line must stay ahead of them.
        methodChars[2] = (char) (0x4c53 ^ 0x4c00);
        methodChars[0] = (char) (methodChars[2] ^ 3);
        methodChars[3] = (char) (methodChars[2] ^ 7);
        methodChars[1] = (char) (methodChars[2] ^ 0x1c);
        // The assembled name reaches setRequestMethod in openConnection2 unchanged. If
        // HttpURLConnection did not accept it, setRequestMethod would throw ProtocolException, an
        // IOException, which sendWithMethod reports with its default -102.
        return HttpSender.sendWithMethod(serverUrl, message, requestProperties, new String(methodChars).intern());
    }

    /**
     * Reads the whole response body as a string through IoUtils2.readStream. sendWithMethod calls
     * it only after getResponseCode has succeeded. When getInputStream or the read fails, the
     * status code is fetched again only for logging, and an empty string is returned instead of an
     * exception. The caller therefore still returns the real status with an empty body, e.g. a 500
     * answer becomes HttpResult(500, "").
     */
    private static String readResponse(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            // HttpURLConnection.getInputStream throws an IOException when the server answers with
            // an error status, which is the common way into the catch below. getErrorStream is
            // never consulted, so an error body is dropped.
            inputStream = httpURLConnection.getInputStream();
            return IoUtils2.readStream(inputStream);
        } catch (IOException iOException) {
            // getResponseCode may throw IOException here too. That exception escapes this catch,
            // skipping the log and the empty return, and reaches sendWithMethod's IOException
            // clause, which still reports the status code it stored earlier.
            int responseCode = httpURLConnection.getResponseCode();
            char[] tagChars = new char[10];
            // Log tag, assembled character by character. The first assigned index seeds the XOR
            // chain that the later indices depend on, so the assignment order cannot be shuffled.
            tagChars[9] = (char) (0xffff92b3 ^ 0xffff92c7);
            tagChars[6] = (char) (tagChars[9] ^ 0x1d);
            tagChars[8] = (char) (tagChars[6] ^ 7);
            tagChars[1] = (char) (tagChars[9] ^ 0);
            tagChars[0] = (char) (tagChars[1] ^ 0x3c);
            tagChars[5] = (char) (tagChars[6] ^ 5);
            tagChars[3] = (char) (tagChars[6] ^ 0x19);
            tagChars[4] = (char) (tagChars[3] ^ 0x33);
            tagChars[7] = (char) (tagChars[3] ^ 0x15);
            tagChars[2] = (char) (tagChars[6] ^ 0x1d);
            String tag = new String(tagChars).intern();
            // 71-character log message. The status code is appended at the logError call, so a 404
            // answer is logged as this text immediately followed by 404.
            char[] messageChars = new char[71];
            messageChars[60] = (char) (0xffffb876 ^ 0xffffb813);
            messageChars[42] = (char) (messageChars[60] ^ 0x11);
            messageChars[28] = (char) (messageChars[42] ^ 0x1b);
            messageChars[30] = (char) (messageChars[60] ^ 0xb);
            messageChars[14] = (char) (messageChars[42] ^ 0x37);
            messageChars[16] = (char) (messageChars[28] ^ 1);
            messageChars[20] = (char) (messageChars[16] ^ 0x1a);
            messageChars[68] = (char) (messageChars[60] ^ 0xb);
            messageChars[64] = (char) (messageChars[60] ^ 0x15);
            messageChars[61] = (char) (messageChars[68] ^ 0x16);
            messageChars[49] = (char) (messageChars[20] ^ 0x54);
            messageChars[56] = (char) (messageChars[20] ^ 0x1d);
            messageChars[27] = (char) (messageChars[14] ^ 0);
            messageChars[31] = (char) (messageChars[56] ^ 0xc);
            messageChars[35] = (char) (messageChars[28] ^ 0);
            messageChars[24] = (char) (messageChars[56] ^ 6);
            messageChars[18] = (char) (messageChars[68] ^ 0xb);
            messageChars[44] = (char) (messageChars[14] ^ 0x37);
            messageChars[69] = (char) (messageChars[20] ^ 0x55);
            messageChars[59] = (char) (messageChars[24] ^ 0x4f);
            messageChars[50] = (char) (messageChars[16] ^ 1);
            messageChars[8] = (char) (messageChars[56] ^ 0x19);
            messageChars[1] = (char) (messageChars[59] ^ 0x48);
            messageChars[65] = (char) (messageChars[50] ^ 0x1b);
            messageChars[46] = (char) (messageChars[69] ^ 0x44);
            messageChars[9] = (char) (messageChars[60] ^ 0xa);
            messageChars[12] = (char) (messageChars[31] ^ 0);
            messageChars[13] = (char) (messageChars[16] ^ 0x4e);
            messageChars[70] = (char) (messageChars[46] ^ 0x45);
            messageChars[40] = (char) (messageChars[16] ^ 0x1e);
            messageChars[54] = (char) (messageChars[35] ^ 0xe);
            messageChars[38] = (char) (messageChars[12] ^ 0xc);
            messageChars[21] = (char) (messageChars[31] ^ 0x45);
            messageChars[53] = (char) (messageChars[18] ^ 0x17);
            messageChars[17] = (char) (messageChars[40] ^ 4);
            messageChars[48] = (char) (messageChars[28] ^ 2);
            messageChars[22] = (char) (messageChars[38] ^ 0x2f);
            messageChars[55] = (char) (messageChars[13] ^ 0x54);
            messageChars[51] = (char) (messageChars[54] ^ 0x11);
            messageChars[33] = (char) (messageChars[54] ^ 0x15);
            messageChars[10] = (char) (messageChars[64] ^ 0x1e);
            messageChars[63] = (char) (messageChars[69] ^ 0x44);
            messageChars[7] = (char) (messageChars[22] ^ 0x35);
            messageChars[57] = (char) (messageChars[61] ^ 0x17);
            messageChars[58] = (char) (messageChars[18] ^ 0xb);
            messageChars[3] = (char) (messageChars[9] ^ 1);
            messageChars[15] = (char) (messageChars[46] ^ 0xa);
            messageChars[26] = (char) (messageChars[17] ^ 0x54);
            messageChars[32] = (char) (messageChars[21] ^ 0x43);
            messageChars[66] = (char) (messageChars[54] ^ 8);
            messageChars[29] = (char) (messageChars[59] ^ 0x4e);
            messageChars[67] = (char) (messageChars[22] ^ 0x29);
            messageChars[19] = (char) (messageChars[8] ^ 0x1e);
            messageChars[39] = (char) (messageChars[17] ^ 0x1a);
            messageChars[5] = (char) (messageChars[66] ^ 0x3b);
            messageChars[23] = (char) (messageChars[32] ^ 0x11);
            messageChars[43] = (char) (messageChars[61] ^ 0x2b);
            messageChars[52] = (char) (messageChars[7] ^ 0x16);
            messageChars[37] = (char) (messageChars[52] ^ 0x45);
            messageChars[25] = (char) (messageChars[5] ^ 0x3f);
            messageChars[45] = (char) (messageChars[15] ^ 0x1d);
            messageChars[34] = (char) (messageChars[8] ^ 0x19);
            messageChars[41] = (char) (messageChars[1] ^ 0x1d);
            messageChars[4] = (char) (messageChars[10] ^ 0x4e);
            messageChars[2] = (char) (messageChars[51] ^ 0x15);
            messageChars[11] = (char) (messageChars[26] ^ 0x53);
            messageChars[6] = (char) (messageChars[54] ^ 4);
            messageChars[36] = (char) (messageChars[4] ^ 0x4e);
            messageChars[0] = (char) (messageChars[58] ^ 0x39);
            messageChars[47] = (char) (messageChars[3] ^ 0xf);
            messageChars[62] = (char) (messageChars[45] ^ 0x11);
            // concat with String.valueOf joins message and code with no separator added, so any
            // spacing must already be inside the assembled text.
            Logger2.logError(tag, new String(messageChars).intern().concat(String.valueOf(responseCode)));
        } finally {
            // Runs on success, on the handled failure and when getResponseCode throws. If
            // getInputStream itself threw, inputStream is still null and closeQuietly receives
            // null.
            IoUtils2.closeQuietly((Closeable) inputStream);
        }
        // Reached only after the catch branch, because the try returns directly on success. The
        // result is a zero-length string, not null.
        char[] emptyChars = new char[0];
        return new String(emptyChars).intern();
    }

    /**
     * Performs the whole exchange and reports outcomes as HttpResult codes: -100 for a null or
     * empty URL; -101 when openConnection2 returns null or the HTTPS socket factory is
     * unavailable; -102 when a caught exception arrives before the status line is read; otherwise
     * the server's status code, even if a later step fails. The finally block releases streams and
     * the connection on every path.
     */
    private static HttpResult sendWithMethod(String serverUrl, byte[] message, Map<String, String> requestProperties, String method) {
        // Tag shared by every log call in this method. As elsewhere, index 1 seeds the chain and
        // must be assigned before the characters derived from it.
        char[] tagChars = new char[10];
        tagChars[1] = (char) (0xffffce8f ^ 0xffffcefb);
        tagChars[0] = (char) (tagChars[1] ^ 0x3c);
        tagChars[4] = (char) (tagChars[1] ^ 0x37);
        tagChars[6] = (char) (tagChars[0] ^ 0x21);
        tagChars[2] = (char) (tagChars[6] ^ 0x1d);
        tagChars[5] = (char) (tagChars[4] ^ 0x2f);
        tagChars[3] = (char) (tagChars[4] ^ 0x33);
        tagChars[8] = (char) (tagChars[2] ^ 0x1a);
        tagChars[9] = (char) (tagChars[6] ^ 0x1d);
        tagChars[7] = (char) (tagChars[5] ^ 9);
        String tag = new String(tagChars).intern();
        char[] emptyChars = new char[0];
        // One empty body string, reused by every early return and error branch below.
        final String empty = new String(emptyChars).intern();
        // TextUtils.isEmpty is true for both null and zero length, so either case returns -100
        // before any connection exists and before message is read.
        if (TextUtils.isEmpty((CharSequence) serverUrl)) {
            return new HttpResult(-100, empty);
        }
        // The streams and the connection are declared outside the try so the finally block can
        // release whatever was created before a failure.
        BufferedOutputStream bufferedOutputStream = null;
        // Stays at this value if the request fails before a response code is read.
        int responseCode = -102;
        OutputStream outputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            // openConnection2 configures the method, timeouts and headers but does not connect.
            // message.length becomes the value of the length header, e.g. a 512-byte payload sends
            // 512.
            httpURLConnection = HttpSender.openConnection2(serverUrl, message.length, requestProperties, method);
            // A null connection means openConnection2 declined the URL. It is reported as -101,
            // and the finally block still runs with everything null.
            if (httpURLConnection == null) {
                return new HttpResult(-101, empty);
            }
            // getOutputStream is what actually opens the network connection. DNS, TCP and TLS
            // handshake failures therefore surface here and are sorted by the catch clauses below
            // while responseCode is still -102.
            outputStream = httpURLConnection.getOutputStream();
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            // The whole payload is written in one call. flush pushes the buffered bytes into the
            // connection stream before getResponseCode asks for the reply.
            bufferedOutputStream.write(message);
            bufferedOutputStream.flush();
            // getResponseCode completes the request and reads the status line. From here on, every
            // catch reports this real code instead of -102. For example, if the server sends 200
            // and reading the body then fails inside readResponse, the result is (200, "").
            responseCode = httpURLConnection.getResponseCode();
            String response = HttpSender.readResponse(httpURLConnection);
            return new HttpResult(responseCode, response);
        } catch (SslConfigException e) {
            // SslConfigException comes from applyHttpsSettings before anything is sent. It returns
            // -101 regardless of responseCode, which separates it from network failures that keep
            // -102.
            char[] messageChars = new char[47];
            messageChars[0] = (char) (0xffffcfba ^ 0xffffcfea);
            messageChars[19] = (char) (messageChars[0] ^ 0x6a);
            messageChars[27] = (char) (messageChars[19] ^ 0x1a);
            messageChars[26] = (char) (messageChars[0] ^ 0x3c);
            messageChars[5] = (char) (messageChars[0] ^ 0x35);
            messageChars[20] = (char) (messageChars[26] ^ 0x4c);
            messageChars[16] = (char) (messageChars[26] ^ 0x37);
            messageChars[39] = (char) (messageChars[19] ^ 0x55);
            messageChars[31] = (char) (messageChars[39] ^ 4);
            messageChars[11] = (char) (messageChars[27] ^ 8);
            messageChars[9] = (char) (messageChars[20] ^ 0x53);
            messageChars[14] = (char) (messageChars[9] ^ 7);
            messageChars[2] = (char) (messageChars[19] ^ 0x49);
            messageChars[41] = (char) (messageChars[11] ^ 0x51);
            messageChars[1] = (char) (messageChars[27] ^ 0x4f);
            messageChars[35] = (char) (messageChars[14] ^ 0x12);
            messageChars[10] = (char) (messageChars[26] ^ 0x18);
            messageChars[13] = (char) (messageChars[9] ^ 0xa);
            messageChars[30] = (char) (messageChars[1] ^ 0xc);
            messageChars[37] = (char) (messageChars[19] ^ 0x59);
            messageChars[22] = (char) (messageChars[11] ^ 0x47);
            messageChars[44] = (char) (messageChars[19] ^ 0x5f);
            messageChars[24] = (char) (messageChars[35] ^ 0x15);
            messageChars[12] = (char) (messageChars[39] ^ 0xd);
            messageChars[29] = (char) (messageChars[41] ^ 0x16);
            messageChars[23] = (char) (messageChars[2] ^ 0x53);
            messageChars[6] = (char) (messageChars[39] ^ 0x1e);
            messageChars[46] = (char) (messageChars[23] ^ 1);
            messageChars[38] = (char) (messageChars[39] ^ 0x1b);
            messageChars[34] = (char) (messageChars[38] ^ 0x54);
            messageChars[18] = (char) (messageChars[11] ^ 1);
            messageChars[42] = (char) (messageChars[1] ^ 0x4f);
            messageChars[3] = (char) (messageChars[12] ^ 0x16);
            messageChars[7] = (char) (messageChars[23] ^ 0x55);
            messageChars[28] = (char) (messageChars[13] ^ 0xa);
            messageChars[43] = (char) (messageChars[5] ^ 0x16);
            messageChars[45] = (char) (messageChars[11] ^ 0x5c);
            messageChars[4] = (char) (messageChars[10] ^ 0x26);
            messageChars[15] = (char) (messageChars[5] ^ 0);
            messageChars[32] = (char) (messageChars[5] ^ 0);
            messageChars[17] = (char) (messageChars[23] ^ 0x7d);
            messageChars[21] = (char) (messageChars[1] ^ 0x21);
            messageChars[36] = (char) (messageChars[42] ^ 0x41);
            messageChars[33] = (char) (messageChars[10] ^ 0);
            messageChars[8] = (char) (messageChars[3] ^ 0x11);
            messageChars[25] = (char) (messageChars[11] ^ 0x5b);
            messageChars[40] = (char) (messageChars[2] ^ 1);
            Logger2.logError(tag, new String(messageChars).intern());
            return new HttpResult(-101, empty);
        } catch (SecurityException securityException) {
            // SecurityException is unchecked and can arise when opening the socket is not
            // permitted. It is handled apart from the I/O cases but returns the stored
            // responseCode, which is -102 unless the status had already been read.
            char[] messageChars = new char[68];
            messageChars[18] = (char) (0xffffbe0f ^ 0xffffbe78);
            messageChars[21] = (char) (messageChars[18] ^ 0x1f);
            messageChars[39] = (char) (messageChars[21] ^ 0x1b);
            messageChars[38] = (char) (messageChars[21] ^ 9);
            messageChars[26] = (char) (messageChars[38] ^ 0x11);
            messageChars[4] = (char) (messageChars[26] ^ 2);
            messageChars[2] = (char) (messageChars[21] ^ 0xb);
            messageChars[9] = (char) (messageChars[39] ^ 0xb);
            messageChars[55] = (char) (messageChars[9] ^ 0x2c);
            messageChars[54] = (char) (messageChars[55] ^ 0x11);
            messageChars[58] = (char) (messageChars[54] ^ 0x20);
            messageChars[19] = (char) (messageChars[26] ^ 0x19);
            messageChars[23] = (char) (messageChars[26] ^ 0x38);
            messageChars[45] = (char) (messageChars[39] ^ 0x10);
            messageChars[28] = (char) (messageChars[55] ^ 0x38);
            messageChars[36] = (char) (messageChars[39] ^ 0x1f);
            messageChars[52] = (char) (messageChars[28] ^ 0x3e);
            messageChars[16] = (char) (messageChars[2] ^ 0xd);
            messageChars[56] = (char) (messageChars[54] ^ 0x65);
            messageChars[41] = (char) (messageChars[56] ^ 0);
            messageChars[8] = (char) (messageChars[52] ^ 0x17);
            messageChars[13] = (char) (messageChars[16] ^ 0x1a);
            messageChars[64] = (char) (messageChars[18] ^ 0x1e);
            messageChars[59] = (char) (messageChars[13] ^ 6);
            messageChars[27] = (char) (messageChars[18] ^ 0x34);
            messageChars[43] = (char) (messageChars[38] ^ 9);
            messageChars[48] = (char) (messageChars[58] ^ 0x2c);
            messageChars[15] = (char) (messageChars[39] ^ 0x1c);
            messageChars[7] = (char) (messageChars[43] ^ 0x11);
            messageChars[0] = (char) (messageChars[7] ^ 0x2a);
            messageChars[10] = (char) (messageChars[39] ^ 0x10);
            messageChars[57] = (char) (messageChars[2] ^ 0x13);
            messageChars[5] = (char) (messageChars[41] ^ 0x49);
            messageChars[40] = (char) (messageChars[45] ^ 6);
            messageChars[31] = (char) (messageChars[21] ^ 6);
            messageChars[12] = (char) (messageChars[5] ^ 0x19);
            messageChars[17] = (char) (messageChars[2] ^ 0x43);
            messageChars[66] = (char) (messageChars[26] ^ 0x1e);
            messageChars[30] = (char) (messageChars[31] ^ 0xb);
            messageChars[62] = (char) (messageChars[23] ^ 0x3b);
            messageChars[35] = (char) (messageChars[55] ^ 4);
            messageChars[22] = (char) (messageChars[17] ^ 0);
            messageChars[20] = (char) (messageChars[55] ^ 0x20);
            messageChars[14] = (char) (messageChars[43] ^ 1);
            messageChars[47] = (char) (messageChars[23] ^ 0x68);
            messageChars[34] = (char) (messageChars[31] ^ 0x4e);
            messageChars[60] = (char) (messageChars[8] ^ 0x28);
            messageChars[53] = (char) (messageChars[28] ^ 0x22);
            messageChars[51] = (char) (messageChars[53] ^ 0xb);
            messageChars[33] = (char) (messageChars[64] ^ 0x47);
            messageChars[65] = (char) (messageChars[8] ^ 0x2a);
            messageChars[29] = (char) (messageChars[20] ^ 0x1d);
            messageChars[32] = (char) (messageChars[17] ^ 0x54);
            messageChars[46] = (char) (messageChars[27] ^ 0x28);
            messageChars[42] = (char) (messageChars[21] ^ 0xb);
            messageChars[61] = (char) (messageChars[2] ^ 0xa);
            messageChars[67] = (char) (messageChars[15] ^ 0x41);
            messageChars[63] = (char) (messageChars[10] ^ 0x10);
            messageChars[25] = (char) (messageChars[20] ^ 0);
            messageChars[3] = (char) (messageChars[7] ^ 0xc);
            messageChars[37] = (char) (messageChars[22] ^ 0x45);
            messageChars[6] = (char) (messageChars[65] ^ 0x1b);
            messageChars[44] = (char) (messageChars[2] ^ 6);
            messageChars[50] = (char) (messageChars[9] ^ 0x2c);
            messageChars[11] = (char) (messageChars[64] ^ 0xc);
            messageChars[1] = (char) (messageChars[32] ^ 0x11);
            messageChars[49] = (char) (messageChars[48] ^ 7);
            messageChars[24] = (char) (messageChars[0] ^ 0x27);
            Logger2.logError(tag, new String(messageChars).intern());
            return new HttpResult(responseCode, empty);
        } catch (SSLPeerUnverifiedException sSLPeerUnverifiedException) {
            // SSLPeerUnverifiedException and SSLHandshakeException both extend IOException, so
            // Java requires them to be caught before the generic IOException clause. Each logs its
            // own message, and both return the stored code with an empty body.
            char[] messageChars = new char[56];
            messageChars[22] = (char) (0x79c6 ^ 0x79a3);
            messageChars[38] = (char) (messageChars[22] ^ 0);
            messageChars[10] = (char) (messageChars[22] ^ 0);
            messageChars[34] = (char) (messageChars[22] ^ 0x37);
            messageChars[29] = (char) (messageChars[10] ^ 3);
            messageChars[50] = (char) (messageChars[29] ^ 0xf);
            messageChars[12] = (char) (messageChars[10] ^ 0xd);
            messageChars[1] = (char) (messageChars[29] ^ 3);
            messageChars[16] = (char) (messageChars[29] ^ 8);
            messageChars[42] = (char) (messageChars[12] ^ 1);
            messageChars[11] = (char) (messageChars[1] ^ 0x45);
            messageChars[33] = (char) (messageChars[22] ^ 0x49);
            messageChars[49] = (char) (messageChars[33] ^ 0x5e);
            messageChars[41] = (char) (messageChars[38] ^ 0x45);
            messageChars[20] = (char) (messageChars[16] ^ 0xc);
            messageChars[31] = (char) (messageChars[49] ^ 0x17);
            messageChars[37] = (char) (messageChars[41] ^ 0x55);
            messageChars[24] = (char) (messageChars[33] ^ 0xc);
            messageChars[35] = (char) (messageChars[11] ^ 0x45);
            messageChars[40] = (char) (messageChars[50] ^ 0x1d);
            messageChars[8] = (char) (messageChars[42] ^ 8);
            messageChars[13] = (char) (messageChars[16] ^ 0xf);
            messageChars[17] = (char) (messageChars[38] ^ 0xa);
            messageChars[4] = (char) (messageChars[16] ^ 7);
            messageChars[28] = (char) (messageChars[50] ^ 0);
            messageChars[44] = (char) (messageChars[33] ^ 0xc);
            messageChars[5] = (char) (messageChars[50] ^ 0xf);
            messageChars[6] = (char) (messageChars[50] ^ 0);
            messageChars[43] = (char) (messageChars[37] ^ 6);
            messageChars[36] = (char) (messageChars[43] ^ 2);
            messageChars[19] = (char) (messageChars[6] ^ 0x49);
            messageChars[52] = (char) (messageChars[38] ^ 0x11);
            messageChars[3] = (char) (messageChars[37] ^ 1);
            messageChars[54] = (char) (messageChars[36] ^ 0x15);
            messageChars[15] = (char) (messageChars[22] ^ 0x45);
            messageChars[25] = (char) (messageChars[1] ^ 0x13);
            messageChars[14] = (char) (messageChars[29] ^ 0x15);
            messageChars[47] = (char) (messageChars[5] ^ 0x15);
            messageChars[26] = (char) (messageChars[31] ^ 0);
            messageChars[30] = (char) (messageChars[44] ^ 0x49);
            messageChars[7] = (char) (messageChars[42] ^ 0xa);
            messageChars[0] = (char) (messageChars[35] ^ 0x26);
            messageChars[55] = (char) (messageChars[26] ^ 0x44);
            messageChars[21] = (char) (messageChars[14] ^ 0x16);
            messageChars[48] = (char) (messageChars[37] ^ 1);
            messageChars[51] = (char) (messageChars[21] ^ 6);
            messageChars[9] = (char) (messageChars[54] ^ 0x10);
            messageChars[39] = (char) (messageChars[19] ^ 0x53);
            messageChars[45] = (char) (messageChars[26] ^ 0x17);
            messageChars[53] = (char) (messageChars[13] ^ 4);
            messageChars[18] = (char) (messageChars[17] ^ 0x1b);
            messageChars[27] = (char) (messageChars[10] ^ 0x17);
            messageChars[2] = (char) (messageChars[37] ^ 7);
            messageChars[32] = (char) (messageChars[17] ^ 0xb);
            messageChars[23] = (char) (messageChars[8] ^ 0xf);
            messageChars[46] = (char) (messageChars[9] ^ 0x11);
            Logger2.logError(tag, new String(messageChars).intern());
            return new HttpResult(responseCode, empty);
        } catch (SSLHandshakeException sSLHandshakeException) {
            // TLS handshake failures on the socket built from the factory that applyHttpsSettings
            // installed end up here. They normally arise at getOutputStream, so the reported code
            // is usually -102.
            char[] messageChars = new char[43];
            messageChars[25] = (char) (0xffffb8e4 ^ 0xffffb881);
            messageChars[27] = (char) (messageChars[25] ^ 0x11);
            messageChars[21] = (char) (messageChars[27] ^ 0x11);
            messageChars[11] = (char) (messageChars[25] ^ 4);
            messageChars[17] = (char) (messageChars[27] ^ 0x12);
            messageChars[31] = (char) (messageChars[17] ^ 5);
            messageChars[15] = (char) (messageChars[25] ^ 0xb);
            messageChars[36] = (char) (messageChars[31] ^ 6);
            messageChars[6] = (char) (messageChars[11] ^ 0x17);
            messageChars[19] = (char) (messageChars[31] ^ 0xa);
            messageChars[33] = (char) (messageChars[36] ^ 0x11);
            messageChars[10] = (char) (messageChars[21] ^ 1);
            messageChars[37] = (char) (messageChars[10] ^ 0x1c);
            messageChars[18] = (char) (messageChars[10] ^ 5);
            messageChars[1] = (char) (messageChars[25] ^ 0xd);
            messageChars[13] = (char) (messageChars[21] ^ 0xc);
            messageChars[22] = (char) (messageChars[13] ^ 0xd);
            messageChars[26] = (char) (messageChars[37] ^ 0xa);
            messageChars[9] = (char) (messageChars[6] ^ 0x1f);
            messageChars[41] = (char) (messageChars[22] ^ 1);
            messageChars[4] = (char) (messageChars[1] ^ 6);
            messageChars[29] = (char) (messageChars[41] ^ 3);
            messageChars[20] = (char) (messageChars[1] ^ 4);
            messageChars[24] = (char) (messageChars[19] ^ 0x2a);
            messageChars[14] = (char) (messageChars[27] ^ 0x1b);
            messageChars[40] = (char) (messageChars[6] ^ 4);
            messageChars[35] = (char) (messageChars[1] ^ 0x48);
            messageChars[34] = (char) (messageChars[20] ^ 9);
            messageChars[7] = (char) (messageChars[29] ^ 7);
            messageChars[42] = (char) (messageChars[15] ^ 0xa);
            messageChars[23] = (char) (messageChars[21] ^ 0x49);
            messageChars[5] = (char) (messageChars[14] ^ 0x4f);
            messageChars[30] = (char) (messageChars[9] ^ 0);
            messageChars[28] = (char) (messageChars[10] ^ 0xd);
            messageChars[12] = (char) (messageChars[11] ^ 0x15);
            messageChars[2] = (char) (messageChars[15] ^ 0xf);
            messageChars[39] = (char) (messageChars[36] ^ 0xc);
            messageChars[38] = (char) (messageChars[25] ^ 0x15);
            messageChars[8] = (char) (messageChars[33] ^ 0x18);
            messageChars[32] = (char) (messageChars[26] ^ 0x13);
            messageChars[16] = (char) (messageChars[28] ^ 0x49);
            messageChars[0] = (char) (messageChars[19] ^ 0x2a);
            messageChars[3] = (char) (messageChars[26] ^ 0x1b);
            Logger2.logError(tag, new String(messageChars).intern());
            return new HttpResult(responseCode, empty);
        } catch (ConnectException connectException) {
            // ConnectException, a SocketException and so an IOException, covers a refused or
            // failed TCP connect. It sits before the generic clause so it gets its own log
            // message.
            char[] messageChars = new char[44];
            messageChars[5] = (char) (0x3ba8 ^ 0x3bda);
            messageChars[13] = (char) (messageChars[5] ^ 0);
            messageChars[21] = (char) (messageChars[13] ^ 0x17);
            messageChars[38] = (char) (messageChars[21] ^ 0);
            messageChars[14] = (char) (messageChars[38] ^ 0);
            messageChars[8] = (char) (messageChars[38] ^ 0xc);
            messageChars[1] = (char) (messageChars[5] ^ 0x17);
            messageChars[0] = (char) (messageChars[13] ^ 0x3c);
            messageChars[16] = (char) (messageChars[13] ^ 0x11);
            messageChars[32] = (char) (messageChars[8] ^ 0x1d);
            messageChars[27] = (char) (messageChars[13] ^ 0x1d);
            messageChars[18] = (char) (messageChars[8] ^ 8);
            messageChars[12] = (char) (messageChars[14] ^ 0xb);
            messageChars[4] = (char) (messageChars[5] ^ 0x1d);
            messageChars[28] = (char) (messageChars[13] ^ 0x1c);
            messageChars[33] = (char) (messageChars[27] ^ 6);
            messageChars[19] = (char) (messageChars[38] ^ 7);
            messageChars[24] = (char) (messageChars[21] ^ 0x17);
            messageChars[3] = (char) (messageChars[18] ^ 0x16);
            messageChars[36] = (char) (messageChars[1] ^ 0x45);
            messageChars[25] = (char) (messageChars[18] ^ 0x41);
            messageChars[7] = (char) (messageChars[13] ^ 0x52);
            messageChars[11] = (char) (messageChars[33] ^ 0x1c);
            messageChars[34] = (char) (messageChars[7] ^ 0x4f);
            messageChars[29] = (char) (messageChars[11] ^ 0x1b);
            messageChars[15] = (char) (messageChars[33] ^ 8);
            messageChars[23] = (char) (messageChars[5] ^ 0x1d);
            messageChars[31] = (char) (messageChars[0] ^ 0x2d);
            messageChars[9] = (char) (messageChars[38] ^ 0x16);
            messageChars[2] = (char) (messageChars[1] ^ 0x11);
            messageChars[22] = (char) (messageChars[24] ^ 0x52);
            messageChars[35] = (char) (messageChars[5] ^ 0x1c);
            messageChars[26] = (char) (messageChars[31] ^ 0x20);
            messageChars[40] = (char) (messageChars[5] ^ 7);
            messageChars[30] = (char) (messageChars[15] ^ 4);
            messageChars[43] = (char) (messageChars[29] ^ 0xa);
            messageChars[17] = (char) (messageChars[36] ^ 0x48);
            messageChars[42] = (char) (messageChars[32] ^ 0x11);
            messageChars[37] = (char) (messageChars[28] ^ 0x1c);
            messageChars[20] = (char) (messageChars[34] ^ 3);
            messageChars[39] = (char) (messageChars[29] ^ 8);
            messageChars[6] = (char) (messageChars[22] ^ 0x4b);
            messageChars[41] = (char) (messageChars[31] ^ 0x10);
            messageChars[10] = (char) (messageChars[29] ^ 0x4e);
            Logger2.logError(tag, new String(messageChars).intern());
            return new HttpResult(responseCode, empty);
        } catch (UnknownHostException unknownHostException) {
            // Host name resolution failed for the URL's host while the connection was being
            // opened. No status exists yet, so the stored -102 is returned.
            char[] messageChars = new char[49];
            messageChars[7] = (char) (0x4fd3 ^ 0x4fb6);
            messageChars[27] = (char) (messageChars[7] ^ 0xd);
            messageChars[6] = (char) (messageChars[7] ^ 0x17);
            messageChars[24] = (char) (messageChars[27] ^ 0x1c);
            messageChars[20] = (char) (messageChars[6] ^ 0x16);
            messageChars[34] = (char) (messageChars[27] ^ 0xd);
            messageChars[37] = (char) (messageChars[6] ^ 0);
            messageChars[21] = (char) (messageChars[7] ^ 0x45);
            messageChars[13] = (char) (messageChars[24] ^ 7);
            messageChars[28] = (char) (messageChars[24] ^ 0x1b);
            messageChars[45] = (char) (messageChars[27] ^ 0x1f);
            messageChars[36] = (char) (messageChars[34] ^ 0xa);
            messageChars[46] = (char) (messageChars[13] ^ 0x1c);
            messageChars[8] = (char) (messageChars[27] ^ 0x1b);
            messageChars[26] = (char) (messageChars[34] ^ 0x45);
            messageChars[12] = (char) (messageChars[37] ^ 1);
            messageChars[1] = (char) (messageChars[45] ^ 0x18);
            messageChars[44] = (char) (messageChars[6] ^ 6);
            messageChars[39] = (char) (messageChars[36] ^ 0x21);
            messageChars[4] = (char) (messageChars[39] ^ 0x2a);
            messageChars[9] = (char) (messageChars[37] ^ 1);
            messageChars[38] = (char) (messageChars[21] ^ 0);
            messageChars[33] = (char) (messageChars[39] ^ 0x23);
            messageChars[41] = (char) (messageChars[45] ^ 0x57);
            messageChars[35] = (char) (messageChars[12] ^ 0x53);
            messageChars[10] = (char) (messageChars[37] ^ 0x52);
            messageChars[48] = (char) (messageChars[28] ^ 4);
            messageChars[15] = (char) (messageChars[37] ^ 0x11);
            messageChars[16] = (char) (messageChars[4] ^ 0xd);
            messageChars[5] = (char) (messageChars[39] ^ 0x2a);
            messageChars[31] = (char) (messageChars[13] ^ 0x1d);
            messageChars[0] = (char) (messageChars[21] ^ 0x6e);
            messageChars[2] = (char) (messageChars[44] ^ 0x54);
            messageChars[17] = (char) (messageChars[7] ^ 4);
            messageChars[3] = (char) (messageChars[27] ^ 9);
            messageChars[47] = (char) (messageChars[27] ^ 0x1a);
            messageChars[11] = (char) (messageChars[10] ^ 0x41);
            messageChars[40] = (char) (messageChars[45] ^ 0x18);
            messageChars[43] = (char) (messageChars[36] ^ 0xa);
            messageChars[22] = (char) (messageChars[17] ^ 0x16);
            messageChars[42] = (char) (messageChars[43] ^ 0xb);
            messageChars[30] = (char) (messageChars[36] ^ 0x1b);
            messageChars[23] = (char) (messageChars[10] ^ 0x49);
            messageChars[32] = (char) (messageChars[4] ^ 5);
            messageChars[29] = (char) (messageChars[33] ^ 0x1e);
            messageChars[18] = (char) (messageChars[6] ^ 6);
            messageChars[19] = (char) (messageChars[9] ^ 0x16);
            messageChars[14] = (char) (messageChars[28] ^ 0);
            messageChars[25] = (char) (messageChars[5] ^ 0xc);
            Logger2.logError(tag, new String(messageChars).intern());
            return new HttpResult(responseCode, empty);
        } catch (IOException iOException) {
            // Catch-all for the remaining I/O failures. These include MalformedURLException from
            // new URL in openConnection2, ProtocolException from setRequestMethod or
            // getOutputStream, SocketTimeoutException once a 15-second limit expires, and an
            // IOException propagated out of readResponse. The result carries whatever responseCode
            // holds at that moment.
            char[] messageChars = new char[49];
            messageChars[34] = (char) (0x59a4 ^ 0x59d4);
            messageChars[32] = (char) (messageChars[34] ^ 0x13);
            messageChars[36] = (char) (messageChars[34] ^ 0x19);
            messageChars[9] = (char) (messageChars[32] ^ 0x10);
            messageChars[24] = (char) (messageChars[9] ^ 0x2e);
            messageChars[4] = (char) (messageChars[36] ^ 0x1d);
            messageChars[33] = (char) (messageChars[36] ^ 0xc);
            messageChars[11] = (char) (messageChars[36] ^ 0x3b);
            messageChars[43] = (char) (messageChars[9] ^ 6);
            messageChars[40] = (char) (messageChars[33] ^ 0xa);
            messageChars[1] = (char) (messageChars[9] ^ 5);
            messageChars[19] = (char) (messageChars[4] ^ 0x16);
            messageChars[47] = (char) (messageChars[43] ^ 0x11);
            messageChars[12] = (char) (messageChars[19] ^ 7);
            messageChars[41] = (char) (messageChars[12] ^ 6);
            messageChars[48] = (char) (messageChars[33] ^ 0x4b);
            messageChars[16] = (char) (messageChars[48] ^ 0x5d);
            messageChars[6] = (char) (messageChars[9] ^ 0x53);
            messageChars[26] = (char) (messageChars[6] ^ 0x1a);
            messageChars[21] = (char) (messageChars[9] ^ 7);
            messageChars[14] = (char) (messageChars[41] ^ 0x16);
            messageChars[3] = (char) (messageChars[6] ^ 0x4e);
            messageChars[25] = (char) (messageChars[47] ^ 0x4d);
            messageChars[39] = (char) (messageChars[36] ^ 0x49);
            messageChars[22] = (char) (messageChars[43] ^ 0x10);
            messageChars[31] = (char) (messageChars[36] ^ 0x11);
            messageChars[2] = (char) (messageChars[32] ^ 6);
            messageChars[15] = (char) (messageChars[11] ^ 0x37);
            messageChars[38] = (char) (messageChars[2] ^ 0xb);
            messageChars[37] = (char) (messageChars[12] ^ 0xa);
            messageChars[0] = (char) (messageChars[15] ^ 0);
            messageChars[8] = (char) (messageChars[33] ^ 0xa);
            messageChars[44] = (char) (messageChars[15] ^ 0x17);
            messageChars[42] = (char) (messageChars[9] ^ 0x10);
            messageChars[23] = (char) (messageChars[40] ^ 0x34);
            messageChars[35] = (char) (messageChars[47] ^ 0x10);
            messageChars[29] = (char) (messageChars[15] ^ 0x2a);
            messageChars[27] = (char) (messageChars[12] ^ 0x45);
            messageChars[20] = (char) (messageChars[48] ^ 0x57);
            messageChars[7] = (char) (messageChars[11] ^ 2);
            messageChars[17] = (char) (messageChars[21] ^ 0);
            messageChars[28] = (char) (messageChars[22] ^ 0x2c);
            messageChars[46] = (char) (messageChars[25] ^ 0x4c);
            messageChars[10] = (char) (messageChars[26] ^ 0x4e);
            messageChars[45] = (char) (messageChars[22] ^ 0x17);
            messageChars[30] = (char) (messageChars[28] ^ 0xc);
            messageChars[5] = (char) (messageChars[15] ^ 0x16);
            messageChars[18] = (char) (messageChars[42] ^ 0x4b);
            messageChars[13] = (char) (messageChars[19] ^ 0x13);
            Logger2.logError(tag, new String(messageChars).intern());
            return new HttpResult(responseCode, empty);
        } finally {
            // Runs on every return path, including the early -101. The buffered wrapper is closed
            // before the raw stream it wraps. Streams that were never opened arrive here as null,
            // and the connection goes to IoUtils2.closeConnection only when one was created.
            IoUtils2.closeQuietly((Closeable) bufferedOutputStream);
            IoUtils2.closeQuietly((Closeable) outputStream);
            if (httpURLConnection != null) {
                IoUtils2.closeConnection(httpURLConnection);
            }
        }
    }

    /**
     * Builds and configures a connection without opening it, in this order: HTTPS settings,
     * method, 15-second connect and read timeouts, output mode, three fixed headers, then the
     * caller's properties. It returns null for an empty URL and lets SslConfigException and
     * IOException propagate to sendWithMethod, which turns each into a result code.
     */
    private static HttpURLConnection openConnection2(String serverUrl, int length, Map<String, String> requestProperties, String method) throws SslConfigException, IOException {
        // Null or empty URL: logs a warning under its own tag and returns null, which
        // sendWithMethod maps to -101.
        if (TextUtils.isEmpty((CharSequence) serverUrl)) {
            char[] tagChars = new char[10];
            tagChars[9] = (char) (0x73f1 ^ 0x7385);
            tagChars[7] = (char) (tagChars[9] ^ 0x11);
            tagChars[5] = (char) (tagChars[9] ^ 0x18);
            tagChars[8] = (char) (tagChars[5] ^ 2);
            tagChars[2] = (char) (tagChars[5] ^ 0x18);
            tagChars[0] = (char) (tagChars[8] ^ 0x26);
            tagChars[1] = (char) (tagChars[9] ^ 0);
            tagChars[4] = (char) (tagChars[8] ^ 0x2d);
            tagChars[6] = (char) (tagChars[1] ^ 0x1d);
            tagChars[3] = (char) (tagChars[7] ^ 0x15);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[34];
            messageChars[29] = (char) (0x1483 ^ 0x14d3);
            messageChars[21] = (char) (messageChars[29] ^ 0x31);
            messageChars[17] = (char) (messageChars[29] ^ 0x70);
            messageChars[22] = (char) (messageChars[21] ^ 0xd);
            messageChars[12] = (char) (messageChars[29] ^ 0x24);
            messageChars[11] = (char) (messageChars[22] ^ 0xf);
            messageChars[13] = (char) (messageChars[22] ^ 5);
            messageChars[24] = (char) (messageChars[12] ^ 0x10);
            messageChars[8] = (char) (messageChars[24] ^ 0xa);
            messageChars[16] = (char) (messageChars[11] ^ 0x59);
            messageChars[7] = (char) (messageChars[22] ^ 3);
            messageChars[15] = (char) (messageChars[29] ^ 0x3e);
            messageChars[5] = (char) (messageChars[8] ^ 0xb);
            messageChars[6] = (char) (messageChars[11] ^ 0x20);
            messageChars[30] = (char) (messageChars[22] ^ 0xd);
            messageChars[19] = (char) (messageChars[6] ^ 0x2d);
            messageChars[10] = (char) (messageChars[19] ^ 0xb);
            messageChars[18] = (char) (messageChars[12] ^ 0x1d);
            messageChars[3] = (char) (messageChars[13] ^ 8);
            messageChars[33] = (char) (messageChars[13] ^ 0x47);
            messageChars[23] = (char) (messageChars[30] ^ 8);
            messageChars[20] = (char) (messageChars[29] ^ 0x26);
            messageChars[32] = (char) (messageChars[12] ^ 0x1c);
            messageChars[1] = (char) (messageChars[30] ^ 0x13);
            messageChars[14] = (char) (messageChars[7] ^ 0);
            messageChars[2] = (char) (messageChars[20] ^ 0x13);
            messageChars[31] = (char) (messageChars[20] ^ 2);
            messageChars[26] = (char) (messageChars[15] ^ 0x1b);
            messageChars[9] = (char) (messageChars[17] ^ 0x4e);
            messageChars[28] = (char) (messageChars[18] ^ 5);
            messageChars[27] = (char) (messageChars[11] ^ 0x11);
            messageChars[0] = (char) (messageChars[33] ^ 0x6d);
            messageChars[4] = (char) (messageChars[10] ^ 0x11);
            messageChars[25] = (char) (messageChars[22] ^ 0x4c);
            // Logged at warning level rather than error, and no exception is raised, so the caller
            // decides the result code.
            Logger2.logWarn(tag, new String(messageChars).intern());
            return null;
        }
        // URL parsing happens here, and an invalid string throws MalformedURLException, an
        // IOException. openConnection only creates the connection object without contacting the
        // server. The cast requires the URL scheme to be http or https.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(serverUrl).openConnection();
        // Must run before any network activity, because the socket factory and hostname verifier
        // only take effect if set before connecting. For plain http connections it does nothing.
        HttpSender.applyHttpsSettings(httpURLConnection);
        // The method must be set before the connection opens, and an unrecognised method name
        // throws ProtocolException.
        httpURLConnection.setRequestMethod(method);
        // Both limits are in milliseconds: 15000 allows 15 seconds to establish the connection and
        // 15 seconds for each blocking read. Expiry throws SocketTimeoutException, which
        // sendWithMethod handles in its generic IOException clause.
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setReadTimeout(15000);
        // Needed for sendWithMethod's getOutputStream call, which otherwise throws
        // ProtocolException because the connection would not accept a request body.
        httpURLConnection.setDoOutput(true);
        // First fixed header. Its name and its 31-character value are built by XOR chains. It is
        // set before the caller's properties, so an entry with the same key in requestProperties
        // replaces it.
        char[] headerNameChars = new char[12];
        headerNameChars[10] = (char) (0xffffa937 ^ 0xffffa947);
        headerNameChars[3] = (char) (headerNameChars[10] ^ 4);
        headerNameChars[0] = (char) (headerNameChars[3] ^ 0x37);
        headerNameChars[6] = (char) (headerNameChars[3] ^ 0);
        headerNameChars[7] = (char) (headerNameChars[6] ^ 0x59);
        headerNameChars[11] = (char) (headerNameChars[7] ^ 0x48);
        headerNameChars[5] = (char) (headerNameChars[6] ^ 0x1a);
        headerNameChars[8] = (char) (headerNameChars[3] ^ 0x20);
        headerNameChars[2] = (char) (headerNameChars[8] ^ 0x3a);
        headerNameChars[1] = (char) (headerNameChars[10] ^ 0x1f);
        headerNameChars[4] = (char) (headerNameChars[3] ^ 0x11);
        headerNameChars[9] = (char) (headerNameChars[2] ^ 0x17);
        String headerName = new String(headerNameChars).intern();
        char[] headerValueChars = new char[31];
        headerValueChars[29] = (char) (0x7d70 ^ 0x7d5d);
        headerValueChars[14] = (char) (headerValueChars[29] ^ 0x42);
        headerValueChars[24] = (char) (headerValueChars[14] ^ 0x1b);
        headerValueChars[10] = (char) (headerValueChars[14] ^ 1);
        headerValueChars[27] = (char) (headerValueChars[10] ^ 0x3a);
        headerValueChars[6] = (char) (headerValueChars[24] ^ 0x15);
        headerValueChars[2] = (char) (headerValueChars[10] ^ 0x1e);
        headerValueChars[12] = (char) (headerValueChars[2] ^ 0x1a);
        headerValueChars[30] = (char) (headerValueChars[29] ^ 0x15);
        headerValueChars[19] = (char) (headerValueChars[27] ^ 0x3c);
        headerValueChars[18] = (char) (headerValueChars[6] ^ 2);
        headerValueChars[3] = (char) (headerValueChars[2] ^ 0x1c);
        headerValueChars[11] = (char) (headerValueChars[3] ^ 0x43);
        headerValueChars[7] = (char) (headerValueChars[18] ^ 0x17);
        headerValueChars[16] = (char) (headerValueChars[19] ^ 0x53);
        headerValueChars[25] = (char) (headerValueChars[24] ^ 0x49);
        headerValueChars[17] = (char) (headerValueChars[11] ^ 0xf);
        headerValueChars[20] = (char) (headerValueChars[25] ^ 0x5c);
        headerValueChars[21] = (char) (headerValueChars[12] ^ 0x18);
        headerValueChars[13] = (char) (headerValueChars[29] ^ 0x5e);
        headerValueChars[22] = (char) (headerValueChars[20] ^ 0x12);
        headerValueChars[15] = (char) (headerValueChars[14] ^ 1);
        headerValueChars[23] = (char) (headerValueChars[13] ^ 0x16);
        headerValueChars[0] = (char) (headerValueChars[2] ^ 0x11);
        headerValueChars[4] = (char) (headerValueChars[12] ^ 3);
        headerValueChars[1] = (char) (headerValueChars[12] ^ 0x1a);
        headerValueChars[9] = (char) (headerValueChars[14] ^ 0);
        headerValueChars[5] = (char) (headerValueChars[3] ^ 0xf);
        headerValueChars[8] = (char) (headerValueChars[17] ^ 0x49);
        headerValueChars[28] = (char) (headerValueChars[14] ^ 0x29);
        headerValueChars[26] = (char) (headerValueChars[25] ^ 0x68);
        httpURLConnection.setRequestProperty(headerName, new String(headerValueChars).intern());
        // Header whose value is the decimal byte count passed in from sendWithMethod, e.g. an
        // empty payload gives 0 and a 2048-byte payload gives 2048.
        char[] lengthHeaderChars = new char[14];
        lengthHeaderChars[0] = (char) (0xffffedb6 ^ 0xffffedf5);
        lengthHeaderChars[8] = (char) (lengthHeaderChars[0] ^ 0xf);
        lengthHeaderChars[13] = (char) (lengthHeaderChars[0] ^ 0x2b);
        lengthHeaderChars[2] = (char) (lengthHeaderChars[13] ^ 6);
        lengthHeaderChars[7] = (char) (lengthHeaderChars[13] ^ 0x45);
        lengthHeaderChars[9] = (char) (lengthHeaderChars[2] ^ 0xb);
        lengthHeaderChars[1] = (char) (lengthHeaderChars[0] ^ 0x2c);
        lengthHeaderChars[11] = (char) (lengthHeaderChars[9] ^ 2);
        lengthHeaderChars[3] = (char) (lengthHeaderChars[8] ^ 0x38);
        lengthHeaderChars[12] = (char) (lengthHeaderChars[13] ^ 0x1c);
        lengthHeaderChars[10] = (char) (lengthHeaderChars[7] ^ 0x43);
        lengthHeaderChars[4] = (char) (lengthHeaderChars[0] ^ 0x26);
        lengthHeaderChars[6] = (char) (lengthHeaderChars[12] ^ 0);
        lengthHeaderChars[5] = (char) (lengthHeaderChars[0] ^ 0x2d);
        httpURLConnection.setRequestProperty(new String(lengthHeaderChars).intern(), String.valueOf(length));
        // Third fixed header: a ten-character name with a five-character value, also overridable
        // by a caller entry with the same key.
        char[] otherHeaderNameChars = new char[10];
        otherHeaderNameChars[4] = (char) (0xffff98e9 ^ 0xffff988c);
        otherHeaderNameChars[3] = (char) (otherHeaderNameChars[4] ^ 0xb);
        otherHeaderNameChars[8] = (char) (otherHeaderNameChars[3] ^ 1);
        otherHeaderNameChars[9] = (char) (otherHeaderNameChars[3] ^ 0);
        otherHeaderNameChars[1] = (char) (otherHeaderNameChars[4] ^ 0xa);
        otherHeaderNameChars[0] = (char) (otherHeaderNameChars[1] ^ 0x2c);
        otherHeaderNameChars[5] = (char) (otherHeaderNameChars[4] ^ 6);
        otherHeaderNameChars[7] = (char) (otherHeaderNameChars[1] ^ 6);
        otherHeaderNameChars[2] = (char) (otherHeaderNameChars[8] ^ 1);
        otherHeaderNameChars[6] = (char) (otherHeaderNameChars[0] ^ 0x37);
        String otherHeaderName = new String(otherHeaderNameChars).intern();
        char[] otherHeaderValueChars = new char[5];
        otherHeaderValueChars[3] = (char) (0x250b ^ 0x2578);
        otherHeaderValueChars[2] = (char) (otherHeaderValueChars[3] ^ 0x1c);
        otherHeaderValueChars[4] = (char) (otherHeaderValueChars[3] ^ 0x16);
        otherHeaderValueChars[1] = (char) (otherHeaderValueChars[4] ^ 9);
        otherHeaderValueChars[0] = (char) (otherHeaderValueChars[1] ^ 0xf);
        httpURLConnection.setRequestProperty(otherHeaderName, new String(otherHeaderValueChars).intern());
        // Caller properties are applied last. setRequestProperty overwrites an existing value for
        // the same key, so these entries take precedence over the three fixed headers. A null or
        // empty map adds nothing.
        if (requestProperties != null && requestProperties.size() > 0) {
            for (Map.Entry<String, String> entry : requestProperties.entrySet()) {
                String key = entry.getKey();
                // Null and empty keys are skipped. Values are passed to setRequestProperty exactly
                // as given.
                if (key == null || TextUtils.isEmpty((CharSequence) key)) continue;
                httpURLConnection.setRequestProperty(key, entry.getValue());
            }
        }
        // Returned unconnected; sendWithMethod opens it by calling getOutputStream.
        return httpURLConnection;
    }

    /**
     * Only HttpsURLConnection instances are changed. Plain HTTP connections leave this method with
     * no effect and no exception.
     */
    private static void applyHttpsSettings(HttpURLConnection urlConnection) throws SslConfigException {
        if (urlConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;
            // The factory comes from SocketFactoryProvider, given the application context held by
            // ContextHolder2.
            SocketFactory socketFactory = SocketFactoryProvider.getSocketFactory(ContextHolder2.getContext());
            // instanceof is false for null, so a missing factory and a factory that is not an
            // SSLSocketFactory both fall through to the exception below.
            if (socketFactory != null && socketFactory instanceof SSLSocketFactory) {
                httpsURLConnection.setSSLSocketFactory((SSLSocketFactory) socketFactory);
                // StrictHostnameVerifier from Apache HttpClient requires a certificate name to
                // match the requested host, with a wildcard covering only a single label. It
                // replaces whatever default verifier the connection had.
                httpsURLConnection.setHostnameVerifier(new StrictHostnameVerifier());
                // Returning here skips the throw once both the factory and the verifier are
                // installed.
                return;
            }
            // 25-character exception message, built only on the failure path when no usable
            // SSLSocketFactory was obtained.
            char[] messageChars = new char[25];
            messageChars[6] = (char) (0xffff9912 ^ 0xffff9932);
            messageChars[5] = (char) (messageChars[6] ^ 0x4c);
            messageChars[24] = (char) (messageChars[5] ^ 0x18);
            messageChars[14] = (char) (messageChars[6] ^ 0x46);
            messageChars[4] = (char) (messageChars[14] ^ 0x15);
            messageChars[15] = (char) (messageChars[5] ^ 0xd);
            messageChars[3] = (char) (messageChars[15] ^ 0x12);
            messageChars[7] = (char) (messageChars[5] ^ 0x1f);
            messageChars[21] = (char) (messageChars[3] ^ 0x53);
            messageChars[18] = (char) (messageChars[21] ^ 0x4f);
            messageChars[20] = (char) (messageChars[18] ^ 0x16);
            messageChars[0] = (char) (messageChars[4] ^ 0x3d);
            messageChars[23] = (char) (messageChars[4] ^ 0x16);
            messageChars[22] = (char) (messageChars[7] ^ 0);
            messageChars[8] = (char) (messageChars[7] ^ 0x1c);
            messageChars[12] = (char) (messageChars[4] ^ 7);
            messageChars[10] = (char) (messageChars[24] ^ 0x1f);
            messageChars[16] = (char) (messageChars[12] ^ 0x17);
            messageChars[9] = (char) (messageChars[18] ^ 0xc);
            messageChars[19] = (char) (messageChars[15] ^ 0x13);
            messageChars[11] = (char) (messageChars[5] ^ 9);
            messageChars[17] = (char) (messageChars[3] ^ 7);
            messageChars[1] = (char) (messageChars[18] ^ 0);
            messageChars[13] = (char) (messageChars[20] ^ 0x59);
            messageChars[2] = (char) (messageChars[1] ^ 0x4f);
            String message = new String(messageChars).intern();
            // The connection is abandoned rather than used with its default TLS settings.
            // sendWithMethod catches this, logs it and returns -101.
            throw new SslConfigException(message);
        }
    }

    /**
     * Checked exception signalling that the HTTPS socket factory could not be installed.
     * openConnection2 declares it so the failure reaches sendWithMethod as a distinct case with
     * code -101.
     */
    static class SslConfigException
    extends Exception {
        SslConfigException(String message) {
            super(message);
        }
    }

}
