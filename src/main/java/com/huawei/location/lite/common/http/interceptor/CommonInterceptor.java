/*
 * Adds request headers to an outgoing BaseRequest.Builder: an AGC configuration value, a value
 * supplied by the base interceptor, and a fixed numeric version. Both methods override
 * BaseCommonInterceptor hooks and receive the builder to change. They keep no state between calls.
 * Each header name and log text is assembled at runtime in a char array before use. addAgcHeaders
 * writes two headers, and for the second it removes the key before adding it; addVersionHeader
 * logs an info line first and then adds the version header.
 */
package com.huawei.location.lite.common.http.interceptor;

import com.huawei.location.lite.common.agc.AGCManager;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.log.LogLocation;

/**
 * the common interceptors of request
 */
public class CommonInterceptor extends BaseCommonInterceptor {
    /**
     * Reads the config value from the AGCManager singleton and stores it under a five-character
     * header name through the inherited addHeader helper, then handles a second header taken from
     * BaseCommonInterceptor.getHeaderValue.
     */
    @Override
    public void addAgcHeaders(BaseRequest.Builder req) {
        String configValue = AGCManager.getInstance().getConfigValue();
        // Each element is the XOR of a constant pair or of an element assigned earlier, so these
        // statements must keep their order. If one moved above the element it reads, it would read
        // the default char zero and build a different name.
        char[] firstKeyChars = new char[5];
        firstKeyChars[0] = (char) (0xffffc8c3 ^ 0xffffc8a2);
        firstKeyChars[1] = (char) (firstKeyChars[0] ^ 17);
        firstKeyChars[3] = (char) (firstKeyChars[1] ^ '\u0019');
        firstKeyChars[4] = (char) (firstKeyChars[0] ^ 5);
        firstKeyChars[2] = (char) (firstKeyChars[0] ^ 17);
        // intern() returns the pooled canonical instance of the assembled name, so repeated calls
        // share one String object for the key.
        addHeader(req, new String(firstKeyChars).intern(), configValue);
        // Uses the same scheme with ten elements: index 8 is computed from two constants, and
        // every other index derives from 8 or from an index derived from it.
        char[] secondKeyChars = new char[10];
        secondKeyChars[8] = (char) (0x544 ^ 0x52a);
        secondKeyChars[1] = (char) (secondKeyChars[8] ^ 29);
        secondKeyChars[5] = (char) (secondKeyChars[8] ^ 47);
        secondKeyChars[2] = (char) (secondKeyChars[1] ^ 22);
        secondKeyChars[7] = (char) (secondKeyChars[1] ^ 22);
        secondKeyChars[0] = (char) (secondKeyChars[8] ^ 59);
        secondKeyChars[6] = (char) (secondKeyChars[0] ^ 50);
        secondKeyChars[3] = (char) (secondKeyChars[0] ^ 39);
        secondKeyChars[4] = (char) (secondKeyChars[3] ^ 95);
        secondKeyChars[9] = (char) (secondKeyChars[2] ^ 17);
        String headerKey = new String(secondKeyChars).intern();
        // The existing entry for this key is removed before addHeader writes the new value, so the
        // remove-then-add order is part of how this header is set.
        req.removeHeader(headerKey);
        addHeader(req, headerKey, BaseCommonInterceptor.getHeaderValue());
    }

    /**
     * Logs an info message under a 22-character tag, then adds the version header directly with
     * builder.addHeader instead of the inherited helper.
     */
    @Override
    public void addVersionHeader(BaseRequest.Builder builder) {
        // Index 21 is seeded from two constants, and the rest of the tag is reached through chains
        // of XORs from it, so the assignment order is fixed.
        char[] tagChars = new char[22];
        tagChars[21] = (char) (0x26bb ^ 0x26c9);
        tagChars[9] = (char) (tagChars[21] ^ 22);
        tagChars[17] = (char) (tagChars[9] ^ 1);
        tagChars[6] = (char) (tagChars[9] ^ 44);
        tagChars[12] = (char) (tagChars[17] ^ 11);
        tagChars[19] = (char) (tagChars[9] ^ 16);
        tagChars[4] = (char) (tagChars[12] ^ 1);
        tagChars[0] = (char) (tagChars[4] ^ ',');
        tagChars[10] = (char) (tagChars[12] ^ 29);
        tagChars[18] = (char) (tagChars[6] ^ '8');
        tagChars[20] = (char) (tagChars[19] ^ 27);
        tagChars[11] = (char) (tagChars[18] ^ 57);
        tagChars[15] = (char) (tagChars[19] ^ 6);
        tagChars[2] = (char) (tagChars[12] ^ 3);
        tagChars[3] = (char) (tagChars[2] ^ 0);
        tagChars[1] = (char) (tagChars[15] ^ 29);
        tagChars[16] = (char) (tagChars[1] ^ 12);
        tagChars[14] = (char) (tagChars[6] ^ '-');
        tagChars[8] = (char) (tagChars[18] ^ 17);
        tagChars[5] = (char) (tagChars[6] ^ '&');
        tagChars[13] = (char) (tagChars[14] ^ 17);
        tagChars[7] = (char) (tagChars[4] ^ '\n');
        String tag = new String(tagChars).intern();
        // Builds the 29-character log message in the same way, seeded at index 7.
        char[] messageChars = new char[29];
        messageChars[7] = (char) (0x34a1 ^ 0x34c8);
        messageChars[27] = (char) (messageChars[7] ^ 'Y');
        messageChars[1] = (char) (messageChars[7] ^ 5);
        messageChars[14] = (char) (messageChars[27] ^ 85);
        messageChars[5] = (char) (messageChars[27] ^ 68);
        messageChars[11] = (char) (messageChars[27] ^ 116);
        messageChars[23] = (char) (messageChars[11] ^ 125);
        messageChars[10] = (char) (messageChars[11] ^ 23);
        messageChars[18] = (char) (messageChars[7] ^ 6);
        messageChars[12] = (char) (messageChars[14] ^ 46);
        messageChars[13] = (char) (messageChars[12] ^ 29);
        messageChars[0] = (char) (messageChars[12] ^ '(');
        messageChars[22] = (char) (messageChars[13] ^ 102);
        messageChars[15] = (char) (messageChars[18] ^ 29);
        messageChars[2] = (char) (messageChars[10] ^ ':');
        messageChars[26] = (char) (messageChars[2] ^ 'Z');
        messageChars[9] = (char) (messageChars[22] ^ 85);
        messageChars[19] = (char) (messageChars[11] ^ '*');
        messageChars[28] = (char) (messageChars[14] ^ 85);
        messageChars[21] = (char) (messageChars[5] ^ 70);
        messageChars[3] = (char) (messageChars[7] ^ '\f');
        messageChars[17] = (char) (messageChars[3] ^ '\f');
        messageChars[8] = (char) (messageChars[15] ^ 6);
        messageChars[6] = (char) (messageChars[21] ^ '~');
        messageChars[20] = (char) (messageChars[11] ^ '~');
        messageChars[4] = (char) (messageChars[23] ^ 'W');
        messageChars[16] = (char) (messageChars[14] ^ 22);
        messageChars[25] = (char) (messageChars[10] ^ 99);
        messageChars[24] = (char) (messageChars[4] ^ '^');
        LogLocation.info(tag, new String(messageChars).intern());
        // The version is the fixed integer 20900300, and String.valueOf turns it into the decimal
        // text "20900300".
        String version = String.valueOf(20900300);
        // Builds the 20-character header name seeded at index 5; every later index reads only
        // indices already set above it.
        char[] headerKeyChars = new char[20];
        headerKeyChars[5] = (char) (0x2b7f ^ 0x2b0b);
        headerKeyChars[10] = (char) (headerKeyChars[5] ^ '\'');
        headerKeyChars[0] = (char) (headerKeyChars[5] ^ 23);
        headerKeyChars[18] = (char) (headerKeyChars[5] ^ 27);
        headerKeyChars[2] = (char) (headerKeyChars[10] ^ ':');
        headerKeyChars[11] = (char) (headerKeyChars[0] ^ '\'');
        headerKeyChars[4] = (char) (headerKeyChars[10] ^ '=');
        headerKeyChars[17] = (char) (headerKeyChars[18] ^ 6);
        headerKeyChars[9] = (char) (headerKeyChars[2] ^ 12);
        headerKeyChars[3] = (char) (headerKeyChars[17] ^ 12);
        headerKeyChars[1] = (char) (headerKeyChars[5] ^ 24);
        headerKeyChars[14] = (char) (headerKeyChars[3] ^ 0);
        headerKeyChars[6] = (char) (headerKeyChars[10] ^ 31);
        headerKeyChars[7] = (char) (headerKeyChars[6] ^ '%'); // '%'
        headerKeyChars[8] = (char) (headerKeyChars[6] ^ '8');
        headerKeyChars[12] = (char) (headerKeyChars[3] ^ 46);
        headerKeyChars[16] = (char) (headerKeyChars[12] ^ '8');
        headerKeyChars[15] = (char) (headerKeyChars[4] ^ 28);
        headerKeyChars[19] = (char) (headerKeyChars[9] ^ 11);
        headerKeyChars[13] = (char) (headerKeyChars[9] ^ 51);
        // The key is removed nowhere in this method, so the version header is simply added to
        // whatever the builder already holds.
        builder.addHeader(new String(headerKeyChars).intern(), version);
    }
}
