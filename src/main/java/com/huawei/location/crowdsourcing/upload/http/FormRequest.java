/*
 * Builds a signed form POST. The constructor fixes the method, base URL and app id and adds three
 * fixed headers. addParam, putParam and addParams fill a key-sorted map of encoded parameters, and
 * setCredentials stores a secret and an app key. buildBody writes the encoded map as UTF-8 bytes.
 * execute first runs the base checks, then signs a string made from the base URL, app id,
 * timestamp, encoded parameters and app key with the secret, and adds the result as a header. If
 * either credential is empty, signing is skipped and no signature header is added.
 */
package com.huawei.location.crowdsourcing.upload.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.location.crowdsourcing.common.util.HmacSigner;
import com.huawei.location.lite.common.log.LogLocation;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class FormRequest extends HttpCall {
    // 用TreeMap保证参数排序
    private final SortedMap<String, String> params = new TreeMap<>();

    /**
     * The secret from setCredentials; its UTF-8 bytes go to the HMAC call, and an empty value
     * stops signing.
     */
    private String payload;
    /**
     * The app key from setCredentials; it is part of the signed string and is also an argument of
     * the final header value.
     */
    private String appKey;

    /**
     * Passes POST, the base URL and the app id to HttpCall; getAppId() later reads the id back
     * into the signed string.
     */
    public FormRequest(@NonNull String baseUrl, @NonNull String appId) {
        super(HttpMethod.POST, baseUrl, appId);
        char[] emptyChars = new char[0];
        // Both credentials start empty, and execute treats empty as not set, so a request without
        // setCredentials is sent unsigned.
        appKey = payload = new String(emptyChars).intern();
        // POST请求固定添加三个请求头
        char[] firstKeyChars = new char[7];
        // Header names and values are built one character at a time, and each assignment reads an
        // index set earlier in its block, so the statement order inside each block must be kept.
        firstKeyChars[2] = (char) (0x3968 ^ 0x3909);
        firstKeyChars[3] = (char) (firstKeyChars[2] ^ 0x13);
        firstKeyChars[0] = (char) (firstKeyChars[2] ^ 0x22);
        firstKeyChars[5] = (char) (firstKeyChars[3] ^ 0x17);
        firstKeyChars[4] = (char) (firstKeyChars[3] ^ 1);
        firstKeyChars[1] = (char) (firstKeyChars[2] ^ 9);
        firstKeyChars[6] = (char) (firstKeyChars[5] ^ 0x11);
        String firstKey = new String(firstKeyChars).intern();
        char[] firstValueChars = new char[5];
        firstValueChars[4] = (char) (0xffffe0e9 ^ 0xffffe0d1);
        firstValueChars[2] = (char) (firstValueChars[4] ^ 0x7e);
        firstValueChars[3] = (char) (firstValueChars[2] ^ 0x6b);
        firstValueChars[0] = (char) (firstValueChars[3] ^ 0x78);
        firstValueChars[1] = (char) (firstValueChars[3] ^ 0x79);
        // addHeader returns the HttpCall, and the three fixed headers are chained onto that same
        // object.
        HttpCall call = addHeader(firstKey, new String(firstValueChars).intern());

        char[] secondKeyChars = new char[12];
        secondKeyChars[11] = (char) (0xffffdfef ^ 0xffffdf8a);
        secondKeyChars[9] = (char) (secondKeyChars[11] ^ 0x1c);
        secondKeyChars[6] = (char) (secondKeyChars[11] ^ 0x11);
        secondKeyChars[10] = (char) (secondKeyChars[6] ^ 4);
        secondKeyChars[8] = (char) (secondKeyChars[6] ^ 0x20);
        secondKeyChars[2] = (char) (secondKeyChars[10] ^ 0x1e);
        secondKeyChars[0] = (char) (secondKeyChars[6] ^ 0x37);
        secondKeyChars[7] = (char) (secondKeyChars[11] ^ 0x48);
        secondKeyChars[3] = (char) (secondKeyChars[7] ^ 0x59);
        secondKeyChars[1] = (char) (secondKeyChars[7] ^ 0x42);
        secondKeyChars[5] = (char) (secondKeyChars[0] ^ 0x2d);
        secondKeyChars[4] = (char) (secondKeyChars[0] ^ 0x26);
        String secondKey = new String(secondKeyChars).intern();
        char[] secondValueChars = new char[33];
        secondValueChars[30] = (char) (0xffffcd19 ^ 0xffffcd7d);
        secondValueChars[14] = (char) (secondValueChars[30] ^ 0x13);
        secondValueChars[29] = (char) (secondValueChars[14] ^ 0x18);
        secondValueChars[12] = (char) (secondValueChars[30] ^ 0x1c);
        secondValueChars[2] = (char) (secondValueChars[14] ^ 7);
        secondValueChars[9] = (char) (secondValueChars[12] ^ 0x17);
        secondValueChars[18] = (char) (secondValueChars[12] ^ 0x1e);
        secondValueChars[31] = (char) (secondValueChars[12] ^ 0x1d);
        secondValueChars[13] = (char) (secondValueChars[31] ^ 0x48);
        secondValueChars[20] = (char) (secondValueChars[12] ^ 0xa);
        secondValueChars[0] = (char) (secondValueChars[12] ^ 0x19);
        secondValueChars[25] = (char) (secondValueChars[31] ^ 9);
        secondValueChars[26] = (char) (secondValueChars[20] ^ 0x17);
        secondValueChars[5] = (char) (secondValueChars[31] ^ 6);
        secondValueChars[11] = (char) (secondValueChars[29] ^ 0x40);
        secondValueChars[28] = (char) (secondValueChars[12] ^ 0x1b);
        secondValueChars[22] = (char) (secondValueChars[14] ^ 0x5a);
        secondValueChars[1] = (char) (secondValueChars[12] ^ 8);
        secondValueChars[17] = (char) (secondValueChars[9] ^ 0x42);
        secondValueChars[4] = (char) (secondValueChars[18] ^ 0xf);
        secondValueChars[3] = (char) (secondValueChars[29] ^ 3);
        secondValueChars[27] = (char) (secondValueChars[4] ^ 7);
        secondValueChars[23] = (char) (secondValueChars[4] ^ 0x1c);
        secondValueChars[15] = (char) (secondValueChars[17] ^ 0x5a);
        secondValueChars[21] = (char) (secondValueChars[31] ^ 8);
        secondValueChars[6] = (char) (secondValueChars[30] ^ 5);
        secondValueChars[24] = (char) (secondValueChars[30] ^ 0x16);
        secondValueChars[32] = (char) (secondValueChars[29] ^ 0xb);
        secondValueChars[19] = (char) (secondValueChars[4] ^ 6);
        secondValueChars[10] = (char) (secondValueChars[13] ^ 0x43);
        secondValueChars[7] = (char) (secondValueChars[13] ^ 0x59);
        secondValueChars[8] = (char) (secondValueChars[30] ^ 0xd);
        secondValueChars[16] = (char) (secondValueChars[7] ^ 3);
        // The second header is added through the object returned by the first call.
        HttpCall nextCall = call.addHeader(secondKey, new String(secondValueChars).intern());

        char[] thirdKeyChars = new char[10];
        thirdKeyChars[2] = (char) (0x28cc ^ 0x28a2);
        thirdKeyChars[5] = (char) (thirdKeyChars[2] ^ 0xd);
        thirdKeyChars[8] = (char) (thirdKeyChars[5] ^ 0xc);
        thirdKeyChars[6] = (char) (thirdKeyChars[2] ^ 0x1a);
        thirdKeyChars[1] = (char) (thirdKeyChars[5] ^ 0xc);
        thirdKeyChars[9] = (char) (thirdKeyChars[1] ^ 1);
        thirdKeyChars[0] = (char) (thirdKeyChars[6] ^ 0x37);
        thirdKeyChars[7] = (char) (thirdKeyChars[2] ^ 7);
        thirdKeyChars[3] = (char) (thirdKeyChars[9] ^ 0);
        thirdKeyChars[4] = (char) (thirdKeyChars[6] ^ 0x11);
        String thirdKey = new String(thirdKeyChars).intern();
        char[] thirdValueChars = new char[5];
        thirdValueChars[0] = (char) (0xffffa09c ^ 0xffffa0ff);
        thirdValueChars[2] = (char) (thirdValueChars[0] ^ 0xc);
        thirdValueChars[3] = (char) (thirdValueChars[2] ^ 0x1c);
        thirdValueChars[4] = (char) (thirdValueChars[3] ^ 0x16);
        thirdValueChars[1] = (char) (thirdValueChars[0] ^ 0xf);
        // The third and last fixed header; its return value is not needed.
        nextCall.addHeader(thirdKey, new String(thirdValueChars).intern());
    }

    /**
     * 按参数生成请求体
     */
    @Nullable
    @Override
    protected InputStream buildBody() {
        // 把编码后的参数写入body
        String bodyStr = encodeParams(params);
        // Encodes the string as UTF-8 bytes; an empty parameter map gives whatever encodeParams
        // returns for no entries, wrapped in a ByteArrayInputStream.
        return new ByteArrayInputStream(bodyStr.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected boolean execute() {
        // The base class checks run first; if they fail, no signature is computed and false is
        // returned.
        if (!super.execute()) {
            return false;
        }
        // 校验签名必要字段
        char[] emptyChars = new char[0];
        // Stays empty on both missing-credential branches, so the header step at the end adds
        // nothing in those cases.
        String signature = new String(emptyChars).intern();
        char[] tagChars = new char[12];
        tagChars[3] = (char) (0x326d ^ 0x321f);
        tagChars[7] = (char) (tagChars[3] ^ 3);
        tagChars[5] = (char) (tagChars[7] ^ 0x23);
        tagChars[8] = (char) (tagChars[7] ^ 4);
        tagChars[10] = (char) (tagChars[8] ^ 6);
        tagChars[2] = (char) (tagChars[5] ^ 0x37);
        tagChars[1] = (char) (tagChars[8] ^ 0);
        tagChars[0] = (char) (tagChars[5] ^ 3);
        tagChars[6] = (char) (tagChars[1] ^ 0x10);
        tagChars[11] = (char) (tagChars[0] ^ 0x25);
        tagChars[4] = (char) (tagChars[2] ^ 0x1c);
        tagChars[9] = (char) (tagChars[10] ^ 0x16);
        // Tag characters, like the ones above, depend on entries set earlier, so their order is
        // fixed.
        String tag = new String(tagChars).intern();
        // The secret is checked before the app key, so when both are empty only this message is
        // logged.
        if (payload.isEmpty()) {
            char[] messageChars = new char[21];
            messageChars[20] = (char) (0xffffc7e7 ^ 0xffffc789);
            messageChars[9] = (char) (messageChars[20] ^ 0x1b);
            messageChars[14] = (char) (messageChars[20] ^ 7);
            messageChars[3] = (char) (messageChars[20] ^ 0);
            messageChars[12] = (char) (messageChars[3] ^ 1);
            messageChars[7] = (char) (messageChars[20] ^ 0x4e);
            messageChars[2] = (char) (messageChars[20] ^ 0x4e);
            messageChars[4] = (char) (messageChars[20] ^ 0xb);
            messageChars[17] = (char) (messageChars[9] ^ 1);
            messageChars[16] = (char) (messageChars[20] ^ 0xf);
            messageChars[8] = (char) (messageChars[3] ^ 0xf);
            messageChars[10] = (char) (messageChars[7] ^ 0x54);
            messageChars[19] = (char) (messageChars[3] ^ 1);
            messageChars[1] = (char) (messageChars[16] ^ 0xe);
            messageChars[6] = (char) (messageChars[9] ^ 0x11);
            messageChars[15] = (char) (messageChars[10] ^ 0xe);
            messageChars[0] = (char) (messageChars[20] ^ 0);
            messageChars[13] = (char) (messageChars[20] ^ 0x1c);
            messageChars[18] = (char) (messageChars[4] ^ 0xc);
            messageChars[11] = (char) (messageChars[14] ^ 1);
            messageChars[5] = (char) (messageChars[10] ^ 0x11);
            // This case is logged through LogLocation.a, while the app-key and signing failures
            // below use LogLocation.c.
            LogLocation.a(tag, new String(messageChars).intern());
        } else if (appKey.isEmpty()) {
            char[] messageChars = new char[38];
            messageChars[3] = (char) (0xa2c ^ 0xa65);
            messageChars[10] = (char) (messageChars[3] ^ 0x30);
            messageChars[32] = (char) (messageChars[10] ^ 3);
            messageChars[29] = (char) (messageChars[10] ^ 0x16);
            messageChars[14] = (char) (messageChars[32] ^ 0x1b);
            messageChars[25] = (char) (messageChars[14] ^ 0);
            messageChars[11] = (char) (messageChars[32] ^ 0x56);
            messageChars[19] = (char) (messageChars[10] ^ 0xd);
            messageChars[6] = (char) (messageChars[25] ^ 4);
            messageChars[18] = (char) (messageChars[3] ^ 0x26);
            messageChars[5] = (char) (messageChars[19] ^ 0x54);
            messageChars[23] = (char) (messageChars[5] ^ 0x4e);
            messageChars[13] = (char) (messageChars[3] ^ 0x2a);
            messageChars[1] = (char) (messageChars[6] ^ 0x15);
            messageChars[33] = (char) (messageChars[23] ^ 0xf);
            messageChars[27] = (char) (messageChars[19] ^ 0);
            messageChars[28] = (char) (messageChars[19] ^ 0x1c);
            messageChars[26] = (char) (messageChars[3] ^ 0x3c);
            messageChars[16] = (char) (messageChars[19] ^ 0x54);
            messageChars[15] = (char) (messageChars[19] ^ 0x1a);
            messageChars[35] = (char) (messageChars[13] ^ 0xa);
            messageChars[36] = (char) (messageChars[25] ^ 0xe);
            messageChars[34] = (char) (messageChars[13] ^ 0x17);
            messageChars[2] = (char) (messageChars[6] ^ 0x15);
            messageChars[4] = (char) (messageChars[36] ^ 0xb);
            messageChars[7] = (char) (messageChars[1] ^ 0x1d);
            messageChars[17] = (char) (messageChars[23] ^ 0);
            messageChars[12] = (char) (messageChars[4] ^ 0x44);
            messageChars[20] = (char) (messageChars[25] ^ 0x41);
            messageChars[9] = (char) (messageChars[13] ^ 0x17);
            messageChars[22] = (char) (messageChars[3] ^ 0x2c);
            messageChars[31] = (char) (messageChars[16] ^ 0x49);
            messageChars[21] = (char) (messageChars[17] ^ 9);
            messageChars[24] = (char) (messageChars[17] ^ 0x4e);
            messageChars[0] = (char) (messageChars[2] ^ 0x11);
            messageChars[30] = (char) (messageChars[2] ^ 2);
            messageChars[8] = (char) (messageChars[19] ^ 4);
            messageChars[37] = (char) (messageChars[35] ^ 7);
            LogLocation.c(tag, new String(messageChars).intern());
        } else {
            // 计算签名
            Locale locale = Locale.ENGLISH;
            // The order of these arguments must match the positions in the format string built
            // below; changing either one changes the signed text.
            Object[] signArgs = new Object[]{getBaseUrl(), getAppId(), getTimestamp(), encodeParams(params), appKey};
            char[] formatChars = new char[20];
            formatChars[0] = (char) (0xffffca05 ^ 0xffffca20);
            formatChars[6] = (char) (formatChars[0] ^ 0);
            formatChars[15] = (char) (formatChars[6] ^ 0x6c);
            formatChars[12] = (char) (formatChars[0] ^ 0x44);
            formatChars[8] = (char) (formatChars[0] ^ 3);
            formatChars[3] = (char) (formatChars[12] ^ 0x44);
            formatChars[9] = (char) (formatChars[15] ^ 0x6c);
            formatChars[11] = (char) (formatChars[0] ^ 3);
            formatChars[14] = (char) (formatChars[11] ^ 0x56);
            formatChars[13] = (char) (formatChars[9] ^ 0x55);
            formatChars[7] = (char) (formatChars[11] ^ 0x55);
            formatChars[2] = (char) (formatChars[7] ^ 0x55);
            formatChars[16] = (char) (formatChars[8] ^ 0x62);
            formatChars[10] = (char) (formatChars[11] ^ 0x55);
            formatChars[1] = (char) (formatChars[16] ^ 0x37);
            formatChars[19] = (char) (formatChars[6] ^ 0x56);
            formatChars[18] = (char) (formatChars[1] ^ 0x56);
            formatChars[5] = (char) (formatChars[11] ^ 0);
            formatChars[17] = (char) (formatChars[6] ^ 0x18);
            formatChars[4] = (char) (formatChars[6] ^ 0x56);
            // Locale.ENGLISH keeps any locale-sensitive formatting of the arguments the same
            // whatever the device locale is.
            String signData = String.format(locale, new String(formatChars).intern(), signArgs);
            // Passes the formatted sign data and the UTF-8 bytes of the secret to HmacSigner; a
            // null result means signing failed.
            String sf = HmacSigner.hmacSha256Base64(signData, payload.getBytes(StandardCharsets.UTF_8));
            // When signing fails the problem is logged and signature stays empty, but it is still
            // passed to the MessageFormat call below.
            if (sf == null) {
                char[] messageChars = new char[18];
                messageChars[16] = (char) (0x60b0 ^ 0x60d5);
                messageChars[6] = (char) (messageChars[16] ^ 0x2d);
                messageChars[12] = (char) (messageChars[6] ^ 0x2e);
                messageChars[9] = (char) (messageChars[6] ^ 0x7d);
                messageChars[0] = (char) (messageChars[12] ^ 0x2e);
                messageChars[4] = (char) (messageChars[0] ^ 0x65);
                messageChars[11] = (char) (messageChars[16] ^ 0x45);
                messageChars[1] = (char) (messageChars[9] ^ 0x78);
                messageChars[5] = (char) (messageChars[11] ^ 0x73);
                messageChars[14] = (char) (messageChars[4] ^ 0x44);
                messageChars[3] = (char) (messageChars[11] ^ 0x63);
                messageChars[8] = (char) (messageChars[0] ^ 0x7a);
                messageChars[15] = (char) (messageChars[12] ^ 0xa);
                messageChars[10] = (char) (messageChars[1] ^ 0x7b);
                messageChars[13] = (char) (messageChars[1] ^ 0x2c);
                messageChars[7] = (char) (messageChars[0] ^ 9);
                messageChars[2] = (char) (messageChars[13] ^ 0x20);
                messageChars[17] = (char) (messageChars[5] ^ 0x37);
                LogLocation.c(tag, new String(messageChars).intern());
            } else {
                // Keeps the Base64 result so it can be placed into the header pattern.
                signature = sf;
            }
            // The pattern characters follow the same derived order, so the assignments cannot be
            // reordered.
            char[] patternChars = new char[38];
            patternChars[13] = (char) (0xffffca36 ^ 0xffffca46);
            patternChars[22] = (char) (patternChars[13] ^ 0x50);
            patternChars[27] = (char) (patternChars[22] ^ 0x41);
            patternChars[9] = (char) (patternChars[13] ^ 0x45);
            patternChars[26] = (char) (patternChars[9] ^ 0x5b);
            patternChars[17] = (char) (patternChars[13] ^ 0x4d);
            patternChars[0] = (char) (patternChars[9] ^ 0x7d);
            patternChars[28] = (char) (patternChars[22] ^ 0x54);
            patternChars[23] = (char) (patternChars[9] ^ 0x46);
            patternChars[21] = (char) (patternChars[26] ^ 0x42);
            patternChars[33] = (char) (patternChars[17] ^ 0x1f);
            patternChars[37] = (char) (patternChars[21] ^ 0xe);
            patternChars[30] = (char) (patternChars[28] ^ 6);
            patternChars[10] = (char) (patternChars[9] ^ 3);
            patternChars[12] = (char) (patternChars[0] ^ 0x29);
            patternChars[16] = (char) (patternChars[28] ^ 0x30);
            patternChars[11] = (char) (patternChars[27] ^ 0x41);
            patternChars[6] = (char) (patternChars[26] ^ 0x26);
            patternChars[19] = (char) (patternChars[0] ^ 0x78);
            patternChars[8] = (char) (patternChars[27] ^ 0x53);
            patternChars[24] = (char) (patternChars[16] ^ 0x2d);
            patternChars[20] = (char) (patternChars[8] ^ 0x4f);
            patternChars[34] = (char) (patternChars[22] ^ 0x5b);
            patternChars[5] = (char) (patternChars[27] ^ 0x32);
            patternChars[25] = (char) (patternChars[12] ^ 6);
            patternChars[14] = (char) (patternChars[8] ^ 0x42);
            patternChars[2] = (char) (patternChars[5] ^ 0x12);
            patternChars[35] = (char) (patternChars[6] ^ 0x79);
            patternChars[31] = (char) (patternChars[8] ^ 0x57);
            patternChars[36] = (char) (patternChars[5] ^ 0x2e);
            patternChars[15] = (char) (patternChars[36] ^ 0x34);
            patternChars[7] = (char) (patternChars[14] ^ 0x31);
            patternChars[29] = (char) (patternChars[12] ^ 0x14);
            patternChars[1] = (char) (patternChars[15] ^ 4);
            patternChars[4] = (char) (patternChars[13] ^ 0x5d);
            patternChars[32] = (char) (patternChars[5] ^ 0x6e);
            patternChars[18] = (char) (patternChars[37] ^ 0x59);
            patternChars[3] = (char) (patternChars[15] ^ 0xa);
            // Puts appKey as argument 0 and the signature as argument 1 into the fixed pattern;
            // the result replaces signature and becomes the header value.
            signature = MessageFormat.format(new String(patternChars).intern(), new Object[]{appKey, signature});
        }
        // 把签名写入请求头
        if (!signature.isEmpty()) {
            char[] headerNameChars = new char[13];
            headerNameChars[12] = (char) (0xffffac49 ^ 0xffffac27);
            headerNameChars[0] = (char) (headerNameChars[12] ^ 0x2f);
            headerNameChars[6] = (char) (headerNameChars[12] ^ 7);
            headerNameChars[1] = (char) (headerNameChars[6] ^ 0x1c);
            headerNameChars[3] = (char) (headerNameChars[1] ^ 0x1d);
            headerNameChars[4] = (char) (headerNameChars[1] ^ 0x1a);
            headerNameChars[10] = (char) (headerNameChars[12] ^ 7);
            headerNameChars[11] = (char) (headerNameChars[1] ^ 0x1a);
            headerNameChars[7] = (char) (headerNameChars[10] ^ 0x13);
            headerNameChars[9] = (char) (headerNameChars[0] ^ 0x35);
            headerNameChars[5] = (char) (headerNameChars[7] ^ 8);
            headerNameChars[8] = (char) (headerNameChars[1] ^ 0x14);
            headerNameChars[2] = (char) (headerNameChars[11] ^ 0x1b);
            addHeader(new String(headerNameChars).intern(), signature);
        }
        // Returns true whenever the base checks passed, even if no signature was added.
        return true;
    }

    /**
     * 添加参数（编码后存储）
     */
    public FormRequest addParam(@NonNull String name, @NonNull String value) {
        // Both name and value go through the inherited encode before storage, so the map holds
        // only encoded text.
        return putParam(encode(name), encode(value));
    }

    /**
     * 已编码的参数，非空时直接存储
     */
    public FormRequest putParam(@NonNull String name, @NonNull String value) {
        // An entry whose name or value is empty is dropped without notice. A repeated name
        // overwrites the earlier value. For example, putting "b" and then "a" makes encodeParams
        // see "a" before "b".
        if (!name.isEmpty() && !value.isEmpty()) {
            params.put(name, value); // TreeMap默认按key升序排序
        }
        return this;
    }

    /**
     * 设置签名所需的secretKey和appKey
     */
    public FormRequest setCredentials(@NonNull String secretKey, @NonNull String appKeyValue) {
        // The secret goes into payload and is used as the signing key bytes; execute signs only
        // when both values are non-empty.
        this.payload = secretKey;
        this.appKey = appKeyValue;
        return this;
    }

    /**
     * The parameter shadows the params field; the loop reads the argument, and each entry is
     * stored through addParam.
     */
    public FormRequest addParams(Map<String, String> params){
        // The iteration order of the argument map does not matter, because the TreeMap re-sorts
        // the keys; a null map throws from entrySet().
        for (Map.Entry<String, String> entry : params.entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
        return this;
    }
}
