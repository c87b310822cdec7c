/*
 * Sends one form request built from caller parameters plus a device id, an info string and a
 * token, and reports whether the server's result code marks success. upload logs a message, builds
 * the request against config.url, adds fixed-key parameters, credentials and a header, and then
 * parses the reply into UploadResult. UploadResult holds only resCode, and its allowsBody override
 * is the success test that upload returns. A missing or unparsed reply counts as failure.
 */
package com.huawei.location.crowdsourcing.upload;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.huawei.location.activity.model.LocationUtil;
import com.huawei.location.crowdsourcing.upload.entity.UploadConfig;
import com.huawei.location.crowdsourcing.upload.http.FormRequest;
import com.huawei.location.crowdsourcing.upload.http.HttpMethod;
import com.huawei.location.lite.common.log.LogLocation;

import java.util.Map;

public class ReportUploader {
    /**
     * <p>upload.
     *
     * @param params a {@link Map} object
     * @param config a {@link UploadConfig} object
     * @param token a {@link String} object
     * @param deviceId a {@link String} object
     * @param info a {@link String} object
     * @return a boolean
     */
    public boolean upload(Map<String, String> params, @NonNull UploadConfig config, @NonNull String token, @NonNull String deviceId,
                          @NonNull String info) {
        // encoded strings are assembled character by character at runtime
        char[] tagChars = new char[13];
        tagChars[3] = (char) (0x6f90 ^ 0x6ff9);
        tagChars[4] = (char) (tagChars[3] ^ 0xf);
        tagChars[12] = (char) (tagChars[4] ^ 0x15);
        tagChars[9] = (char) (tagChars[3] ^ 0xa);
        tagChars[0] = (char) (tagChars[3] ^ 0x27);
        tagChars[10] = (char) (tagChars[4] ^ 3);
        tagChars[8] = (char) (tagChars[3] ^ 0xa);
        tagChars[1] = (char) (tagChars[4] ^ 9);
        tagChars[5] = (char) (tagChars[0] ^ 0x37);
        tagChars[2] = (char) (tagChars[3] ^ 0x1d);
        tagChars[6] = (char) (tagChars[4] ^ 0x35);
        tagChars[7] = (char) (tagChars[8] ^ 0x16);
        tagChars[11] = (char) (tagChars[7] ^ 6);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[21];
        messageChars[14] = (char) (0x73a4 ^ 0x73d7);
        messageChars[9] = (char) (messageChars[14] ^ 6);
        messageChars[15] = (char) (messageChars[9] ^ 0x55);
        messageChars[19] = (char) (messageChars[15] ^ 0x52);
        messageChars[8] = (char) (messageChars[9] ^ 0x26);
        messageChars[0] = (char) (messageChars[9] ^ 0x11);
        messageChars[18] = (char) (messageChars[8] ^ 0x32);
        messageChars[5] = (char) (messageChars[19] ^ 0x1b);
        messageChars[20] = (char) (messageChars[14] ^ 7);
        messageChars[17] = (char) (messageChars[15] ^ 0x54);
        messageChars[2] = (char) (messageChars[0] ^ 0x2a);
        messageChars[3] = (char) (messageChars[15] ^ 0x4f);
        messageChars[11] = (char) (messageChars[0] ^ 7);
        messageChars[7] = (char) (messageChars[14] ^ 0xa);
        messageChars[1] = (char) (messageChars[20] ^ 0x1b);
        messageChars[12] = (char) (messageChars[19] ^ 0x17);
        messageChars[16] = (char) (messageChars[14] ^ 0);
        messageChars[4] = (char) (messageChars[3] ^ 0x1b);
        messageChars[6] = (char) (messageChars[20] ^ 0x12);
        messageChars[10] = (char) (messageChars[9] ^ 0x16);
        messageChars[13] = (char) (messageChars[11] ^ 0x10);
        // Logged at the start of every call, before any request is built, so it appears whether or
        // not the upload later succeeds.
        LogLocation.f(tag, new String(messageChars).intern());
        char[] endpointChars = new char[20];
        endpointChars[18] = (char) (0x685 ^ 0x6e6);
        endpointChars[1] = (char) (endpointChars[18] ^ 0x15);
        endpointChars[3] = (char) (endpointChars[1] ^ 0x59);
        endpointChars[12] = (char) (endpointChars[3] ^ 0x43);
        endpointChars[16] = (char) (endpointChars[1] ^ 0x25);
        endpointChars[14] = (char) (endpointChars[1] ^ 0x17);
        endpointChars[6] = (char) (endpointChars[14] ^ 0x15);
        endpointChars[4] = (char) (endpointChars[14] ^ 0xf);
        endpointChars[8] = (char) (endpointChars[16] ^ 0x35);
        endpointChars[17] = (char) (endpointChars[16] ^ 0x26);
        endpointChars[5] = (char) (endpointChars[1] ^ 0x19);
        endpointChars[15] = (char) (endpointChars[1] ^ 0x12);
        endpointChars[9] = (char) (endpointChars[8] ^ 0x1f);
        endpointChars[2] = (char) (endpointChars[15] ^ 0x56);
        endpointChars[11] = (char) (endpointChars[9] ^ 9);
        endpointChars[7] = (char) (endpointChars[1] ^ 0x1f);
        endpointChars[0] = (char) (endpointChars[6] ^ 0x5b);
        endpointChars[10] = (char) (endpointChars[1] ^ 0x23);
        endpointChars[13] = (char) (endpointChars[4] ^ 1);
        endpointChars[19] = (char) (endpointChars[11] ^ 0x13);
        // The base address comes from the per-upload config, while the second argument is a fixed
        // string built just above. The endpoint therefore varies only with config.url.
        FormRequest request = new FormRequest(config.url, new String(endpointChars).intern());
        char[] firstParamKeyChars = new char[14];
        firstParamKeyChars[9] = (char) (0x1b99 ^ 0x1bfc);
        firstParamKeyChars[11] = (char) (firstParamKeyChars[9] ^ 9);
        firstParamKeyChars[12] = (char) (firstParamKeyChars[11] ^ 0xd);
        firstParamKeyChars[10] = (char) (firstParamKeyChars[12] ^ 0x27);
        firstParamKeyChars[5] = (char) (firstParamKeyChars[10] ^ 0x28);
        firstParamKeyChars[1] = (char) (firstParamKeyChars[5] ^ 7);
        firstParamKeyChars[13] = (char) (firstParamKeyChars[9] ^ 2);
        firstParamKeyChars[8] = (char) (firstParamKeyChars[13] ^ 0x12);
        firstParamKeyChars[2] = (char) (firstParamKeyChars[9] ^ 9);
        firstParamKeyChars[3] = (char) (firstParamKeyChars[13] ^ 2);
        firstParamKeyChars[4] = (char) (firstParamKeyChars[13] ^ 0x32);
        firstParamKeyChars[7] = (char) (firstParamKeyChars[9] ^ 0x14);
        firstParamKeyChars[0] = (char) (firstParamKeyChars[3] ^ 3);
        firstParamKeyChars[6] = (char) (firstParamKeyChars[5] ^ 7);
        char[] secondParamKeyChars = new char[10];
        secondParamKeyChars[2] = (char) (0xffffd213 ^ 0xffffd27f);
        secondParamKeyChars[6] = (char) (secondParamKeyChars[2] ^ 0x38);
        secondParamKeyChars[3] = (char) (secondParamKeyChars[2] ^ 3);
        secondParamKeyChars[4] = (char) (secondParamKeyChars[2] ^ 0xd);
        secondParamKeyChars[9] = (char) (secondParamKeyChars[4] ^ 4);
        secondParamKeyChars[1] = (char) (secondParamKeyChars[6] ^ 0x24);
        secondParamKeyChars[5] = (char) (secondParamKeyChars[1] ^ 0x14);
        secondParamKeyChars[0] = (char) (secondParamKeyChars[9] ^ 0x10);
        secondParamKeyChars[7] = (char) (secondParamKeyChars[6] ^ 0x3d);
        secondParamKeyChars[8] = (char) (secondParamKeyChars[9] ^ 8);
        char[] headerKeyChars = new char[5];
        headerKeyChars[3] = (char) (0x5609 ^ 0x5640);
        headerKeyChars[4] = (char) (headerKeyChars[3] ^ 0xd);
        headerKeyChars[1] = (char) (headerKeyChars[3] ^ 0x39);
        headerKeyChars[2] = (char) (headerKeyChars[4] ^ 0x34);
        headerKeyChars[0] = (char) (headerKeyChars[2] ^ 0x11);
        // Caller parameters are added first, then the device id and info under fixed keys. The
        // token is used twice: paired with config.appKey as the credentials, and again as the
        // value of a fixed-name header.
        request.addParams(params).addParam(new String(firstParamKeyChars).intern(), deviceId)
                .addParam(new String(secondParamKeyChars).intern(), info)
                .setCredentials(config.appKey, token).setHeader(new String(headerKeyChars).intern(), token);
        // The reply is parsed into UploadResult. A null result is treated as failure by the check
        // below.
        UploadResult ret = request.executeAs(UploadResult.class);
        // Success needs both a parsed result and a result code that LocationUtil.isZeroCode
        // accepts.
        return ret != null && ret.allowsBody();
    }

    /**
     * Minimal reply model whose only field is the server's result code. Both overrides derive
     * their answers from that code.
     */
    private static class UploadResult extends HttpMethod {
        /**
         * Starts at -1 and keeps that value when the reply has no resCode field, so a reply
         * without the field is judged on -1.
         */
        @SerializedName("resCode")
        private int resCode = -1;

        @Override
        @NonNull
        protected String methodName() {
            // The method name reported for this result is LocationUtil's description of resCode,
            // so it changes with each reply.
            return LocationUtil.describeCode(resCode);
        }

        @Override
        public boolean allowsBody() {
            // upload uses this as its success test: it is true only when LocationUtil.isZeroCode
            // accepts resCode.
            return LocationUtil.isZeroCode(resCode);
        }
    }
}
