/*
 * Validates the map client's credentials and sets the country code used by MapClientIdentify.
 * checkCredentials reads the app id first and branches on it. With an app id present, it passes if
 * an access token or an API key is available; otherwise it logs an error and throws
 * RuntimeRemoteException. With no app id, it always logs and throws. applyCountryCode acts only
 * when a configuration flag read through AgcCoreUtil matches one expected value, and then picks
 * the caller's country code or a configured fallback. Both methods work through the static state
 * of MapClientIdentify, with getApiKey initialising the key before reading it.
 */
package com.huawei.hms.maps.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.maps.MapClientIdentify;
import com.huawei.hms.maps.model.RuntimeRemoteException;
import com.huawei.hms.maps.utils.AgcCoreUtil;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.maps.utils.MapClientUtil;
import com.huawei.hms.maps.utils.MapsAdvUtil;

/**
 * Checks the map client's credentials and applies the configured country code.
 */
public final class MapConfigUtil {

    /**
     * Returns normally in only one case: the app id is non-empty and at least one of the access
     * token or API key is non-empty. Both failure cases log through LogM.e with the same tag and
     * then throw RuntimeRemoteException carrying the logged text, so callers see the failure as an
     * unchecked exception rather than a return value.
     */
    public static void checkCredentials(Context context) {
        // The app id is read before anything else because its emptiness alone chooses which branch
        // runs. An empty app id leads straight to the second error message, and the token and key
        // are never looked at.
        boolean appIdEmpty = TextUtils.isEmpty(MapClientUtil.getAppId(context));
        // The tag is assembled one char at a time into a fixed 15-slot array. All 15 indices are
        // assigned below, so the resulting String has no unset zero chars.
        char[] tagChars = new char[15];
        // Only this first element comes from two literals. Every later element XORs an element
        // assigned on an earlier line with a small constant. That makes the order of the
        // statements matter: moving one line above its source would read an unset zero char and
        // change the result.
        tagChars[3] = (char) (0x407a ^ 0x401c);
        tagChars[5] = (char) (tagChars[3] ^ 1);
        tagChars[8] = (char) (tagChars[3] ^ 3);
        tagChars[2] = (char) (tagChars[3] ^ 8);
        tagChars[0] = (char) (tagChars[8] ^ 0x26);
        tagChars[13] = (char) (tagChars[3] ^ 0xf);
        tagChars[14] = (char) (tagChars[8] ^ 9);
        tagChars[6] = (char) (tagChars[0] ^ 0);
        tagChars[4] = (char) (tagChars[14] ^ 5);
        tagChars[1] = (char) (tagChars[5] ^ 8);
        tagChars[11] = (char) (tagChars[14] ^ 0x39);
        tagChars[9] = (char) (tagChars[11] ^ 0x36);
        tagChars[7] = (char) (tagChars[13] ^ 1);
        tagChars[10] = (char) (tagChars[1] ^ 4);
        tagChars[12] = (char) (tagChars[13] ^ 0x1d);
        // intern() returns the pooled canonical instance of the built text. The tag is built
        // before the branch so both error paths below log under the same tag.
        String tag = new String(tagChars).intern();
        // Success path: an app id is configured, so what remains is to check that some form of
        // authentication is available.
        if (!appIdEmpty) {
            // The && short-circuits, so getApiKey, and with it MapClientIdentify.initApiKey, runs
            // only when the access token is empty. The error is raised only when both are empty.
            // For example, an empty token with a non-empty key passes, and so does a non-empty
            // token, in which case the key is never initialised here.
            if (TextUtils.isEmpty(MapsAdvUtil.getAccessToken()) && TextUtils.isEmpty(getApiKey(context))) {
                // The message is built in a 128-slot array using the same scheme as the tag. Each
                // element depends only on the seed on the next line or on slots assigned above it.
                char[] messageChars = new char[128];
                // Seed for the message. Every remaining character of this array is derived from it
                // through the chain of XORs below.
                messageChars[37] = (char) (0x74d9 ^ 0x74b2);
                messageChars[65] = (char) (messageChars[37] ^ 0x4b);
                messageChars[72] = (char) (messageChars[65] ^ 0x43);
                messageChars[25] = (char) (messageChars[65] ^ 0);
                messageChars[95] = (char) (messageChars[25] ^ 0x49);
                messageChars[36] = (char) (messageChars[72] ^ 0);
                messageChars[23] = (char) (messageChars[72] ^ 0xf);
                messageChars[43] = (char) (messageChars[65] ^ 0x48);
                messageChars[85] = (char) (messageChars[43] ^ 0xb);
                messageChars[35] = (char) (messageChars[25] ^ 0x45);
                messageChars[122] = (char) (messageChars[23] ^ 3);
                messageChars[92] = (char) (messageChars[36] ^ 0xd);
                messageChars[106] = (char) (messageChars[85] ^ 7);
                messageChars[15] = (char) (messageChars[65] ^ 0x4e);
                messageChars[0] = (char) (messageChars[37] ^ 0x2a);
                messageChars[61] = (char) (messageChars[43] ^ 6);
                messageChars[84] = (char) (messageChars[15] ^ 7);
                messageChars[87] = (char) (messageChars[72] ^ 0x10);
                messageChars[13] = (char) (messageChars[35] ^ 0xe);
                messageChars[11] = (char) (messageChars[35] ^ 0x11);
                messageChars[88] = (char) (messageChars[72] ^ 0x4d);
                messageChars[105] = (char) (messageChars[122] ^ 0xa);
                messageChars[96] = (char) (messageChars[25] ^ 0x4c);
                messageChars[57] = (char) (messageChars[96] ^ 0x38);
                messageChars[24] = (char) (messageChars[95] ^ 0x47);
                messageChars[93] = (char) (messageChars[96] ^ 0x4c);
                messageChars[124] = (char) (messageChars[85] ^ 6);
                messageChars[51] = (char) (messageChars[72] ^ 2);
                messageChars[64] = (char) (messageChars[36] ^ 0x11);
                messageChars[21] = (char) (messageChars[96] ^ 0x19);
                messageChars[55] = (char) (messageChars[51] ^ 0x12);
                messageChars[70] = (char) (messageChars[64] ^ 0x13);
                messageChars[94] = (char) (messageChars[72] ^ 5);
                messageChars[103] = (char) (messageChars[21] ^ 0x11);
                messageChars[28] = (char) (messageChars[88] ^ 0x4b);
                messageChars[83] = (char) (messageChars[87] ^ 5);
                messageChars[50] = (char) (messageChars[36] ^ 0x43);
                messageChars[118] = (char) (messageChars[122] ^ 0x1f);
                messageChars[75] = (char) (messageChars[87] ^ 0x1d);
                messageChars[69] = (char) (messageChars[85] ^ 0x43);
                messageChars[26] = (char) (messageChars[118] ^ 0x20);
                messageChars[108] = (char) (messageChars[57] ^ 0x20);
                messageChars[7] = (char) (messageChars[87] ^ 0x12);
                messageChars[18] = (char) (messageChars[26] ^ 0x23);
                messageChars[98] = (char) (messageChars[28] ^ 0x45);
                messageChars[117] = (char) (messageChars[21] ^ 5);
                messageChars[123] = (char) (messageChars[23] ^ 6);
                messageChars[56] = (char) (messageChars[51] ^ 0x12);
                messageChars[86] = (char) (messageChars[95] ^ 0xc);
                messageChars[114] = (char) (messageChars[26] ^ 0x22);
                messageChars[120] = (char) (messageChars[123] ^ 0x1a);
                messageChars[8] = (char) (messageChars[95] ^ 7);
                messageChars[30] = (char) (messageChars[13] ^ 0x18);
                messageChars[38] = (char) (messageChars[108] ^ 0x54);
                messageChars[121] = (char) (messageChars[57] ^ 0x26);
                messageChars[73] = (char) (messageChars[13] ^ 4);
                messageChars[68] = (char) (messageChars[72] ^ 6);
                messageChars[71] = (char) (messageChars[23] ^ 0xb);
                messageChars[119] = (char) (messageChars[36] ^ 0x43);
                messageChars[99] = (char) (messageChars[35] ^ 0xc);
                messageChars[48] = (char) (messageChars[122] ^ 0xa);
                messageChars[44] = (char) (messageChars[88] ^ 0x4b);
                messageChars[90] = (char) (messageChars[61] ^ 0x1d);
                messageChars[80] = (char) (messageChars[90] ^ 0);
                messageChars[63] = (char) (messageChars[121] ^ 0x1d);
                messageChars[82] = (char) (messageChars[57] ^ 0x26);
                messageChars[115] = (char) (messageChars[87] ^ 0x53);
                messageChars[111] = (char) (messageChars[90] ^ 0xa);
                messageChars[109] = (char) (messageChars[15] ^ 1);
                messageChars[81] = (char) (messageChars[90] ^ 0x16);
                messageChars[16] = (char) (messageChars[63] ^ 0x4f);
                messageChars[102] = (char) (messageChars[71] ^ 6);
                messageChars[10] = (char) (messageChars[69] ^ 0);
                messageChars[125] = (char) (messageChars[23] ^ 0xf);
                messageChars[116] = (char) (messageChars[30] ^ 0x12);
                messageChars[54] = (char) (messageChars[44] ^ 0);
                messageChars[46] = (char) (messageChars[11] ^ 0x54);
                messageChars[2] = (char) (messageChars[43] ^ 1);
                messageChars[22] = (char) (messageChars[93] ^ 0x4c);
                messageChars[47] = (char) (messageChars[99] ^ 0x1a);
                messageChars[59] = (char) (messageChars[30] ^ 0x18);
                messageChars[12] = (char) (messageChars[98] ^ 0x4f);
                messageChars[60] = (char) (messageChars[15] ^ 0xb);
                messageChars[33] = (char) (messageChars[125] ^ 0);
                messageChars[104] = (char) (messageChars[117] ^ 0x14);
                messageChars[79] = (char) (messageChars[75] ^ 0x43);
                messageChars[14] = (char) (messageChars[15] ^ 0xb);
                messageChars[39] = (char) (messageChars[88] ^ 0x59);
                messageChars[100] = (char) (messageChars[98] ^ 0x53);
                messageChars[6] = (char) (messageChars[64] ^ 0x52);
                messageChars[107] = (char) (messageChars[10] ^ 0);
                messageChars[78] = (char) (messageChars[59] ^ 0x1f);
                messageChars[31] = (char) (messageChars[119] ^ 0x45);
                messageChars[19] = (char) (messageChars[111] ^ 0x59);
                messageChars[29] = (char) (messageChars[59] ^ 0xa);
                messageChars[1] = (char) (messageChars[59] ^ 0x1b);
                messageChars[5] = (char) (messageChars[44] ^ 0x1c);
                messageChars[58] = (char) (messageChars[98] ^ 0x4f);
                messageChars[40] = (char) (messageChars[104] ^ 0xc);
                messageChars[97] = (char) (messageChars[1] ^ 0x15);
                messageChars[66] = (char) (messageChars[79] ^ 0x59);
                messageChars[67] = (char) (messageChars[105] ^ 0xd);
                messageChars[127] = (char) (messageChars[82] ^ 0x5c);
                messageChars[76] = (char) (messageChars[58] ^ 0xa);
                messageChars[52] = (char) (messageChars[106] ^ 7);
                messageChars[89] = (char) (messageChars[94] ^ 0xc);
                messageChars[34] = (char) (messageChars[82] ^ 0x1a);
                messageChars[17] = (char) (messageChars[8] ^ 7);
                messageChars[3] = (char) (messageChars[5] ^ 0x32);
                messageChars[49] = (char) (messageChars[73] ^ 0x1b);
                messageChars[32] = (char) (messageChars[66] ^ 0x54);
                messageChars[101] = (char) (messageChars[95] ^ 0x49);
                messageChars[53] = (char) (messageChars[1] ^ 0x13);
                messageChars[112] = (char) (messageChars[71] ^ 8);
                messageChars[9] = (char) (messageChars[104] ^ 0);
                messageChars[110] = (char) (messageChars[80] ^ 0x53);
                messageChars[74] = (char) (messageChars[119] ^ 0x4e);
                messageChars[20] = (char) (messageChars[82] ^ 0x1c);
                messageChars[126] = (char) (messageChars[90] ^ 7);
                messageChars[91] = (char) (messageChars[51] ^ 0xe);
                messageChars[27] = (char) (messageChars[89] ^ 6);
                messageChars[113] = (char) (messageChars[43] ^ 0x1d);
                messageChars[41] = (char) (messageChars[103] ^ 1);
                messageChars[62] = (char) (messageChars[34] ^ 0x48);
                messageChars[4] = (char) (messageChars[64] ^ 0x17);
                messageChars[45] = (char) (messageChars[43] ^ 0x1a);
                messageChars[42] = (char) (messageChars[38] ^ 0x54);
                messageChars[77] = (char) (messageChars[68] ^ 6);
                // The message is interned and reused both for the log entry and as the exception
                // text, so the two always match.
                String msg = new String(messageChars).intern();
                // Logging happens before the throw, so the error is recorded even if a caller
                // catches the exception.
                LogM.e(tag, msg);
                throw new RuntimeRemoteException(msg);
            }
            // Return is required here. Without it, control would fall through to the empty-app-id
            // error below and throw even when credentials are valid.
            return;
        }
        // Reached only when the app id is empty. This builds a separate 98-slot message in the
        // same way, so this case reports different text from the missing-token-and-key case.
        char[] messageChars = new char[98];
        // Seed for the 98-char message. The following assignments derive each remaining slot from
        // this one or from slots already set.
        messageChars[81] = (char) (0x5ac2 ^ 0x5abb);
        messageChars[92] = (char) (messageChars[81] ^ 0x16);
        messageChars[14] = (char) (messageChars[81] ^ 0x59);
        messageChars[30] = (char) (messageChars[14] ^ 0x45);
        messageChars[35] = (char) (messageChars[14] ^ 0);
        messageChars[3] = (char) (messageChars[35] ^ 0x69);
        messageChars[32] = (char) (messageChars[3] ^ 0x21);
        messageChars[43] = (char) (messageChars[32] ^ 7);
        messageChars[60] = (char) (messageChars[32] ^ 0x1b);
        messageChars[50] = (char) (messageChars[14] ^ 0x53);
        messageChars[96] = (char) (messageChars[50] ^ 7);
        messageChars[48] = (char) (messageChars[35] ^ 0x54);
        messageChars[27] = (char) (messageChars[32] ^ 0x48);
        messageChars[4] = (char) (messageChars[92] ^ 0xb);
        messageChars[52] = (char) (messageChars[48] ^ 6);
        messageChars[47] = (char) (messageChars[27] ^ 0x43);
        messageChars[59] = (char) (messageChars[60] ^ 0x19);
        messageChars[93] = (char) (messageChars[92] ^ 5);
        messageChars[46] = (char) (messageChars[93] ^ 0xf);
        messageChars[7] = (char) (messageChars[32] ^ 0x1b);
        messageChars[51] = (char) (messageChars[4] ^ 1);
        messageChars[16] = (char) (messageChars[4] ^ 8);
        messageChars[5] = (char) (messageChars[93] ^ 0x4a);
        messageChars[49] = (char) (messageChars[96] ^ 0x59);
        messageChars[79] = (char) (messageChars[47] ^ 0xc);
        messageChars[22] = (char) (messageChars[46] ^ 6);
        messageChars[57] = (char) (messageChars[4] ^ 0x17);
        messageChars[63] = (char) (messageChars[43] ^ 0x4f);
        messageChars[83] = (char) (messageChars[43] ^ 0x1a);
        messageChars[31] = (char) (messageChars[92] ^ 0x1b);
        messageChars[56] = (char) (messageChars[83] ^ 0x10);
        messageChars[72] = (char) (messageChars[49] ^ 0x4c);
        messageChars[44] = (char) (messageChars[22] ^ 0xd);
        messageChars[53] = (char) (messageChars[96] ^ 2);
        messageChars[69] = (char) (messageChars[49] ^ 0x44);
        messageChars[38] = (char) (messageChars[46] ^ 0);
        messageChars[74] = (char) (messageChars[79] ^ 0xb);
        messageChars[25] = (char) (messageChars[44] ^ 0xd);
        messageChars[85] = (char) (messageChars[52] ^ 0x52);
        messageChars[39] = (char) (messageChars[72] ^ 0x41);
        messageChars[26] = (char) (messageChars[48] ^ 0x1f);
        messageChars[67] = (char) (messageChars[25] ^ 6);
        messageChars[86] = (char) (messageChars[31] ^ 0x15);
        messageChars[21] = (char) (messageChars[57] ^ 0x53);
        messageChars[91] = (char) (messageChars[93] ^ 0x18);
        messageChars[36] = (char) (messageChars[3] ^ 0x3d);
        messageChars[6] = (char) (messageChars[74] ^ 0xd);
        messageChars[66] = (char) (messageChars[14] ^ 0x4c);
        messageChars[45] = (char) (messageChars[66] ^ 2);
        messageChars[84] = (char) (messageChars[21] ^ 0x52);
        messageChars[87] = (char) (messageChars[52] ^ 2);
        messageChars[68] = (char) (messageChars[50] ^ 0x53);
        messageChars[1] = (char) (messageChars[35] ^ 0x50);
        messageChars[95] = (char) (messageChars[16] ^ 0xf);
        messageChars[75] = (char) (messageChars[38] ^ 0);
        messageChars[40] = (char) (messageChars[45] ^ 0xf);
        messageChars[20] = (char) (messageChars[79] ^ 0xa);
        messageChars[12] = (char) (messageChars[75] ^ 9);
        messageChars[62] = (char) (messageChars[36] ^ 0x1a);
        messageChars[89] = (char) (messageChars[1] ^ 0x50);
        messageChars[8] = (char) (messageChars[50] ^ 0x53);
        messageChars[70] = (char) (messageChars[45] ^ 0x1d);
        messageChars[76] = (char) (messageChars[69] ^ 0xd);
        messageChars[0] = (char) (messageChars[51] ^ 0x24);
        messageChars[13] = (char) (messageChars[83] ^ 0x5b);
        messageChars[2] = (char) (messageChars[96] ^ 4);
        messageChars[77] = (char) (messageChars[3] ^ 0x69);
        messageChars[28] = (char) (messageChars[21] ^ 0x57);
        messageChars[61] = (char) (messageChars[5] ^ 0x4f);
        messageChars[18] = (char) (messageChars[95] ^ 2);
        messageChars[73] = (char) (messageChars[20] ^ 1);
        messageChars[15] = (char) (messageChars[40] ^ 0x31);
        messageChars[42] = (char) (messageChars[3] ^ 0x2a);
        messageChars[34] = (char) (messageChars[21] ^ 0x52);
        messageChars[64] = (char) (messageChars[93] ^ 0xc);
        messageChars[9] = (char) (messageChars[18] ^ 0xf);
        messageChars[54] = (char) (messageChars[3] ^ 0x20);
        messageChars[23] = (char) (messageChars[61] ^ 7);
        messageChars[58] = (char) (messageChars[18] ^ 0x4f);
        messageChars[29] = (char) (messageChars[18] ^ 9);
        messageChars[94] = (char) (messageChars[26] ^ 0xe);
        messageChars[78] = (char) (messageChars[27] ^ 0x54);
        messageChars[55] = (char) (messageChars[12] ^ 0xf);
        messageChars[65] = (char) (messageChars[79] ^ 6);
        messageChars[88] = (char) (messageChars[18] ^ 0x11);
        messageChars[90] = (char) (messageChars[28] ^ 7);
        messageChars[33] = (char) (messageChars[86] ^ 4);
        messageChars[80] = (char) (messageChars[52] ^ 0x52);
        messageChars[82] = (char) (messageChars[26] ^ 4);
        messageChars[17] = (char) (messageChars[67] ^ 0);
        messageChars[97] = (char) (messageChars[29] ^ 0x46);
        messageChars[71] = (char) (messageChars[70] ^ 0x53);
        messageChars[24] = (char) (messageChars[51] ^ 0);
        messageChars[41] = (char) (messageChars[73] ^ 3);
        messageChars[11] = (char) (messageChars[5] ^ 0x4c);
        messageChars[37] = (char) (messageChars[73] ^ 0xc);
        messageChars[10] = (char) (messageChars[72] ^ 0x14);
        messageChars[19] = (char) (messageChars[59] ^ 0x19);
        // Interned like the other built strings. It is used as both the log text and the exception
        // message.
        String errorMessage = new String(messageChars).intern();
        // Same log-then-throw order as the other branch, under the shared tag.
        LogM.e(tag, errorMessage);
        throw new RuntimeRemoteException(errorMessage);
    }

    /**
     * Calls initApiKey with the context before reading getApiKey. Each call therefore initialises
     * MapClientIdentify's key from this context immediately before the read, and the read never
     * comes ahead of initialisation.
     */
    private static String getApiKey(Context context) {
        MapClientIdentify.initApiKey(context);
        return MapClientIdentify.getApiKey();
    }

    /**
     * Sets MapClientIdentify's country code only when the configuration value read under the built
     * key equals one specific one-character string. Otherwise the method returns without any
     * effect. Inside that gate, countryCodeFromSdk is used when MapClientUtil accepts it as valid.
     * Otherwise the value read under a second configuration key is used if that one is valid. If
     * neither is valid, nothing is set.
     */
    public static void applyCountryCode(Context context, String countryCodeFromSdk) {
        // The 30-char configuration key is built with the same seed-and-XOR chain as the strings
        // in checkCredentials. Each slot depends on the seed on the next line or on slots assigned
        // above it.
        char[] keyChars = new char[30];
        // Seed for the key. The literals are written as negative int hex values, and the (char)
        // cast keeps only the low 16 bits of their XOR.
        keyChars[28] = (char) (0xffff9186 ^ 0xffff91e7);
        keyChars[25] = (char) (keyChars[28] ^ 0x18);
        keyChars[26] = (char) (keyChars[25] ^ 0x56);
        keyChars[8] = (char) (keyChars[26] ^ 0x41);
        keyChars[11] = (char) (keyChars[25] ^ 0x15);
        keyChars[6] = (char) (keyChars[11] ^ 0x1f);
        keyChars[13] = (char) (keyChars[6] ^ 0x10);
        keyChars[20] = (char) (keyChars[8] ^ 0x1e);
        keyChars[23] = (char) (keyChars[26] ^ 0x46);
        keyChars[2] = (char) (keyChars[11] ^ 3);
        keyChars[24] = (char) (keyChars[26] ^ 0x4c);
        keyChars[1] = (char) (keyChars[8] ^ 0x1c);
        keyChars[4] = (char) (keyChars[1] ^ 0x17);
        keyChars[21] = (char) (keyChars[8] ^ 1);
        keyChars[19] = (char) (keyChars[23] ^ 0x36);
        keyChars[16] = (char) (keyChars[21] ^ 6);
        keyChars[9] = (char) (keyChars[20] ^ 0x17);
        keyChars[0] = (char) (keyChars[2] ^ 0x1f);
        keyChars[27] = (char) (keyChars[28] ^ 0xc);
        keyChars[7] = (char) (keyChars[27] ^ 4);
        keyChars[22] = (char) (keyChars[24] ^ 0xf);
        keyChars[15] = (char) (keyChars[19] ^ 0x2b);
        keyChars[12] = (char) (keyChars[25] ^ 0x16);
        keyChars[18] = (char) (keyChars[12] ^ 1);
        keyChars[29] = (char) (keyChars[28] ^ 0x11);
        keyChars[10] = (char) (keyChars[27] ^ 0x32);
        keyChars[14] = (char) (keyChars[27] ^ 0xc);
        keyChars[17] = (char) (keyChars[2] ^ 0);
        keyChars[3] = (char) (keyChars[4] ^ 6);
        keyChars[5] = (char) (keyChars[26] ^ 0x5c);
        String key = new String(keyChars).intern();
        // The value comes through AgcCoreUtil using the supplied context. It is compared below,
        // not passed on.
        String maccCountryCode = AgcCoreUtil.getString(context, key);
        // TextUtils.isEmpty is true for null as well as "", so this check comes first and keeps
        // equals from being called on a null string. Only an exact match with the one-character
        // string built inline lets the method go on. Any other non-empty value leaves the country
        // code unchanged.
        if (!TextUtils.isEmpty(maccCountryCode)
                && maccCountryCode.equals(new String(new char[]{(char) (0xffffde48 ^ 0xffffde79)}).intern())) {
            // Builds the 6-char key for the fallback country code in the same way, with a seed and
            // a chain of XORs over earlier slots.
            char[] countryKeyChars = new char[6];
            countryKeyChars[5] = (char) (0x6e7b ^ 0x6e15);
            countryKeyChars[3] = (char) (countryKeyChars[5] ^ 7);
            countryKeyChars[4] = (char) (countryKeyChars[5] ^ 1);
            countryKeyChars[0] = (char) (countryKeyChars[3] ^ 0x1b);
            countryKeyChars[1] = (char) (countryKeyChars[0] ^ 0x17);
            countryKeyChars[2] = (char) (countryKeyChars[5] ^ 9);
            // The fallback is read whenever the gate passes, even when the caller's code turns out
            // to be valid and the fallback goes unused.
            String mapCountryCode = AgcCoreUtil.getString(context, new String(countryKeyChars).intern());
            // The caller's value takes priority. If countryCodeFromSdk is valid, the fallback is
            // ignored and the argument is set unchanged at the end.
            if (!MapClientUtil.validCountryCode(countryCodeFromSdk)) {
                if (MapClientUtil.validCountryCode(mapCountryCode)) {
                    // Reassigning the parameter lets the single setCountryCode call below serve
                    // both sources. For example, an invalid argument with a valid configured code
                    // sets the configured code.
                    countryCodeFromSdk = mapCountryCode;
                } else {
                    // Neither value is valid, so the method returns and setCountryCode is not
                    // called. Whatever country code MapClientIdentify already holds stays as it
                    // is.
                    return;
                }
            }
            // Reached with either the caller's valid code or the valid configured fallback. Both
            // were checked by MapClientUtil.validCountryCode before they get here.
            MapClientIdentify.setCountryCode(countryCodeFromSdk);
        }
    }
}
