/*
 * Performs one HTTPS request as a Callable task and turns the outcome into a GrsResponseHolder.
 * call() opens a connection through GrsHttpConnector for the URL held by GrsBaseTask and sets the
 * request method and one header. It reads the body only on status 200 and packs the code, headers,
 * body and elapsed time into the holder; an IOException becomes an error holder instead of
 * propagating. The holder is then stamped with URL, index and start/end times and passed to the
 * request processor's onResponse before being returned. The log texts, the method string and the
 * header strings are all rebuilt at runtime by the private char methods from fixed seeds.
 */
package com.huawei.hms.framework.network.grs.request;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.conn.GrsHttpConnector;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

/**
 * Implementing Callable lets this task be submitted to an ExecutorService, with the result read
 * back through the returned Future.
 */
public class GrsHttpTask extends GrsBaseTask implements Callable<GrsResponseHolder> {
    /**
     * Log tag shared by every Logger call in call().
     */
    private static final String TAG = "f";

    public GrsHttpTask(String baseTarget, int r, GrsRequestProcessor grsRequestProcessor, Context context,
        String appName, GrsBaseInfo baseInfo) {
        // Forwards every argument to GrsBaseTask and always passes null for the base class's last
        // parameter.
        super(baseTarget, r, grsRequestProcessor, context, appName, baseInfo, null);
    }

    // Each *Chars method rebuilds an encoded string from the seed it is given.
    private char[] requestMethodChars(int i) {
        // The first char is the seed XORed with a constant, and each later char is the previous
        // one XORed again, so all three change together if the seed changes; call() feeds this to
        // setRequestMethod.
        char[] chars = new char[3];
        chars[0] = (char) (7213 ^ i);
        chars[1] = (char) (chars[0] ^ 2);
        chars[2] = (char) (chars[1] ^ 17);
        return chars;
    }

    private char[] defaultHeaderValueChars(int i) {
        // Ignores its seed and returns a zero-length array. When there is no request processor,
        // the header value built from it is therefore empty, and the isEmpty check in call()
        // replaces it with the fallback value.
        return new char[0];
    }

    private char[] ioErrorMessageChars(int i) {
        // Slots are filled out of index order, and each assignment reads only a slot set earlier,
        // so every value traces back to chars[11] and thus to the seed. call() logs the result
        // together with the exception when an IOException is caught.
        char[] chars = new char[42];
        chars[11] = (char) (30132 ^ i);
        chars[8] = (char) (chars[11] ^ 0);
        chars[10] = (char) (chars[11] ^ 13);
        chars[3] = (char) (chars[10] ^ 25);
        chars[17] = (char) (chars[8] ^ 20);
        chars[38] = (char) (chars[11] ^ 21);
        chars[4] = (char) (chars[38] ^ 17);
        chars[7] = (char) (chars[3] ^ 54);
        chars[15] = (char) (chars[7] ^ 99);
        chars[39] = (char) (chars[17] ^ 28);
        chars[40] = (char) (chars[11] ^ 14);
        chars[37] = (char) (chars[7] ^ 51);
        chars[14] = (char) (chars[39] ^ 12);
        chars[35] = (char) (chars[7] ^ 32);
        chars[18] = (char) (chars[3] ^ 27);
        chars[21] = (char) (chars[14] ^ 4);
        chars[2] = (char) (chars[39] ^ 24);
        chars[5] = (char) (chars[14] ^ 22);
        chars[1] = (char) (chars[35] ^ 6);
        chars[19] = (char) (chars[7] ^ 99);
        chars[30] = (char) (chars[1] ^ 69);
        chars[31] = (char) (chars[4] ^ 44);
        chars[9] = (char) (chars[1] ^ 9);
        chars[36] = (char) (chars[19] ^ 69);
        chars[26] = (char) (chars[11] ^ 0);
        chars[6] = (char) (chars[26] ^ 21);
        chars[29] = (char) (chars[11] ^ 9);
        chars[12] = (char) (chars[8] ^ 3);
        chars[34] = (char) (chars[40] ^ 23);
        chars[28] = (char) (chars[9] ^ 15);
        chars[22] = (char) (chars[3] ^ 6);
        chars[41] = (char) (chars[10] ^ 2);
        chars[16] = (char) (chars[34] ^ 10);
        chars[20] = (char) (chars[38] ^ 0);
        chars[33] = (char) (chars[8] ^ 36);
        chars[24] = (char) (chars[4] ^ 69);
        chars[27] = (char) (chars[8] ^ 21);
        chars[25] = (char) (chars[22] ^ 16);
        chars[13] = (char) (chars[34] ^ 20);
        chars[32] = (char) (chars[1] ^ 42);
        chars[0] = (char) (chars[35] ^ 49);
        chars[23] = (char) (chars[32] ^ 36);
        return chars;
    }

    private char[] headerNameChars(int i) {
        // Same chained-XOR scheme rooted at chars[7]; the 13 chars become the name of the single
        // request header that call() sets.
        char[] chars = new char[13];
        chars[7] = (char) (1515 ^ i);
        chars[9] = (char) (chars[7] ^ 76);
        chars[1] = (char) (chars[9] ^ 7);
        chars[2] = (char) (chars[7] ^ 0);
        chars[4] = (char) (chars[9] ^ 14);
        chars[5] = (char) (chars[9] ^ 15);
        chars[8] = (char) (chars[1] ^ 43);
        chars[0] = (char) (chars[7] ^ 100);
        chars[12] = (char) (chars[9] ^ 9);
        chars[6] = (char) (chars[12] ^ 13);
        chars[3] = (char) (chars[4] ^ 33);
        chars[11] = (char) (chars[5] ^ 13);
        chars[10] = (char) (chars[1] ^ 18);
        return chars;
    }

    private char[] fallbackHeaderValueChars(int i) {
        // The int result of the XOR is narrowed to its low 16 bits by the char cast, so the
        // negative constant still yields one valid char; call() uses it when the header value is
        // empty.
        return new char[]{(char) (-29923 ^ i)};
    }

    private char[] disconnectErrorMessageChars(int i) {
        // The 63 chars are rooted at chars[18]. call() builds this text before the request starts
        // and logs it if disconnect() throws a Throwable that is not a RuntimeException.
        char[] chars = new char[63];
        chars[18] = (char) (13952 ^ i);
        chars[34] = (char) (chars[18] ^ 49);
        chars[9] = (char) (chars[34] ^ 57);
        chars[3] = (char) (chars[34] ^ 32);
        chars[29] = (char) (chars[3] ^ 61);
        chars[11] = (char) (chars[34] ^ 52);
        chars[6] = (char) (chars[11] ^ 21);
        chars[49] = (char) (chars[6] ^ 21);
        chars[23] = (char) (chars[34] ^ 59);
        chars[33] = (char) (chars[9] ^ 31);
        chars[15] = (char) (chars[34] ^ 3);
        chars[26] = (char) (chars[6] ^ 23);
        chars[1] = (char) (chars[15] ^ 51);
        chars[36] = (char) (chars[34] ^ 25);
        chars[39] = (char) (chars[9] ^ 2);
        chars[45] = (char) (chars[6] ^ 27);
        chars[22] = (char) (chars[39] ^ 1);
        chars[2] = (char) (chars[45] ^ 30);
        chars[14] = (char) (chars[36] ^ 41);
        chars[43] = (char) (chars[18] ^ 16);
        chars[27] = (char) (chars[18] ^ 16);
        chars[35] = (char) (chars[43] ^ 38);
        chars[32] = (char) (chars[14] ^ 21);
        chars[17] = (char) (chars[32] ^ 80);
        chars[51] = (char) (chars[43] ^ 23);
        chars[62] = (char) (chars[33] ^ 22);
        chars[12] = (char) (chars[35] ^ 48);
        chars[20] = (char) (chars[22] ^ 28);
        chars[4] = (char) (chars[36] ^ 41);
        chars[37] = (char) (chars[29] ^ 11);
        chars[57] = (char) (chars[6] ^ 27);
        chars[60] = (char) (chars[45] ^ 13);
        chars[24] = (char) (chars[62] ^ 11);
        chars[55] = (char) (chars[1] ^ 13);
        chars[7] = (char) (chars[3] ^ 54);
        chars[42] = (char) (chars[14] ^ 6);
        chars[61] = (char) (chars[15] ^ 58);
        chars[52] = (char) (chars[34] ^ 61);
        chars[10] = (char) (chars[33] ^ 31);
        chars[59] = (char) (chars[61] ^ 13);
        chars[19] = (char) (chars[7] ^ 42);
        chars[54] = (char) (chars[33] ^ 39);
        chars[58] = (char) (chars[12] ^ 21);
        chars[46] = (char) (chars[32] ^ 30);
        chars[56] = (char) (chars[17] ^ 82);
        chars[47] = (char) (chars[20] ^ 83);
        chars[41] = (char) (chars[57] ^ 10);
        chars[16] = (char) (chars[26] ^ 82);
        chars[40] = (char) (chars[57] ^ 1);
        chars[13] = (char) (chars[62] ^ 9);
        chars[50] = (char) (chars[13] ^ 24);
        chars[38] = (char) (chars[26] ^ 12);
        chars[44] = (char) (chars[43] ^ 29);
        chars[5] = (char) (chars[59] ^ 18);
        chars[48] = (char) (chars[1] ^ 6);
        chars[25] = (char) (chars[52] ^ 13);
        chars[0] = (char) (chars[48] ^ 49);
        chars[31] = (char) (chars[43] ^ 0);
        chars[30] = (char) (chars[41] ^ 17);
        chars[21] = (char) (chars[49] ^ 2);
        chars[53] = (char) (chars[45] ^ 79);
        chars[28] = (char) (chars[38] ^ 79);
        chars[8] = (char) (chars[46] ^ 15);
        return chars;
    }

    private char[] nullConnectionMessageChars(int i) {
        // The 54 chars are rooted at chars[32] and seeded through a negative constant. The result
        // is logged when openConnection3 returns null.
        char[] chars = new char[54];
        chars[32] = (char) (-31665 ^ i);
        chars[30] = (char) (chars[32] ^ 2);
        chars[10] = (char) (chars[32] ^ 19);
        chars[51] = (char) (chars[10] ^ 28);
        chars[39] = (char) (chars[51] ^ 30);
        chars[17] = (char) (chars[32] ^ 13);
        chars[24] = (char) (chars[30] ^ 15);
        chars[50] = (char) (chars[24] ^ 27);
        chars[29] = (char) (chars[10] ^ 4);
        chars[15] = (char) (chars[29] ^ 55);
        chars[25] = (char) (chars[32] ^ 67);
        chars[28] = (char) (chars[51] ^ 31);
        chars[53] = (char) (chars[10] ^ 94);
        chars[38] = (char) (chars[15] ^ 54);
        chars[2] = (char) (chars[15] ^ 38);
        chars[46] = (char) (chars[10] ^ 2);
        chars[34] = (char) (chars[10] ^ 80);
        chars[35] = (char) (chars[15] ^ 33);
        chars[44] = (char) (chars[2] ^ 17);
        chars[9] = (char) (chars[34] ^ 84);
        chars[27] = (char) (chars[46] ^ 28);
        chars[45] = (char) (chars[46] ^ 7);
        chars[49] = (char) (chars[46] ^ 28);
        chars[5] = (char) (chars[53] ^ 75);
        chars[52] = (char) (chars[46] ^ 30);
        chars[23] = (char) (chars[39] ^ 29);
        chars[8] = (char) (chars[9] ^ 0);
        chars[19] = (char) (chars[52] ^ 9);
        chars[36] = (char) (chars[17] ^ 23);
        chars[6] = (char) (chars[49] ^ 78);
        chars[16] = (char) (chars[50] ^ 26);
        chars[20] = (char) (chars[34] ^ 67);
        chars[33] = (char) (chars[32] ^ 6);
        chars[1] = (char) (chars[29] ^ 6);
        chars[12] = (char) (chars[32] ^ 54);
        chars[37] = (char) (chars[1] ^ 82);
        chars[4] = (char) (chars[49] ^ 26);
        chars[40] = (char) (chars[29] ^ 24);
        chars[41] = (char) (chars[46] ^ 82);
        chars[21] = (char) (chars[45] ^ 1);
        chars[31] = (char) (chars[19] ^ 11);
        chars[0] = (char) (chars[27] ^ 13);
        chars[13] = (char) (chars[19] ^ 55);
        chars[7] = (char) (chars[32] ^ 43);
        chars[42] = (char) (chars[37] ^ 82);
        chars[11] = (char) (chars[10] ^ 3);
        chars[26] = (char) (chars[17] ^ 7);
        chars[3] = (char) (chars[30] ^ 0);
        chars[47] = (char) (chars[30] ^ 15);
        chars[14] = (char) (chars[28] ^ 63);
        chars[22] = (char) (chars[45] ^ 28);
        chars[18] = (char) (chars[13] ^ 60);
        chars[43] = (char) (chars[18] ^ 11);
        chars[48] = (char) (chars[39] ^ 82);
        return chars;
    }

    private char[] disconnectRuntimeErrorMessageChars(int i) {
        // The 70 chars are rooted at chars[61]. call() logs this text when disconnect() in the
        // finally block throws a RuntimeException.
        char[] chars = new char[70];
        chars[61] = (char) (-23936 ^ i);
        chars[4] = (char) (chars[61] ^ 32);
        chars[16] = (char) (chars[4] ^ 84);
        chars[60] = (char) (chars[16] ^ 84);
        chars[39] = (char) (chars[61] ^ 43);
        chars[26] = (char) (chars[39] ^ 13);
        chars[44] = (char) (chars[60] ^ 12);
        chars[38] = (char) (chars[4] ^ 10);
        chars[30] = (char) (chars[61] ^ 49);
        chars[65] = (char) (chars[61] ^ 53);
        chars[51] = (char) (chars[16] ^ 82);
        chars[3] = (char) (chars[16] ^ 68);
        chars[32] = (char) (chars[30] ^ 4);
        chars[40] = (char) (chars[39] ^ 0);
        chars[42] = (char) (chars[51] ^ 0);
        chars[47] = (char) (chars[38] ^ 79);
        chars[23] = (char) (chars[16] ^ 95);
        chars[21] = (char) (chars[44] ^ 10);
        chars[43] = (char) (chars[61] ^ 49);
        chars[67] = (char) (chars[32] ^ 25);
        chars[20] = (char) (chars[40] ^ 29);
        chars[22] = (char) (chars[47] ^ 79);
        chars[29] = (char) (chars[30] ^ 60);
        chars[59] = (char) (chars[38] ^ 2);
        chars[53] = (char) (chars[65] ^ 80);
        chars[48] = (char) (chars[59] ^ 14);
        chars[36] = (char) (chars[47] ^ 108);
        chars[10] = (char) (chars[22] ^ 3);
        chars[11] = (char) (chars[36] ^ 45);
        chars[68] = (char) (chars[20] ^ 28);
        chars[5] = (char) (chars[10] ^ 31);
        chars[6] = (char) (chars[4] ^ 17);
        chars[13] = (char) (chars[48] ^ 15);
        chars[28] = (char) (chars[13] ^ 76);
        chars[55] = (char) (chars[4] ^ 16);
        chars[35] = (char) (chars[28] ^ 114);
        chars[52] = (char) (chars[29] ^ 32);
        chars[33] = (char) (chars[20] ^ 0);
        chars[50] = (char) (chars[51] ^ 23);
        chars[46] = (char) (chars[51] ^ 13);
        chars[37] = (char) (chars[6] ^ 55);
        chars[41] = (char) (chars[52] ^ 13);
        chars[9] = (char) (chars[47] ^ 76);
        chars[62] = (char) (chars[52] ^ 16);
        chars[19] = (char) (chars[4] ^ 12);
        chars[8] = (char) (chars[19] ^ 8);
        chars[69] = (char) (chars[62] ^ 22);
        chars[25] = (char) (chars[30] ^ 17);
        chars[57] = (char) (chars[5] ^ 7);
        chars[27] = (char) (chars[5] ^ 7);
        chars[17] = (char) (chars[35] ^ 114);
        chars[54] = (char) (chars[41] ^ 55);
        chars[45] = (char) (chars[43] ^ 27);
        chars[63] = (char) (chars[45] ^ 12);
        chars[58] = (char) (chars[19] ^ 0);
        chars[64] = (char) (chars[22] ^ 10);
        chars[1] = (char) (chars[67] ^ 12);
        chars[12] = (char) (chars[23] ^ 12);
        chars[0] = (char) (chars[13] ^ 62);
        chars[31] = (char) (chars[21] ^ 23);
        chars[34] = (char) (chars[5] ^ 38);
        chars[2] = (char) (chars[64] ^ 20);
        chars[18] = (char) (chars[25] ^ 1);
        chars[56] = (char) (chars[35] ^ 60);
        chars[49] = (char) (chars[6] ^ 21);
        chars[15] = (char) (chars[50] ^ 34);
        chars[14] = (char) (chars[21] ^ 6);
        chars[7] = (char) (chars[17] ^ 99);
        chars[66] = (char) (chars[30] ^ 0);
        chars[24] = (char) (chars[1] ^ 11);
        return chars;
    }

    private char[] startMessageChars(int i) {
        // The 16 chars are rooted at chars[13]. The result is logged once at the start of every
        // call().
        char[] chars = new char[16];
        chars[13] = (char) (-4645 ^ i);
        chars[10] = (char) (chars[13] ^ 13);
        chars[8] = (char) (chars[10] ^ 88);
        chars[4] = (char) (chars[13] ^ 22);
        chars[9] = (char) (chars[10] ^ 29);
        chars[11] = (char) (chars[8] ^ 69);
        chars[5] = (char) (chars[13] ^ 20);
        chars[14] = (char) (chars[8] ^ 84);
        chars[15] = (char) (chars[10] ^ 29);
        chars[12] = (char) (chars[5] ^ 2);
        chars[7] = (char) (chars[9] ^ 9);
        chars[1] = (char) (chars[7] ^ 9);
        chars[3] = (char) (chars[12] ^ 67);
        chars[0] = (char) (chars[14] ^ 51);
        chars[2] = (char) (chars[1] ^ 17);
        chars[6] = (char) (chars[10] ^ 20);
        return chars;
    }

    @Override // java.util.concurrent.Callable
    public GrsResponseHolder call() {
        // Both disconnect messages are built eagerly on every call, even when disconnect later
        // succeeds, so the finally block only has to log an existing string.
        String disconnectErrorMessage = new String(disconnectErrorMessageChars(264779492)).intern();
        String disconnectRuntimeErrorMessage =
            new String(disconnectRuntimeErrorMessageChars(1181393605)).intern();
        Logger.i(TAG, new String(startMessageChars(1133702574)).intern());
        HttpsURLConnection connection = null;
        byte[] body = null;
        InputStream inputStream = null;
        // startTime needs an initial value because the compiler cannot prove that the assignment
        // inside the try ran before the catch path. endTime needs none, since both the success
        // path and the catch path assign it before the code after the finally reads it.
        long startTime = 0;
        long endTime;
        // Duration is taken from the monotonic elapsedRealtime clock, so changes to the wall clock
        // do not distort it. The separate startTime and endTime values use currentTimeMillis.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            try {
                startTime = System.currentTimeMillis();
                // The URL, context and app name all come from the base task's state set in the
                // constructor.
                connection = GrsHttpConnector.openConnection3(getUrl(), getContext(), getAppName());
                // Returning null skips the stamping and the onResponse callback entirely, so
                // callers of call() must handle a null result. The finally block still runs but
                // has no connection to disconnect.
                if (connection == null) {
                    Logger.w(TAG, new String(nullConnectionMessageChars(905872428)).intern());
                    return null;
                }
                // The request method must be set before connect(); after that, HttpURLConnection
                // no longer accepts a new method.
                connection.setRequestMethod(new String(requestMethodChars(337910890)).intern());
                // The header value comes from the processor when one exists, otherwise from the
                // empty default above.
                String headerValue = getRequestProcessor() != null
                    ? getRequestProcessor().getRequestHeaderValue()
                    : new String(defaultHeaderValueChars(2117880823)).intern();
                String headerName = new String(headerNameChars(1263076806)).intern();
                // TextUtils.isEmpty is true for both null and length 0, so a processor that
                // returns either one also gets the one-char fallback.
                if (TextUtils.isEmpty(headerValue)) {
                    headerValue = new String(fallbackHeaderValueChars(103058235)).intern();
                }
                connection.setRequestProperty(headerName, headerValue);
                connection.connect();
                int responseCode = connection.getResponseCode();
                // Only status 200 reads a body. Any other code leaves body null, which becomes an
                // empty array below, so the holder never receives a null body.
                if (responseCode == 200) {
                    try {
                        inputStream = connection.getInputStream();
                        body = IoUtils.toByteArray(inputStream);
                    } finally {
                        // Closing in finally releases the stream even if toByteArray throws; that
                        // IOException then reaches the outer catch and produces an error holder.
                        IoUtils.closeSecure(inputStream);
                    }
                }
                // Header fields are captured before the explicit disconnect on the next line. The
                // disconnect in the finally block covers the paths that never reach this line.
                Map<String, List<String>> headerFields = connection.getHeaderFields();
                connection.disconnect();
                // Both end readings come after disconnect, so the duration covers connecting,
                // reading and disconnecting. For example, an elapsedRealtime of 1000 at the start
                // and 1350 here gives a duration of 350 ms.
                long elapsedRealtimeEnd = SystemClock.elapsedRealtime();
                endTime = System.currentTimeMillis();
                byte[] responseBody = body == null ? new byte[0] : body;
                responseHolder = new GrsResponseHolder(responseCode, headerFields, responseBody,
                    elapsedRealtimeEnd - elapsedRealtime);
            } catch (IOException e) {
                long elapsedRealtimeEnd = SystemClock.elapsedRealtime();
                endTime = System.currentTimeMillis();
                Logger.w(TAG, new String(ioErrorMessageChars(1450866133)).intern(), e);
                responseHolder = new GrsResponseHolder(e, elapsedRealtimeEnd - elapsedRealtime);
            }
        } finally {
            // Disconnect runs whenever a connection object was obtained, including after an
            // IOException. Any failure here is logged and swallowed, so cleanup cannot replace the
            // result or an exception already on its way out.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (RuntimeException e) {
                    Logger.w(TAG, disconnectRuntimeErrorMessage);
                } catch (Throwable e) {
                    Logger.w(TAG, disconnectErrorMessage);
                }
            }
        }
        // responseHolder has been assigned on either the success path or the IOException path
        // before this point, so the stamping applies to both outcomes.
        responseHolder.setUrl(getUrl());
        responseHolder.setIndex(getIndex());
        // Wall-clock start and end are stored next to the monotonic duration set in the
        // constructor above.
        responseHolder.setStartTime(startTime);
        responseHolder.setEndTime(endTime);
        // The processor, when present, receives the holder synchronously on the thread running
        // call(), before the holder is returned.
        if (getRequestProcessor() != null) {
            getRequestProcessor().onResponse(responseHolder);
        }
        return responseHolder;
    }
}
