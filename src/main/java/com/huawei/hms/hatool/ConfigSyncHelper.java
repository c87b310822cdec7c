/*
 * Fetches a remote configuration record, persists it and serves parts of it from a two-level
 * cache. syncConfig waits for an HTTP POST to an endpoint-derived URL and hands a non-empty 200
 * response body to saveConfig, which parses the JSON, stores five entries in a preferences file
 * (two of them encrypted with AesGcmKS) and mirrors the plain values into SettingsStore.
 * getConfigValue reads the channel and either the carrier or the user id from SettingsStore,
 * falling back to the preferences file (decrypting where needed), and returns the value only when
 * isConfigExpired reports the cached record as fresh. Otherwise it queues a ConfigRequest and
 * returns null. SettingsStore is the in-memory state shared by all four methods; the preferences
 * file is the persistent fallback they read when that state is empty.
 */
package com.huawei.hms.hatool;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.secure.android.common.encrypt.keystore.aes.AesGcmKS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// All string constants are assembled at runtime from XOR-encoded characters.
public class ConfigSyncHelper {
    /**
     * Performs one synchronous sync: builds the URL, sends an empty-bodied POST with one header
     * and either saves the body or logs a failure. Nothing is returned or thrown for network
     * errors; callers learn of success only through the values saveConfig leaves in SettingsStore.
     * The routePolicy argument is used twice, to pick the endpoint and again inside saveConfig's
     * signature, although saveConfig does not read it.
     */
    public static void syncConfig(String code, String routePolicy) {
        // Log tag shared by the catch block and the final failure log. Each slot is derived from a
        // slot assigned earlier in the sequence, so the statements must keep this order: moving
        // one above its source would XOR against the array's default zero char and silently
        // produce a different character.
        char[] tagChars = new char[12];
        tagChars[5] = (char) (0xffffa2df ^ 0xffffa2bd);
        tagChars[3] = (char) (tagChars[5] ^ 0x32);
        tagChars[9] = (char) (tagChars[5] ^ 0x29);
        tagChars[11] = (char) (tagChars[9] ^ 0x32);
        tagChars[6] = (char) (tagChars[3] ^ 0x3c);
        tagChars[0] = (char) (tagChars[5] ^ 0x25);
        tagChars[4] = (char) (tagChars[9] ^ 0x3e);
        tagChars[2] = (char) (tagChars[0] ^ 0x33);
        tagChars[1] = (char) (tagChars[4] ^ 0x10);
        tagChars[10] = (char) (tagChars[11] ^ 0x1c);
        tagChars[7] = (char) (tagChars[9] ^ 0x22);
        tagChars[8] = (char) (tagChars[2] ^ 0x17);
        // intern returns the pooled instance, so repeated calls reuse one String object instead of
        // a new one per call.
        String tag = new String(tagChars).intern();
        // Both arguments go to RuleAccessor; the returned host part is substituted into the URL
        // template below. It must be non-null, because String.replace throws NullPointerException
        // on a null replacement, and that call sits outside the try block, so the exception would
        // reach the caller unlogged.
        String endpoint = RuleAccessor.getEndpoint(code, routePolicy);
        // URL template; it contains the placeholder string built next, which is where the endpoint
        // is spliced in.
        char[] urlChars = new char[28];
        urlChars[5] = (char) (0x61af ^ 0x6180);
        urlChars[3] = (char) (urlChars[5] ^ 0x43);
        urlChars[18] = (char) (urlChars[5] ^ 0x10);
        urlChars[13] = (char) (urlChars[18] ^ 0x56);
        urlChars[27] = (char) (urlChars[3] ^ 0x5e);
        urlChars[15] = (char) (urlChars[18] ^ 0x74);
        urlChars[2] = (char) (urlChars[18] ^ 0x4d);
        urlChars[8] = (char) (urlChars[18] ^ 0x4b);
        urlChars[24] = (char) (urlChars[8] ^ 4);
        urlChars[22] = (char) (urlChars[13] ^ 0x1d);
        urlChars[6] = (char) (urlChars[18] ^ 0x58);
        urlChars[17] = (char) (urlChars[8] ^ 0xd);
        urlChars[21] = (char) (urlChars[17] ^ 0);
        urlChars[4] = (char) (urlChars[22] ^ 9);
        urlChars[0] = (char) (urlChars[27] ^ 0x49);
        urlChars[9] = (char) (urlChars[0] ^ 0x2b);
        urlChars[26] = (char) (urlChars[2] ^ 0x4f);
        urlChars[7] = (char) (urlChars[2] ^ 0x17);
        urlChars[10] = (char) (urlChars[4] ^ 8);
        urlChars[20] = (char) (urlChars[15] ^ 0x2e);
        urlChars[19] = (char) (urlChars[3] ^ 7);
        urlChars[11] = (char) (urlChars[13] ^ 0xb);
        urlChars[23] = (char) (urlChars[7] ^ 0x1c);
        urlChars[1] = (char) (urlChars[21] ^ 0xc);
        urlChars[16] = (char) (urlChars[0] ^ 0x1e);
        urlChars[14] = (char) (urlChars[17] ^ 0x1a);
        urlChars[12] = (char) (urlChars[0] ^ 0x17);
        urlChars[25] = (char) (urlChars[0] ^ 0x1e);
        String urlTemplate = new String(urlChars).intern();
        // Placeholder searched for in the template. Its chars are derived from a single seed slot,
        // so slot 0 must stay first.
        char[] placeholderChars = new char[5];
        placeholderChars[0] = (char) (0x1f8 ^ 0x183);
        placeholderChars[3] = (char) (placeholderChars[0] ^ 0x17);
        placeholderChars[1] = (char) (placeholderChars[0] ^ 0xe);
        placeholderChars[2] = (char) (placeholderChars[0] ^ 9);
        placeholderChars[4] = (char) (placeholderChars[0] ^ 6);
        // String.replace substitutes every occurrence of the placeholder; if the template lacked
        // it, the URL would stay as the bare template and the endpoint would be ignored.
        String url = urlTemplate.replace(new String(placeholderChars).intern(), endpoint);
        // Session id sent as the only request header. HashMap accepts a null value, so an absent
        // id still produces one header entry; how HttpHelper treats that entry is up to
        // HttpHelper.
        String sessionId = SettingsStore.getSessionId();
        Map<String, String> headers = new HashMap<>();
        // Header name, assembled from its own seed in the same dependency order as the other
        // strings.
        char[] headerKeyChars = new char[6];
        headerKeyChars[1] = (char) (0x3c39 ^ 0x3c49);
        headerKeyChars[3] = (char) (headerKeyChars[1] ^ 0x5d);
        headerKeyChars[0] = (char) (headerKeyChars[3] ^ 0x6c);
        headerKeyChars[2] = (char) (headerKeyChars[1] ^ 0);
        headerKeyChars[5] = (char) (headerKeyChars[2] ^ 0x14);
        headerKeyChars[4] = (char) (headerKeyChars[5] ^ 0x2d);
        headers.put(new String(headerKeyChars).intern(), sessionId);
        // Left unassigned here so that both the success path and the catch path set it exactly
        // once before it is tested.
        HttpResponse httpResponse;
        try {
            // An empty byte array is posted; the request carries data only in the URL and the
            // header.
            httpResponse = HttpHelper.post(url, new byte[0], headers);
        } catch (Exception e) {
            // Any Exception from the POST, not only I/O failures, ends up here. The message prefix
            // is logged with the exception message appended, and the response is set to null. That
            // sends control into the null branch further down, so one failed request produces two
            // error logs: this one and the generic one at the end.
            char[] errorChars = new char[31];
            errorChars[30] = (char) (0xffffcf77 ^ 0xffffcf4d);
            errorChars[26] = (char) (errorChars[30] ^ 0x53);
            errorChars[25] = (char) (errorChars[30] ^ 0x4e);
            errorChars[16] = (char) (errorChars[30] ^ 0x54);
            errorChars[12] = (char) (errorChars[30] ^ 0x5f);
            errorChars[17] = (char) (errorChars[26] ^ 0x1a);
            errorChars[29] = (char) (errorChars[12] ^ 0x45);
            errorChars[24] = (char) (errorChars[16] ^ 0x1e);
            errorChars[1] = (char) (errorChars[25] ^ 0x11);
            errorChars[15] = (char) (errorChars[29] ^ 0x4f);
            errorChars[23] = (char) (errorChars[26] ^ 0xc);
            errorChars[18] = (char) (errorChars[12] ^ 0);
            errorChars[10] = (char) (errorChars[1] ^ 0x45);
            errorChars[7] = (char) (errorChars[15] ^ 0x24);
            errorChars[14] = (char) (errorChars[17] ^ 3);
            errorChars[9] = (char) (errorChars[29] ^ 0x59);
            errorChars[20] = (char) (errorChars[9] ^ 0x3c);
            errorChars[5] = (char) (errorChars[16] ^ 0x1b);
            errorChars[19] = (char) (errorChars[1] ^ 0x45);
            errorChars[0] = (char) (errorChars[17] ^ 0x14);
            errorChars[21] = (char) (errorChars[18] ^ 0x1d);
            errorChars[27] = (char) (errorChars[20] ^ 0x2a);
            errorChars[13] = (char) (errorChars[19] ^ 0x53);
            errorChars[8] = (char) (errorChars[10] ^ 0x45);
            errorChars[22] = (char) (errorChars[27] ^ 0xc);
            errorChars[28] = (char) (errorChars[7] ^ 0x25);
            errorChars[4] = (char) (errorChars[12] ^ 0x15);
            errorChars[2] = (char) (errorChars[9] ^ 0xd);
            errorChars[3] = (char) (errorChars[28] ^ 0x4e);
            errorChars[11] = (char) (errorChars[7] ^ 0x39);
            errorChars[6] = (char) (errorChars[30] ^ 0x58);
            Logger3.e(tag, new String(errorChars).intern() + e.getMessage());
            httpResponse = null;
        }
        String message;
        // Three outcomes: a 200 response (saved when it has content, then an early return), any
        // other status (logged with the code), or no response at all (logged with a fixed
        // message).
        if (httpResponse != null) {
            // Only exactly 200 counts as success; 201, 204 or a redirect status goes to the error
            // path like any other code.
            if (httpResponse.getCode() == 200) {
                // A 200 with null or empty content is accepted silently: nothing is saved, nothing
                // is logged, and the existing cache stays as it was.
                if (!TextUtils.isEmpty(httpResponse.getContent())) {
                    saveConfig(httpResponse.getContent(), routePolicy);
                }
                // Returning here skips the shared failure log at the end of the method.
                return;
            }
            // Message for a non-200 status; the numeric code is appended, so for example a 503
            // response logs the prefix followed by 503.
            char[] messageChars = new char[26];
            messageChars[24] = (char) (0x559c ^ 0x55bc);
            messageChars[16] = (char) (messageChars[24] ^ 0x68);
            messageChars[18] = (char) (messageChars[16] ^ 0x3c);
            messageChars[2] = (char) (messageChars[16] ^ 0x3c);
            messageChars[13] = (char) (messageChars[24] ^ 0x49);
            messageChars[12] = (char) (messageChars[18] ^ 0x15);
            messageChars[17] = (char) (messageChars[24] ^ 0x54);
            messageChars[4] = (char) (messageChars[2] ^ 4);
            messageChars[10] = (char) (messageChars[17] ^ 0x54);
            messageChars[11] = (char) (messageChars[4] ^ 0x16);
            messageChars[7] = (char) (messageChars[16] ^ 3);
            messageChars[3] = (char) (messageChars[18] ^ 0x54);
            messageChars[22] = (char) (messageChars[7] ^ 0x2f);
            messageChars[5] = (char) (messageChars[13] ^ 0x1c);
            messageChars[0] = (char) (messageChars[7] ^ 0x2c);
            messageChars[15] = (char) (messageChars[7] ^ 0x6b);
            messageChars[9] = (char) (messageChars[12] ^ 0x18);
            messageChars[25] = (char) (messageChars[12] ^ 0x5b);
            messageChars[14] = (char) (messageChars[24] ^ 0x4c);
            messageChars[21] = (char) (messageChars[24] ^ 0x4f);
            messageChars[23] = (char) (messageChars[0] ^ 2);
            messageChars[8] = (char) (messageChars[2] ^ 0x11);
            messageChars[6] = (char) (messageChars[10] ^ 0x42);
            messageChars[20] = (char) (messageChars[4] ^ 0x33);
            messageChars[19] = (char) (messageChars[13] ^ 0x19);
            messageChars[1] = (char) (messageChars[19] ^ 0x15);
            message = new String(messageChars).intern() + httpResponse.getCode();
        } else {
            // Message for a missing response, reached after the catch block above or if
            // HttpHelper.post itself returned null.
            char[] messageChars = new char[27];
            messageChars[5] = (char) (0x55cc ^ 0x55b9);
            messageChars[16] = (char) (messageChars[5] ^ 0x1b);
            messageChars[1] = (char) (messageChars[5] ^ 0x10);
            messageChars[22] = (char) (messageChars[1] ^ 0x45);
            messageChars[13] = (char) (messageChars[16] ^ 0x1d);
            messageChars[19] = (char) (messageChars[22] ^ 0);
            messageChars[21] = (char) (messageChars[19] ^ 0x53);
            messageChars[23] = (char) (messageChars[19] ^ 0x4e);
            messageChars[6] = (char) (messageChars[19] ^ 0x42);
            messageChars[2] = (char) (messageChars[22] ^ 0x54);
            messageChars[3] = (char) (messageChars[13] ^ 0x53);
            messageChars[15] = (char) (messageChars[1] ^ 0xa);
            messageChars[14] = (char) (messageChars[5] ^ 5);
            messageChars[9] = (char) (messageChars[16] ^ 0x17);
            messageChars[7] = (char) (messageChars[5] ^ 0x3e);
            messageChars[26] = (char) (messageChars[3] ^ 0x4c);
            messageChars[8] = (char) (messageChars[23] ^ 0xb);
            messageChars[12] = (char) (messageChars[26] ^ 9);
            messageChars[24] = (char) (messageChars[5] ^ 0);
            messageChars[17] = (char) (messageChars[23] ^ 0x1d);
            messageChars[20] = (char) (messageChars[1] ^ 0xc);
            messageChars[25] = (char) (messageChars[9] ^ 0x15);
            messageChars[0] = (char) (messageChars[8] ^ 2);
            messageChars[4] = (char) (messageChars[21] ^ 3);
            messageChars[11] = (char) (messageChars[9] ^ 0xb);
            messageChars[10] = (char) (messageChars[22] ^ 0);
            messageChars[18] = (char) (messageChars[2] ^ 0x11);
            message = new String(messageChars).intern();
        }
        // Single log call for both failure branches, using the tag built at the start of the
        // method.
        Logger3.e(tag, message);
    }

    /**
     * Returns the cached carrier when routePolicy equals the constant built below, otherwise the
     * cached user id, or null when the data is missing or stale. A null return also queues a
     * background ConfigRequest, so callers should treat null as "not available yet" and ask again
     * later. Every call that falls through queues another request. Reads from the preferences file
     * are written back into SettingsStore even when they come back empty, so an empty value makes
     * the next call consult the file again.
     */
    public static String getConfigValue(String code, String routePolicy) {
        // The channel is not returned, but it must be non-empty for any value to be returned.
        String channel = SettingsStore.getChannel();
        boolean channelEmpty = TextUtils.isEmpty(channel);
        char[] emptyChars = new char[0];
        // Default handed to every preference read in this method for a key that is absent.
        String emptyValue = new String(emptyChars).intern();
        // Preferences file name used for all three reads in this method.
        char[] fileNameChars = new char[10];
        fileNameChars[8] = (char) (0xffff8aeb ^ 0xffff8aa6);
        fileNameChars[6] = (char) (fileNameChars[8] ^ 0x34);
        fileNameChars[1] = (char) (fileNameChars[6] ^ 0xb);
        fileNameChars[3] = (char) (fileNameChars[1] ^ 4);
        fileNameChars[2] = (char) (fileNameChars[8] ^ 0x24);
        fileNameChars[0] = (char) (fileNameChars[3] ^ 0x26);
        fileNameChars[7] = (char) (fileNameChars[6] ^ 0x26);
        fileNameChars[9] = (char) (fileNameChars[7] ^ 6);
        fileNameChars[4] = (char) (fileNameChars[0] ^ 0x31);
        fileNameChars[5] = (char) (fileNameChars[7] ^ 0x3c);
        String fileName = new String(fileNameChars).intern();
        // The file is consulted only when the in-memory channel is empty; a cached channel is
        // trusted without re-reading.
        if (channelEmpty) {
            Context context = SettingsStore.getContext();
            char[] channelKeyChars = new char[18];
            channelKeyChars[11] = (char) (0x6ecb ^ 0x6ebd);
            channelKeyChars[0] = (char) (channelKeyChars[11] ^ 6);
            channelKeyChars[4] = (char) (channelKeyChars[0] ^ 0x19);
            channelKeyChars[8] = (char) (channelKeyChars[0] ^ 0x15);
            channelKeyChars[9] = (char) (channelKeyChars[8] ^ 0x1c);
            channelKeyChars[5] = (char) (channelKeyChars[8] ^ 6);
            channelKeyChars[16] = (char) (channelKeyChars[8] ^ 0xa);
            channelKeyChars[17] = (char) (channelKeyChars[5] ^ 0xd);
            channelKeyChars[14] = (char) (channelKeyChars[17] ^ 0x1d);
            channelKeyChars[7] = (char) (channelKeyChars[17] ^ 5);
            channelKeyChars[15] = (char) (channelKeyChars[14] ^ 0x1a);
            channelKeyChars[2] = (char) (channelKeyChars[7] ^ 9);
            channelKeyChars[6] = (char) (channelKeyChars[16] ^ 0x30);
            channelKeyChars[12] = (char) (channelKeyChars[15] ^ 0xc);
            channelKeyChars[1] = (char) (channelKeyChars[8] ^ 0x10);
            channelKeyChars[10] = (char) (channelKeyChars[12] ^ 0x3a);
            channelKeyChars[13] = (char) (channelKeyChars[11] ^ 4);
            channelKeyChars[3] = (char) (channelKeyChars[11] ^ 0x1a);
            // The channel is stored in plain text, so it is read without decryption, unlike the
            // carrier and the user id.
            channel = PreferenceHelper.getString(context, fileName, new String(channelKeyChars).intern(), emptyValue);
            // Cached even when empty, which keeps the two stores consistent but does not stop the
            // next call from reading the file again.
            SettingsStore.setChannel(channel);
        }
        char[] policyChars = new char[5];
        policyChars[0] = (char) (0xffff9b77 ^ 0xffff9b1a);
        policyChars[1] = (char) (policyChars[0] ^ 0xc);
        policyChars[4] = (char) (policyChars[0] ^ 0x19);
        policyChars[3] = (char) (policyChars[1] ^ 0xf);
        policyChars[2] = (char) (policyChars[3] ^ 7);
        // equals is called on the constant, so a null routePolicy gives false and selects the
        // user-id branch rather than throwing.
        boolean matchesPolicy = new String(policyChars).intern().equals(routePolicy);
        // Key alias handed to AesGcmKS.d in both branches to decrypt the stored value.
        char[] aliasChars = new char[29];
        aliasChars[19] = (char) (0x3118 ^ 0x3174);
        aliasChars[15] = (char) (aliasChars[19] ^ 0x33);
        aliasChars[0] = (char) (aliasChars[15] ^ 0x17);
        aliasChars[23] = (char) (aliasChars[15] ^ 0xc);
        aliasChars[18] = (char) (aliasChars[19] ^ 0xe);
        aliasChars[22] = (char) (aliasChars[15] ^ 0);
        aliasChars[11] = (char) (aliasChars[22] ^ 0);
        aliasChars[3] = (char) (aliasChars[19] ^ 2);
        aliasChars[6] = (char) (aliasChars[3] ^ 0x17);
        aliasChars[1] = (char) (aliasChars[6] ^ 0x10);
        aliasChars[9] = (char) (aliasChars[15] ^ 0x3c);
        aliasChars[20] = (char) (aliasChars[18] ^ 0xb);
        aliasChars[13] = (char) (aliasChars[15] ^ 0x3b);
        aliasChars[21] = (char) (aliasChars[15] ^ 0x3c);
        aliasChars[8] = (char) (aliasChars[11] ^ 0x36);
        aliasChars[24] = (char) (aliasChars[20] ^ 0x19);
        aliasChars[5] = (char) (aliasChars[21] ^ 0xf);
        aliasChars[26] = (char) (aliasChars[19] ^ 0x27);
        aliasChars[4] = (char) (aliasChars[15] ^ 0x3e);
        aliasChars[14] = (char) (aliasChars[22] ^ 0x34);
        aliasChars[10] = (char) (aliasChars[23] ^ 0x20);
        aliasChars[16] = (char) (aliasChars[21] ^ 0x33);
        aliasChars[25] = (char) (aliasChars[13] ^ 0x3b);
        aliasChars[17] = (char) (aliasChars[23] ^ 0x26);
        aliasChars[2] = (char) (aliasChars[13] ^ 0x25);
        aliasChars[28] = (char) (aliasChars[14] ^ 0x12);
        aliasChars[7] = (char) (aliasChars[11] ^ 0x2b);
        aliasChars[27] = (char) (aliasChars[20] ^ 0xc);
        aliasChars[12] = (char) (aliasChars[11] ^ 0xc);
        String keyAlias = new String(aliasChars).intern();
        String value;
        // Exactly one of the two values is resolved per call; the other is neither read nor cached
        // here.
        if (matchesPolicy) {
            value = SettingsStore.getCarrier();
            // Fallback to the preferences file only when the in-memory carrier is empty.
            if (TextUtils.isEmpty(value)) {
                Context context = SettingsStore.getContext();
                char[] carrierKeyChars = new char[16];
                carrierKeyChars[0] = (char) (0x4044 ^ 0x4034);
                carrierKeyChars[5] = (char) (carrierKeyChars[0] ^ 0x13);
                carrierKeyChars[8] = (char) (carrierKeyChars[5] ^ 6);
                carrierKeyChars[7] = (char) (carrierKeyChars[8] ^ 0xe);
                carrierKeyChars[9] = (char) (carrierKeyChars[0] ^ 9);
                carrierKeyChars[14] = (char) (carrierKeyChars[9] ^ 0x17);
                carrierKeyChars[13] = (char) (carrierKeyChars[0] ^ 0x19);
                carrierKeyChars[2] = (char) (carrierKeyChars[0] ^ 0x12);
                carrierKeyChars[3] = (char) (carrierKeyChars[8] ^ 9);
                carrierKeyChars[15] = (char) (carrierKeyChars[7] ^ 0x1f);
                carrierKeyChars[6] = (char) (carrierKeyChars[3] ^ 0x33);
                carrierKeyChars[1] = (char) (carrierKeyChars[14] ^ 0x1b);
                carrierKeyChars[11] = (char) (carrierKeyChars[7] ^ 6);
                carrierKeyChars[10] = (char) (carrierKeyChars[15] ^ 0x2b);
                carrierKeyChars[12] = (char) (carrierKeyChars[7] ^ 0xa);
                carrierKeyChars[4] = (char) (carrierKeyChars[9] ^ 0x10);
                // The stored text is decrypted under keyAlias before use, matching saveConfig,
                // which encrypts this field before writing it. Whatever AesGcmKS.d returns is
                // cached and then judged by the emptiness test further down.
                value = AesGcmKS.d(keyAlias, PreferenceHelper.getString(context, fileName, new String(carrierKeyChars).intern(), emptyValue));
                SettingsStore.setCarrier(value);
            }
        } else {
            value = SettingsStore.getUserId();
            // Same fallback pattern as the carrier branch, but for the user id, also stored
            // encrypted.
            if (TextUtils.isEmpty(value)) {
                Context context = SettingsStore.getContext();
                char[] userIdKeyChars = new char[15];
                userIdKeyChars[8] = (char) (0x3aec ^ 0x3a89);
                userIdKeyChars[14] = (char) (userIdKeyChars[8] ^ 0x17);
                userIdKeyChars[0] = (char) (userIdKeyChars[14] ^ 2);
                userIdKeyChars[5] = (char) (userIdKeyChars[14] ^ 0x11);
                userIdKeyChars[6] = (char) (userIdKeyChars[14] ^ 0x2d);
                userIdKeyChars[11] = (char) (userIdKeyChars[6] ^ 0x30);
                userIdKeyChars[12] = (char) (userIdKeyChars[5] ^ 0x13);
                userIdKeyChars[2] = (char) (userIdKeyChars[12] ^ 0x12);
                userIdKeyChars[3] = (char) (userIdKeyChars[2] ^ 0xe);
                userIdKeyChars[9] = (char) (userIdKeyChars[6] ^ 0x26);
                userIdKeyChars[10] = (char) (userIdKeyChars[12] ^ 0x2f);
                userIdKeyChars[7] = (char) (userIdKeyChars[12] ^ 0x1b);
                userIdKeyChars[13] = (char) (userIdKeyChars[5] ^ 6);
                userIdKeyChars[4] = (char) (userIdKeyChars[8] ^ 0xc);
                userIdKeyChars[1] = (char) (userIdKeyChars[13] ^ 0x10);
                // Decrypted under the same alias as the carrier; the plain result is cached in
                // SettingsStore.
                value = AesGcmKS.d(keyAlias, PreferenceHelper.getString(context, fileName, new String(userIdKeyChars).intern(), emptyValue));
                SettingsStore.setUserId(value);
            }
        }
        // All three conditions must hold. Because of short-circuit evaluation, isConfigExpired,
        // which itself loads and caches the interval and the timestamp, runs only when both the
        // value and the channel are non-empty.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(channel) && !isConfigExpired()) {
            return value;
        }
        // The request carries the same code and routePolicy, so the refresh targets the same
        // endpoint and branch as this lookup.
        ConfigRequest request = new ConfigRequest(code, routePolicy);
        TaskExecutor.getSingleInstance().execute(request);
        // The caller gets null right away rather than waiting for the refresh to complete.
        return null;
    }

    /**
     * Persists a successful sync response. The JSON constructor is the only call here that throws
     * JSONException, and it runs before any write, so a malformed body leaves both the preferences
     * file and SettingsStore untouched. optString returns an empty string for a missing key, so
     * absent fields are stored as empty values (encrypted where applicable) and overwrite earlier
     * ones. The routePolicy parameter is not read.
     */
    private static void saveConfig(String response, String routePolicy) {
        // Key alias used with AesGcmKS.g to encrypt the user id and the carrier before they are
        // written.
        char[] aliasChars = new char[29];
        aliasChars[17] = (char) (0x876 ^ 0x803);
        aliasChars[24] = (char) (aliasChars[17] ^ 5);
        aliasChars[3] = (char) (aliasChars[17] ^ 0x1b);
        aliasChars[10] = (char) (aliasChars[24] ^ 3);
        aliasChars[13] = (char) (aliasChars[3] ^ 0xa);
        aliasChars[23] = (char) (aliasChars[17] ^ 0x26);
        aliasChars[16] = (char) (aliasChars[23] ^ 3);
        aliasChars[7] = (char) (aliasChars[16] ^ 0x24);
        aliasChars[15] = (char) (aliasChars[10] ^ 0x2c);
        aliasChars[4] = (char) (aliasChars[24] ^ 0x11);
        aliasChars[8] = (char) (aliasChars[16] ^ 0x39);
        aliasChars[20] = (char) (aliasChars[7] ^ 0x1d);
        aliasChars[21] = (char) (aliasChars[16] ^ 0x33);
        aliasChars[2] = (char) (aliasChars[16] ^ 0x11);
        aliasChars[1] = (char) (aliasChars[21] ^ 0xa);
        aliasChars[11] = (char) (aliasChars[7] ^ 0x2b);
        aliasChars[6] = (char) (aliasChars[2] ^ 0x38);
        aliasChars[12] = (char) (aliasChars[21] ^ 0x30);
        aliasChars[0] = (char) (aliasChars[1] ^ 0x21);
        aliasChars[27] = (char) (aliasChars[12] ^ 0x36);
        aliasChars[5] = (char) (aliasChars[12] ^ 0x3f);
        aliasChars[28] = (char) (aliasChars[0] ^ 0x31);
        aliasChars[18] = (char) (aliasChars[11] ^ 0x3d);
        aliasChars[19] = (char) (aliasChars[3] ^ 2);
        aliasChars[14] = (char) (aliasChars[6] ^ 0x12);
        aliasChars[26] = (char) (aliasChars[18] ^ 0x29);
        aliasChars[9] = (char) (aliasChars[16] ^ 0x33);
        aliasChars[22] = (char) (aliasChars[0] ^ 0x17);
        aliasChars[25] = (char) (aliasChars[26] ^ 0x14);
        String keyAlias = new String(aliasChars).intern();
        // Preferences file that receives all five entries written below.
        char[] fileNameChars = new char[10];
        fileNameChars[3] = (char) (0x4a24 ^ 0x4a52);
        fileNameChars[1] = (char) (fileNameChars[3] ^ 4);
        fileNameChars[8] = (char) (fileNameChars[3] ^ 0x3b);
        fileNameChars[5] = (char) (fileNameChars[1] ^ 0x11);
        fileNameChars[2] = (char) (fileNameChars[5] ^ 0xa);
        fileNameChars[9] = (char) (fileNameChars[5] ^ 0x3a);
        fileNameChars[0] = (char) (fileNameChars[9] ^ 9);
        fileNameChars[7] = (char) (fileNameChars[5] ^ 0x3c);
        fileNameChars[4] = (char) (fileNameChars[2] ^ 8);
        fileNameChars[6] = (char) (fileNameChars[7] ^ 0x26);
        String fileName = new String(fileNameChars).intern();
        try {
            JSONObject object = new JSONObject(response);
            char[] userIdFieldChars = new char[9];
            userIdFieldChars[1] = (char) (0x4388 ^ 0x43fd);
            userIdFieldChars[3] = (char) (userIdFieldChars[1] ^ 0x19);
            userIdFieldChars[5] = (char) (userIdFieldChars[3] ^ 0xf);
            userIdFieldChars[7] = (char) (userIdFieldChars[1] ^ 0x10);
            userIdFieldChars[6] = (char) (userIdFieldChars[7] ^ 0x2e);
            userIdFieldChars[8] = (char) (userIdFieldChars[7] ^ 0x1c);
            userIdFieldChars[0] = (char) (userIdFieldChars[1] ^ 5);
            userIdFieldChars[4] = (char) (userIdFieldChars[1] ^ 0x1c);
            userIdFieldChars[2] = (char) (userIdFieldChars[4] ^ 0xb);
            // User id field; it is encrypted before storage but cached in plain text.
            String userId = object.optString(new String(userIdFieldChars).intern());
            char[] carrierFieldChars = new char[11];
            carrierFieldChars[6] = (char) (0x1fdb ^ 0x1f90);
            carrierFieldChars[1] = (char) (carrierFieldChars[6] ^ 0x3e);
            carrierFieldChars[5] = (char) (carrierFieldChars[6] ^ 0x28);
            carrierFieldChars[3] = (char) (carrierFieldChars[5] ^ 0xf);
            carrierFieldChars[7] = (char) (carrierFieldChars[5] ^ 6);
            carrierFieldChars[9] = (char) (carrierFieldChars[1] ^ 0x3a);
            carrierFieldChars[4] = (char) (carrierFieldChars[9] ^ 0x26);
            carrierFieldChars[10] = (char) (carrierFieldChars[1] ^ 0x38);
            carrierFieldChars[2] = (char) (carrierFieldChars[6] ^ 0x29);
            carrierFieldChars[8] = (char) (carrierFieldChars[6] ^ 0x32);
            carrierFieldChars[0] = (char) (carrierFieldChars[6] ^ 0x3b);
            // Carrier field; handled like the user id.
            String carrier = object.optString(new String(carrierFieldChars).intern());
            char[] channelFieldChars = new char[14];
            channelFieldChars[8] = (char) (0xffffbd77 ^ 0xffffbd12);
            channelFieldChars[4] = (char) (channelFieldChars[8] ^ 0);
            channelFieldChars[7] = (char) (channelFieldChars[4] ^ 0x13);
            channelFieldChars[3] = (char) (channelFieldChars[4] ^ 0xe);
            channelFieldChars[0] = (char) (channelFieldChars[3] ^ 0x1b);
            channelFieldChars[2] = (char) (channelFieldChars[8] ^ 7);
            channelFieldChars[13] = (char) (channelFieldChars[7] ^ 0x18);
            channelFieldChars[12] = (char) (channelFieldChars[13] ^ 1);
            channelFieldChars[10] = (char) (channelFieldChars[2] ^ 0x11);
            channelFieldChars[1] = (char) (channelFieldChars[0] ^ 5);
            channelFieldChars[11] = (char) (channelFieldChars[8] ^ 0xc);
            channelFieldChars[5] = (char) (channelFieldChars[13] ^ 0x17);
            channelFieldChars[9] = (char) (channelFieldChars[4] ^ 0x17);
            channelFieldChars[6] = (char) (channelFieldChars[11] ^ 0x36);
            // Channel field; stored without encryption.
            String channel = object.optString(new String(channelFieldChars).intern());
            long currentTimeMillis = System.currentTimeMillis();
            char[] emptyChars = new char[0];
            // Sync time as a decimal string of epoch milliseconds; a clock reading of 123456789
            // becomes "123456789". isConfigExpired later parses this string back with
            // Long.parseLong to measure age.
            String updateTime = currentTimeMillis + new String(emptyChars).intern();
            char[] appKeyFieldChars = new char[12];
            appKeyFieldChars[4] = (char) (0xffffa585 ^ 0xffffa5cc);
            appKeyFieldChars[0] = (char) (appKeyFieldChars[4] ^ 0x3d);
            appKeyFieldChars[5] = (char) (appKeyFieldChars[0] ^ 0x1a);
            appKeyFieldChars[7] = (char) (appKeyFieldChars[4] ^ 0x2c);
            appKeyFieldChars[11] = (char) (appKeyFieldChars[4] ^ 0x25);
            appKeyFieldChars[8] = (char) (appKeyFieldChars[0] ^ 6);
            appKeyFieldChars[10] = (char) (appKeyFieldChars[7] ^ 4);
            appKeyFieldChars[9] = (char) (appKeyFieldChars[0] ^ 2);
            appKeyFieldChars[6] = (char) (appKeyFieldChars[11] ^ 0x18);
            appKeyFieldChars[1] = (char) (appKeyFieldChars[10] ^ 8);
            appKeyFieldChars[2] = (char) (appKeyFieldChars[7] ^ 8);
            appKeyFieldChars[3] = (char) (appKeyFieldChars[6] ^ 0x11);
            // The JSON field read here is stored as the app key, and isConfigExpired parses that
            // app key as an int number of milliseconds for the freshness window.
            String appKey = object.optString(new String(appKeyFieldChars).intern());
            Context context = SettingsStore.getContext();
            char[] storedUserIdChars = new char[15];
            storedUserIdChars[5] = (char) (0xfffff2da ^ 0xfffff2b9);
            storedUserIdChars[14] = (char) (storedUserIdChars[5] ^ 0x11);
            storedUserIdChars[4] = (char) (storedUserIdChars[5] ^ 0xa);
            storedUserIdChars[12] = (char) (storedUserIdChars[14] ^ 2);
            storedUserIdChars[7] = (char) (storedUserIdChars[14] ^ 0x19);
            storedUserIdChars[0] = (char) (storedUserIdChars[14] ^ 2);
            storedUserIdChars[1] = (char) (storedUserIdChars[5] ^ 0x16);
            storedUserIdChars[2] = (char) (storedUserIdChars[4] ^ 0xb);
            storedUserIdChars[10] = (char) (storedUserIdChars[5] ^ 0x3c);
            storedUserIdChars[13] = (char) (storedUserIdChars[14] ^ 0x17);
            storedUserIdChars[3] = (char) (storedUserIdChars[10] ^ 0x33);
            storedUserIdChars[11] = (char) (storedUserIdChars[5] ^ 0xc);
            storedUserIdChars[6] = (char) (storedUserIdChars[1] ^ 0x2a);
            storedUserIdChars[9] = (char) (storedUserIdChars[4] ^ 0x10);
            storedUserIdChars[8] = (char) (storedUserIdChars[0] ^ 0x15);
            String userIdKey = new String(storedUserIdChars).intern();
            // The ciphertext from AesGcmKS.g, not the plain id, goes to disk; getConfigValue
            // reverses this with AesGcmKS.d.
            PreferenceHelper.putString(context, fileName, userIdKey, AesGcmKS.g(keyAlias, userId));
            Context carrierContext = SettingsStore.getContext();
            char[] storedCarrierChars = new char[16];
            storedCarrierChars[14] = (char) (0xffffa7b6 ^ 0xffffa7d8);
            storedCarrierChars[9] = (char) (storedCarrierChars[14] ^ 0x17);
            storedCarrierChars[11] = (char) (storedCarrierChars[9] ^ 0x14);
            storedCarrierChars[5] = (char) (storedCarrierChars[14] ^ 0xd);
            storedCarrierChars[13] = (char) (storedCarrierChars[9] ^ 0x10);
            storedCarrierChars[7] = (char) (storedCarrierChars[13] ^ 2);
            storedCarrierChars[3] = (char) (storedCarrierChars[9] ^ 0x15);
            storedCarrierChars[4] = (char) (storedCarrierChars[14] ^ 7);
            storedCarrierChars[0] = (char) (storedCarrierChars[4] ^ 0x19);
            storedCarrierChars[6] = (char) (storedCarrierChars[7] ^ 0x34);
            storedCarrierChars[12] = (char) (storedCarrierChars[13] ^ 8);
            storedCarrierChars[8] = (char) (storedCarrierChars[0] ^ 0x15);
            storedCarrierChars[2] = (char) (storedCarrierChars[7] ^ 9);
            storedCarrierChars[15] = (char) (storedCarrierChars[7] ^ 0x1f);
            storedCarrierChars[1] = (char) (storedCarrierChars[11] ^ 0x18);
            storedCarrierChars[10] = (char) (storedCarrierChars[9] ^ 0x26);
            String carrierKey = new String(storedCarrierChars).intern();
            // Carrier is encrypted under the same alias as the user id.
            PreferenceHelper.putString(carrierContext, fileName, carrierKey, AesGcmKS.g(keyAlias, carrier));
            Context appKeyContext = SettingsStore.getContext();
            char[] storedAppKeyChars = new char[24];
            storedAppKeyChars[6] = (char) (0xffff851f ^ 0xffff8540);
            storedAppKeyChars[4] = (char) (storedAppKeyChars[6] ^ 0x36);
            storedAppKeyChars[16] = (char) (storedAppKeyChars[4] ^ 0);
            storedAppKeyChars[19] = (char) (storedAppKeyChars[4] ^ 0xc);
            storedAppKeyChars[2] = (char) (storedAppKeyChars[16] ^ 0xb);
            storedAppKeyChars[20] = (char) (storedAppKeyChars[2] ^ 0x10);
            storedAppKeyChars[10] = (char) (storedAppKeyChars[20] ^ 0x2d);
            storedAppKeyChars[8] = (char) (storedAppKeyChars[20] ^ 0x17);
            storedAppKeyChars[11] = (char) (storedAppKeyChars[6] ^ 0x2b);
            storedAppKeyChars[21] = (char) (storedAppKeyChars[4] ^ 0x1f);
            storedAppKeyChars[23] = (char) (storedAppKeyChars[20] ^ 0x1e);
            storedAppKeyChars[0] = (char) (storedAppKeyChars[20] ^ 2);
            storedAppKeyChars[22] = (char) (storedAppKeyChars[0] ^ 0x11);
            storedAppKeyChars[12] = (char) (storedAppKeyChars[16] ^ 0);
            storedAppKeyChars[17] = (char) (storedAppKeyChars[21] ^ 0x18);
            storedAppKeyChars[5] = (char) (storedAppKeyChars[16] ^ 0xa);
            storedAppKeyChars[9] = (char) (storedAppKeyChars[21] ^ 0xf);
            storedAppKeyChars[13] = (char) (storedAppKeyChars[8] ^ 8);
            storedAppKeyChars[14] = (char) (storedAppKeyChars[13] ^ 8);
            storedAppKeyChars[3] = (char) (storedAppKeyChars[23] ^ 0);
            storedAppKeyChars[18] = (char) (storedAppKeyChars[23] ^ 0x18);
            storedAppKeyChars[1] = (char) (storedAppKeyChars[10] ^ 0x2a);
            storedAppKeyChars[7] = (char) (storedAppKeyChars[18] ^ 0x1f);
            storedAppKeyChars[15] = (char) (storedAppKeyChars[17] ^ 0x31);
            // App key is written in plain text, as isConfigExpired reads it without decryption.
            PreferenceHelper.putString(appKeyContext, fileName, new String(storedAppKeyChars).intern(), appKey);
            Context channelContext = SettingsStore.getContext();
            char[] storedChannelChars = new char[18];
            storedChannelChars[8] = (char) (0x55a8 ^ 0x55cd);
            storedChannelChars[12] = (char) (storedChannelChars[8] ^ 0);
            storedChannelChars[17] = (char) (storedChannelChars[8] ^ 0xb);
            storedChannelChars[7] = (char) (storedChannelChars[12] ^ 0xe);
            storedChannelChars[9] = (char) (storedChannelChars[8] ^ 0x1c);
            storedChannelChars[15] = (char) (storedChannelChars[17] ^ 7);
            storedChannelChars[10] = (char) (storedChannelChars[9] ^ 0x26);
            storedChannelChars[14] = (char) (storedChannelChars[8] ^ 0x16);
            storedChannelChars[0] = (char) (storedChannelChars[17] ^ 0x1e);
            storedChannelChars[6] = (char) (storedChannelChars[7] ^ 0x34);
            storedChannelChars[1] = (char) (storedChannelChars[6] ^ 0x2a);
            storedChannelChars[3] = (char) (storedChannelChars[9] ^ 0x15);
            storedChannelChars[13] = (char) (storedChannelChars[6] ^ 0x2d);
            storedChannelChars[16] = (char) (storedChannelChars[12] ^ 0xa);
            storedChannelChars[11] = (char) (storedChannelChars[15] ^ 0x1f);
            storedChannelChars[2] = (char) (storedChannelChars[14] ^ 0x11);
            storedChannelChars[4] = (char) (storedChannelChars[1] ^ 0x1c);
            storedChannelChars[5] = (char) (storedChannelChars[4] ^ 0xa);
            // Channel is written in plain text, matching the undecrypted read in getConfigValue.
            PreferenceHelper.putString(channelContext, fileName, new String(storedChannelChars).intern(), channel);
            Context timeContext = SettingsStore.getContext();
            char[] storedTimeChars = new char[20];
            storedTimeChars[5] = (char) (0xffff985d ^ 0xffff983e);
            storedTimeChars[13] = (char) (storedTimeChars[5] ^ 0xe);
            storedTimeChars[4] = (char) (storedTimeChars[13] ^ 4);
            storedTimeChars[15] = (char) (storedTimeChars[5] ^ 0x3c);
            storedTimeChars[3] = (char) (storedTimeChars[15] ^ 0x33);
            storedTimeChars[6] = (char) (storedTimeChars[4] ^ 0x36);
            storedTimeChars[18] = (char) (storedTimeChars[5] ^ 0x10);
            storedTimeChars[19] = (char) (storedTimeChars[6] ^ 0x2b);
            storedTimeChars[16] = (char) (storedTimeChars[15] ^ 0x33);
            storedTimeChars[0] = (char) (storedTimeChars[13] ^ 0x1d);
            storedTimeChars[8] = (char) (storedTimeChars[3] ^ 9);
            storedTimeChars[7] = (char) (storedTimeChars[15] ^ 0x34);
            storedTimeChars[10] = (char) (storedTimeChars[3] ^ 0x33);
            storedTimeChars[11] = (char) (storedTimeChars[10] ^ 0x2b);
            storedTimeChars[17] = (char) (storedTimeChars[19] ^ 0x15);
            storedTimeChars[9] = (char) (storedTimeChars[7] ^ 0x12);
            storedTimeChars[12] = (char) (storedTimeChars[15] ^ 0x36);
            storedTimeChars[1] = (char) (storedTimeChars[11] ^ 1);
            storedTimeChars[2] = (char) (storedTimeChars[4] ^ 0xb);
            storedTimeChars[14] = (char) (storedTimeChars[12] ^ 0xc);
            // Timestamp of this sync, written last among the persisted entries.
            PreferenceHelper.putString(timeContext, fileName, new String(storedTimeChars).intern(), updateTime);
            // SettingsStore is updated only after all preference writes, and with the plain
            // values, so later getConfigValue calls are served from memory without decrypting.
            SettingsStore.setUserId(userId);
            SettingsStore.setCarrier(carrier);
            SettingsStore.setChannel(channel);
            // The sync timestamp is cached through setSubscriptionId; isConfigExpired uses the
            // same setter when it reloads the timestamp from the file.
            SettingsStore.setSubscriptionId(updateTime);
            SettingsStore.setAppKey(appKey);
        } catch (JSONException e) {
            char[] errorChars = new char[37];
            errorChars[25] = (char) (0xffffcaf8 ^ 0xffffcab6);
            errorChars[22] = (char) (errorChars[25] ^ 4);
            errorChars[0] = (char) (errorChars[25] ^ 0x29);
            errorChars[3] = (char) (errorChars[25] ^ 0x6e);
            errorChars[5] = (char) (errorChars[3] ^ 0x55);
            errorChars[36] = (char) (errorChars[3] ^ 0x1a);
            errorChars[29] = (char) (errorChars[5] ^ 0x10);
            errorChars[18] = (char) (errorChars[5] ^ 6);
            errorChars[33] = (char) (errorChars[0] ^ 8);
            errorChars[31] = (char) (errorChars[25] ^ 0x3a);
            errorChars[17] = (char) (errorChars[18] ^ 0x19);
            errorChars[35] = (char) (errorChars[3] ^ 0);
            errorChars[32] = (char) (errorChars[17] ^ 3);
            errorChars[21] = (char) (errorChars[33] ^ 0x4f);
            errorChars[14] = (char) (errorChars[35] ^ 0x53);
            errorChars[6] = (char) (errorChars[21] ^ 0x42);
            errorChars[34] = (char) (errorChars[17] ^ 4);
            errorChars[10] = (char) (errorChars[31] ^ 0x54);
            errorChars[15] = (char) (errorChars[6] ^ 7);
            errorChars[12] = (char) (errorChars[29] ^ 4);
            errorChars[2] = (char) (errorChars[14] ^ 7);
            errorChars[24] = (char) (errorChars[34] ^ 0x21);
            errorChars[9] = (char) (errorChars[36] ^ 0x43);
            errorChars[28] = (char) (errorChars[35] ^ 0x43);
            errorChars[19] = (char) (errorChars[29] ^ 0xa);
            errorChars[26] = (char) (errorChars[17] ^ 0x2f);
            errorChars[13] = (char) (errorChars[34] ^ 0x1c);
            errorChars[23] = (char) (errorChars[17] ^ 0x39);
            errorChars[16] = (char) (errorChars[28] ^ 0x43);
            errorChars[4] = (char) (errorChars[33] ^ 0x1f);
            errorChars[11] = (char) (errorChars[25] ^ 0x3e);
            errorChars[27] = (char) (errorChars[33] ^ 0x17);
            errorChars[7] = (char) (errorChars[22] ^ 1);
            errorChars[20] = (char) (errorChars[34] ^ 0);
            errorChars[8] = (char) (errorChars[32] ^ 0xc);
            errorChars[30] = (char) (errorChars[18] ^ 3);
            errorChars[1] = (char) (errorChars[28] ^ 6);
            String message = new String(errorChars).intern() + e.getMessage();
            char[] tagChars = new char[12];
            tagChars[9] = (char) (0xffff87b3 ^ 0xffff87f8);
            tagChars[3] = (char) (tagChars[9] ^ 0x1b);
            tagChars[1] = (char) (tagChars[9] ^ 0x2e);
            tagChars[7] = (char) (tagChars[9] ^ 0x22);
            tagChars[10] = (char) (tagChars[3] ^ 0x35);
            tagChars[2] = (char) (tagChars[7] ^ 0x1d);
            tagChars[6] = (char) (tagChars[10] ^ 9);
            tagChars[4] = (char) (tagChars[9] ^ 0x3e);
            tagChars[8] = (char) (tagChars[7] ^ 0xa);
            tagChars[0] = (char) (tagChars[10] ^ 0x22);
            tagChars[5] = (char) (tagChars[10] ^ 7);
            tagChars[11] = (char) (tagChars[8] ^ 0x1a);
            Logger3.e(new String(tagChars).intern(), message);
        }
    }

    /**
     * Returns false only when the app key and the stored timestamp are both non-empty, both parse
     * as numbers, and the time elapsed since the timestamp is at most the interval given by the
     * app key; every other case returns true. Example: app key "3600000" and timestamp "1000" give
     * false at clock 3601000 (elapsed 3600000, which equals the interval) and true at 3601001. If
     * the clock is earlier than the timestamp, elapsed is negative and the record counts as fresh
     * for any non-negative interval. As a side effect, values read from the file are cached in
     * SettingsStore.
     */
    public static boolean isConfigExpired() {
        String appKey = SettingsStore.getAppKey();
        boolean appKeyEmpty = TextUtils.isEmpty(appKey);
        char[] emptyChars = new char[0];
        String emptyValue = new String(emptyChars).intern();
        // Preferences file consulted for both the app key and the timestamp.
        char[] fileNameChars = new char[10];
        fileNameChars[9] = (char) (0x504e ^ 0x5017);
        fileNameChars[7] = (char) (fileNameChars[9] ^ 6);
        fileNameChars[1] = (char) (fileNameChars[7] ^ 0x2d);
        fileNameChars[3] = (char) (fileNameChars[9] ^ 0x2f);
        fileNameChars[5] = (char) (fileNameChars[1] ^ 0x11);
        fileNameChars[2] = (char) (fileNameChars[9] ^ 0x30);
        fileNameChars[8] = (char) (fileNameChars[5] ^ 0x2e);
        fileNameChars[0] = (char) (fileNameChars[7] ^ 0xf);
        fileNameChars[6] = (char) (fileNameChars[5] ^ 0x1a);
        fileNameChars[4] = (char) (fileNameChars[6] ^ 0x18);
        String fileName = new String(fileNameChars).intern();
        // The file is read only when the in-memory app key is empty; the result is cached even
        // when empty.
        if (appKeyEmpty) {
            Context context = SettingsStore.getContext();
            char[] appKeyKeyChars = new char[24];
            appKeyKeyChars[9] = (char) (0xffff95df ^ 0xffff95a6);
            appKeyKeyChars[8] = (char) (appKeyKeyChars[9] ^ 0x1c);
            appKeyKeyChars[10] = (char) (appKeyKeyChars[8] ^ 0x3a);
            appKeyKeyChars[5] = (char) (appKeyKeyChars[10] ^ 0x3c);
            appKeyKeyChars[19] = (char) (appKeyKeyChars[9] ^ 0x1c);
            appKeyKeyChars[18] = (char) (appKeyKeyChars[19] ^ 0x11);
            appKeyKeyChars[0] = (char) (appKeyKeyChars[9] ^ 9);
            appKeyKeyChars[4] = (char) (appKeyKeyChars[9] ^ 0x10);
            appKeyKeyChars[6] = (char) (appKeyKeyChars[0] ^ 0x2f);
            appKeyKeyChars[11] = (char) (appKeyKeyChars[0] ^ 4);
            appKeyKeyChars[13] = (char) (appKeyKeyChars[19] ^ 8);
            appKeyKeyChars[3] = (char) (appKeyKeyChars[9] ^ 0x15);
            appKeyKeyChars[17] = (char) (appKeyKeyChars[13] ^ 3);
            appKeyKeyChars[7] = (char) (appKeyKeyChars[18] ^ 0x1f);
            appKeyKeyChars[14] = (char) (appKeyKeyChars[18] ^ 0x11);
            appKeyKeyChars[22] = (char) (appKeyKeyChars[14] ^ 4);
            appKeyKeyChars[12] = (char) (appKeyKeyChars[6] ^ 0x36);
            appKeyKeyChars[20] = (char) (appKeyKeyChars[12] ^ 0x1b);
            appKeyKeyChars[1] = (char) (appKeyKeyChars[0] ^ 5);
            appKeyKeyChars[15] = (char) (appKeyKeyChars[10] ^ 0);
            appKeyKeyChars[2] = (char) (appKeyKeyChars[1] ^ 0x17);
            appKeyKeyChars[23] = (char) (appKeyKeyChars[8] ^ 9);
            appKeyKeyChars[16] = (char) (appKeyKeyChars[5] ^ 0xa);
            appKeyKeyChars[21] = (char) (appKeyKeyChars[19] ^ 0x13);
            appKey = PreferenceHelper.getString(context, fileName, new String(appKeyKeyChars).intern(), emptyValue);
            SettingsStore.setAppKey(appKey);
        }
        // The timestamp is read through getCountry, and when empty it is reloaded from the file
        // and cached through setSubscriptionId, the setter saveConfig also uses.
        String lastUpdate = SettingsStore.getCountry();
        if (TextUtils.isEmpty(lastUpdate)) {
            Context context = SettingsStore.getContext();
            char[] timeKeyChars = new char[20];
            timeKeyChars[0] = (char) (0xffffe3c6 ^ 0xffffe3b6);
            timeKeyChars[17] = (char) (timeKeyChars[0] ^ 0x11);
            timeKeyChars[9] = (char) (timeKeyChars[17] ^ 0x18);
            timeKeyChars[18] = (char) (timeKeyChars[0] ^ 3);
            timeKeyChars[4] = (char) (timeKeyChars[9] ^ 0x10);
            timeKeyChars[12] = (char) (timeKeyChars[9] ^ 0x10);
            timeKeyChars[15] = (char) (timeKeyChars[12] ^ 0x36);
            timeKeyChars[3] = (char) (timeKeyChars[0] ^ 0x1c);
            timeKeyChars[1] = (char) (timeKeyChars[12] ^ 0x1c);
            timeKeyChars[5] = (char) (timeKeyChars[15] ^ 0x3c);
            timeKeyChars[14] = (char) (timeKeyChars[5] ^ 6);
            timeKeyChars[13] = (char) (timeKeyChars[12] ^ 4);
            timeKeyChars[8] = (char) (timeKeyChars[3] ^ 9);
            timeKeyChars[11] = (char) (timeKeyChars[9] ^ 0xd);
            timeKeyChars[2] = (char) (timeKeyChars[14] ^ 7);
            timeKeyChars[16] = (char) (timeKeyChars[2] ^ 0xe);
            timeKeyChars[7] = (char) (timeKeyChars[0] ^ 0x1b);
            timeKeyChars[6] = (char) (timeKeyChars[13] ^ 0x32);
            timeKeyChars[10] = (char) (timeKeyChars[6] ^ 0);
            timeKeyChars[19] = (char) (timeKeyChars[11] ^ 0);
            lastUpdate = PreferenceHelper.getString(context, fileName, new String(timeKeyChars).intern(), emptyValue);
            SettingsStore.setSubscriptionId(lastUpdate);
        }
        // Recomputed because the file lookup above may have filled an initially empty app key.
        boolean appKeyStillEmpty = TextUtils.isEmpty(appKey);
        // Expired is the default, so any missing or unparseable value causes a refresh.
        boolean expired = true;
        if (!appKeyStillEmpty && !TextUtils.isEmpty(lastUpdate)) {
            try {
                // Integer.parseInt also rejects values outside the int range, so a window longer
                // than about 24.8 days in milliseconds cannot be expressed and lands in the catch
                // block below.
                int interval = Integer.parseInt(appKey);
                long lastUpdateMillis = Long.parseLong(lastUpdate);
                // The bound is inclusive: elapsed equal to the interval still counts as fresh.
                if (System.currentTimeMillis() - lastUpdateMillis <= interval) {
                    expired = false;
                }
            } catch (NumberFormatException e) {
                char[] errorChars = new char[40];
                errorChars[12] = (char) (0xffffb6e4 ^ 0xffffb686);
                errorChars[24] = (char) (errorChars[12] ^ 0xd);
                errorChars[17] = (char) (errorChars[24] ^ 0x21);
                errorChars[25] = (char) (errorChars[12] ^ 0x10);
                errorChars[10] = (char) (errorChars[17] ^ 0x1e);
                errorChars[3] = (char) (errorChars[12] ^ 1);
                errorChars[0] = (char) (errorChars[10] ^ 0x33);
                errorChars[23] = (char) (errorChars[12] ^ 0x24);
                errorChars[20] = (char) (errorChars[10] ^ 0x32);
                errorChars[15] = (char) (errorChars[12] ^ 0x1b);
                errorChars[4] = (char) (errorChars[17] ^ 0x25);
                errorChars[27] = (char) (errorChars[15] ^ 0x18);
                errorChars[36] = (char) (errorChars[27] ^ 0xe);
                errorChars[32] = (char) (errorChars[3] ^ 6);
                errorChars[29] = (char) (errorChars[27] ^ 0x24);
                errorChars[34] = (char) (errorChars[10] ^ 0x24);
                errorChars[31] = (char) (errorChars[12] ^ 1);
                errorChars[14] = (char) (errorChars[0] ^ 6);
                errorChars[6] = (char) (errorChars[15] ^ 0x18);
                errorChars[11] = (char) (errorChars[17] ^ 0x3b);
                errorChars[26] = (char) (errorChars[25] ^ 0x1f);
                errorChars[35] = (char) (errorChars[10] ^ 0x39);
                errorChars[22] = (char) (errorChars[20] ^ 0x10);
                errorChars[38] = (char) (errorChars[32] ^ 0x45);
                errorChars[13] = (char) (errorChars[11] ^ 0x3e);
                errorChars[39] = (char) (errorChars[35] ^ 0x53);
                errorChars[37] = (char) (errorChars[15] ^ 0x17);
                errorChars[30] = (char) (errorChars[4] ^ 0x13);
                errorChars[7] = (char) (errorChars[4] ^ 8);
                errorChars[5] = (char) (errorChars[27] ^ 0x22);
                errorChars[18] = (char) (errorChars[31] ^ 0x16);
                errorChars[9] = (char) (errorChars[7] ^ 6);
                errorChars[2] = (char) (errorChars[34] ^ 0x11);
                errorChars[19] = (char) (errorChars[30] ^ 0x15);
                errorChars[21] = (char) (errorChars[24] ^ 0xa);
                errorChars[33] = (char) (errorChars[5] ^ 0x33);
                errorChars[1] = (char) (errorChars[37] ^ 6);
                errorChars[8] = (char) (errorChars[27] ^ 9);
                errorChars[28] = (char) (errorChars[13] ^ 0x3f);
                errorChars[16] = (char) (errorChars[24] ^ 0x4f);
                String message = new String(errorChars).intern() + e.getMessage();
                char[] tagChars = new char[12];
                tagChars[3] = (char) (0xffffafe7 ^ 0xffffafb7);
                tagChars[1] = (char) (tagChars[3] ^ 0x35);
                tagChars[0] = (char) (tagChars[3] ^ 0x17);
                tagChars[4] = (char) (tagChars[3] ^ 0x25);
                tagChars[7] = (char) (tagChars[4] ^ 0x1c);
                tagChars[9] = (char) (tagChars[3] ^ 0x1b);
                tagChars[5] = (char) (tagChars[1] ^ 7);
                tagChars[8] = (char) (tagChars[7] ^ 0xa);
                tagChars[6] = (char) (tagChars[0] ^ 0x2b);
                tagChars[11] = (char) (tagChars[6] ^ 0x15);
                tagChars[10] = (char) (tagChars[9] ^ 0x2e);
                tagChars[2] = (char) (tagChars[4] ^ 1);
                Logger3.e(new String(tagChars).intern(), message);
            }
        }
        // True also when either value was empty, which is the state before the first successful
        // sync.
        return expired;
    }
}
