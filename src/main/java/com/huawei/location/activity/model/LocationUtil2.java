/*
 * Helps a location service with several kinds of work. Two HTTP senders attach a fresh random UUID
 * header, log any failure they catch, and then return an empty array or null. Other methods write
 * private files, describe the device from a system property and Build, copy a library file into an
 * app directory before System.load, pack a geohash, resample rows and multiply square matrices
 * over ArrayList<float[]>, and check permission and request lifetime. Methods are static and share
 * no mutable state; the only fields are the coordinate bounds encodeGeoHash starts from. Log tags,
 * messages and keys are assembled at runtime from char arrays linked by XOR.
 */
package com.huawei.location.activity.model;
import android.content.Context;
import android.os.Build;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.http.HttpClientEx;
import com.huawei.location.lite.common.http.adapter.HttpClientBuilder;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.http.request.HeadBuilder;
import com.huawei.location.lite.common.http.request.RequestJsonBody;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.lite.common.util.SystemPropertiesUtil;
import com.huawei.location.vdr.util.VdrStringLookup;
import com.huawei.riemann.gnsslocation.core.bean.DeviceInfo;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import android.text.TextUtils;
import com.huawei.location.lite.common.grs.LocationNlpGrsHelper;
import com.huawei.location.lite.common.http.exception.AuthException;
import com.huawei.location.lite.common.http.exception.ErrorCode;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import android.os.SystemClock;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.lite.common.util.PermissionUtil;
import com.huawei.location.lite.common.util.ROMUtil;

public class LocationUtil2 {

    /**
     * Tests membership in a fixed set of seven codes: 100, 102, 104, 105, 200, 300 and 400 give
     * true. Anything else, such as 201, 0 or a negative value, gives false. The set is not a
     * range, so accepting another code means adding another comparison here.
     */
    public static boolean isSuccessCode(int status) {
        return status == 200 || status == 100 || status == 102 || status == 104 || status == 300 || status == 105
                || status == 400;
    }

    // Sends the request and returns the response body; an empty array on failure.
    public static byte[] sendRequest(String method, String url) {
        // Strings below are assembled from XOR-encoded characters.
        char[] tagChars = new char[13];
        // Each tag character is set only after the character it is XORed from, so the statement
        // order is part of the result. For example, tagChars[1] reads tagChars[2], which must
        // already hold its value. Moving a line above its source would read the default zero char
        // and change the tag.
        tagChars[2] = (char) (0xffffcb4e ^ 0xffffcb39);
        tagChars[1] = (char) (tagChars[2] ^ 0x18);
        tagChars[9] = (char) (tagChars[2] ^ 3);
        tagChars[3] = (char) (tagChars[2] ^ 0x19);
        tagChars[7] = (char) (tagChars[2] ^ 0x13);
        tagChars[10] = (char) (tagChars[2] ^ 0x1e);
        tagChars[5] = (char) (tagChars[7] ^ 0xb);
        tagChars[11] = (char) (tagChars[5] ^ 3);
        tagChars[12] = (char) (tagChars[2] ^ 4);
        tagChars[6] = (char) (tagChars[12] ^ 0x12);
        tagChars[8] = (char) (tagChars[11] ^ 0x39);
        tagChars[4] = (char) (tagChars[12] ^ 0x1f);
        tagChars[0] = (char) (tagChars[11] ^ 0x28);
        // The tag is built before the try so that both catch branches and the shared log call
        // below use the same string. intern returns the pooled instance for equal content.
        String tag = new String(tagChars).intern();
        // These are left unassigned here and set in each catch branch. The success path returns
        // from inside the try, so the only paths that reach the code after the try have passed
        // through a catch and assigned both.
        StringBuilder message;
        String detail;
        try {
            // A fresh builder gives an empty JSON body, so the request carries its data only in
            // the url and method.
            RequestJsonBody.Builder bodyBuilder = new RequestJsonBody.Builder();
            // Each call gets a new random UUID as the header id, so two calls with the same url
            // still carry different ids.
            HeadBuilder headBuilder = new HeadBuilder(String.valueOf(UUID.randomUUID()));
            // url is used as the complete target and method is passed through unchanged. Neither
            // is checked here, so a bad value surfaces from the HTTP layer as one of the
            // exceptions handled below.
            BaseRequest.Builder requestBuilder = new BaseRequest.Builder(url).setMethod(method).setHeads(headBuilder);
            // Builds the three-character request type the same way as the tag; typeChars[1] is set
            // first because the other two entries are derived from it.
            char[] typeChars = new char[3];
            typeChars[1] = (char) (0x19ee ^ 0x19ab);
            typeChars[2] = (char) (typeChars[1] ^ 0x11);
            typeChars[0] = (char) (typeChars[1] ^ 2);
            BaseRequest.Builder preparedBuilder = requestBuilder.setRequestType(new String(typeChars).intern())
                    .setRequestBody(bodyBuilder.build());
            // The client gets the application context and a builder with setEnabled(false).
            // execute returns the body bytes, and returning them directly skips all of the error
            // handling below.
            return new HttpClientEx(ContextUtil.getContext(), new HttpClientBuilder().setEnabled(false))
                    .newCall(preparedBuilder.build()).execute();
        } catch (OnErrorException e) {
            // In the error branch the message becomes prefix, error code, a label, the HTTP
            // response code and a second label. detail takes the response message, and the shared
            // log line after the try joins them.
            message = new StringBuilder();
            char[] prefixChars = new char[22];
            prefixChars[19] = (char) (0x7a86 ^ 0x7ae2);
            prefixChars[0] = (char) (prefixChars[19] ^ 0x2b);
            prefixChars[18] = (char) (prefixChars[19] ^ 0xb);
            prefixChars[15] = (char) (prefixChars[0] ^ 0x21);
            prefixChars[11] = (char) (prefixChars[0] ^ 0x3f);
            prefixChars[4] = (char) (prefixChars[19] ^ 0x16);
            prefixChars[17] = (char) (prefixChars[0] ^ 0x2c);
            prefixChars[14] = (char) (prefixChars[19] ^ 0xb);
            prefixChars[21] = (char) (prefixChars[11] ^ 0x4a);
            prefixChars[20] = (char) (prefixChars[19] ^ 1);
            prefixChars[16] = (char) (prefixChars[15] ^ 0x54);
            prefixChars[7] = (char) (prefixChars[17] ^ 0x26);
            prefixChars[9] = (char) (prefixChars[19] ^ 7);
            prefixChars[5] = (char) (prefixChars[18] ^ 0);
            prefixChars[8] = (char) (prefixChars[17] ^ 0x1b);
            prefixChars[2] = (char) (prefixChars[11] ^ 0x35);
            prefixChars[1] = (char) (prefixChars[0] ^ 0x21);
            prefixChars[10] = (char) (prefixChars[16] ^ 0x5f);
            prefixChars[13] = (char) (prefixChars[7] ^ 0x2c);
            prefixChars[12] = (char) (prefixChars[7] ^ 0x31);
            prefixChars[6] = (char) (prefixChars[8] ^ 0xa);
            prefixChars[3] = (char) (prefixChars[18] ^ 0x1d);
            message.append(new String(prefixChars).intern());
            message.append(e.getErrorCode().code);
            char[] codeLabelChars = new char[9];
            codeLabelChars[2] = (char) (0x2a24 ^ 0x2a54);
            codeLabelChars[7] = (char) (codeLabelChars[2] ^ 0x15);
            codeLabelChars[3] = (char) (codeLabelChars[7] ^ 0xc);
            codeLabelChars[5] = (char) (codeLabelChars[3] ^ 6);
            codeLabelChars[4] = (char) (codeLabelChars[2] ^ 0x33);
            codeLabelChars[0] = (char) (codeLabelChars[5] ^ 0x43);
            codeLabelChars[1] = (char) (codeLabelChars[4] ^ 0x22);
            codeLabelChars[6] = (char) (codeLabelChars[2] ^ 0x14);
            codeLabelChars[8] = (char) (codeLabelChars[1] ^ 0x5b);
            message.append(new String(codeLabelChars).intern());
            message.append(e.getResponseCode());
            char[] messageLabelChars = new char[8];
            messageLabelChars[5] = (char) (0xffffe35b ^ 0xffffe328);
            messageLabelChars[1] = (char) (messageLabelChars[5] ^ 0x12);
            messageLabelChars[0] = (char) (messageLabelChars[1] ^ 0x4d);
            messageLabelChars[6] = (char) (messageLabelChars[1] ^ 6);
            messageLabelChars[2] = (char) (messageLabelChars[6] ^ 0x17);
            messageLabelChars[7] = (char) (messageLabelChars[0] ^ 0x16);
            messageLabelChars[3] = (char) (messageLabelChars[1] ^ 8);
            messageLabelChars[4] = (char) (messageLabelChars[1] ^ 0x2c);
            message.append(new String(messageLabelChars).intern());
            detail = e.getResponseMessage();
        } catch (OnFailureException e) {
            // In the failure branch the message is prefix, error code and a one-character
            // separator, and detail is the msg stored on the error code. No HTTP response code
            // appears for this case.
            message = new StringBuilder();
            char[] prefixChars = new char[19];
            prefixChars[8] = (char) (0x1306 ^ 0x1363);
            prefixChars[16] = (char) (prefixChars[8] ^ 0xa);
            prefixChars[17] = (char) (prefixChars[8] ^ 0xb);
            prefixChars[7] = (char) (prefixChars[8] ^ 0x17);
            prefixChars[10] = (char) (prefixChars[7] ^ 0xa);
            prefixChars[5] = (char) (prefixChars[8] ^ 9);
            prefixChars[11] = (char) (prefixChars[7] ^ 0x11);
            prefixChars[18] = (char) (prefixChars[8] ^ 0x5f);
            prefixChars[2] = (char) (prefixChars[11] ^ 0x25);
            prefixChars[0] = (char) (prefixChars[5] ^ 0x23);
            prefixChars[4] = (char) (prefixChars[2] ^ 0x2f);
            prefixChars[12] = (char) (prefixChars[5] ^ 9);
            prefixChars[13] = (char) (prefixChars[5] ^ 0x1c);
            prefixChars[6] = (char) (prefixChars[8] ^ 0x10);
            prefixChars[1] = (char) (prefixChars[12] ^ 0xb);
            prefixChars[9] = (char) (prefixChars[13] ^ 0x35);
            prefixChars[15] = (char) (prefixChars[2] ^ 0x2f);
            prefixChars[14] = (char) (prefixChars[8] ^ 0x11);
            prefixChars[3] = (char) (prefixChars[5] ^ 0xd);
            message.append(new String(prefixChars).intern());
            message.append(e.getErrorCode().code);
            char[] separatorChars = {(char) (0xffffaa0f ^ 0xffffaa23)};
            message.append(new String(separatorChars).intern());
            detail = e.getErrorCode().msg;
        }
        // Only the two caught exception types reach this line. Returning an empty array rather
        // than null lets callers test length without a null check. However, a successful response
        // with an empty body cannot be told apart from this result by the return value alone.
        LogLocation.error(tag, message.append(detail).toString());
        return new byte[0];
    }

    /**
     * Opens the named file in the app's private files directory with MODE_PRIVATE, which replaces
     * any earlier content, and writes the message as UTF-8. An empty message leaves an empty file.
     * A null message throws NullPointerException after the file is opened; the stream is closed
     * and the exception is rethrown, not logged, because only IOException is caught below.
     */
    public static void writeToFile(String message, String filename) {
        try {
            FileOutputStream outputStream = ContextUtil.getContext().openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                outputStream.write(message.getBytes(StandardCharsets.UTF_8));
                // On success the stream is closed here. If this close throws, the catch below
                // tries to close again and then rethrows the first error.
                outputStream.close();
            } catch (Throwable e) {
                // Any throwable from write or close leads to a second close attempt. An error from
                // that second close is attached as suppressed, so the first cause is the one that
                // propagates.
                try {
                    outputStream.close();
                } catch (Throwable f) {
                    e.addSuppressed(f);
                }
                throw e;
            }
        } catch (IOException e) {
            // IOExceptions from opening, writing or closing all end here. A tag and a fixed
            // message are logged and the method returns normally, so callers get no signal that
            // the write failed.
            char[] tagChars = new char[8];
            tagChars[0] = (char) (0x64b3 ^ 0x64f5);
            tagChars[7] = (char) (tagChars[0] ^ 0x2a);
            tagChars[6] = (char) (tagChars[7] ^ 5);
            tagChars[5] = (char) (tagChars[7] ^ 0x18);
            tagChars[4] = (char) (tagChars[0] ^ 0x13);
            tagChars[3] = (char) (tagChars[7] ^ 9);
            tagChars[1] = (char) (tagChars[3] ^ 0xc);
            tagChars[2] = (char) (tagChars[0] ^ 0x2a);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[19];
            messageChars[9] = (char) (0xffffe5b9 ^ 0xffffe5d0);
            messageChars[8] = (char) (messageChars[9] ^ 0xf);
            messageChars[7] = (char) (messageChars[8] ^ 0x46);
            messageChars[11] = (char) (messageChars[9] ^ 0xc);
            messageChars[5] = (char) (messageChars[8] ^ 0x12);
            messageChars[16] = (char) (messageChars[7] ^ 0x4c);
            messageChars[4] = (char) (messageChars[7] ^ 0);
            messageChars[12] = (char) (messageChars[5] ^ 0x54);
            messageChars[10] = (char) (messageChars[9] ^ 5);
            messageChars[15] = (char) (messageChars[4] ^ 0x49);
            messageChars[18] = (char) (messageChars[15] ^ 0xd);
            messageChars[1] = (char) (messageChars[11] ^ 4);
            messageChars[0] = (char) (messageChars[16] ^ 0x1f);
            messageChars[17] = (char) (messageChars[1] ^ 4);
            messageChars[2] = (char) (messageChars[15] ^ 0x1f);
            messageChars[14] = (char) (messageChars[7] ^ 0x41);
            messageChars[13] = (char) (messageChars[5] ^ 0x12);
            messageChars[6] = (char) (messageChars[7] ^ 0x4f);
            messageChars[3] = (char) (messageChars[10] ^ 9);
            LogLocation.error(tag, new String(messageChars).intern());
        }
    }

    // Builds the device description from the chip property and build information.
    public static DeviceInfo buildDeviceInfo() {
        // Fills the builder in one chain and logs it before build, so the logged JSON shows the
        // builder's fields rather than the built DeviceInfo.
        DeviceInfo.Builder deviceInfoBuilder = DeviceInfo.Builder.aDeviceInfo();
        // Subtraction binds tighter than ^, so the key is (117 - 2095898838) ^ 0x8ddb7252,
        // computed in int arithmetic with wraparound. Changing any of these constants changes
        // every character of the property key.
        char[] keyChars = xorCharsSmall(117 - 2095898838 ^ 0x8ddb7252);
        String propertyKey = new String(keyChars).intern();
        // An empty array yields an empty string, which is used as the default when the property is
        // not set.
        char[] defaultChars = new char[0];
        // The raw property value goes through VdrStringLookup.lookupExtended before it becomes the
        // chip name. Manufacturer and SDK level come straight from Build.
        DeviceInfo.Builder filledBuilder = deviceInfoBuilder.withChipName(VdrStringLookup.lookupExtended(
                SystemPropertiesUtil.getString(propertyKey, new String(defaultChars).intern())))
                .withManufacturer(Build.MANUFACTURER).withSdkLevel(Build.VERSION.SDK_INT);
        char[] prefixChars = new char[11];
        prefixChars[7] = (char) (0x2f6f ^ 0x2f01);
        prefixChars[0] = (char) (prefixChars[7] ^ 0x2a);
        prefixChars[1] = (char) (prefixChars[7] ^ 0xb);
        prefixChars[9] = (char) (prefixChars[7] ^ 1);
        prefixChars[3] = (char) (prefixChars[1] ^ 0xc);
        prefixChars[10] = (char) (prefixChars[0] ^ 0x7e);
        prefixChars[5] = (char) (prefixChars[7] ^ 0xb);
        prefixChars[2] = (char) (prefixChars[9] ^ 0x19);
        prefixChars[8] = (char) (prefixChars[2] ^ 0x10);
        prefixChars[4] = (char) (prefixChars[3] ^ 0xa);
        prefixChars[6] = (char) (prefixChars[8] ^ 0x2f);
        // The log line is a fixed 11-character prefix followed by the Gson JSON of the filled
        // builder.
        String logMessage = new String(prefixChars).intern() + GsonUtil.getInstance().toJson(filledBuilder);
        char[] tagChars = new char[11];
        tagChars[3] = (char) (0xffff8920 ^ 0xffff8961);
        tagChars[7] = (char) (tagChars[3] ^ 0x14);
        tagChars[8] = (char) (tagChars[3] ^ 0x35);
        tagChars[2] = (char) (tagChars[8] ^ 6);
        tagChars[10] = (char) (tagChars[3] ^ 0x2d);
        tagChars[9] = (char) (tagChars[10] ^ 5);
        tagChars[4] = (char) (tagChars[2] ^ 0x1e);
        tagChars[6] = (char) (tagChars[8] ^ 0x1b);
        tagChars[5] = (char) (tagChars[10] ^ 0xb);
        tagChars[1] = (char) (tagChars[4] ^ 8);
        tagChars[0] = (char) (tagChars[10] ^ 0x3a);
        LogLocation.info(new String(tagChars).intern(), logMessage);
        // build runs after logging, so the returned object carries the same field values that were
        // just logged.
        return filledBuilder.build();
    }

    /**
     * Resolves a base URL by key through the GRS helper, requests a fixed path prefix followed by
     * str, and returns the body as a string. An empty URL and every caught failure are logged and
     * give null, so callers must check for null rather than for an empty value.
     */
    public static String sendRequest(String str) {
        // Single-character separator placed between an error code and its message in the failure
        // logs.
        char[] cArr = {(char) (0x3682 ^ 0x36ae)};
        String str2 = new String(cArr).intern();
        // Log tag, built once before the try and shared by the warn call and every error log in
        // this method.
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
        String str3 = new String(cArr2).intern();
        // These are set only in the failure and auth branches, which fall through to the shared
        // tail after the try. The other branches return before reaching it.
        StringBuilder appBuilder;
        ErrorCode errorCode;
        try {
            RequestJsonBody.Builder bodyBuilder = new RequestJsonBody.Builder();
            String requestId = String.valueOf(UUID.randomUUID());
            HeadBuilder headBuilder = new HeadBuilder(requestId);
            // As in buildDeviceInfo, the int expression is (123 - 1986650891) ^ 0x8580e5bf,
            // evaluated with wraparound. The chars returned for it form the key passed to
            // LocationNlpGrsHelper.getServiceUrl.
            char[] keyChars = lookupChars(123 - 1986650891 ^ 0x8580e5bf);
            String serviceUrl = LocationNlpGrsHelper.getServiceUrl(new String(keyChars).intern());
            // A null or empty base URL stops the call before any network work: a warning is logged
            // and null is returned.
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
            // Builds an 81-character path prefix; every entry depends on entries set above it, so
            // the assignment order must be kept.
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
            // str is appended as is, with no separator or encoding added, so the caller supplies
            // exactly the text that follows the prefix.
            String path = new String(pathChars).intern() + str;
            // The base URL is set separately from the path, and the UUID header is attached with
            // setHeaders.
            BaseRequest.Builder requestBuilder = new BaseRequest.Builder(path).setServiceUrl(serviceUrl).setHeaders(headBuilder);
            // Three-character HTTP method; both later chars are derived from methodChars[0].
            char[] methodChars = new char[3];
            methodChars[0] = (char) (0x7274 ^ 0x7233);
            methodChars[1] = (char) (methodChars[0] ^ 2);
            methodChars[2] = (char) (methodChars[0] ^ 0x13);
            BaseRequest.Builder fullBuilder = requestBuilder.setMethod(new String(methodChars).intern()).setRequestBody(bodyBuilder.build());
            // This overload uses the no-argument HttpClientEx constructor, unlike the byte-array
            // overload, which passes a context and a builder with setEnabled(false).
            byte[] responseBytes = new HttpClientEx().newCall(fullBuilder.build()).execute();
            // The five chars name the charset for new String(bytes, name). An unsupported name
            // would throw UnsupportedEncodingException, which is an IOException and would end in
            // the plain IOException branch with code 10300.
            char[] cArr3 = new char[5];
            cArr3[2] = (char) (0xffff8c0c ^ 0xffff8c4a);
            cArr3[4] = (char) (cArr3[2] ^ 0x7e);
            cArr3[0] = (char) (cArr3[4] ^ 0x6d);
            cArr3[3] = (char) (cArr3[4] ^ 0x15);
            cArr3[1] = (char) (cArr3[4] ^ 0x6c);
            return new String(responseBytes, new String(cArr3).intern());
        } catch (OnErrorException errorException) {
            // The error branch logs prefix, error code, a label, the error message, a second label
            // and the error detail. It then returns null directly without using the shared tail.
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
            // The failure branch writes prefix, code and separator, and leaves the message text to
            // the shared tail, which appends errorCode.message.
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
            // IOExceptions split two ways. A plain one is logged with the fixed code 10300 and the
            // message ErrorCode gives for it, then returns null. An AuthException supplies its own
            // code and joins the shared tail.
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
            // The same 12-character prefix starts both the plain IOException log and the auth log.
            String str5 = new String(cArr8).intern();
            if (!isAuthError) {
                StringBuilder ioBuilder = new StringBuilder(str5);
                ioBuilder.append(ErrorCode.fromCode(10300));
                ioBuilder.append(str2);
                ioBuilder.append(ErrorCode.messageForCode(10300));
                LogLocation.error(str3, ioBuilder.toString());
                return null;
            }
            // The cast follows the instanceof check above, so it cannot fail here.
            AuthException authException = (AuthException) ioException;
            appBuilder = new StringBuilder();
            appBuilder.append(str5);
            appBuilder.append(authException.getErrorCode().code);
            appBuilder.append(str2);
            errorCode = authException.getErrorCode();
        }
        // Shared tail for the failure and auth branches: the message comes from errorCode, which
        // each branch set just before falling through.
        appBuilder.append(errorCode.message);
        LogLocation.error(str3, appBuilder.toString());
        return null;
    }

    /**
     * Upper latitude bound. With the three constants below it makes up the starting box, longitude
     * -180 to 180 and latitude -90 to 90, that encodeGeoHash halves on each bit.
     */
    private static final double MAX_LATITUDE = 90.0;

    /**
     * -90.0
     */
    private static final double POLES_LATITUDE = -90.0;

    /**
     * 180.0
     */
    private static final double HALF_WHOLE_LONGITUDE = 180.0;

    /**
     * -180.0
     */
    private static final double NEGATIVE_HALF_WHOLE_LONGITUDE = -180.0;

    /**
     * int返回值判0
     *
     * @param code int值
     * @return boolean值
     */
    public static boolean isZeroCode(int code) {
        return code == 0;
    }

    /**
     * loadNativeLibrary
     *
     * @param context context used to resolve the private library directory
     * @param libname file name of the library in the private directory
     * @param soPath path of the library to copy
     * @return true if the library was copied and loaded
     */
    public static boolean loadNativeLibrary(Context context, String libname, String soPath) {
        // Takes the library at soPath and copies it to libname inside a private app directory from
        // getDir, which creates the directory when it is absent, then loads the copy. Only
        // IOException is caught, so an UnsatisfiedLinkError from System.load reaches the caller
        // instead of producing false.
        File source = new File(soPath);
        char[] dirNameChars = new char[4];
        dirNameChars[3] = (char) (0xffffe2c5 ^ 0xffffe2b6);
        dirNameChars[2] = (char) (dirNameChars[3] ^ 0x11);
        dirNameChars[0] = (char) (dirNameChars[2] ^ 0xe);
        dirNameChars[1] = (char) (dirNameChars[2] ^ 0xb);
        String dirName = new String(dirNameChars).intern();
        String destinationPath = context.getDir(dirName, Context.MODE_PRIVATE).getAbsolutePath()
            + File.separator + libname;
        File destination = new File(destinationPath);

        try {
            // Both paths are made canonical first. getCanonicalPath can throw IOException, which
            // returns false before anything is copied.
            boolean issuccess = copyFile(source.getCanonicalPath(), destination.getCanonicalPath());
            // the message is built but never logged
            StringBuilder builder = new StringBuilder();
            char[] messageChars = new char[4];
            messageChars[0] = (char) (0x1ee5 ^ 0x1e97);
            messageChars[1] = (char) (messageChars[0] ^ 0x17);
            messageChars[2] = (char) (messageChars[0] ^ 6);
            messageChars[3] = (char) (messageChars[2] ^ 0x49);
            builder.append(new String(messageChars).intern()).append(issuccess);
            // System.load needs an absolute path; destinationPath is absolute because it starts
            // from getAbsolutePath.
            System.load(destinationPath);
        } catch (IOException e) {
            return false;
        }
        // Returns true whenever no IOException occurred and System.load returned, whatever
        // copyFile reported.
        return true;
    }

    /**
     * 复制文件
     *
     * @param sourceFile path of the file to read
     * @param destFile path of the file to write
     * @return true if the copy succeeded
     */
    public static boolean copyFile(String sourceFile, String destFile) {
        // Resources open in order and close in reverse. If the source cannot be opened,
        // FileNotFoundException returns false before the destination is opened, so an existing
        // destination is left untouched. Opening the destination creates it or truncates it.
        try (FileInputStream fis = new FileInputStream(sourceFile);
             FileOutputStream fos = new FileOutputStream(destFile);
             ByteArrayOutputStream bos = new ByteArrayOutputStream();) {

            // Reads in 1024-byte chunks into memory: a 2500-byte file is read as 1024, 1024 and
            // 452 bytes, then -1 ends the loop. The whole file is held in memory and written once,
            // so memory use grows with file size.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // Reached only after the full source has been read. A read failure returns false after
            // the destination was already opened and truncated, which leaves it empty.
            fos.write(bos.toByteArray());

        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * 将string内容写入到文件
     *
     * @param contentStr content to write
     * @param fileName name of the private file
     */
    public static void writeStringToFile(String contentStr, String fileName) {
        // Gives the same result as writeToFile: MODE_PRIVATE replaces old content, the text is
        // UTF-8, and IOExceptions are logged and swallowed. Here try-with-resources closes the
        // stream and attaches any close failure as suppressed.
        try (FileOutputStream fos = ContextUtil.getContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
            fos.write(contentStr.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Tag and message are built only on failure, from char arrays whose entries depend on
            // entries set earlier, so their assignment order must stay as it is.
            char[] tagChars = new char[8];
            tagChars[5] = (char) (0x50f1 ^ 0x5085);
            tagChars[2] = (char) (tagChars[5] ^ 0x18);
            tagChars[7] = (char) (tagChars[5] ^ 0x18);
            tagChars[6] = (char) (tagChars[2] ^ 5);
            tagChars[3] = (char) (tagChars[7] ^ 9);
            tagChars[0] = (char) (tagChars[2] ^ 0x2a);
            tagChars[4] = (char) (tagChars[3] ^ 0x30);
            tagChars[1] = (char) (tagChars[4] ^ 0x3c);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[19];
            messageChars[5] = (char) (0xffffa299 ^ 0xffffa2ed);
            messageChars[0] = (char) (messageChars[5] ^ 7);
            messageChars[17] = (char) (messageChars[5] ^ 0x11);
            messageChars[3] = (char) (messageChars[5] ^ 0x11);
            messageChars[6] = (char) (messageChars[3] ^ 0xa);
            messageChars[4] = (char) (messageChars[5] ^ 0x54);
            messageChars[10] = (char) (messageChars[6] ^ 3);
            messageChars[7] = (char) (messageChars[3] ^ 0x45);
            messageChars[1] = (char) (messageChars[10] ^ 0xd);
            messageChars[8] = (char) (messageChars[5] ^ 0x12);
            messageChars[9] = (char) (messageChars[0] ^ 0x1a);
            messageChars[14] = (char) (messageChars[10] ^ 0xd);
            messageChars[2] = (char) (messageChars[3] ^ 0x13);
            messageChars[12] = (char) (messageChars[0] ^ 0x53);
            messageChars[18] = (char) (messageChars[2] ^ 0x12);
            messageChars[13] = (char) (messageChars[9] ^ 0xf);
            messageChars[16] = (char) (messageChars[2] ^ 0x1a);
            messageChars[15] = (char) (messageChars[2] ^ 0x1f);
            messageChars[11] = (char) (messageChars[17] ^ 0);
            LogLocation.error(tag, new String(messageChars).intern());
        }
    }

    /**
     * geoHash encode
     *
     * @param longitude  longitude
     * @param latitude   Latitude
     * @param precision  wide
     * @return Returns the encoded hash result
     */
    public static long encodeGeoHash(double longitude, double latitude, int precision) {
        // The shift of 2*precision+1, capped at 59 for precision above 29, picks the stop bit. The
        // loop writes one bit per step from bit 63 down and stops when bit equals mask, giving
        // 2*precision+1 bits, or 59 when capped. Precision 1 gives mask 1<<60 and three bits, at
        // 63, 62 and 61.
        long mask = Long.MIN_VALUE >>> (precision > 29 ? 59 : (precision * 2 + 1));
        double leftLongitude = NEGATIVE_HALF_WHOLE_LONGITUDE;
        double rightLongitude = HALF_WHOLE_LONGITUDE;
        double bottomLatitude = POLES_LATITUDE;
        double topLatitude = MAX_LATITUDE;
        long bit = Long.MIN_VALUE;
        long result = 0;
        long hash;
        // Steps alternate starting with longitude, so with an odd bit count longitude receives one
        // bit more than latitude.
        boolean isEven = true;
        while (bit != mask) {
            if (isEven) {
                // A value equal to the midpoint goes to the upper half and sets the bit.
                // Coordinates beyond the range, such as longitude 200, set every longitude bit.
                double mid = (leftLongitude + rightLongitude) / 2.0;
                result = mid <= longitude ? (result | bit) : result;
                leftLongitude = mid <= longitude ? mid : leftLongitude;
                rightLongitude = mid > longitude ? mid : rightLongitude;
                isEven = false;
            } else {
                double mid = (bottomLatitude + topLatitude) / 2.0;
                result = mid <= latitude ? result | bit : result;
                bottomLatitude =
                    mid <= latitude ? mid : bottomLatitude;
                topLatitude = mid > latitude ? mid : topLatitude;
                isEven = true;
            }
            bit >>>= 1;
        }
        // The bits move down by 5, to bit 58 and below, and precision sits in bits 59 to 63. Only
        // the low five bits of precision survive the shift, and precision 16 or more sets the sign
        // bit, making the hash negative. For longitude 100, latitude 20 and precision 1, the bits
        // are 1,1,1 (0<=100, 0<=20, 90<=100), giving 7<<61, shifted to 7<<56, plus 1<<59.
        hash = ((long) precision << 59) | (result >>> 5);
        return hash;
    }

    /**
     * Resample the rows of an ArrayList.
     *
     * @param source
     *            original sampled data
     * @param newRows
     *            result rows
     * @return resampled rows
     */
    public static ArrayList<float[]> resampleRows(final ArrayList<float[]> source, final int newRows) {
        // An empty list is returned as the same instance, not a copy. The width of row 0 sets the
        // column count. A later, longer row makes arraycopy throw, and a shorter row leaves zeros
        // at its end.
        if (source.isEmpty()) {
            return source;
        }
        float[][] origin = new float[source.size()][source.get(0).length];
        for (int i = 0; i < source.size(); i++) {
            System.arraycopy(source.get(i), 0, origin[i], 0, source.get(i).length);
        }

        if (origin.length == 0) {
            return source;
        }

        float[][] objectResult = new float[newRows][origin[0].length];
        // Step is source rows per output row, rounded to two decimals half-up. newRows of 0 makes
        // step infinite, and new BigDecimal then throws NumberFormatException. A negative newRows
        // fails earlier, at the allocation above.
        float step = (float) origin.length / (float) newRows;
        BigDecimal bd = new BigDecimal(step);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        double temp = bd.doubleValue();
        int q = 0;
        int index = 0;
        // Each column is processed on its own, with q and index reset, walking source rows by
        // round(temp). Tracing 10 rows into 4: temp is 2.5 and round gives 3, so out[0]=o[0],
        // out[1]=o[0]+(o[3]-o[0])/3.75, out[2]=o[3]+(o[6]-o[3])/3.75. At index 9, q is 3, the last
        // row, so out[3]=o[9].
        for (int ii = 0; ii < origin[0].length; ii++) {
            index = 0;
            q = 0;
            while (index < origin.length) {
                // When q reaches the last output row it takes the last source row and the walk
                // stops, so newRows of 1 yields only the last source row. If index runs past the
                // source first, later output rows keep their zero default: 2 rows into 4 fills
                // rows 0 and 1 and leaves rows 2 and 3 at zero.
                if (q == newRows - 1) {
                    objectResult[q][ii] = origin[origin.length - 1][ii];
                    break;
                } else if (index == 0) {
                    objectResult[q][ii] = origin[index][ii];
                    q++;
                    index = index + (int) Math.round(temp);
                } else {
                    // times is round(temp)*temp/2, and the output is the earlier sampled row plus
                    // the difference to the current row divided by times. For temp 2.5 that
                    // divisor is 3.75.
                    double times = (int) Math.round(temp) * temp / 2.0;
                    if (Math.abs(times) < 0.000001) {
                        objectResult[q][ii] = 0f;
                    } else {
                        objectResult[q][ii] = (float) (origin[index - (int) Math.round(temp)][ii]
                                + (origin[index][ii] - origin[index - (int) Math.round(temp)][ii]) / times);
                    }
                    q++;
                    index = index + (int) Math.round(temp);
                }
            }
        }

        // The returned list holds the row arrays of objectResult themselves, newRows entries in
        // order.
        ArrayList<float[]> result = new ArrayList<>(newRows);
        for (float[] f : objectResult) {
            result.add(f);
        }
        return result;
    }

    /**
     * Matrix multiplication.
     *
     * @param a
     *            matrix a
     * @param b
     *            matrix b
     * @param n
     *            size of the square result
     * @return product rows
     */
    public static ArrayList<float[]> multiplyMatrices(final ArrayList<float[]> a, final ArrayList<float[]> b,
            final int n) {
        // Copies both lists into arrays, taking each width from that list's row 0. An empty list
        // makes get(0) throw IndexOutOfBoundsException.
        float[][] mat1 = new float[a.size()][a.get(0).length];
        for (int i = 0; i < a.size(); i++) {
            System.arraycopy(a.get(i), 0, mat1[i], 0, a.get(i).length);
        }
        float[][] mat2 = new float[b.size()][b.get(0).length];
        for (int i = 0; i < b.size(); i++) {
            System.arraycopy(b.get(i), 0, mat2[i], 0, b.get(i).length);
        }
        // Only the top-left n-by-n parts are used. a and b each need at least n rows and n
        // columns, or an index goes out of bounds; extra rows and columns are ignored. With n 2,
        // [[1,2],[3,4]] times [[5,6],[7,8]] gives [[19,22],[43,50]].
        float[][] objectResult = new float[n][n];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                objectResult[i][j] = 0.0f;
                for (int k = 0; k < n; k++) {
                    // Products accumulate in float, so large n or values of very different size
                    // lose precision compared with double.
                    objectResult[i][j] += mat1[i][k] * mat2[k][j];
                }
            }
        }
        ArrayList<float[]> list = new ArrayList<>(n);
        for (float[] f : objectResult) {
            list.add(f);
        }
        return list;
    }

    /**
     * Returns true only on SDK level 31 or above, on a device that ROMUtil does not report as
     * Huawei, when the permission named by the built chars is not granted. SDK 30 or lower and
     * Huawei devices give false without any check.
     */
    public static boolean isLocationPermissionDenied() {
        try {
            if (Build.VERSION.SDK_INT <= 30) {
                return false;
            }
            if (!ROMUtil.isHuaweiDevice()) {
                Context context = ContextUtil.getContext();
                // The argument is a constant int sum; the chars returned for it form the
                // permission name passed to PermissionUtil.checkPermission.
                char[] chars = decodeChars(799577378 + 161943699 - 25);
                return !PermissionUtil.checkPermission(context, new String(chars).intern());
            }
            return false;
        } catch (Exception e) {
            char[] chars = new char[17];
            chars[5] = (char) (0x21c3 ^ 0x21aa);
            chars[11] = (char) (chars[5] ^ 12);
            chars[15] = (char) (chars[11] ^ 12);
            chars[14] = (char) (chars[15] ^ 29);
            chars[7] = (char) (chars[5] ^ 7);
            chars[1] = (char) (chars[5] ^ 6);
            chars[0] = (char) (chars[7] ^ 34);
            chars[16] = (char) (chars[7] ^ 2);
            chars[8] = (char) (chars[7] ^ 39);
            chars[13] = (char) (chars[5] ^ 60);
            chars[12] = (char) (chars[15] ^ 27);
            chars[4] = (char) (chars[11] ^ 17);
            chars[6] = (char) (chars[15] ^ 6);
            chars[3] = (char) (chars[14] ^ 21);
            chars[10] = (char) (chars[5] ^ 7);
            chars[2] = (char) (chars[12] ^ 17);
            chars[9] = (char) (chars[14] ^ 26);
            String tag = new String(chars).intern();
            char[] chars1 = new char[38];
            chars1[12] = (char) (0x2e61 ^ 0x2e0c);
            chars1[4] = (char) (chars1[12] ^ 6);
            chars1[25] = (char) (chars1[12] ^ 4);
            chars1[3] = (char) (chars1[25] ^ 10);
            chars1[20] = (char) (chars1[3] ^ 17);
            chars1[11] = (char) (chars1[4] ^ 2);
            chars1[32] = (char) (chars1[20] ^ 23);
            chars1[27] = (char) (chars1[20] ^ 28);
            chars1[14] = (char) (chars1[12] ^ 25);
            chars1[24] = (char) (chars1[12] ^ 30);
            chars1[1] = (char) (chars1[27] ^ 6);
            chars1[28] = (char) (chars1[14] ^ 84);
            chars1[31] = (char) (chars1[27] ^ 13);
            chars1[0] = (char) (chars1[4] ^ 8);
            chars1[13] = (char) (chars1[28] ^ 65);
            chars1[10] = (char) (chars1[13] ^ 25);
            chars1[35] = (char) (chars1[32] ^ 12);
            chars1[7] = (char) (chars1[1] ^ 24);
            chars1[19] = (char) (chars1[11] ^ 12);
            chars1[23] = (char) (chars1[1] ^ 27);
            chars1[6] = (char) (chars1[20] ^ 2);
            chars1[15] = (char) (chars1[20] ^ 23);
            chars1[26] = (char) (chars1[32] ^ 10);
            chars1[34] = (char) (chars1[20] ^ 6);
            chars1[5] = (char) (chars1[35] ^ 40);
            chars1[16] = (char) (chars1[25] ^ 5);
            chars1[37] = (char) (chars1[1] ^ 6);
            chars1[22] = (char) (chars1[35] ^ 0);
            chars1[30] = (char) (chars1[23] ^ 11);
            chars1[17] = (char) (chars1[15] ^ 28);
            chars1[9] = (char) (chars1[14] ^ 27);
            chars1[33] = (char) (chars1[26] ^ 31);
            chars1[8] = (char) (chars1[16] ^ 30);
            chars1[18] = (char) (chars1[5] ^ 17);
            chars1[2] = (char) (chars1[13] ^ 4);
            chars1[21] = (char) (chars1[12] ^ 0);
            chars1[36] = (char) (chars1[35] ^ 6);
            chars1[29] = (char) (chars1[35] ^ 12);
            LogLocation.error(tag, new String(chars1).intern());
            // Any exception during the check is logged and counts as denied, so callers see true
            // rather than a failure.
            return true;
        }
    }

    // Copies the file at str2 into an app-private directory as str and loads it from there.
    public static boolean loadNativeLibrary2(Context context, String str, String str2) {
        // Copies the file and loads it, returning true only when both the copy and System.load
        // succeed. getDir mode 0 equals Context.MODE_PRIVATE. IOException and UnsatisfiedLinkError
        // both end with false; other throwables, such as a SecurityException from System.load,
        // reach the caller.
        char[] chars;
        File file = new File(str2);
        boolean z = false;
        try {
            chars = new char[4];
            chars[1] = (char) (0xffff9af1 ^ 0xffff9a98);
            chars[0] = (char) (chars[1] ^ 5);
            chars[2] = (char) (chars[0] ^ 14);
            chars[3] = (char) (chars[1] ^ 26);
            String targetPath = context.getDir(new String(chars).intern(), 0).getCanonicalPath() + File.separator + str;
            File file2 = new File(targetPath);
            StringBuilder sb = new StringBuilder();
            char[] chars2 = new char[5];
            chars2[2] = (char) (0x5288 ^ 0x52eb);
            chars2[1] = (char) (chars2[2] ^ 17);
            chars2[0] = (char) (chars2[2] ^ 16);
            chars2[4] = (char) (chars2[2] ^ 67);
            chars2[3] = (char) (chars2[2] ^ 89);
            sb.append(new String(chars2).intern());
            sb.append(file.getCanonicalPath());
            char[] separatorChars = {(char) (0xe ^ 0x22)};
            sb.append(new String(separatorChars).intern());
            sb.append(targetPath);
            // Loading happens only when copyFile reports success, so a failed or partial copy is
            // never handed to System.load.
            boolean copyFile2 = copyFile(file.getCanonicalPath(), file2.getCanonicalPath());
            StringBuilder sb2 = new StringBuilder();
            char[] chars3 = new char[4];
            chars3[2] = (char) (0x2123 ^ 0x2157);
            chars3[1] = (char) (chars3[2] ^ 17);
            chars3[0] = (char) (chars3[2] ^ 6);
            chars3[3] = (char) (chars3[0] ^ 79);
            sb2.append(new String(chars3).intern());
            sb2.append(copyFile2);
            if (copyFile2) {
                System.load(targetPath);
                z = true;
            }
            return z;
        } catch (IOException e) {
            StringBuilder sb3 = new StringBuilder();
            chars = new char[21];
            chars[13] = (char) (0xffffb36d ^ 0xffffb34d);
            chars[20] = (char) (chars[13] ^ 0);
            chars[3] = (char) (chars[20] ^ 68);
            chars[19] = (char) (chars[20] ^ 26);
            chars[0] = (char) (chars[19] ^ 86);
            chars[12] = (char) (chars[0] ^ 30);
            chars[8] = (char) (chars[20] ^ 69);
            chars[11] = (char) (chars[19] ^ 83);
            chars[4] = (char) (chars[0] ^ 76);
            chars[18] = (char) (chars[12] ^ 0);
            chars[2] = (char) (chars[20] ^ 65);
            chars[17] = (char) (chars[18] ^ 29);
            chars[14] = (char) (chars[4] ^ 69);
            chars[15] = (char) (chars[14] ^ 23);
            chars[9] = (char) (chars[17] ^ 79);
            chars[6] = (char) (chars[3] ^ 13);
            chars[7] = (char) (chars[6] ^ 5);
            chars[16] = (char) (chars[15] ^ 0);
            chars[1] = (char) (chars[11] ^ 6);
            chars[10] = (char) (chars[0] ^ 8);
            chars[5] = (char) (chars[6] ^ 15);

            sb3.append(new String(chars).intern());
            sb3.append(e.getMessage());
            return z;
        } catch (UnsatisfiedLinkError e2) {
            StringBuilder sb4 = new StringBuilder();
            chars = new char[14];
            chars[3] = (char) (0xffff8119 ^ 0xffff8178);
            chars[2] = (char) (chars[3] ^ 23);
            chars[4] = (char) (chars[2] ^ 26);
            chars[7] = (char) (chars[3] ^ 65);
            chars[11] = (char) (chars[4] ^ 9);
            chars[10] = (char) (chars[2] ^ 26);
            chars[9] = (char) (chars[11] ^ 12);
            chars[6] = (char) (chars[9] ^ 13);
            chars[8] = (char) (chars[2] ^ 16);
            chars[12] = (char) (chars[4] ^ 86);
            chars[1] = (char) (chars[2] ^ 24);
            chars[0] = (char) (chars[11] ^ 12);
            chars[13] = (char) (chars[3] ^ 65);
            chars[5] = (char) (chars[8] ^ 15);

            sb4.append(new String(chars).intern());
            sb4.append(e2.getMessage());
        }
        return z;
    }

    /**
     * Returns true only when the request and its LocationRequest are present, the expiration time
     * is not earlier than SystemClock.elapsedRealtime(), and at least one update is requested. For
     * example, expiration 50000 ms, now 40000 ms and 3 updates gives true; 0 updates gives false;
     * now 60000 ms logs a warning and gives false.
     */
    public static boolean isRequestExpired(RequestLocationUpdatesRequest request) {
        boolean z = false;
        // A null request returns false without logging, while a null LocationRequest below is
        // reported with a warning.
        if (request == null) {
            return false;
        }
        LocationRequest locationRequest = request.getLocationRequest();
        char[] chars = new char[17];
        chars[12] = (char) (0x7e09 ^ 0x7e7b);
        chars[7] = (char) (chars[12] ^ 28);
        chars[6] = (char) (chars[7] ^ 1);
        chars[15] = (char) (chars[7] ^ 7);
        chars[11] = (char) (chars[15] ^ 12);
        chars[3] = (char) (chars[15] ^ 8);
        chars[5] = (char) (chars[3] ^ 8);
        chars[1] = (char) (chars[3] ^ 14);
        chars[10] = (char) (chars[7] ^ 0);
        chars[8] = (char) (chars[1] ^ 38);
        chars[14] = (char) (chars[11] ^ 17);
        chars[9] = (char) (chars[12] ^ 28);
        chars[13] = (char) (chars[7] ^ 59);
        chars[16] = (char) (chars[1] ^ 3);
        chars[0] = (char) (chars[7] ^ 34);
        chars[4] = (char) (chars[5] ^ 29);
        chars[2] = (char) (chars[13] ^ 54);
        String tag = new String(chars).intern();
        if (locationRequest == null) {
            char[] chars1 = new char[53];
            chars1[20] = (char) (0xffffa8a7 ^ 0xffffa8c1);
            chars1[39] = (char) (chars1[20] ^ 3);
            chars1[42] = (char) (chars1[39] ^ 69);
            chars1[11] = (char) (chars1[39] ^ 17);
            chars1[32] = (char) (chars1[42] ^ 73);
            chars1[24] = (char) (chars1[20] ^ 3);
            chars1[19] = (char) (chars1[20] ^ 70);
            chars1[1] = (char) (chars1[20] ^ 14);
            chars1[4] = (char) (chars1[24] ^ 14);
            chars1[28] = (char) (chars1[1] ^ 7);
            chars1[6] = (char) (chars1[39] ^ 0);
            chars1[36] = (char) (chars1[1] ^ 13);
            chars1[13] = (char) (chars1[42] ^ 78);
            chars1[49] = (char) (chars1[4] ^ 10);
            chars1[18] = (char) (chars1[28] ^ 11);
            chars1[10] = (char) (chars1[4] ^ 24);
            chars1[43] = (char) (chars1[28] ^ 6);
            chars1[27] = (char) (chars1[1] ^ 4);
            chars1[2] = (char) (chars1[43] ^ 12);
            chars1[44] = (char) (chars1[43] ^ 26);
            chars1[0] = (char) (chars1[36] ^ 6);
            chars1[5] = (char) (chars1[28] ^ 61);
            chars1[33] = (char) (chars1[1] ^ 7);
            chars1[46] = (char) (chars1[6] ^ 12);
            chars1[26] = (char) (chars1[49] ^ 65);
            chars1[34] = (char) (chars1[6] ^ 11);
            chars1[15] = (char) (chars1[10] ^ 18);
            chars1[47] = (char) (chars1[20] ^ 8);
            chars1[22] = (char) (chars1[36] ^ 9);
            chars1[16] = (char) (chars1[13] ^ 2);
            chars1[51] = (char) (chars1[44] ^ 26);
            chars1[9] = (char) (chars1[19] ^ 69);
            chars1[38] = (char) (chars1[44] ^ 6);
            chars1[29] = (char) (chars1[13] ^ 13);
            chars1[40] = (char) (chars1[22] ^ 31);
            chars1[12] = (char) (chars1[27] ^ 37);
            chars1[30] = (char) (chars1[20] ^ 7);
            chars1[48] = (char) (chars1[36] ^ 19);
            chars1[21] = (char) (chars1[10] ^ 18);
            chars1[37] = (char) (chars1[48] ^ 7);
            chars1[50] = (char) (chars1[42] ^ 76);
            chars1[7] = (char) (chars1[19] ^ 81);
            chars1[3] = (char) (chars1[40] ^ 16);
            chars1[17] = (char) (chars1[28] ^ 6);
            chars1[25] = (char) (chars1[47] ^ 66);
            chars1[31] = (char) (chars1[22] ^ 24);
            chars1[41] = (char) (chars1[40] ^ 7);
            chars1[45] = (char) (chars1[9] ^ 69);
            chars1[8] = (char) (chars1[28] ^ 26);
            chars1[35] = (char) (chars1[1] ^ 58);
            chars1[14] = (char) (chars1[31] ^ 2);
            chars1[23] = (char) (chars1[42] ^ 83);
            chars1[52] = (char) (chars1[34] ^ 10);
            LogLocation.warn(tag, new String(chars1).intern());
            return false;
        } else if (locationRequest.getExpirationTime() >= SystemClock.elapsedRealtime()) {
            return locationRequest.getNumUpdates() >= 1 ? true : z;
        } else {
            char[] chars2 = new char[52];
            chars2[27] = (char) (0x12bb ^ 0x12de);
            chars2[21] = (char) (chars2[27] ^ 4);
            chars2[29] = (char) (chars2[27] ^ 21);
            chars2[45] = (char) (chars2[27] ^ 12);
            chars2[39] = (char) (chars2[29] ^ 29);
            chars2[5] = (char) (chars2[29] ^ 34);
            chars2[22] = (char) (chars2[5] ^ 62);
            chars2[23] = (char) (chars2[45] ^ 26);
            chars2[49] = (char) (chars2[5] ^ 62);
            chars2[40] = (char) (chars2[23] ^ 22);
            chars2[18] = (char) (chars2[5] ^ 54);
            chars2[19] = (char) (chars2[23] ^ 83);
            chars2[41] = (char) (chars2[5] ^ 114);
            chars2[2] = (char) (chars2[23] ^ 22);
            chars2[31] = (char) (chars2[49] ^ 30);
            chars2[33] = (char) (chars2[21] ^ 21);
            chars2[4] = (char) (chars2[39] ^ 6);
            chars2[15] = (char) (chars2[21] ^ 0);
            chars2[35] = (char) (chars2[4] ^ 4);
            chars2[20] = (char) (chars2[29] ^ 22);
            chars2[3] = (char) (chars2[19] ^ 67);
            chars2[48] = (char) (chars2[27] ^ 4);
            chars2[14] = (char) (chars2[39] ^ 27);
            chars2[11] = (char) (chars2[22] ^ 24);
            chars2[30] = (char) (chars2[4] ^ 2);
            chars2[44] = (char) (chars2[45] ^ 73);
            chars2[0] = (char) (chars2[48] ^ 2);
            chars2[47] = (char) (chars2[27] ^ 19);
            chars2[25] = (char) (chars2[39] ^ 65);
            chars2[36] = (char) (chars2[20] ^ 8);
            chars2[26] = (char) (chars2[22] ^ 76);
            chars2[13] = (char) (chars2[20] ^ 8);
            chars2[34] = (char) (chars2[15] ^ 8);
            chars2[28] = (char) (chars2[45] ^ 17);
            chars2[10] = (char) (chars2[30] ^ 26);
            chars2[43] = (char) (chars2[41] ^ 83);
            chars2[12] = (char) (chars2[11] ^ 61);
            chars2[32] = (char) (chars2[41] ^ 65);
            chars2[6] = (char) (chars2[20] ^ 3);
            chars2[1] = (char) (chars2[33] ^ 28);
            chars2[50] = (char) (chars2[45] ^ 0);
            chars2[46] = (char) (chars2[15] ^ 15);
            chars2[24] = (char) (chars2[49] ^ 9);
            chars2[51] = (char) (chars2[3] ^ 7);
            chars2[42] = (char) (chars2[11] ^ 29);
            chars2[37] = (char) (chars2[23] ^ 39);
            chars2[17] = (char) (chars2[48] ^ 8);
            chars2[8] = (char) (chars2[39] ^ 24);
            chars2[7] = (char) (chars2[24] ^ 20);
            chars2[16] = (char) (chars2[12] ^ 37);
            chars2[38] = (char) (chars2[23] ^ 26);
            chars2[9] = (char) (chars2[39] ^ 8);
            LogLocation.warn(tag, new String(chars2).intern());
            return false;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked exception can be thrown
     * without being declared. The RuntimeException return type lets a caller write throw
     * sneakyThrow(e). It never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Returns a new 17-char array. chars[1] is 28066 XOR key, and every other entry is a fixed XOR
     * of an entry already set, so each char is the key-dependent seed XOR a constant and the same
     * key always gives the same chars.
     */
    private static char[] getcompress(int key) {
        char[] chars = new char[17];
        chars[1] = (char) (28066 ^ key);
        chars[10] = (char) (chars[1] ^ 3);
        chars[14] = (char) (chars[1] ^ 0);
        chars[13] = (char) (chars[10] ^ 10);
        chars[16] = (char) (chars[13] ^ 11);
        chars[3] = (char) (chars[1] ^ 13);
        chars[0] = (char) (chars[10] ^ 30);
        chars[11] = (char) (chars[13] ^ 7);
        chars[7] = (char) (chars[11] ^ 5);
        chars[6] = (char) (chars[10] ^ 30);
        chars[2] = (char) (chars[0] ^ 92);
        chars[9] = (char) (chars[10] ^ 28);
        chars[8] = (char) (chars[6] ^ 92);
        chars[12] = (char) (chars[3] ^ 22);
        chars[5] = (char) (chars[0] ^ 19);
        chars[15] = (char) (chars[16] ^ 31);
        chars[4] = (char) (chars[7] ^ 11);
        return chars;
    }

    /**
     * A 39-char array built the same way, seeded from -23053 XOR key in chars[4]. The cast to char
     * keeps the low 16 bits of the negative int, and moving a line above its source would read a
     * zero char.
     */
    private static char[] decompresscompress(int key) {
        char[] chars = new char[39];
        chars[4] = (char) (-23053 ^ key);
        chars[10] = (char) (chars[4] ^ 29);
        chars[37] = (char) (chars[10] ^ 61);
        chars[0] = (char) (chars[37] ^ 46);
        chars[27] = (char) (chars[37] ^ 6);
        chars[17] = (char) (chars[4] ^ 1);
        chars[24] = (char) (chars[37] ^ 28);
        chars[38] = (char) (chars[27] ^ 7);
        chars[25] = (char) (chars[37] ^ 16);
        chars[26] = (char) (chars[4] ^ 41);
        chars[32] = (char) (chars[26] ^ 9);
        chars[6] = (char) (chars[37] ^ 43);
        chars[18] = (char) (chars[38] ^ 96);
        chars[19] = (char) (chars[18] ^ 111);
        chars[1] = (char) (chars[19] ^ 47);
        chars[5] = (char) (chars[32] ^ 38);
        chars[23] = (char) (chars[37] ^ 28);
        chars[35] = (char) (chars[19] ^ 21);
        chars[34] = (char) (chars[6] ^ 37);
        chars[29] = (char) (chars[26] ^ 3);
        chars[14] = (char) (chars[19] ^ 50);
        chars[28] = (char) (chars[38] ^ 0);
        chars[21] = (char) (chars[17] ^ 45);
        chars[30] = (char) (chars[37] ^ 16);
        chars[20] = (char) (chars[29] ^ 6);
        chars[33] = (char) (chars[38] ^ 13);
        chars[11] = (char) (chars[38] ^ 35);
        chars[16] = (char) (chars[23] ^ 60);
        chars[22] = (char) (chars[18] ^ 107);
        chars[9] = (char) (chars[22] ^ 32);
        chars[12] = (char) (chars[19] ^ 40);
        chars[31] = (char) (chars[33] ^ 15);
        chars[15] = (char) (chars[31] ^ 37);
        chars[3] = (char) (chars[27] ^ 59);
        chars[2] = (char) (chars[31] ^ 40);
        chars[13] = (char) (chars[29] ^ 54);
        chars[7] = (char) (chars[3] ^ 92);
        chars[8] = (char) (chars[21] ^ 51);
        chars[36] = (char) (chars[32] ^ 6);
        return chars;
    }

    /**
     * A 23-char array built the same way, seeded from -1859 XOR key into chars[19]. Like the two
     * methods above, it allocates a fresh array on each call and shares no state.
     */
    private static char[] removeGoogMsgNotExistKey(int key) {
        char[] chars = new char[23];
        chars[19] = (char) (-1859 ^ key);
        chars[21] = (char) (chars[19] ^ 23);
        chars[1] = (char) (chars[21] ^ 10);
        chars[11] = (char) (chars[21] ^ 6);
        chars[3] = (char) (chars[11] ^ 77);
        chars[0] = (char) (chars[19] ^ 17);
        chars[8] = (char) (chars[19] ^ 23);
        chars[10] = (char) (chars[3] ^ 0);
        chars[7] = (char) (chars[19] ^ 5);
        chars[22] = (char) (chars[10] ^ 92);
        chars[2] = (char) (chars[1] ^ 2);
        chars[9] = (char) (chars[11] ^ 10);
        chars[14] = (char) (chars[2] ^ 11);
        chars[5] = (char) (chars[1] ^ 26);
        chars[20] = (char) (chars[22] ^ 4);
        chars[13] = (char) (chars[10] ^ 64);
        chars[12] = (char) (chars[11] ^ 12);
        chars[18] = (char) (chars[21] ^ 0);
        chars[17] = (char) (chars[5] ^ 6);
        chars[16] = (char) (chars[8] ^ 2);
        chars[6] = (char) (chars[5] ^ 20);
        chars[4] = (char) (chars[11] ^ 11);
        chars[15] = (char) (chars[12] ^ 6);
        return chars;
    }
}
