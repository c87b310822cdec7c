/*
 * Sends one HTTP or HTTPS request with a byte body and returns an HttpResponse holding a status
 * code and body text, turning connection, SSL, security and I/O failures into codes instead of
 * exceptions. send checks the URL, has openConnection build an unopened connection (configureSsl
 * adds the SDK socket factory and strict hostname checking for HTTPS), writes the body, then reads
 * the reply through readResponse. post is send with a fixed method string. Failures become
 * negative codes: -100 for an empty URL, -101 when no connection is built or SSL setup fails, and
 * -102 when no status was read before the failure. Every fixed string, including log tags,
 * messages and header names, is assembled at runtime from XOR-chained char arrays instead of
 * literals.
 */
package com.huawei.hms.hatool;

import android.text.TextUtils;

import com.huawei.secure.android.common.ssl.SecureSSLSocketFactory;
import com.huawei.secure.android.common.ssl.hostname.StrictHostnameVerifier;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * HTTP助手类
 */
public abstract class HttpHelper {

    /**
     * Checked exception used only as a signal from configureSsl, through openConnection, to send.
     * send catches it and answers -101 instead of sending the request without the secure socket
     * factory. Being private and static, it needs no outer instance and cannot be named outside
     * this class.
     */
    private static class SslSetupException extends Exception {
        /**
         * Keeps only the message. send catches this exception without reading it and logs its own
         * fixed text instead.
         */
        SslSetupException(String str) {
            super(str);
        }
    }

    /**
     * Sends body to url with the fixed four-character method string built below and returns
     * exactly what send returns, including its negative failure codes. headers may be null or
     * empty, in which case only the three fixed headers from openConnection are sent.
     */
    public static HttpResponse post(String url, byte[] body, Map<String, String> headers) {
        // The method name is rebuilt on every call. Only element 1 comes from two constants, and
        // each later element is derived from one already set, so the assignment order must be kept
        // or a read would see the default zero char.
        char[] charArray = new char[4];
        charArray[1] = (char) (0x1830 ^ 0x187f);
        charArray[3] = (char) (charArray[1] ^ 0x1b);
        charArray[2] = (char) (charArray[3] ^ 7);
        charArray[0] = (char) (charArray[2] ^ 3);
        // intern() gives send a pooled, equal string on each call. send passes it on to
        // setRequestMethod, which throws ProtocolException, an IOException, for a name it rejects,
        // so a bad name would come back as -102.
        return send(url, body, headers, new String(charArray).intern());
    }

    /**
     * Returns the whole response body as text, or an empty string when the connection cannot
     * supply an input stream. send calls it only after getResponseCode has returned, so the stream
     * belongs to a request that has already been answered.
     */
    private static String readResponse(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            // For HttpURLConnection, getInputStream throws an IOException when the server answered
            // with an error status such as 404 or 500. That sends control to the catch below, and
            // the error body is not read.
            inputStream = httpURLConnection.getInputStream();
            // IoUtils2.readStream turns the stream into the returned String. The finally block
            // still runs after this return, so the stream is closed only once reading has
            // finished.
            return IoUtils2.readStream(inputStream);
        } catch (IOException e) {
            // The status is read again only to append it to the log line. If it cannot be
            // obtained, this call throws an IOException. That exception leaves the method after
            // the finally block and reaches send's generic IOException clause, which still returns
            // the status send read earlier.
            int responseCode = httpURLConnection.getResponseCode();
            // The log tag uses the same XOR chaining as every other string here. Element 4 comes
            // from two constants and the rest follow, in the listed order, from elements set
            // before them.
            char[] charArray = new char[6];
            charArray[4] = (char) (0xffff86f1 ^ 0xffff8695);
            charArray[1] = (char) (charArray[4] ^ 9);
            charArray[3] = (char) (charArray[1] ^ 0x3e);
            charArray[0] = (char) (charArray[3] ^ 0x3b);
            charArray[2] = (char) (charArray[4] ^ 0x17);
            charArray[5] = (char) (charArray[2] ^ 0x18);
            String tag = new String(charArray).intern();
            // The 71-char warning text is assembled the same way, starting at element 62. Each
            // element depends on one set earlier, so these lines cannot be reordered on their own.
            char[] charArray2 = new char[71];
            charArray2[62] = (char) (0x74bf ^ 0x74dc);
            charArray2[39] = (char) (charArray2[62] ^ 0xd);
            charArray2[70] = (char) (charArray2[39] ^ 0x4e);
            charArray2[4] = (char) (charArray2[70] ^ 0);
            charArray2[29] = (char) (charArray2[70] ^ 0x4e);
            charArray2[8] = (char) (charArray2[62] ^ 0x13);
            charArray2[35] = (char) (charArray2[29] ^ 1);
            charArray2[11] = (char) (charArray2[35] ^ 0x1c);
            charArray2[19] = (char) (charArray2[4] ^ 0x4e);
            charArray2[9] = (char) (charArray2[8] ^ 0x1f);
            charArray2[25] = (char) (charArray2[19] ^ 3);
            charArray2[2] = (char) (charArray2[9] ^ 0xa);
            charArray2[37] = (char) (charArray2[2] ^ 0x45);
            charArray2[0] = (char) (charArray2[70] ^ 0x77);
            charArray2[17] = (char) (charArray2[8] ^ 4);
            charArray2[12] = (char) (charArray2[2] ^ 0);
            charArray2[28] = (char) (charArray2[62] ^ 0xc);
            charArray2[32] = (char) (charArray2[19] ^ 0xd);
            charArray2[50] = (char) (charArray2[32] ^ 0xc);
            charArray2[22] = (char) (charArray2[25] ^ 0x2b);
            charArray2[51] = (char) (charArray2[11] ^ 3);
            charArray2[66] = (char) (charArray2[37] ^ 0x49);
            charArray2[20] = (char) (charArray2[0] ^ 0x23);
            charArray2[57] = (char) (charArray2[37] ^ 0x4f);
            charArray2[64] = (char) (charArray2[66] ^ 0x19);
            charArray2[34] = (char) (charArray2[37] ^ 0x49);
            charArray2[65] = (char) (charArray2[19] ^ 0x1a);
            charArray2[69] = (char) (charArray2[35] ^ 0x4e);
            charArray2[3] = (char) (charArray2[11] ^ 0x1d);
            charArray2[27] = (char) (charArray2[25] ^ 0x2e);
            charArray2[48] = (char) (charArray2[62] ^ 0xe);
            charArray2[1] = (char) (charArray2[2] ^ 0xd);
            charArray2[58] = (char) (charArray2[62] ^ 0xd);
            charArray2[13] = (char) (charArray2[17] ^ 0x54);
            charArray2[31] = (char) (charArray2[28] ^ 0xa);
            charArray2[61] = (char) (charArray2[8] ^ 8);
            charArray2[5] = (char) (charArray2[61] ^ 0x2a);
            charArray2[60] = (char) (charArray2[12] ^ 0);
            charArray2[10] = (char) (charArray2[32] ^ 0xd);
            charArray2[46] = (char) (charArray2[70] ^ 0x45);
            charArray2[59] = (char) (charArray2[34] ^ 0x49);
            charArray2[44] = (char) (charArray2[25] ^ 0x19);
            charArray2[55] = (char) (charArray2[11] ^ 7);
            charArray2[54] = (char) (charArray2[62] ^ 2);
            charArray2[52] = (char) (charArray2[19] ^ 0xb);
            charArray2[23] = (char) (charArray2[32] ^ 0x11);
            charArray2[18] = (char) (charArray2[70] ^ 0x45);
            charArray2[16] = (char) (charArray2[54] ^ 0xf);
            charArray2[21] = (char) (charArray2[18] ^ 0x45);
            charArray2[41] = (char) (charArray2[69] ^ 0x54);
            charArray2[63] = (char) (charArray2[32] ^ 6);
            charArray2[67] = (char) (charArray2[4] ^ 0x4f);
            charArray2[30] = (char) (charArray2[41] ^ 0x1b);
            charArray2[49] = (char) (charArray2[11] ^ 0x53);
            charArray2[38] = (char) (charArray2[16] ^ 7);
            charArray2[33] = (char) (charArray2[50] ^ 0x1b);
            charArray2[40] = (char) (charArray2[46] ^ 0x15);
            charArray2[14] = (char) (charArray2[4] ^ 0x63);
            charArray2[15] = (char) (charArray2[18] ^ 0xa);
            charArray2[42] = (char) (charArray2[35] ^ 0x1b);
            charArray2[36] = (char) (charArray2[41] ^ 0x1b);
            charArray2[68] = (char) (charArray2[60] ^ 0xb);
            charArray2[6] = (char) (charArray2[42] ^ 0x11);
            charArray2[26] = (char) (charArray2[61] ^ 0x58);
            charArray2[53] = (char) (charArray2[4] ^ 0x52);
            charArray2[7] = (char) (charArray2[28] ^ 0x1c);
            charArray2[43] = (char) (charArray2[16] ^ 0x3d);
            charArray2[24] = (char) (charArray2[65] ^ 0x1b);
            charArray2[56] = (char) (charArray2[22] ^ 0x2f);
            charArray2[45] = (char) (charArray2[19] ^ 0x1c);
            charArray2[47] = (char) (charArray2[48] ^ 0xc);
            // The fixed text is joined with the numeric status. A 404 reply, for example, is
            // logged as the message followed by 404.
            Logger2.warn(tag, new String(charArray2).intern() + responseCode);
            // An empty string, not null, is the failure value, so this error path hands send a
            // non-null body to put in its HttpResponse.
            return "";
        } finally {
            // Runs on both paths. On the error path inputStream was never assigned, so
            // closeQuietly receives null there.
            IoUtils2.closeQuietly((Closeable) inputStream);
        }
    }

    /**
     * Performs the request and folds the results of connecting, SSL setup and I/O into an
     * HttpResponse. Success gives the real status plus body text. Failure gives an empty body and
     * a code showing how far the request got. The steps run in order: build the connection, write
     * the body, read the status, read the body. The finally block releases whatever was created,
     * whichever branch returns.
     */
    public static HttpResponse send(String url, byte[] body, Map<String, String> headers, String method) {
        // Tag for all of this method's warnings, built on each call by XOR chaining from element
        // 1.
        char[] charArray = new char[6];
        charArray[1] = (char) (0x11cb ^ 0x11a6);
        charArray[3] = (char) (charArray[1] ^ 0x3e);
        charArray[5] = (char) (charArray[1] ^ 6);
        charArray[2] = (char) (charArray[1] ^ 0x1e);
        charArray[0] = (char) (charArray[1] ^ 5);
        charArray[4] = (char) (charArray[3] ^ 0x37);
        String tag = new String(charArray).intern();
        // TextUtils.isEmpty is true for both null and an empty string, so either case returns -100
        // at once, before any connection object exists.
        if (TextUtils.isEmpty(url)) {
            return new HttpResponse(-100, "");
        }
        // These are declared outside try so the finally block can close whatever was actually
        // created. A null means that step was never reached.
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        // stays -102 unless the server answered before the failure
        int responseCode = -102;
        // Every catch below returns, so control never falls past this try. The finally block runs
        // after the chosen return value has been computed.
        try {
            // body.length is read first. A null body therefore throws NullPointerException here,
            // which none of the catch clauses below match, so it reaches the caller. The length
            // becomes the value of the second fixed header; for example, a 256-byte body gives the
            // value 256.
            httpURLConnection = openConnection(url, body.length, headers, method);
            // openConnection returns null only for a null or empty URL, after logging. That case
            // is reported as -101, the same code as a failed SSL setup.
            if (httpURLConnection == null) {
                return new HttpResponse(-101, "");
            }
            // getOutputStream is where the connection actually opens. DNS, connect and TLS
            // handshake failures therefore surface here as the specific exceptions caught below,
            // while responseCode still holds its initial value.
            outputStream = httpURLConnection.getOutputStream();
            // The raw stream is wrapped so the body is written through one buffered writer. Both
            // streams are closed separately in the finally block.
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            bufferedOutputStream.write(body);
            // Without this flush, bytes still in the BufferedOutputStream would not be sent before
            // getResponseCode, and the server would see fewer bytes than the declared length.
            bufferedOutputStream.flush();
            // Once this returns, responseCode holds the server's status. A later failure, such as
            // one while reading the body, is then reported with this real status instead of -102.
            responseCode = httpURLConnection.getResponseCode();
            // readResponse handles the usual error-status IOException itself. A 500 reply
            // therefore normally still reaches the next line and becomes HttpResponse(500, "").
            String responseBody = readResponse(httpURLConnection);
            return new HttpResponse(responseCode, responseBody);
        } catch (SslSetupException e) {
            char[] charArray2 = new char[47];
            charArray2[46] = (char) (0xffffa050 ^ 0xffffa071);
            charArray2[35] = (char) (charArray2[46] ^ 0x47);
            charArray2[8] = (char) (charArray2[35] ^ 3);
            charArray2[27] = (char) (charArray2[35] ^ 0x46);
            charArray2[4] = (char) (charArray2[35] ^ 0x34);
            charArray2[25] = (char) (charArray2[4] ^ 0x21);
            charArray2[3] = (char) (charArray2[8] ^ 0x11);
            charArray2[44] = (char) (charArray2[3] ^ 0x11);
            charArray2[30] = (char) (charArray2[3] ^ 0x17);
            charArray2[24] = (char) (charArray2[35] ^ 0x15);
            charArray2[45] = (char) (charArray2[35] ^ 0x12);
            charArray2[40] = (char) (charArray2[35] ^ 0x14);
            charArray2[42] = (char) (charArray2[27] ^ 0);
            charArray2[26] = (char) (charArray2[30] ^ 0xf);
            charArray2[1] = (char) (charArray2[24] ^ 0x1c);
            charArray2[5] = (char) (charArray2[46] ^ 0x44);
            charArray2[15] = (char) (charArray2[1] ^ 0xa);
            charArray2[43] = (char) (charArray2[26] ^ 0x1f);
            charArray2[2] = (char) (charArray2[5] ^ 0x16);
            charArray2[34] = (char) (charArray2[43] ^ 0x53);
            charArray2[32] = (char) (charArray2[3] ^ 0x11);
            charArray2[6] = (char) (charArray2[42] ^ 0x51);
            charArray2[28] = (char) (charArray2[35] ^ 0x15);
            charArray2[41] = (char) (charArray2[46] ^ 0x58);
            charArray2[18] = (char) (charArray2[24] ^ 0x5a);
            charArray2[29] = (char) (charArray2[30] ^ 0xc);
            charArray2[31] = (char) (charArray2[34] ^ 0x4b);
            charArray2[39] = (char) (charArray2[46] ^ 0x4e);
            charArray2[20] = (char) (charArray2[43] ^ 0x53);
            charArray2[10] = (char) (charArray2[5] ^ 0x11);
            charArray2[7] = (char) (charArray2[30] ^ 0x16);
            charArray2[0] = (char) (charArray2[25] ^ 0x23);
            charArray2[12] = (char) (charArray2[6] ^ 0x13);
            charArray2[21] = (char) (charArray2[29] ^ 0x21);
            charArray2[38] = (char) (charArray2[4] ^ 0x26);
            charArray2[37] = (char) (charArray2[20] ^ 0x43);
            charArray2[33] = (char) (charArray2[45] ^ 0);
            charArray2[22] = (char) (charArray2[29] ^ 0);
            charArray2[23] = (char) (charArray2[46] ^ 1);
            charArray2[13] = (char) (charArray2[40] ^ 0xb);
            charArray2[14] = (char) (charArray2[33] ^ 0);
            charArray2[11] = (char) (charArray2[46] ^ 9);
            charArray2[36] = (char) (charArray2[25] ^ 0x12);
            charArray2[9] = (char) (charArray2[39] ^ 0x1c);
            charArray2[17] = (char) (charArray2[37] ^ 0x3e);
            charArray2[16] = (char) (charArray2[27] ^ 0x7b);
            charArray2[19] = (char) (charArray2[39] ^ 0x55);
            // Only the fixed text is logged and e is discarded. The underlying cause shows up only
            // in any warning configureSsl logged before it threw.
            Logger2.warn(tag, new String(charArray2).intern());
            return new HttpResponse(-101, "");
        } catch (SecurityException e) {
            char[] charArray2 = new char[68];
            charArray2[11] = (char) (0x6ebc ^ 0x6ed9);
            charArray2[23] = (char) (charArray2[11] ^ 0x2d);
            charArray2[53] = (char) (charArray2[23] ^ 6);
            charArray2[61] = (char) (charArray2[23] ^ 0x21);
            charArray2[27] = (char) (charArray2[23] ^ 0xb);
            charArray2[48] = (char) (charArray2[27] ^ 0xa);
            charArray2[38] = (char) (charArray2[11] ^ 4);
            charArray2[12] = (char) (charArray2[38] ^ 0x11);
            charArray2[14] = (char) (charArray2[27] ^ 0x2a);
            charArray2[65] = (char) (charArray2[38] ^ 0xe);
            charArray2[51] = (char) (charArray2[61] ^ 0x2c);
            charArray2[6] = (char) (charArray2[14] ^ 0x1d);
            charArray2[3] = (char) (charArray2[65] ^ 0x1a);
            charArray2[39] = (char) (charArray2[12] ^ 3);
            charArray2[21] = (char) (charArray2[65] ^ 7);
            charArray2[4] = (char) (charArray2[38] ^ 0x13);
            charArray2[9] = (char) (charArray2[51] ^ 0x3d);
            charArray2[13] = (char) (charArray2[3] ^ 1);
            charArray2[0] = (char) (charArray2[13] ^ 0x27);
            charArray2[52] = (char) (charArray2[14] ^ 0x3b);
            charArray2[5] = (char) (charArray2[3] ^ 0x1c);
            charArray2[60] = (char) (charArray2[11] ^ 8);
            charArray2[50] = (char) (charArray2[48] ^ 0x1d);
            charArray2[7] = (char) (charArray2[11] ^ 0x1c);
            charArray2[62] = (char) (charArray2[4] ^ 1);
            charArray2[20] = (char) (charArray2[38] ^ 0x15);
            charArray2[17] = (char) (charArray2[3] ^ 0x55);
            charArray2[64] = (char) (charArray2[14] ^ 0);
            charArray2[34] = (char) (charArray2[48] ^ 0x69);
            charArray2[46] = (char) (charArray2[17] ^ 0x4b);
            charArray2[15] = (char) (charArray2[39] ^ 0x1c);
            charArray2[58] = (char) (charArray2[9] ^ 0x1d);
            charArray2[42] = (char) (charArray2[7] ^ 0x1a);
            charArray2[40] = (char) (charArray2[23] ^ 0x2d);
            charArray2[25] = (char) (charArray2[0] ^ 0x27);
            charArray2[26] = (char) (charArray2[15] ^ 0x1f);
            charArray2[57] = (char) (charArray2[42] ^ 0x13);
            charArray2[22] = (char) (charArray2[20] ^ 0x54);
            charArray2[45] = (char) (charArray2[0] ^ 0x30);
            charArray2[19] = (char) (charArray2[26] ^ 0x19);
            charArray2[59] = (char) (charArray2[53] ^ 0x3c);
            charArray2[28] = (char) (charArray2[4] ^ 0x1e);
            charArray2[54] = (char) (charArray2[22] ^ 0x65);
            charArray2[29] = (char) (charArray2[54] ^ 0x2c);
            charArray2[41] = (char) (charArray2[46] ^ 0x4b);
            charArray2[49] = (char) (charArray2[13] ^ 0x3a);
            charArray2[37] = (char) (charArray2[62] ^ 0x16);
            charArray2[30] = (char) (charArray2[41] ^ 0x45);
            charArray2[33] = (char) (charArray2[25] ^ 0x5a);
            charArray2[47] = (char) (charArray2[5] ^ 0x49);
            charArray2[8] = (char) (charArray2[48] ^ 0xc);
            charArray2[63] = (char) (charArray2[49] ^ 0x3d);
            charArray2[16] = (char) (charArray2[40] ^ 0xb);
            charArray2[1] = (char) (charArray2[46] ^ 0xe);
            charArray2[55] = (char) (charArray2[11] ^ 0x31);
            charArray2[36] = (char) (charArray2[7] ^ 0x15);
            charArray2[67] = (char) (charArray2[49] ^ 0x60);
            charArray2[10] = (char) (charArray2[54] ^ 0x26);
            charArray2[2] = (char) (charArray2[50] ^ 0x37);
            charArray2[44] = (char) (charArray2[14] ^ 0xc);
            charArray2[43] = (char) (charArray2[1] ^ 0xd);
            charArray2[31] = (char) (charArray2[29] ^ 7);
            charArray2[56] = (char) (charArray2[34] ^ 0);
            charArray2[66] = (char) (charArray2[45] ^ 0xd);
            charArray2[18] = (char) (charArray2[29] ^ 0x1e);
            charArray2[32] = (char) (charArray2[18] ^ 3);
            charArray2[24] = (char) (charArray2[4] ^ 6);
            charArray2[35] = (char) (charArray2[13] ^ 0x24);
            Logger2.warn(tag, new String(charArray2).intern());
            // The remaining clauses follow the same pattern: log a fixed message under the
            // method's tag and return the current responseCode with an empty body.
            return new HttpResponse(responseCode, "");
        } catch (SSLPeerUnverifiedException e) {
            char[] charArray2 = new char[56];
            charArray2[34] = (char) (0x78a2 ^ 0x78f0);
            charArray2[47] = (char) (charArray2[34] ^ 0x21);
            charArray2[52] = (char) (charArray2[34] ^ 0x26);
            charArray2[1] = (char) (charArray2[47] ^ 0x16);
            charArray2[7] = (char) (charArray2[1] ^ 6);
            charArray2[18] = (char) (charArray2[52] ^ 0);
            charArray2[33] = (char) (charArray2[52] ^ 0x58);
            charArray2[25] = (char) (charArray2[1] ^ 0x13);
            charArray2[0] = (char) (charArray2[52] ^ 0x37);
            charArray2[49] = (char) (charArray2[25] ^ 4);
            charArray2[29] = (char) (charArray2[33] ^ 0x4a);
            charArray2[46] = (char) (charArray2[7] ^ 6);
            charArray2[6] = (char) (charArray2[29] ^ 0xf);
            charArray2[16] = (char) (charArray2[29] ^ 8);
            charArray2[51] = (char) (charArray2[33] ^ 0x4f);
            charArray2[4] = (char) (charArray2[6] ^ 0);
            charArray2[24] = (char) (charArray2[46] ^ 0x45);
            charArray2[30] = (char) (charArray2[16] ^ 7);
            charArray2[37] = (char) (charArray2[6] ^ 0x1c);
            charArray2[41] = (char) (charArray2[18] ^ 0x54);
            charArray2[12] = (char) (charArray2[49] ^ 0x1a);
            charArray2[43] = (char) (charArray2[25] ^ 5);
            charArray2[23] = (char) (charArray2[0] ^ 0x2d);
            charArray2[27] = (char) (charArray2[4] ^ 0x1b);
            charArray2[10] = (char) (charArray2[25] ^ 0x13);
            charArray2[32] = (char) (charArray2[47] ^ 0x17);
            charArray2[13] = (char) (charArray2[30] ^ 8);
            charArray2[28] = (char) (charArray2[10] ^ 0xc);
            charArray2[17] = (char) (charArray2[4] ^ 6);
            charArray2[42] = (char) (charArray2[0] ^ 0x2a);
            charArray2[22] = (char) (charArray2[49] ^ 0x17);
            charArray2[15] = (char) (charArray2[37] ^ 0x55);
            charArray2[38] = (char) (charArray2[10] ^ 0);
            charArray2[26] = (char) (charArray2[17] ^ 0xa);
            charArray2[48] = (char) (charArray2[34] ^ 0x26);
            charArray2[36] = (char) (charArray2[24] ^ 0x51);
            charArray2[9] = (char) (charArray2[23] ^ 0x1a);
            charArray2[5] = (char) (charArray2[6] ^ 0xf);
            charArray2[3] = (char) (charArray2[17] ^ 0x1b);
            charArray2[14] = (char) (charArray2[42] ^ 0x1a);
            charArray2[31] = (char) (charArray2[41] ^ 0x45);
            charArray2[40] = (char) (charArray2[34] ^ 0x26);
            charArray2[55] = (char) (charArray2[34] ^ 0x73);
            charArray2[39] = (char) (charArray2[42] ^ 0x1a);
            charArray2[35] = (char) (charArray2[22] ^ 0);
            charArray2[8] = (char) (charArray2[51] ^ 2);
            charArray2[54] = (char) (charArray2[23] ^ 0xa);
            charArray2[45] = (char) (charArray2[37] ^ 7);
            charArray2[19] = (char) (charArray2[51] ^ 0x43);
            charArray2[11] = (char) (charArray2[34] ^ 0x72);
            charArray2[20] = (char) (charArray2[10] ^ 7);
            charArray2[44] = (char) (charArray2[55] ^ 1);
            charArray2[21] = (char) (charArray2[31] ^ 0);
            charArray2[53] = (char) (charArray2[11] ^ 0x45);
            charArray2[2] = (char) (charArray2[24] ^ 0x52);
            charArray2[50] = (char) (charArray2[20] ^ 0xb);
            Logger2.warn(tag, new String(charArray2).intern());
            return new HttpResponse(responseCode, "");
        } catch (SSLHandshakeException e) {
            char[] charArray2 = new char[43];
            charArray2[35] = (char) (0xffffffba ^ 0xffffff9a);
            charArray2[21] = (char) (charArray2[35] ^ 0x45);
            charArray2[24] = (char) (charArray2[35] ^ 0x63);
            charArray2[33] = (char) (charArray2[21] ^ 0x11);
            charArray2[8] = (char) (charArray2[21] ^ 9);
            charArray2[5] = (char) (charArray2[8] ^ 0x4c);
            charArray2[4] = (char) (charArray2[24] ^ 0x2d);
            charArray2[39] = (char) (charArray2[4] ^ 7);
            charArray2[2] = (char) (charArray2[33] ^ 0x15);
            charArray2[37] = (char) (charArray2[4] ^ 0x16);
            charArray2[3] = (char) (charArray2[5] ^ 0x49);
            charArray2[34] = (char) (charArray2[8] ^ 9);
            charArray2[32] = (char) (charArray2[21] ^ 4);
            charArray2[20] = (char) (charArray2[32] ^ 0xd);
            charArray2[27] = (char) (charArray2[35] ^ 0x54);
            charArray2[0] = (char) (charArray2[4] ^ 0x2d);
            charArray2[42] = (char) (charArray2[0] ^ 0x27);
            charArray2[16] = (char) (charArray2[37] ^ 0x58);
            charArray2[29] = (char) (charArray2[32] ^ 7);
            charArray2[36] = (char) (charArray2[27] ^ 0x11);
            charArray2[19] = (char) (charArray2[34] ^ 0xc);
            charArray2[38] = (char) (charArray2[24] ^ 0x33);
            charArray2[28] = (char) (charArray2[35] ^ 0x49);
            charArray2[10] = (char) (charArray2[19] ^ 0xd);
            charArray2[17] = (char) (charArray2[27] ^ 0x12);
            charArray2[31] = (char) (charArray2[37] ^ 0x1b);
            charArray2[6] = (char) (charArray2[24] ^ 0x35);
            charArray2[25] = (char) (charArray2[21] ^ 0);
            charArray2[23] = (char) (charArray2[36] ^ 0x49);
            charArray2[1] = (char) (charArray2[16] ^ 0x48);
            charArray2[12] = (char) (charArray2[3] ^ 0x1d);
            charArray2[18] = (char) (charArray2[31] ^ 2);
            charArray2[26] = (char) (charArray2[23] ^ 0x5e);
            charArray2[41] = (char) (charArray2[1] ^ 0xd);
            charArray2[11] = (char) (charArray2[26] ^ 0x13);
            charArray2[22] = (char) (charArray2[38] ^ 0x14);
            charArray2[40] = (char) (charArray2[4] ^ 0x1c);
            charArray2[15] = (char) (charArray2[21] ^ 0xb);
            charArray2[13] = (char) (charArray2[4] ^ 7);
            charArray2[30] = (char) (charArray2[18] ^ 8);
            charArray2[7] = (char) (charArray2[12] ^ 0x15);
            charArray2[9] = (char) (charArray2[24] ^ 0x2a);
            charArray2[14] = (char) (charArray2[8] ^ 3);
            Logger2.warn(tag, new String(charArray2).intern());
            return new HttpResponse(responseCode, "");
        } catch (ConnectException e) {
            char[] charArray2 = new char[44];
            charArray2[24] = (char) (0xffffa332 ^ 0xffffa340);
            charArray2[9] = (char) (charArray2[24] ^ 1);
            charArray2[30] = (char) (charArray2[24] ^ 0x17);
            charArray2[18] = (char) (charArray2[9] ^ 0x12);
            charArray2[0] = (char) (charArray2[30] ^ 0x2b);
            charArray2[35] = (char) (charArray2[18] ^ 0xf);
            charArray2[10] = (char) (charArray2[0] ^ 0x6e);
            charArray2[11] = (char) (charArray2[24] ^ 7);
            charArray2[15] = (char) (charArray2[9] ^ 0x12);
            charArray2[6] = (char) (charArray2[9] ^ 0x18);
            charArray2[21] = (char) (charArray2[15] ^ 4);
            charArray2[16] = (char) (charArray2[0] ^ 0x2d);
            charArray2[34] = (char) (charArray2[21] ^ 0xa);
            charArray2[19] = (char) (charArray2[6] ^ 9);
            charArray2[1] = (char) (charArray2[15] ^ 4);
            charArray2[39] = (char) (charArray2[6] ^ 0xd);
            charArray2[31] = (char) (charArray2[35] ^ 0xd);
            charArray2[22] = (char) (charArray2[24] ^ 0x52);
            charArray2[5] = (char) (charArray2[18] ^ 0x13);
            charArray2[36] = (char) (charArray2[35] ^ 0x4e);
            charArray2[29] = (char) (charArray2[19] ^ 0xc);
            charArray2[33] = (char) (charArray2[39] ^ 0xf);
            charArray2[7] = (char) (charArray2[36] ^ 0);
            charArray2[41] = (char) (charArray2[39] ^ 0x15);
            charArray2[40] = (char) (charArray2[9] ^ 6);
            charArray2[37] = (char) (charArray2[21] ^ 0x17);
            charArray2[17] = (char) (charArray2[30] ^ 0xd);
            charArray2[8] = (char) (charArray2[16] ^ 0xa);
            charArray2[13] = (char) (charArray2[40] ^ 7);
            charArray2[4] = (char) (charArray2[31] ^ 0xc);
            charArray2[28] = (char) (charArray2[1] ^ 0xb);
            charArray2[12] = (char) (charArray2[5] ^ 0x1c);
            charArray2[32] = (char) (charArray2[29] ^ 0x1a);
            charArray2[2] = (char) (charArray2[30] ^ 0x11);
            charArray2[14] = (char) (charArray2[36] ^ 0x45);
            charArray2[42] = (char) (charArray2[16] ^ 6);
            charArray2[43] = (char) (charArray2[10] ^ 0x44);
            charArray2[26] = (char) (charArray2[40] ^ 0x36);
            charArray2[20] = (char) (charArray2[10] ^ 0x4c);
            charArray2[3] = (char) (charArray2[33] ^ 0x1e);
            charArray2[27] = (char) (charArray2[8] ^ 6);
            charArray2[23] = (char) (charArray2[12] ^ 1);
            charArray2[25] = (char) (charArray2[34] ^ 0x4f);
            charArray2[38] = (char) (charArray2[2] ^ 0x11);
            Logger2.warn(tag, new String(charArray2).intern());
            return new HttpResponse(responseCode, "");
        } catch (UnknownHostException e) {
            char[] charArray2 = new char[49];
            charArray2[23] = (char) (0xffffad66 ^ 0xffffad0f);
            charArray2[27] = (char) (charArray2[23] ^ 1);
            charArray2[12] = (char) (charArray2[27] ^ 0x1b);
            charArray2[10] = (char) (charArray2[12] ^ 0x53);
            charArray2[15] = (char) (charArray2[27] ^ 0xb);
            charArray2[36] = (char) (charArray2[10] ^ 0x4f);
            charArray2[4] = (char) (charArray2[36] ^ 0xb);
            charArray2[32] = (char) (charArray2[12] ^ 0x12);
            charArray2[28] = (char) (charArray2[36] ^ 0);
            charArray2[47] = (char) (charArray2[23] ^ 0x1b);
            charArray2[24] = (char) (charArray2[12] ^ 7);
            charArray2[31] = (char) (charArray2[32] ^ 0xf);
            charArray2[29] = (char) (charArray2[12] ^ 0);
            charArray2[42] = (char) (charArray2[10] ^ 0x4e);
            charArray2[21] = (char) (charArray2[10] ^ 0);
            charArray2[38] = (char) (charArray2[36] ^ 0x4f);
            charArray2[11] = (char) (charArray2[38] ^ 0x41);
            charArray2[18] = (char) (charArray2[28] ^ 0x1b);
            charArray2[22] = (char) (charArray2[29] ^ 4);
            charArray2[25] = (char) (charArray2[22] ^ 0x1f);
            charArray2[48] = (char) (charArray2[36] ^ 4);
            charArray2[0] = (char) (charArray2[25] ^ 0x26);
            charArray2[30] = (char) (charArray2[47] ^ 6);
            charArray2[19] = (char) (charArray2[11] ^ 4);
            charArray2[17] = (char) (charArray2[48] ^ 0xa);
            charArray2[13] = (char) (charArray2[36] ^ 0x1c);
            charArray2[2] = (char) (charArray2[25] ^ 0x48);
            charArray2[43] = (char) (charArray2[24] ^ 0x11);
            charArray2[9] = (char) (charArray2[27] ^ 0x1b);
            charArray2[6] = (char) (charArray2[48] ^ 0x19);
            charArray2[14] = (char) (charArray2[9] ^ 0x1c);
            charArray2[33] = (char) (charArray2[23] ^ 4);
            charArray2[46] = (char) (charArray2[21] ^ 0x4f);
            charArray2[35] = (char) (charArray2[32] ^ 0x41);
            charArray2[5] = (char) (charArray2[13] ^ 0x17);
            charArray2[20] = (char) (charArray2[32] ^ 5);
            charArray2[45] = (char) (charArray2[17] ^ 0x16);
            charArray2[39] = (char) (charArray2[35] ^ 0x6e);
            charArray2[37] = (char) (charArray2[46] ^ 0x1d);
            charArray2[3] = (char) (charArray2[28] ^ 0xe);
            charArray2[41] = (char) (charArray2[10] ^ 0);
            charArray2[26] = (char) (charArray2[23] ^ 0x49);
            charArray2[7] = (char) (charArray2[17] ^ 4);
            charArray2[8] = (char) (charArray2[5] ^ 0x17);
            charArray2[34] = (char) (charArray2[30] ^ 0x11);
            charArray2[16] = (char) (charArray2[0] ^ 0x27);
            charArray2[44] = (char) (charArray2[7] ^ 0x11);
            charArray2[40] = (char) (charArray2[0] ^ 0x21);
            charArray2[1] = (char) (charArray2[4] ^ 0xb);
            Logger2.warn(tag, new String(charArray2).intern());
            return new HttpResponse(responseCode, "");
        } catch (IOException e) {
            char[] charArray2 = new char[49];
            charArray2[40] = (char) (0x484b ^ 0x4824);
            charArray2[39] = (char) (charArray2[40] ^ 0x4f);
            charArray2[38] = (char) (charArray2[40] ^ 1);
            charArray2[46] = (char) (charArray2[39] ^ 0x45);
            charArray2[47] = (char) (charArray2[39] ^ 0x44);
            charArray2[43] = (char) (charArray2[40] ^ 0x1a);
            charArray2[32] = (char) (charArray2[40] ^ 0xc);
            charArray2[6] = (char) (charArray2[43] ^ 0x55);
            charArray2[37] = (char) (charArray2[43] ^ 0x1a);
            charArray2[20] = (char) (charArray2[46] ^ 0x1c);
            charArray2[44] = (char) (charArray2[37] ^ 0x1d);
            charArray2[33] = (char) (charArray2[39] ^ 0x45);
            charArray2[16] = (char) (charArray2[46] ^ 0x16);
            charArray2[4] = (char) (charArray2[44] ^ 6);
            charArray2[35] = (char) (charArray2[4] ^ 0);
            charArray2[31] = (char) (charArray2[16] ^ 0xb);
            charArray2[28] = (char) (charArray2[20] ^ 0x30);
            charArray2[13] = (char) (charArray2[47] ^ 0x15);
            charArray2[7] = (char) (charArray2[4] ^ 0x24);
            charArray2[12] = (char) (charArray2[39] ^ 0x45);
            charArray2[36] = (char) (charArray2[28] ^ 0x20);
            charArray2[27] = (char) (charArray2[39] ^ 0);
            charArray2[17] = (char) (charArray2[43] ^ 1);
            charArray2[41] = (char) (charArray2[39] ^ 0x43);
            charArray2[3] = (char) (charArray2[44] ^ 0x1c);
            charArray2[2] = (char) (charArray2[31] ^ 0x1d);
            charArray2[23] = (char) (charArray2[37] ^ 0x34);
            charArray2[21] = (char) (charArray2[28] ^ 0x3d);
            charArray2[8] = (char) (charArray2[33] ^ 0xa);
            charArray2[0] = (char) (charArray2[40] ^ 0xa);
            charArray2[10] = (char) (charArray2[38] ^ 0x1a);
            charArray2[18] = (char) (charArray2[23] ^ 0x73);
            charArray2[5] = (char) (charArray2[4] ^ 7);
            charArray2[15] = (char) (charArray2[40] ^ 0xa);
            charArray2[29] = (char) (charArray2[12] ^ 0x2a);
            charArray2[45] = (char) (charArray2[41] ^ 0x11);
            charArray2[22] = (char) (charArray2[6] ^ 0x45);
            charArray2[34] = (char) (charArray2[16] ^ 3);
            charArray2[1] = (char) (charArray2[45] ^ 4);
            charArray2[48] = (char) (charArray2[27] ^ 0xe);
            charArray2[9] = (char) (charArray2[46] ^ 0x16);
            charArray2[42] = (char) (charArray2[32] ^ 0);
            charArray2[11] = (char) (charArray2[13] ^ 0x23);
            charArray2[30] = (char) (charArray2[13] ^ 0x34);
            charArray2[19] = (char) (charArray2[13] ^ 0x13);
            charArray2[24] = (char) (charArray2[47] ^ 0x39);
            charArray2[14] = (char) (charArray2[21] ^ 1);
            charArray2[25] = (char) (charArray2[22] ^ 0x4c);
            charArray2[26] = (char) (charArray2[41] ^ 0x59);
            Logger2.warn(tag, new String(charArray2).intern());
            // As in the clauses above, the code is the real status only if getResponseCode had
            // already returned before the failure.
            return new HttpResponse(responseCode, "");
        } finally {
            // Closing the BufferedOutputStream also closes the stream it wraps. The separate close
            // of outputStream covers the case where getOutputStream succeeded but the wrapper was
            // never assigned.
            IoUtils2.closeQuietly(bufferedOutputStream);
            IoUtils2.closeQuietly(outputStream);
            // Only a connection that openConnection actually returned is passed to
            // IoUtils2.closeConnection. The null check covers the empty-URL path and exceptions
            // thrown while the connection was being built.
            if (httpURLConnection != null) {
                IoUtils2.closeConnection(httpURLConnection);
            }
        }
    }

    /**
     * Creates and configures a connection without opening it. The steps are SSL setup, method,
     * timeouts, output mode, three fixed headers, then the caller's headers. All of this must
     * happen before send calls getOutputStream, because HttpURLConnection rejects method and
     * header changes once connected. Returns null for a null or empty URL; SSL problems come out
     * as SslSetupException and URL or method problems as IOException.
     */
    private static HttpURLConnection openConnection(String url, int contentLength, Map<String, String> headers, String method) throws SslSetupException, IOException {
        // Mirrors send's own check. A null or empty url is logged at info level and returns null
        // instead of throwing, and send turns that null into -101.
        if (TextUtils.isEmpty(url)) {
            char[] charArray = new char[6];
            charArray[5] = (char) (0x288c ^ 0x28e7);
            charArray[1] = (char) (charArray[5] ^ 6);
            charArray[0] = (char) (charArray[5] ^ 3);
            charArray[4] = (char) (charArray[1] ^ 9);
            charArray[2] = (char) (charArray[1] ^ 0x1e);
            charArray[3] = (char) (charArray[0] ^ 0x3b);
            String tag = new String(charArray).intern();
            // The 34-char info message starts from element 4 and is derived in order from it, like
            // the other strings here.
            char[] charArray2 = new char[34];
            charArray2[4] = (char) (0xfffffe58 ^ 0xfffffe2c);
            charArray2[9] = (char) (charArray2[4] ^ 0x1a);
            charArray2[22] = (char) (charArray2[9] ^ 2);
            charArray2[3] = (char) (charArray2[4] ^ 0x15);
            charArray2[14] = (char) (charArray2[9] ^ 1);
            charArray2[16] = (char) (charArray2[4] ^ 0x4e);
            charArray2[33] = (char) (charArray2[16] ^ 0x14);
            charArray2[29] = (char) (charArray2[3] ^ 0x31);
            charArray2[8] = (char) (charArray2[14] ^ 1);
            charArray2[13] = (char) (charArray2[29] ^ 0x39);
            charArray2[10] = (char) (charArray2[16] ^ 0x5f);
            charArray2[11] = (char) (charArray2[29] ^ 0x33);
            charArray2[27] = (char) (charArray2[11] ^ 0x11);
            charArray2[31] = (char) (charArray2[33] ^ 0x5a);
            charArray2[24] = (char) (charArray2[33] ^ 0x4a);
            charArray2[19] = (char) (charArray2[22] ^ 2);
            charArray2[25] = (char) (charArray2[14] ^ 0x4f);
            charArray2[28] = (char) (charArray2[19] ^ 2);
            charArray2[15] = (char) (charArray2[8] ^ 0);
            charArray2[23] = (char) (charArray2[3] ^ 8);
            charArray2[17] = (char) (charArray2[33] ^ 0xe);
            charArray2[6] = (char) (charArray2[16] ^ 0x79);
            charArray2[21] = (char) (charArray2[11] ^ 2);
            charArray2[12] = (char) (charArray2[11] ^ 0x17);
            charArray2[20] = (char) (charArray2[24] ^ 0x12);
            charArray2[2] = (char) (charArray2[22] ^ 9);
            charArray2[1] = (char) (charArray2[4] ^ 6);
            charArray2[5] = (char) (charArray2[33] ^ 0x4b);
            charArray2[18] = (char) (charArray2[27] ^ 0x1b);
            charArray2[7] = (char) (charArray2[17] ^ 0x4f);
            charArray2[0] = (char) (charArray2[3] ^ 0x22);
            charArray2[32] = (char) (charArray2[21] ^ 9);
            charArray2[26] = (char) (charArray2[4] ^ 1);
            charArray2[30] = (char) (charArray2[10] ^ 4);
            // This is the only message in the class logged through Logger2.info; every other
            // message here uses Logger2.warn.
            Logger2.info(tag, new String(charArray2).intern());
            return null;
        }
        // new URL throws MalformedURLException, an IOException, for an unparseable url, and send
        // reports it through its generic IOException clause. The cast expects an http or https
        // scheme. Other schemes yield connection types that are not HttpURLConnection, and the
        // resulting ClassCastException is not caught by send.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        // SSL is configured before anything else, so a factory failure ends the build before any
        // request property is set. For a plain http URL this call changes nothing.
        configureSsl(httpURLConnection);
        // setRequestMethod throws ProtocolException, an IOException, for a method name it does not
        // accept. That exception propagates out of this method to send's IOException handling.
        httpURLConnection.setRequestMethod(method);
        // 15000 ms is 15 seconds to establish the connection. The next line gives reads the same
        // 15-second limit, so a stalled server causes a timeout instead of an indefinite block.
        httpURLConnection.setConnectTimeout(15000);
        httpURLConnection.setReadTimeout(15000);
        // Required for send to get an output stream and write the body. With doOutput left false,
        // getOutputStream throws ProtocolException.
        httpURLConnection.setDoOutput(true);
        // First fixed header name: 12 chars, XOR-built from element 0. Its 31-char value is built
        // in the next array the same way.
        char[] charArray = new char[12];
        charArray[0] = (char) (0x171b ^ 0x1758);
        charArray[2] = (char) (charArray[0] ^ 0x2d);
        charArray[10] = (char) (charArray[0] ^ 0x33);
        charArray[5] = (char) (charArray[10] ^ 0x1e);
        charArray[8] = (char) (charArray[10] ^ 0x24);
        charArray[7] = (char) (charArray[0] ^ 0x6e);
        charArray[6] = (char) (charArray[7] ^ 0x59);
        charArray[11] = (char) (charArray[7] ^ 0x48);
        charArray[3] = (char) (charArray[6] ^ 0);
        charArray[4] = (char) (charArray[2] ^ 0xb);
        charArray[9] = (char) (charArray[2] ^ 0x17);
        charArray[1] = (char) (charArray[5] ^ 1);
        String headerName = new String(charArray).intern();
        char[] charArray2 = new char[31];
        charArray2[16] = (char) (0x4477 ^ 0x444c);
        charArray2[4] = (char) (charArray2[16] ^ 0x52);
        charArray2[28] = (char) (charArray2[16] ^ 0x7d);
        charArray2[6] = (char) (charArray2[28] ^ 0x27);
        charArray2[15] = (char) (charArray2[6] ^ 0xf);
        charArray2[23] = (char) (charArray2[4] ^ 0xc);
        charArray2[17] = (char) (charArray2[6] ^ 0x41);
        charArray2[10] = (char) (charArray2[4] ^ 7);
        charArray2[30] = (char) (charArray2[6] ^ 0x59);
        charArray2[14] = (char) (charArray2[16] ^ 0x54);
        charArray2[19] = (char) (charArray2[23] ^ 0xd);
        charArray2[27] = (char) (charArray2[30] ^ 0x6c);
        charArray2[1] = (char) (charArray2[30] ^ 0x48);
        charArray2[13] = (char) (charArray2[16] ^ 0x48);
        charArray2[24] = (char) (charArray2[6] ^ 0x15);
        charArray2[20] = (char) (charArray2[17] ^ 0x41);
        charArray2[26] = (char) (charArray2[6] ^ 0x34);
        charArray2[5] = (char) (charArray2[16] ^ 0x58);
        charArray2[25] = (char) (charArray2[5] ^ 0x5e);
        charArray2[29] = (char) (charArray2[19] ^ 0x45);
        charArray2[3] = (char) (charArray2[6] ^ 0xd);
        charArray2[21] = (char) (charArray2[27] ^ 0x26);
        charArray2[8] = (char) (charArray2[4] ^ 0);
        charArray2[12] = (char) (charArray2[8] ^ 3);
        charArray2[0] = (char) (charArray2[1] ^ 0x11);
        charArray2[18] = (char) (charArray2[27] ^ 0x37);
        charArray2[7] = (char) (charArray2[25] ^ 0x49);
        charArray2[2] = (char) (charArray2[25] ^ 0x4d);
        charArray2[11] = (char) (charArray2[10] ^ 0x41);
        charArray2[9] = (char) (charArray2[11] ^ 0x40);
        charArray2[22] = (char) (charArray2[7] ^ 7);
        // setRequestProperty replaces any earlier value for the same name. This is why the
        // caller's headers, applied last, can override these fixed ones.
        httpURLConnection.setRequestProperty(headerName, new String(charArray2).intern());
        // The second fixed header carries the body length in decimal; for example, a contentLength
        // of 1024 becomes 1024. send passes body.length here, so the value matches the bytes it
        // writes.
        String length = String.valueOf(contentLength);
        char[] charArray3 = new char[14];
        charArray3[7] = (char) (0x3891 ^ 0x38bc);
        charArray3[3] = (char) (charArray3[7] ^ 0x59);
        charArray3[11] = (char) (charArray3[7] ^ 0x4a);
        charArray3[8] = (char) (charArray3[3] ^ 0x38);
        charArray3[5] = (char) (charArray3[7] ^ 0x43);
        charArray3[4] = (char) (charArray3[8] ^ 0x29);
        charArray3[1] = (char) (charArray3[8] ^ 0x23);
        charArray3[12] = (char) (charArray3[1] ^ 0x1b);
        charArray3[2] = (char) (charArray3[1] ^ 1);
        charArray3[13] = (char) (charArray3[5] ^ 6);
        charArray3[6] = (char) (charArray3[5] ^ 0x1a);
        charArray3[0] = (char) (charArray3[12] ^ 0x37);
        charArray3[9] = (char) (charArray3[4] ^ 0);
        charArray3[10] = (char) (charArray3[0] ^ 0x2d);
        // The 14-char name built just above is paired with that length string.
        httpURLConnection.setRequestProperty(new String(charArray3).intern(), length);
        // Third fixed header: a 10-char name and a 5-char value, each derived from one seed
        // constant in the listed order.
        char[] charArray4 = new char[10];
        charArray4[4] = (char) (0x3e78 ^ 0x3e1d);
        charArray4[6] = (char) (charArray4[4] ^ 0x11);
        charArray4[9] = (char) (charArray4[4] ^ 0xb);
        charArray4[3] = (char) (charArray4[4] ^ 0xb);
        charArray4[8] = (char) (charArray4[4] ^ 0xa);
        charArray4[2] = (char) (charArray4[8] ^ 1);
        charArray4[0] = (char) (charArray4[6] ^ 0x37);
        charArray4[5] = (char) (charArray4[9] ^ 0xd);
        charArray4[1] = (char) (charArray4[6] ^ 0x1b);
        charArray4[7] = (char) (charArray4[8] ^ 6);
        String headerName2 = new String(charArray4).intern();
        char[] charArray5 = new char[5];
        charArray5[3] = (char) (0x7eaa ^ 0x7ed9);
        charArray5[1] = (char) (charArray5[3] ^ 0x1f);
        charArray5[0] = (char) (charArray5[3] ^ 0x10);
        charArray5[4] = (char) (charArray5[1] ^ 9);
        charArray5[2] = (char) (charArray5[0] ^ 0xc);
        // This is the last fixed header. The caller's entries follow, so they take precedence on
        // any shared name.
        httpURLConnection.setRequestProperty(headerName2, new String(charArray5).intern());
        // A null or empty map skips the loop, leaving only the three fixed headers on the
        // connection.
        if (headers != null && headers.size() >= 1) {
            // Entries are applied in the map's iteration order. Each call overwrites the named
            // property, so a caller entry whose name matches a fixed header replaces that fixed
            // value.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                // Null and empty keys are skipped; TextUtils.isEmpty already covers both. Values
                // are passed through unchecked, including null.
                if (key != null && !TextUtils.isEmpty(key)) {
                    httpURLConnection.setRequestProperty(key, entry.getValue());
                }
            }
        }
        // The connection is returned unopened. send opens it later by asking for the output
        // stream.
        return httpURLConnection;
    }

    /**
     * For HTTPS connections, installs the socket factory returned by SecureSSLSocketFactory.b and
     * a StrictHostnameVerifier; other HttpURLConnection types are left untouched. If the factory
     * call throws, its exception type is logged with its own message. Whether it throws or returns
     * null, one SslSetupException follows, so openConnection never returns an HTTPS connection
     * without the factory.
     */
    private static void configureSsl(HttpURLConnection httpURLConnection) throws SslSetupException {
        // Tag for this method's warnings, built by XOR chaining from element 4.
        char[] charArray = new char[6];
        charArray[4] = (char) (0xffffe496 ^ 0xffffe4f2);
        charArray[5] = (char) (charArray[4] ^ 0xf);
        charArray[3] = (char) (charArray[5] ^ 0x38);
        charArray[2] = (char) (charArray[3] ^ 0x20);
        charArray[0] = (char) (charArray[3] ^ 0x3b);
        charArray[1] = (char) (charArray[4] ^ 9);
        String tag = new String(charArray).intern();
        // A plain http URL yields a connection that is not an HttpsURLConnection. It skips all SSL
        // setup and is sent without TLS.
        if (httpURLConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
            // Declared without a value. Every catch clause assigns null, which also satisfies
            // Java's definite-assignment rule for the null check after the try.
            SecureSSLSocketFactory factory;
            try {
                // The SDK context from SdkCore.getContext() is the only argument. The checked
                // exceptions caught below are the ones this call declares.
                factory = SecureSSLSocketFactory.b(SdkCore.getContext());
            } catch (NoSuchAlgorithmException e) {
                char[] charArray2 = new char[40];
                charArray2[0] = (char) (0xffff9bdb ^ 0xffff9bbc);
                charArray2[4] = (char) (charArray2[0] ^ 8);
                charArray2[16] = (char) (charArray2[0] ^ 0x4f);
                charArray2[24] = (char) (charArray2[0] ^ 0x15);
                charArray2[26] = (char) (charArray2[24] ^ 6);
                charArray2[31] = (char) (charArray2[26] ^ 0xc);
                charArray2[39] = (char) (charArray2[0] ^ 0x46);
                charArray2[14] = (char) (charArray2[0] ^ 0x15);
                charArray2[9] = (char) (charArray2[16] ^ 0x6e);
                charArray2[3] = (char) (charArray2[31] ^ 0x2b);
                charArray2[18] = (char) (charArray2[14] ^ 0x48);
                charArray2[8] = (char) (charArray2[0] ^ 0x13);
                charArray2[23] = (char) (charArray2[39] ^ 0x4e);
                charArray2[5] = (char) (charArray2[26] ^ 0x17);
                charArray2[33] = (char) (charArray2[4] ^ 0xa);
                charArray2[13] = (char) (charArray2[4] ^ 0);
                charArray2[21] = (char) (charArray2[5] ^ 0xf);
                charArray2[2] = (char) (charArray2[3] ^ 0x27);
                charArray2[6] = (char) (charArray2[23] ^ 4);
                charArray2[35] = (char) (charArray2[3] ^ 0x27);
                charArray2[15] = (char) (charArray2[4] ^ 0x16);
                charArray2[20] = (char) (charArray2[24] ^ 0x33);
                charArray2[7] = (char) (charArray2[4] ^ 0xa);
                charArray2[34] = (char) (charArray2[31] ^ 8);
                charArray2[11] = (char) (charArray2[3] ^ 0x30);
                charArray2[29] = (char) (charArray2[16] ^ 8);
                charArray2[12] = (char) (charArray2[18] ^ 0x4e);
                charArray2[36] = (char) (charArray2[3] ^ 0x3a);
                charArray2[10] = (char) (charArray2[3] ^ 0x32);
                charArray2[32] = (char) (charArray2[5] ^ 0);
                charArray2[37] = (char) (charArray2[36] ^ 6);
                charArray2[27] = (char) (charArray2[2] ^ 0x1c);
                charArray2[30] = (char) (charArray2[32] ^ 0x26);
                charArray2[22] = (char) (charArray2[4] ^ 8);
                charArray2[25] = (char) (charArray2[15] ^ 0x10);
                charArray2[19] = (char) (charArray2[8] ^ 0x54);
                charArray2[28] = (char) (charArray2[22] ^ 0xa);
                charArray2[38] = (char) (charArray2[4] ^ 1);
                charArray2[1] = (char) (charArray2[22] ^ 2);
                charArray2[17] = (char) (charArray2[1] ^ 0x4c);
                Logger2.warn(tag, new String(charArray2).intern());
                // Falls through to the null check below instead of throwing from inside the catch,
                // so every failure takes the single exit.
                factory = null;
            } catch (KeyStoreException e) {
                char[] charArray2 = new char[39];
                charArray2[31] = (char) (0x3991 ^ 0x39e9);
                charArray2[12] = (char) (charArray2[31] ^ 0xc);
                charArray2[35] = (char) (charArray2[31] ^ 0xc);
                charArray2[18] = (char) (charArray2[12] ^ 0x4e);
                charArray2[4] = (char) (charArray2[12] ^ 0x1b);
                charArray2[34] = (char) (charArray2[12] ^ 4);
                charArray2[15] = (char) (charArray2[18] ^ 0x43);
                charArray2[27] = (char) (charArray2[15] ^ 0xb);
                charArray2[16] = (char) (charArray2[31] ^ 0x50);
                charArray2[33] = (char) (charArray2[4] ^ 0xa);
                charArray2[32] = (char) (charArray2[18] ^ 0x59);
                charArray2[11] = (char) (charArray2[18] ^ 0x59);
                charArray2[36] = (char) (charArray2[35] ^ 0x1d);
                charArray2[0] = (char) (charArray2[31] ^ 0x1f);
                charArray2[26] = (char) (charArray2[0] ^ 8);
                charArray2[22] = (char) (charArray2[0] ^ 0x1e);
                charArray2[28] = (char) (charArray2[35] ^ 0x11);
                charArray2[2] = (char) (charArray2[11] ^ 0x17);
                charArray2[14] = (char) (charArray2[32] ^ 0x11);
                charArray2[23] = (char) (charArray2[14] ^ 0x52);
                charArray2[1] = (char) (charArray2[22] ^ 0x1c);
                charArray2[9] = (char) (charArray2[2] ^ 0x32);
                charArray2[10] = (char) (charArray2[23] ^ 0x41);
                charArray2[37] = (char) (charArray2[4] ^ 0);
                charArray2[30] = (char) (charArray2[33] ^ 0);
                charArray2[29] = (char) (charArray2[14] ^ 0x52);
                charArray2[25] = (char) (charArray2[28] ^ 0x11);
                charArray2[24] = (char) (charArray2[0] ^ 0x34);
                charArray2[6] = (char) (charArray2[1] ^ 0xe);
                charArray2[20] = (char) (charArray2[4] ^ 0x24);
                charArray2[3] = (char) (charArray2[23] ^ 0x73);
                charArray2[7] = (char) (charArray2[6] ^ 0xe);
                charArray2[13] = (char) (charArray2[3] ^ 0x3c);
                charArray2[8] = (char) (charArray2[12] ^ 0);
                charArray2[17] = (char) (charArray2[16] ^ 1);
                charArray2[38] = (char) (charArray2[25] ^ 0x1a);
                charArray2[5] = (char) (charArray2[2] ^ 0x17);
                charArray2[19] = (char) (charArray2[13] ^ 0x4f);
                charArray2[21] = (char) (charArray2[16] ^ 0x4d);
                Logger2.warn(tag, new String(charArray2).intern());
                factory = null;
            } catch (GeneralSecurityException e) {
                char[] charArray2 = new char[46];
                charArray2[20] = (char) (0xffffdd44 ^ 0xffffdd03);
                charArray2[8] = (char) (charArray2[20] ^ 0x33);
                charArray2[28] = (char) (charArray2[8] ^ 0x27);
                charArray2[38] = (char) (charArray2[8] ^ 0xc);
                charArray2[9] = (char) (charArray2[8] ^ 0x32);
                charArray2[22] = (char) (charArray2[20] ^ 0x29);
                charArray2[33] = (char) (charArray2[9] ^ 0x2f);
                charArray2[35] = (char) (charArray2[22] ^ 0x17);
                charArray2[34] = (char) (charArray2[35] ^ 0xd);
                charArray2[5] = (char) (charArray2[9] ^ 0x25);
                charArray2[15] = (char) (charArray2[22] ^ 0x17);
                charArray2[7] = (char) (charArray2[15] ^ 0x1c);
                charArray2[45] = (char) (charArray2[7] ^ 0xb);
                charArray2[13] = (char) (charArray2[8] ^ 0x1b);
                charArray2[6] = (char) (charArray2[5] ^ 8);
                charArray2[27] = (char) (charArray2[9] ^ 0x66);
                charArray2[17] = (char) (charArray2[8] ^ 0x5d);
                charArray2[25] = (char) (charArray2[9] ^ 0x27);
                charArray2[43] = (char) (charArray2[22] ^ 7);
                charArray2[32] = (char) (charArray2[25] ^ 0x13);
                charArray2[1] = (char) (charArray2[9] ^ 0x23);
                charArray2[42] = (char) (charArray2[9] ^ 0x32);
                charArray2[37] = (char) (charArray2[45] ^ 0x2b);
                charArray2[3] = (char) (charArray2[38] ^ 0x2b);
                charArray2[23] = (char) (charArray2[37] ^ 0x20);
                charArray2[41] = (char) (charArray2[1] ^ 0x15);
                charArray2[16] = (char) (charArray2[22] ^ 0x46);
                charArray2[39] = (char) (charArray2[27] ^ 0x43);
                charArray2[31] = (char) (charArray2[42] ^ 1);
                charArray2[36] = (char) (charArray2[9] ^ 0x66);
                charArray2[2] = (char) (charArray2[15] ^ 0xd);
                charArray2[40] = (char) (charArray2[37] ^ 0x20);
                charArray2[21] = (char) (charArray2[15] ^ 0x1c);
                charArray2[29] = (char) (charArray2[38] ^ 0x1d);
                charArray2[4] = (char) (charArray2[1] ^ 0xa);
                charArray2[19] = (char) (charArray2[16] ^ 8);
                charArray2[0] = (char) (charArray2[42] ^ 0x13);
                charArray2[24] = (char) (charArray2[31] ^ 7);
                charArray2[44] = (char) (charArray2[27] ^ 0x4f);
                charArray2[26] = (char) (charArray2[24] ^ 0x1e);
                charArray2[18] = (char) (charArray2[19] ^ 0x1a);
                charArray2[30] = (char) (charArray2[29] ^ 6);
                charArray2[14] = (char) (charArray2[27] ^ 0x52);
                charArray2[10] = (char) (charArray2[37] ^ 0x24);
                charArray2[11] = (char) (charArray2[40] ^ 6);
                charArray2[12] = (char) (charArray2[34] ^ 0);
                Logger2.warn(tag, new String(charArray2).intern());
                factory = null;
            } catch (IOException e) {
                char[] charArray2 = new char[33];
                charArray2[6] = (char) (0xffff9310 ^ 0xffff937b);
                charArray2[0] = (char) (charArray2[6] ^ 0xc);
                charArray2[13] = (char) (charArray2[0] ^ 8);
                charArray2[4] = (char) (charArray2[0] ^ 8);
                charArray2[10] = (char) (charArray2[6] ^ 0xa);
                charArray2[9] = (char) (charArray2[10] ^ 0x27);
                charArray2[18] = (char) (charArray2[6] ^ 0x51);
                charArray2[30] = (char) (charArray2[4] ^ 0);
                charArray2[7] = (char) (charArray2[0] ^ 2);
                charArray2[26] = (char) (charArray2[0] ^ 2);
                charArray2[29] = (char) (charArray2[13] ^ 6);
                charArray2[32] = (char) (charArray2[18] ^ 0x1b);
                charArray2[15] = (char) (charArray2[9] ^ 0x3f);
                charArray2[22] = (char) (charArray2[29] ^ 0x49);
                charArray2[19] = (char) (charArray2[18] ^ 0x1a);
                charArray2[27] = (char) (charArray2[30] ^ 0x1f);
                charArray2[24] = (char) (charArray2[32] ^ 0x59);
                charArray2[3] = (char) (charArray2[19] ^ 0x73);
                charArray2[21] = (char) (charArray2[15] ^ 0x36);
                charArray2[20] = (char) (charArray2[24] ^ 0x31);
                charArray2[1] = (char) (charArray2[20] ^ 0x2c);
                charArray2[12] = (char) (charArray2[24] ^ 0xc);
                charArray2[8] = (char) (charArray2[27] ^ 4);
                charArray2[17] = (char) (charArray2[6] ^ 0x42);
                charArray2[25] = (char) (charArray2[24] ^ 0x1b);
                charArray2[16] = (char) (charArray2[8] ^ 0x5c);
                charArray2[14] = (char) (charArray2[0] ^ 0x15);
                charArray2[28] = (char) (charArray2[18] ^ 0x4e);
                charArray2[31] = (char) (charArray2[30] ^ 1);
                charArray2[23] = (char) (charArray2[27] ^ 0x35);
                charArray2[11] = (char) (charArray2[31] ^ 0xd);
                charArray2[5] = (char) (charArray2[13] ^ 0xc);
                charArray2[2] = (char) (charArray2[25] ^ 0x17);
                Logger2.warn(tag, new String(charArray2).intern());
                factory = null;
            } catch (IllegalAccessException e) {
                char[] charArray2 = new char[45];
                charArray2[29] = (char) (0xffffe2a7 ^ 0xffffe2c4);
                charArray2[37] = (char) (charArray2[29] ^ 0);
                charArray2[34] = (char) (charArray2[37] ^ 0x43);
                charArray2[42] = (char) (charArray2[37] ^ 0xc);
                charArray2[25] = (char) (charArray2[42] ^ 0xe);
                charArray2[5] = (char) (charArray2[42] ^ 0xc);
                charArray2[17] = (char) (charArray2[37] ^ 0x4a);
                charArray2[40] = (char) (charArray2[17] ^ 0x5d);
                charArray2[16] = (char) (charArray2[40] ^ 0x5c);
                charArray2[13] = (char) (charArray2[17] ^ 0x46);
                charArray2[31] = (char) (charArray2[40] ^ 0x11);
                charArray2[15] = (char) (charArray2[13] ^ 0x16);
                charArray2[39] = (char) (charArray2[40] ^ 4);
                charArray2[36] = (char) (charArray2[13] ^ 0x17);
                charArray2[32] = (char) (charArray2[34] ^ 0x53);
                charArray2[35] = (char) (charArray2[31] ^ 0x20);
                charArray2[9] = (char) (charArray2[42] ^ 0x29);
                charArray2[26] = (char) (charArray2[36] ^ 0x14);
                charArray2[22] = (char) (charArray2[37] ^ 0xf);
                charArray2[24] = (char) (charArray2[22] ^ 0xb);
                charArray2[11] = (char) (charArray2[35] ^ 0x26);
                charArray2[4] = (char) (charArray2[31] ^ 0xa);
                charArray2[43] = (char) (charArray2[29] ^ 0xd);
                charArray2[2] = (char) (charArray2[4] ^ 0x1b);
                charArray2[12] = (char) (charArray2[31] ^ 0x11);
                charArray2[7] = (char) (charArray2[22] ^ 9);
                charArray2[6] = (char) (charArray2[15] ^ 0x12);
                charArray2[38] = (char) (charArray2[35] ^ 0x20);
                charArray2[33] = (char) (charArray2[40] ^ 7);
                charArray2[23] = (char) (charArray2[25] ^ 4);
                charArray2[1] = (char) (charArray2[13] ^ 0xa);
                charArray2[18] = (char) (charArray2[16] ^ 0x12);
                charArray2[20] = (char) (charArray2[4] ^ 0x26);
                charArray2[0] = (char) (charArray2[37] ^ 4);
                charArray2[27] = (char) (charArray2[31] ^ 0x45);
                charArray2[10] = (char) (charArray2[9] ^ 0x27);
                charArray2[44] = (char) (charArray2[29] ^ 0x43);
                charArray2[3] = (char) (charArray2[33] ^ 0x20);
                charArray2[30] = (char) (charArray2[43] ^ 0xd);
                charArray2[28] = (char) (charArray2[33] ^ 0x32);
                charArray2[14] = (char) (charArray2[37] ^ 0x11);
                charArray2[21] = (char) (charArray2[9] ^ 0x2a);
                charArray2[41] = (char) (charArray2[43] ^ 7);
                charArray2[8] = (char) (charArray2[37] ^ 0x17);
                charArray2[19] = (char) (charArray2[24] ^ 0x47);
                Logger2.warn(tag, new String(charArray2).intern());
                factory = null;
            }
            // The factory is null here either after any caught failure or when the call returned
            // null without throwing. Both cases stop the request.
            if (factory == null) {
                // The 25-char exception message is built by XOR chaining from element 12. send
                // catches this exception without reading the message.
                char[] charArray2 = new char[25];
                charArray2[12] = (char) (0x7030 ^ 0x7044);
                charArray2[20] = (char) (charArray2[12] ^ 0xd);
                charArray2[3] = (char) (charArray2[20] ^ 0xa);
                charArray2[10] = (char) (charArray2[12] ^ 0x1f);
                charArray2[21] = (char) (charArray2[3] ^ 0x53);
                charArray2[17] = (char) (charArray2[12] ^ 0);
                charArray2[9] = (char) (charArray2[17] ^ 0x17);
                charArray2[5] = (char) (charArray2[21] ^ 0x4c);
                charArray2[13] = (char) (charArray2[10] ^ 0x4b);
                charArray2[2] = (char) (charArray2[17] ^ 0x54);
                charArray2[19] = (char) (charArray2[10] ^ 0x19);
                charArray2[7] = (char) (charArray2[10] ^ 0x18);
                charArray2[8] = (char) (charArray2[13] ^ 0x4f);
                charArray2[15] = (char) (charArray2[3] ^ 0x12);
                charArray2[18] = (char) (charArray2[13] ^ 0x4f);
                charArray2[22] = (char) (charArray2[18] ^ 0x1c);
                charArray2[4] = (char) (charArray2[15] ^ 0x12);
                charArray2[14] = (char) (charArray2[13] ^ 0x46);
                charArray2[1] = (char) (charArray2[9] ^ 0xc);
                charArray2[16] = (char) (charArray2[19] ^ 0x11);
                charArray2[0] = (char) (charArray2[21] ^ 0x6e);
                charArray2[24] = (char) (charArray2[13] ^ 0x54);
                charArray2[11] = (char) (charArray2[21] ^ 0x45);
                charArray2[23] = (char) (charArray2[4] ^ 0x16);
                charArray2[6] = (char) (charArray2[22] ^ 0x53);
                // Thrown out through openConnection to send, which returns HttpResponse(-101, "")
                // without writing the body.
                throw new SslSetupException(new String(charArray2).intern());
            }
            // These setters affect only this HttpsURLConnection, not the process-wide defaults.
            // They must be set before the connection opens, which happens later in send through
            // getOutputStream.
            httpsURLConnection.setSSLSocketFactory(factory);
            // A new StrictHostnameVerifier instance is created for each connection and applies to
            // this connection only.
            httpsURLConnection.setHostnameVerifier(new StrictHostnameVerifier());
        }
    }
}
