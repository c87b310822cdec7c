package com.huawei.location.activity.model;
import android.text.TextUtils;
import com.huawei.location.lite.common.grs.LocationNlpGrsHelper;
import com.huawei.location.lite.common.http.HttpClientEx;
import com.huawei.location.lite.common.http.exception.AuthException;
import com.huawei.location.lite.common.http.exception.ErrorCode;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.http.request.HeadBuilder;
import com.huawei.location.lite.common.http.request.RequestJsonBody;
import com.huawei.location.lite.common.log.LogLocation;
import java.io.IOException;
import java.util.UUID;

/**
 * Builds and sends one HTTP request to a service URL resolved by key, and returns the response
 * body as a String, or null on every failure path after logging it.
 */
public class LocationUtil2 {
    /**
     * The argument is appended as-is to the end of the request path, with no encoding or null
     * check in this method.
     */
    public static String sendRequest(String str) {
        // One-character separator placed between an error code and its message in the failure
        // logs.
        char[] cArr = {(char) (0x3682 ^ 0x36ae)};
        String str2 = new String(cArr).intern();
        // Each entry below is XORed from an entry set earlier, so the assignment order must be
        // kept: reordering reads a still-zero char and changes the resulting string. The same rule
        // applies to every char array built this way in this method.
        char[] cArr2 = new char[13];
        cArr2[4] = (char) (0xff2 ^ 0xf9e);
        cArr2[10] = (char) (cArr2[4] ^ 5);
        cArr2[3] = (char) (cArr2[10] ^ 7);
        cArr2[7] = (char) (cArr2[3] ^ 0xa);
        cArr2[5] = (char) (cArr2[7] ^ 0xb);
        cArr2[1] = (char) (cArr2[10] ^ 6);
        cArr2[12] = (char) (cArr2[4] ^ 0x1f);
        cArr2[6] = (char) (cArr2[4] ^ 0xd);
        cArr2[11] = (char) (cArr2[1] ^ 3);
        cArr2[8] = (char) (cArr2[3] ^ 0x3b);
        cArr2[9] = (char) (cArr2[10] ^ 0x1d);
        cArr2[0] = (char) (cArr2[12] ^ 0x37);
        cArr2[2] = (char) (cArr2[6] ^ 0x16);
        // Log tag used by every warn and error call in this method.
        String str3 = new String(cArr2).intern();
        StringBuilder appBuilder;
        ErrorCode errorCode;
        try {
            RequestJsonBody.Builder bodyBuilder = new RequestJsonBody.Builder();
            // A new random id for every call, handed to the header builder, so no two requests
            // share it.
            String requestId = String.valueOf(UUID.randomUUID());
            HeadBuilder headBuilder = new HeadBuilder(requestId);
            // The service URL is looked up by key, so an unknown key or an empty lookup result
            // leads to the early return below.
            char[] keyChars = lookupChars(123 - 1986650891 ^ 0x8580e5bf);
            String serviceUrl = LocationNlpGrsHelper.getServiceUrl(new String(keyChars).intern());
            // With no service URL, the method logs a warning and returns null without sending
            // anything, so callers cannot tell this case from a failed request.
            if (TextUtils.isEmpty(serviceUrl)) {
                char[] emptyUrlChars = new char[43];
                emptyUrlChars[41] = (char) (0xffff9ac5 ^ 0xffff9a96);
                emptyUrlChars[28] = (char) (emptyUrlChars[41] ^ 0x3d);
                emptyUrlChars[27] = (char) (emptyUrlChars[41] ^ 0x73);
                emptyUrlChars[26] = (char) (emptyUrlChars[27] ^ 0x4e);
                emptyUrlChars[13] = (char) (emptyUrlChars[28] ^ 0xf);
                emptyUrlChars[20] = (char) (emptyUrlChars[41] ^ 0x73);
                emptyUrlChars[37] = (char) (emptyUrlChars[41] ^ 0x34);
                emptyUrlChars[14] = (char) (emptyUrlChars[20] ^ 0x49);
                emptyUrlChars[22] = (char) (emptyUrlChars[27] ^ 0x4f);
                emptyUrlChars[10] = (char) (emptyUrlChars[20] ^ 0x4f);
                emptyUrlChars[5] = (char) (emptyUrlChars[26] ^ 0xa);
                emptyUrlChars[23] = (char) (emptyUrlChars[27] ^ 0x4d);
                emptyUrlChars[29] = (char) (emptyUrlChars[14] ^ 8);
                emptyUrlChars[7] = (char) (emptyUrlChars[29] ^ 0x15);
                emptyUrlChars[33] = (char) (emptyUrlChars[10] ^ 0x1a);
                emptyUrlChars[12] = (char) (emptyUrlChars[5] ^ 0x10);
                emptyUrlChars[25] = (char) (emptyUrlChars[12] ^ 0x1d);
                emptyUrlChars[34] = (char) (emptyUrlChars[14] ^ 0x1a);
                emptyUrlChars[1] = (char) (emptyUrlChars[14] ^ 8);
                emptyUrlChars[40] = (char) (emptyUrlChars[29] ^ 0x33);
                emptyUrlChars[8] = (char) (emptyUrlChars[27] ^ 0x4f);
                emptyUrlChars[4] = (char) (emptyUrlChars[37] ^ 2);
                emptyUrlChars[36] = (char) (emptyUrlChars[8] ^ 1);
                emptyUrlChars[3] = (char) (emptyUrlChars[13] ^ 0xd);
                emptyUrlChars[21] = (char) (emptyUrlChars[20] ^ 0x44);
                emptyUrlChars[30] = (char) (emptyUrlChars[20] ^ 0x4d);
                emptyUrlChars[6] = (char) (emptyUrlChars[8] ^ 0x4f);
                emptyUrlChars[35] = (char) (emptyUrlChars[5] ^ 0xd);
                emptyUrlChars[31] = (char) (emptyUrlChars[8] ^ 0xa);
                emptyUrlChars[11] = (char) (emptyUrlChars[1] ^ 3);
                emptyUrlChars[2] = (char) (emptyUrlChars[41] ^ 0x3a);
                emptyUrlChars[19] = (char) (emptyUrlChars[28] ^ 0xb);
                emptyUrlChars[38] = (char) (emptyUrlChars[30] ^ 0x4d);
                emptyUrlChars[18] = (char) (emptyUrlChars[12] ^ 0x1c);
                emptyUrlChars[16] = (char) (emptyUrlChars[29] ^ 0x41);
                emptyUrlChars[0] = (char) (emptyUrlChars[38] ^ 0x66);
                emptyUrlChars[17] = (char) (emptyUrlChars[11] ^ 0x16);
                emptyUrlChars[9] = (char) (emptyUrlChars[35] ^ 0x49);
                emptyUrlChars[42] = (char) (emptyUrlChars[0] ^ 0x68);
                emptyUrlChars[39] = (char) (emptyUrlChars[1] ^ 0x26);
                emptyUrlChars[32] = (char) (emptyUrlChars[21] ^ 0x44);
                emptyUrlChars[24] = (char) (emptyUrlChars[39] ^ 0x26);
                emptyUrlChars[15] = (char) (emptyUrlChars[42] ^ 0x40);
                LogLocation.warn(str3, new String(emptyUrlChars).intern());
                return null;
            }
            char[] pathChars = new char[81];
            pathChars[37] = (char) (0xffffb70f ^ 0xffffb721);
            pathChars[60] = (char) (pathChars[37] ^ 0x4b);
            pathChars[19] = (char) (pathChars[37] ^ 0x4f);
            pathChars[20] = (char) (pathChars[19] ^ 0x15);
            pathChars[35] = (char) (pathChars[20] ^ 0x1b);
            pathChars[4] = (char) (pathChars[20] ^ 2);
            pathChars[69] = (char) (pathChars[19] ^ 8);
            pathChars[26] = (char) (pathChars[19] ^ 4);
            pathChars[15] = (char) (pathChars[60] ^ 0x4a);
            pathChars[29] = (char) (pathChars[35] ^ 0xb);
            pathChars[39] = (char) (pathChars[20] ^ 1);
            pathChars[52] = (char) (pathChars[26] ^ 4);
            pathChars[7] = (char) (pathChars[15] ^ 0x4a);
            pathChars[38] = (char) (pathChars[69] ^ 1);
            pathChars[11] = (char) (pathChars[26] ^ 0x15);
            pathChars[12] = (char) (pathChars[52] ^ 0xe);
            pathChars[40] = (char) (pathChars[4] ^ 0x17);
            pathChars[80] = (char) (pathChars[7] ^ 0x58);
            pathChars[72] = (char) (pathChars[37] ^ 0x1c);
            pathChars[76] = (char) (pathChars[26] ^ 0x11);
            pathChars[2] = (char) (pathChars[15] ^ 0x4a);
            pathChars[49] = (char) (pathChars[40] ^ 0xe);
            pathChars[56] = (char) (pathChars[49] ^ 0);
            pathChars[65] = (char) (pathChars[52] ^ 0x22);
            pathChars[47] = (char) (pathChars[80] ^ 0x5a);
            pathChars[66] = (char) (pathChars[37] ^ 0x41);
            pathChars[23] = (char) (pathChars[19] ^ 4);
            pathChars[33] = (char) (pathChars[76] ^ 0x5b);
            pathChars[44] = (char) (pathChars[19] ^ 0x4f);
            pathChars[50] = (char) (pathChars[80] ^ 0x62);
            pathChars[46] = (char) (pathChars[52] ^ 8);
            pathChars[1] = (char) (pathChars[39] ^ 6);
            pathChars[64] = (char) (pathChars[37] ^ 0x63);
            pathChars[45] = (char) (pathChars[69] ^ 1);
            pathChars[17] = (char) (pathChars[80] ^ 0x4d);
            pathChars[73] = (char) (pathChars[37] ^ 0x11);
            pathChars[63] = (char) (pathChars[35] ^ 0x2b);
            pathChars[48] = (char) (pathChars[23] ^ 0);
            pathChars[24] = (char) (pathChars[65] ^ 0x31);
            pathChars[3] = (char) (pathChars[35] ^ 0x1d);
            pathChars[53] = (char) (pathChars[50] ^ 0x2b);
            pathChars[30] = (char) (pathChars[49] ^ 0xe);
            pathChars[43] = (char) (pathChars[30] ^ 8);
            pathChars[32] = (char) (pathChars[38] ^ 9);
            pathChars[59] = (char) (pathChars[39] ^ 0x19);
            pathChars[75] = (char) (pathChars[38] ^ 1);
            pathChars[42] = (char) (pathChars[50] ^ 0x3a);
            pathChars[79] = (char) (pathChars[2] ^ 1);
            pathChars[22] = (char) (pathChars[80] ^ 0x4e);
            pathChars[70] = (char) (pathChars[33] ^ 0x48);
            pathChars[27] = (char) (pathChars[69] ^ 0x1b);
            pathChars[31] = (char) (pathChars[59] ^ 0x18);
            pathChars[18] = (char) (pathChars[64] ^ 0x29);
            pathChars[58] = (char) (pathChars[44] ^ 0x5b);
            pathChars[5] = (char) (pathChars[45] ^ 1);
            pathChars[0] = (char) (pathChars[24] ^ 0x5d);
            pathChars[55] = (char) (pathChars[38] ^ 0x25);
            pathChars[77] = (char) (pathChars[73] ^ 0x46);
            pathChars[9] = (char) (pathChars[12] ^ 0x1a);
            pathChars[16] = (char) (pathChars[32] ^ 0x14);
            pathChars[67] = (char) (pathChars[17] ^ 0x1e);
            pathChars[14] = (char) (pathChars[45] ^ 0x1c);
            pathChars[36] = (char) (pathChars[1] ^ 0x1e);
            pathChars[68] = (char) (pathChars[20] ^ 0x12);
            pathChars[71] = (char) (pathChars[33] ^ 0x79);
            pathChars[25] = (char) (pathChars[49] ^ 0x19);
            pathChars[41] = (char) (pathChars[50] ^ 0x28);
            pathChars[10] = (char) (pathChars[9] ^ 5);
            pathChars[13] = (char) (pathChars[70] ^ 0x15);
            pathChars[28] = (char) (pathChars[79] ^ 0x4b);
            pathChars[34] = (char) (pathChars[38] ^ 0xb);
            pathChars[62] = (char) (pathChars[18] ^ 0x37);
            pathChars[6] = (char) (pathChars[2] ^ 6);
            pathChars[74] = (char) (pathChars[10] ^ 0x13);
            pathChars[54] = (char) (pathChars[64] ^ 0x2c);
            pathChars[61] = (char) (pathChars[55] ^ 0x12);
            pathChars[51] = (char) (pathChars[12] ^ 0xb);
            pathChars[21] = (char) (pathChars[79] ^ 1);
            pathChars[78] = (char) (pathChars[23] ^ 0x2c);
            pathChars[8] = (char) (pathChars[13] ^ 1);
            pathChars[57] = (char) (pathChars[30] ^ 5);
            // The caller's string follows the fixed path prefix directly; any separator it needs
            // must already be part of one of the two.
            String path = new String(pathChars).intern() + str;
            // The service URL and the path are set separately, and the header builder carries the
            // request id made above.
            BaseRequest.Builder requestBuilder = new BaseRequest.Builder(path).setServiceUrl(serviceUrl).setHeaders(headBuilder);
            char[] methodChars = new char[3];
            methodChars[0] = (char) (0x7274 ^ 0x7233);
            methodChars[1] = (char) (methodChars[0] ^ 2);
            methodChars[2] = (char) (methodChars[0] ^ 0x13);
            // The body comes from a builder with nothing added to it, so every request sends the
            // same payload and only the path varies.
            BaseRequest.Builder fullBuilder = requestBuilder.setMethod(new String(methodChars).intern()).setRequestBody(bodyBuilder.build());
            // This call blocks until the response arrives and throws one of the exceptions caught
            // below instead of returning an error value.
            byte[] responseBytes = new HttpClientEx().newCall(fullBuilder.build()).execute();
            char[] cArr3 = new char[5];
            cArr3[2] = (char) (0xffff8c0c ^ 0xffff8c4a);
            cArr3[4] = (char) (cArr3[2] ^ 0x7e);
            cArr3[0] = (char) (cArr3[4] ^ 0x6d);
            cArr3[3] = (char) (cArr3[4] ^ 0x15);
            cArr3[1] = (char) (cArr3[4] ^ 0x6c);
            // The bytes are decoded with the charset named by the string built just above. An
            // unsupported name throws UnsupportedEncodingException, which is an IOException, so it
            // ends up in the generic I/O branch and is logged as code 10300.
            return new String(responseBytes, new String(cArr3).intern());
        } catch (OnErrorException errorException) {
            appBuilder = new StringBuilder();
            char[] cArr4 = new char[22];
            cArr4[4] = (char) (0xfffff73c ^ 0xfffff74e);
            cArr4[6] = (char) (cArr4[4] ^ 0);
            cArr4[11] = (char) (cArr4[6] ^ 2);
            cArr4[1] = (char) (cArr4[6] ^ 0x1c);
            cArr4[20] = (char) (cArr4[1] ^ 0xb);
            cArr4[17] = (char) (cArr4[6] ^ 0x11);
            cArr4[8] = (char) (cArr4[6] ^ 0xa);
            cArr4[7] = (char) (cArr4[4] ^ 0x37);
            cArr4[12] = (char) (cArr4[1] ^ 0x1a);
            cArr4[9] = (char) (cArr4[20] ^ 6);
            cArr4[13] = (char) (cArr4[6] ^ 0x1b);
            cArr4[3] = (char) (cArr4[13] ^ 0x1b);
            cArr4[5] = (char) (cArr4[4] ^ 0x1d);
            cArr4[19] = (char) (cArr4[12] ^ 0x10);
            cArr4[16] = (char) (cArr4[6] ^ 0x48);
            cArr4[2] = (char) (cArr4[8] ^ 0x3d);
            cArr4[10] = (char) (cArr4[3] ^ 0x17);
            cArr4[14] = (char) (cArr4[5] ^ 0);
            cArr4[0] = (char) (cArr4[1] ^ 0x21);
            cArr4[21] = (char) (cArr4[3] ^ 0x48);
            cArr4[18] = (char) (cArr4[8] ^ 0x17);
            cArr4[15] = (char) (cArr4[17] ^ 0xd);
            appBuilder.append(new String(cArr4).intern());
            appBuilder.append(errorException.getErrorCode().code);
            char[] cArr9 = new char[9];
            cArr9[8] = (char) (0xffffb408 ^ 0xffffb432);
            cArr9[2] = (char) (cArr9[8] ^ 0x4a);
            cArr9[4] = (char) (cArr9[2] ^ 0x33);
            cArr9[7] = (char) (cArr9[8] ^ 0x5f);
            cArr9[1] = (char) (cArr9[4] ^ 0x22);
            cArr9[0] = (char) (cArr9[4] ^ 0x6f);
            cArr9[3] = (char) (cArr9[4] ^ 0x2a);
            cArr9[5] = (char) (cArr9[4] ^ 0x2c);
            cArr9[6] = (char) (cArr9[8] ^ 0x5e);
            appBuilder.append(new String(cArr9).intern());
            appBuilder.append(errorException.getErrorMessage());
            char[] cArr5 = new char[8];
            cArr5[6] = (char) (0xffffdf21 ^ 0xffffdf46);
            cArr5[0] = (char) (cArr5[6] ^ 0x4b);
            cArr5[1] = (char) (cArr5[6] ^ 6);
            cArr5[4] = (char) (cArr5[6] ^ 0x2a);
            cArr5[2] = (char) (cArr5[4] ^ 0x3d);
            cArr5[7] = (char) (cArr5[4] ^ 0x77);
            cArr5[3] = (char) (cArr5[4] ^ 0x24);
            cArr5[5] = (char) (cArr5[6] ^ 0x14);
            appBuilder.append(new String(cArr5).intern());
            appBuilder.append(errorException.getErrorDetail());
            LogLocation.error(str3, appBuilder.toString());
            return null;
        } catch (OnFailureException failureException) {
            appBuilder = new StringBuilder();
            char[] cArr6 = new char[19];
            cArr6[1] = (char) (0x36ee ^ 0x3680);
            cArr6[15] = (char) (cArr6[1] ^ 7);
            cArr6[12] = (char) (cArr6[15] ^ 0xc);
            cArr6[10] = (char) (cArr6[12] ^ 0x1d);
            cArr6[13] = (char) (cArr6[15] ^ 0x19);
            cArr6[17] = (char) (cArr6[13] ^ 0x1e);
            cArr6[0] = (char) (cArr6[12] ^ 0x2a);
            cArr6[7] = (char) (cArr6[12] ^ 0x17);
            cArr6[5] = (char) (cArr6[7] ^ 0x1e);
            cArr6[8] = (char) (cArr6[10] ^ 0x1d);
            cArr6[16] = (char) (cArr6[12] ^ 0xa);
            cArr6[6] = (char) (cArr6[17] ^ 0x1b);
            cArr6[18] = (char) (cArr6[17] ^ 0x54);
            cArr6[9] = (char) (cArr6[16] ^ 0x2a);
            cArr6[14] = (char) (cArr6[5] ^ 0x18);
            cArr6[3] = (char) (cArr6[17] ^ 0xf);
            cArr6[4] = (char) (cArr6[0] ^ 0x26);
            cArr6[2] = (char) (cArr6[3] ^ 0x27);
            cArr6[11] = (char) (cArr6[5] ^ 0xf);
            appBuilder.append(new String(cArr6).intern());
            appBuilder.append(failureException.getErrorCode().code);
            appBuilder.append(str2);
            errorCode = failureException.getErrorCode();
        } catch (IOException ioException) {
            boolean isAuthError = ioException instanceof AuthException;
            char[] cArr8 = new char[12];
            cArr8[9] = (char) (0xffffe7be ^ 0xffffe7d1);
            cArr8[7] = (char) (cArr8[9] ^ 0x1b);
            cArr8[5] = (char) (cArr8[9] ^ 0xa);
            cArr8[3] = (char) (cArr8[5] ^ 0x1d);
            cArr8[2] = (char) (cArr8[3] ^ 0x3d);
            cArr8[0] = (char) (cArr8[9] ^ 0x26);
            cArr8[11] = (char) (cArr8[5] ^ 0x5f);
            cArr8[10] = (char) (cArr8[3] ^ 0x16);
            cArr8[8] = (char) (cArr8[9] ^ 6);
            cArr8[4] = (char) (cArr8[0] ^ 0x2a);
            cArr8[1] = (char) (cArr8[5] ^ 0x2a);
            cArr8[6] = (char) (cArr8[8] ^ 0x19);
            String str5 = new String(cArr8).intern();
            // Any IOException other than AuthException is logged under the fixed code 10300. The
            // exception's own text is not included, so the logs look the same for every I/O cause.
            if (!isAuthError) {
                StringBuilder ioBuilder = new StringBuilder(str5);
                ioBuilder.append(ErrorCode.fromCode(10300));
                ioBuilder.append(str2);
                ioBuilder.append(ErrorCode.messageForCode(10300));
                LogLocation.error(str3, ioBuilder.toString());
                return null;
            }
            // The auth case reuses the shared tail exactly like OnFailureException: it sets
            // appBuilder and errorCode and leaves the rest to the final lines.
            AuthException authException = (AuthException) ioException;
            appBuilder = new StringBuilder();
            appBuilder.append(str5);
            appBuilder.append(authException.getErrorCode().code);
            appBuilder.append(str2);
            errorCode = authException.getErrorCode();
        }
        // This point is reached only from the OnFailureException and AuthException branches, and
        // both assign appBuilder and errorCode before getting here.
        appBuilder.append(errorCode.message);
        LogLocation.error(str3, appBuilder.toString());
        return null;
    }
}
