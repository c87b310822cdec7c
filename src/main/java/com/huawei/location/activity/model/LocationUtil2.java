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

public class LocationUtil2 {

    /**
     * Returns true only for the seven listed status values. Every other value, including any other
     * 2xx code, gives false.
     */
    public static boolean isSuccessCode(int status) {
        return status == 200 || status == 100 || status == 102 || status == 104 || status == 300 || status == 105
                || status == 400;
    }

    // Sends the request and returns the response body; an empty array on failure.
    public static byte[] sendRequest(String method, String url) {
        // Strings below are assembled from XOR-encoded characters.
        char[] tagChars = new char[13];
        // Each element is derived from elements assigned earlier. The statements must keep this
        // order, or the resulting text changes.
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
        // The tag is built before the try block so both failure branches can use it at the final
        // log call.
        String tag = new String(tagChars).intern();
        StringBuilder message;
        String detail;
        try {
            // The body is built with no fields set, so every request sends the same empty JSON
            // body.
            RequestJsonBody.Builder bodyBuilder = new RequestJsonBody.Builder();
            // Every call gets a fresh random UUID for its header, so no two requests share one.
            HeadBuilder headBuilder = new HeadBuilder(String.valueOf(UUID.randomUUID()));
            BaseRequest.Builder requestBuilder = new BaseRequest.Builder(url).setMethod(method).setHeads(headBuilder);
            char[] typeChars = new char[3];
            typeChars[1] = (char) (0x19ee ^ 0x19ab);
            typeChars[2] = (char) (typeChars[1] ^ 0x11);
            typeChars[0] = (char) (typeChars[1] ^ 2);
            BaseRequest.Builder preparedBuilder = requestBuilder.setRequestType(new String(typeChars).intern())
                    .setRequestBody(bodyBuilder.build());
            // This call returns straight from the method. The code after the catch blocks runs
            // only when one of the two HTTP exceptions was caught, and then the result is an empty
            // array rather than null.
            return new HttpClientEx(ContextUtil.getContext(), new HttpClientBuilder().setEnabled(false))
                    .newCall(preparedBuilder.build()).execute();
        } catch (OnErrorException e) {
            // The log line is the prefix, the error code, a label, the response code, a second
            // label and then the response message appended at the end.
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
            // A failure has no HTTP response, so only the error code and its message are logged.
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
        // Exceptions other than these two are not caught and propagate to the caller.
        LogLocation.error(tag, message.append(detail).toString());
        return new byte[0];
    }

    /**
     * Writes the text as UTF-8 into the app's private storage. The file is replaced, not appended
     * to. A null message throws NullPointerException and a filename containing a path separator
     * throws IllegalArgumentException; neither is caught here.
     */
    public static void writeToFile(String message, String filename) {
        try {
            // The stream is closed on both the success and failure paths. A failure while closing
            // is added as suppressed to the first error, so the write error is the one reported.
            FileOutputStream outputStream = ContextUtil.getContext().openFileOutput(filename, Context.MODE_PRIVATE);
            try {
                outputStream.write(message.getBytes(StandardCharsets.UTF_8));
                outputStream.close();
            } catch (Throwable e) {
                try {
                    outputStream.close();
                } catch (Throwable f) {
                    e.addSuppressed(f);
                }
                throw e;
            }
        } catch (IOException e) {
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
        DeviceInfo.Builder deviceInfoBuilder = DeviceInfo.Builder.aDeviceInfo();
        char[] keyChars = xorCharsSmall(117 - 2095898838 ^ 0x8ddb7252);
        String propertyKey = new String(keyChars).intern();
        char[] defaultChars = new char[0];
        // If the system property is absent, the empty default string is passed to the lookup.
        // Manufacturer and SDK level come straight from the running device's build information.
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
        // The builder is serialized for the log, not the built DeviceInfo. The log line is written
        // before build() is called.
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
        // A new DeviceInfo is built on every call, and nothing is cached between calls.
        return filledBuilder.build();
    }

}
