/*
 * Parses JSON configuration text into the inherited model objects. a(String) reads a small header
 * section into a new model held in field a, b(String) fills field b with group models, and
 * e(String) adds one entry model per unseen key of a section into that same field a. All three
 * take the raw JSON text and return 0 on success or -1 on failure, and they log JSONException
 * messages only after StringUtils.anonymizeMessage has processed them. Key names, log tags and log
 * texts are assembled at run time by XOR steps over char arrays, either inline or through the
 * private seed helpers at the end. Calling a(String) replaces field a, so entries added by an
 * earlier e(String) call survive only if e(String) runs again afterwards.
 */
package com.huawei.hms.framework.network.grs.f;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides three string parsers of a_2. The fields a, b, d, e_2 and g that it reads and writes
 * are inherited, as is the two-argument a(String, Context) the constructor calls.
 */
public class c extends a_2 {
    /**
     * Stores the flag first so that e(String) sees it. It then resolves a 32-character name
     * through the static helper z and passes that name with the context to the inherited a(String,
     * Context).
     */
    public c(Context context, boolean parseEnabled) {
        // When this is false, e(String) still records each new section key in g but parses nothing
        // for it, so a later call on the same instance skips that key even if e_2 has changed in
        // between.
        this.e_2 = parseEnabled;
        // The seed expression is an int constant. z casts its XOR with a fixed value to char, so
        // only the low 16 bits of the seed affect the resulting name.
        char[] nameChars = z((0x58cc4a31 ^ 0x22c41934) - 97);
        // Only a return of 0 sets d. Any other result leaves d at the value it already had, and
        // the constructor neither throws nor logs on that path.
        if (a(String.valueOf(nameChars).intern(), context) == 0) {
            d = true;
        }
    }

    /**
     * Reads one nested section of the JSON text. It stores a string and a long on a new model in
     * field a, and reports through its return value whether an array in the same section has at
     * least one element.
     */
    @Override
    public int a(String s) {
        // This is assigned before the try block, so after any outcome, including a parse failure,
        // field a holds this new model. Whatever an earlier a(String) or e(String) call stored in
        // a is no longer reachable through it.
        a = new com.huawei.hms.framework.network.grs.local.model.a_2();
        try {
            // The JSONObject constructor throws JSONException for text that is not a JSON object;
            // the catch below turns that into -1.
            JSONObject root = new JSONObject(s);
            // Each key character depends on characters computed before it, so these statements
            // must keep their order. Slot 5 is the only slot set from constants, and every other
            // slot is an XOR step from a slot already filled.
            char[] sectionChars = new char[11];
            sectionChars[5] = (char) (0xffff9e00 ^ 0xffff9e63);
            sectionChars[9] = (char) (sectionChars[5] ^ 0xc);
            sectionChars[6] = (char) (sectionChars[5] ^ 2);
            sectionChars[7] = (char) (sectionChars[6] ^ 0x15);
            sectionChars[8] = (char) (sectionChars[7] ^ 0x1d);
            sectionChars[1] = (char) (sectionChars[7] ^ 4);
            sectionChars[0] = (char) (sectionChars[7] ^ 0x15);
            sectionChars[10] = (char) (sectionChars[6] ^ 0xf);
            sectionChars[2] = (char) (sectionChars[1] ^ 0);
            sectionChars[4] = (char) (sectionChars[5] ^ 0xa);
            sectionChars[3] = (char) (sectionChars[0] ^ 0xd);
            // getJSONObject throws JSONException when the key is absent or its value is not an
            // object. A missing section therefore ends the call with -1 and leaves field a as the
            // empty model.
            JSONObject section = root.getJSONObject(String.valueOf(sectionChars).intern());
            char[] textChars = new char[4];
            textChars[2] = (char) (0xffff9e11 ^ 0xffff9e7c);
            textChars[3] = (char) (textChars[2] ^ 8);
            textChars[0] = (char) (textChars[2] ^ 3);
            textChars[1] = (char) (textChars[0] ^ 0xf);
            // The three reads use getString, getLong and getJSONArray, and each throws
            // JSONException when its key is absent. All three values are required for a 0 result.
            String textValue = section.getString(String.valueOf(textChars).intern());
            char[] numberChars = new char[12];
            numberChars[5] = (char) (0x1c71 ^ 0x1c32);
            numberChars[11] = (char) (numberChars[5] ^ 0x2f);
            numberChars[9] = (char) (numberChars[5] ^ 0x31);
            numberChars[3] = (char) (numberChars[9] ^ 0x1a);
            numberChars[6] = (char) (numberChars[3] ^ 7);
            numberChars[0] = (char) (numberChars[6] ^ 0xc);
            numberChars[7] = (char) (numberChars[5] ^ 0x2d);
            numberChars[2] = (char) (numberChars[0] ^ 0);
            numberChars[4] = (char) (numberChars[3] ^ 0xd);
            numberChars[1] = (char) (numberChars[5] ^ 0x22);
            numberChars[10] = (char) (numberChars[0] ^ 0xc);
            numberChars[8] = (char) (numberChars[1] ^ 0x15);
            // The long is read before the array, so a bad number ends the call before the array
            // key is even looked up.
            long numberValue = section.getLong(String.valueOf(numberChars).intern());
            char[] arrayChars = new char[8];
            arrayChars[3] = (char) (0xffffb9d6 ^ 0xffffb9a0);
            arrayChars[1] = (char) (arrayChars[3] ^ 0x13);
            arrayChars[7] = (char) (arrayChars[3] ^ 5);
            arrayChars[4] = (char) (arrayChars[3] ^ 0x1f);
            arrayChars[6] = (char) (arrayChars[7] ^ 0x16);
            arrayChars[0] = (char) (arrayChars[4] ^ 0x1a);
            arrayChars[5] = (char) (arrayChars[0] ^ 0x10);
            arrayChars[2] = (char) (arrayChars[3] ^ 4);
            // Only the array's length is tested here; none of its elements are copied into the
            // model.
            JSONArray arrayValue = section.getJSONArray(String.valueOf(arrayChars).intern());
            // The string and the long are stored before the length test below. An empty array
            // therefore still leaves them on field a, even though the call returns -1.
            a.b(textValue);
            a.a(numberValue);
            // Example: a section whose array is [] returns -1, and one whose array holds a single
            // element returns 0. In both cases the text and the number were already stored.
            if (arrayValue != null && arrayValue.length() != 0) {
                return 0;
            }
            // This is the same -1 the catch returns, so the return value alone cannot tell an
            // empty array from malformed JSON.
            return -1;
        } catch (JSONException ex) {
            // The exception message goes through StringUtils.anonymizeMessage before it reaches
            // the log. It is handed to Logger.w in the argument array rather than joined into the
            // message text.
            Object[] args = {StringUtils.anonymizeMessage(ex.getMessage())};
            // The tag and message are built with the same kind of XOR chain as the keys. The tag
            // is anchored at slot 1 and the message at slot 37; the high 16 bits of each anchor's
            // two constants cancel.
            char[] tagChars = new char[14];
            tagChars[1] = (char) (0x48d2 ^ 0x48bd);
            tagChars[6] = (char) (tagChars[1] ^ 0xe);
            tagChars[10] = (char) (tagChars[1] ^ 0xa);
            tagChars[7] = (char) (tagChars[1] ^ 1);
            tagChars[8] = (char) (tagChars[1] ^ 0xe);
            tagChars[12] = (char) (tagChars[7] ^ 0x38);
            tagChars[2] = (char) (tagChars[6] ^ 2);
            tagChars[9] = (char) (tagChars[10] ^ 2);
            tagChars[3] = (char) (tagChars[7] ^ 0xf);
            tagChars[13] = (char) (tagChars[8] ^ 0x50);
            tagChars[4] = (char) (tagChars[9] ^ 0xb);
            tagChars[11] = (char) (tagChars[3] ^ 0x13);
            tagChars[0] = (char) (tagChars[11] ^ 0x3e);
            tagChars[5] = (char) (tagChars[8] ^ 0x2c);
            // intern() maps equal strings onto one shared instance, so repeated failures reuse the
            // same tag object.
            String tag = String.valueOf(tagChars).intern();
            char[] messageChars = new char[50];
            messageChars[37] = (char) (0xffff9f8d ^ 0xffff9fad);
            messageChars[33] = (char) (messageChars[37] ^ 0x54);
            messageChars[18] = (char) (messageChars[37] ^ 0x45);
            messageChars[3] = (char) (messageChars[37] ^ 0x53);
            messageChars[46] = (char) (messageChars[37] ^ 0xe);
            messageChars[13] = (char) (messageChars[18] ^ 0x45);
            messageChars[39] = (char) (messageChars[33] ^ 7);
            messageChars[22] = (char) (messageChars[37] ^ 0x41);
            messageChars[11] = (char) (messageChars[37] ^ 0x41);
            messageChars[8] = (char) (messageChars[33] ^ 4);
            messageChars[35] = (char) (messageChars[8] ^ 0x1c);
            messageChars[4] = (char) (messageChars[35] ^ 9);
            messageChars[7] = (char) (messageChars[33] ^ 4);
            messageChars[15] = (char) (messageChars[33] ^ 0x15);
            messageChars[45] = (char) (messageChars[7] ^ 0x17);
            messageChars[30] = (char) (messageChars[35] ^ 2);
            messageChars[1] = (char) (messageChars[35] ^ 0xd);
            messageChars[24] = (char) (messageChars[4] ^ 7);
            messageChars[19] = (char) (messageChars[7] ^ 0x14);
            messageChars[12] = (char) (messageChars[45] ^ 9);
            messageChars[26] = (char) (messageChars[13] ^ 0);
            messageChars[9] = (char) (messageChars[18] ^ 7);
            messageChars[28] = (char) (messageChars[12] ^ 0x1d);
            messageChars[10] = (char) (messageChars[11] ^ 4);
            messageChars[14] = (char) (messageChars[15] ^ 7);
            messageChars[41] = (char) (messageChars[37] ^ 0x57);
            messageChars[23] = (char) (messageChars[37] ^ 0x59);
            messageChars[40] = (char) (messageChars[4] ^ 0x45);
            messageChars[47] = (char) (messageChars[40] ^ 0);
            messageChars[31] = (char) (messageChars[26] ^ 0);
            messageChars[49] = (char) (messageChars[31] ^ 0x53);
            messageChars[17] = (char) (messageChars[10] ^ 9);
            messageChars[48] = (char) (messageChars[15] ^ 0x44);
            messageChars[42] = (char) (messageChars[19] ^ 0x16);
            messageChars[2] = (char) (messageChars[40] ^ 0x52);
            messageChars[6] = (char) (messageChars[18] ^ 4);
            messageChars[29] = (char) (messageChars[49] ^ 0x1c);
            messageChars[43] = (char) (messageChars[4] ^ 0xa);
            messageChars[16] = (char) (messageChars[1] ^ 8);
            messageChars[21] = (char) (messageChars[26] ^ 0x4d);
            messageChars[38] = (char) (messageChars[18] ^ 0xc);
            messageChars[20] = (char) (messageChars[3] ^ 0x53);
            messageChars[5] = (char) (messageChars[7] ^ 0x50);
            messageChars[36] = (char) (messageChars[42] ^ 0x17);
            messageChars[27] = (char) (messageChars[48] ^ 0x4f);
            messageChars[44] = (char) (messageChars[28] ^ 0x1d);
            messageChars[25] = (char) (messageChars[7] ^ 0x15);
            messageChars[34] = (char) (messageChars[8] ^ 9);
            messageChars[32] = (char) (messageChars[17] ^ 0x1f);
            messageChars[0] = (char) (messageChars[26] ^ 0x50);
            // The log is written at warning level, and the method then reports failure.
            Logger.w(tag, String.valueOf(messageChars).intern(), args);
            return -1;
        }
    }

    /**
     * Builds the list held in field b from a group object found under one of two candidate keys.
     * It prefers the 19-character key over the 13-character fallback and returns 0 whenever either
     * key yields an object.
     */
    @Override
    public int b(String s) {
        // The fallback key is anchored at slot 1, and the preferred key below is anchored at slot
        // 8. Each later character is an XOR of one set before it, so the assignments must stay in
        // this order.
        char[] fallbackKeyChars = new char[13];
        fallbackKeyChars[1] = (char) (0xffffb7bb ^ 0xffffb7d4);
        fallbackKeyChars[9] = (char) (fallbackKeyChars[1] ^ 0);
        fallbackKeyChars[10] = (char) (fallbackKeyChars[1] ^ 0x1a);
        fallbackKeyChars[0] = (char) (fallbackKeyChars[1] ^ 0xc);
        fallbackKeyChars[2] = (char) (fallbackKeyChars[10] ^ 0);
        fallbackKeyChars[3] = (char) (fallbackKeyChars[9] ^ 1);
        fallbackKeyChars[4] = (char) (fallbackKeyChars[2] ^ 1);
        fallbackKeyChars[7] = (char) (fallbackKeyChars[0] ^ 0x24);
        fallbackKeyChars[5] = (char) (fallbackKeyChars[10] ^ 7);
        fallbackKeyChars[12] = (char) (fallbackKeyChars[7] ^ 0x34);
        fallbackKeyChars[6] = (char) (fallbackKeyChars[4] ^ 0xd);
        fallbackKeyChars[11] = (char) (fallbackKeyChars[5] ^ 2);
        fallbackKeyChars[8] = (char) (fallbackKeyChars[3] ^ 0x1c);
        String fallbackKey = String.valueOf(fallbackKeyChars).intern();
        char[] preferredKeyChars = new char[19];
        preferredKeyChars[8] = (char) (0x4e25 ^ 0x4e57);
        preferredKeyChars[2] = (char) (preferredKeyChars[8] ^ 7);
        preferredKeyChars[15] = (char) (preferredKeyChars[8] ^ 0x1d);
        preferredKeyChars[12] = (char) (preferredKeyChars[15] ^ 0xe);
        preferredKeyChars[13] = (char) (preferredKeyChars[2] ^ 0x32);
        preferredKeyChars[0] = (char) (preferredKeyChars[2] ^ 0x16);
        preferredKeyChars[6] = (char) (preferredKeyChars[15] ^ 0x16);
        preferredKeyChars[4] = (char) (preferredKeyChars[2] ^ 1);
        preferredKeyChars[14] = (char) (preferredKeyChars[4] ^ 6);
        preferredKeyChars[10] = (char) (preferredKeyChars[2] ^ 7);
        preferredKeyChars[11] = (char) (preferredKeyChars[14] ^ 0x17);
        preferredKeyChars[9] = (char) (preferredKeyChars[12] ^ 0x20);
        preferredKeyChars[5] = (char) (preferredKeyChars[13] ^ 0x35);
        preferredKeyChars[17] = (char) (preferredKeyChars[5] ^ 2);
        preferredKeyChars[18] = (char) (preferredKeyChars[13] ^ 0x34);
        preferredKeyChars[1] = (char) (preferredKeyChars[14] ^ 0x1d);
        preferredKeyChars[3] = (char) (preferredKeyChars[13] ^ 0x29);
        preferredKeyChars[16] = (char) (preferredKeyChars[9] ^ 0x34);
        preferredKeyChars[7] = (char) (preferredKeyChars[5] ^ 0x3d);
        String preferredKey = String.valueOf(preferredKeyChars).intern();
        // This tag, anchored at slot 11, serves both log calls in this method.
        char[] tagChars = new char[14];
        tagChars[11] = (char) (0xffff99b3 ^ 0xffff99c1);
        tagChars[8] = (char) (tagChars[11] ^ 0x13);
        tagChars[12] = (char) (tagChars[11] ^ 0x24);
        tagChars[2] = (char) (tagChars[8] ^ 2);
        tagChars[3] = (char) (tagChars[11] ^ 0x13);
        tagChars[13] = (char) (tagChars[3] ^ 0x50);
        tagChars[6] = (char) (tagChars[2] ^ 2);
        tagChars[4] = (char) (tagChars[11] ^ 0x1e);
        tagChars[5] = (char) (tagChars[11] ^ 0x3f);
        tagChars[9] = (char) (tagChars[5] ^ 0x2a);
        tagChars[7] = (char) (tagChars[8] ^ 0xf);
        tagChars[10] = (char) (tagChars[8] ^ 4);
        tagChars[0] = (char) (tagChars[11] ^ 0x3e);
        tagChars[1] = (char) (tagChars[2] ^ 0xc);
        String tag = String.valueOf(tagChars).intern();
        // b is replaced on every call before any parsing, so groups from an earlier call are
        // dropped even when this call fails. The 16 is only an initial capacity.
        b = new ArrayList<>(16);
        try {
            // Malformed text throws here and is handled by the catch, which leaves b as the empty
            // list just assigned.
            JSONObject root = new JSONObject(s);
            JSONObject groups;
            // has() is checked before getJSONObject so that a missing key moves on to the next
            // candidate instead of throwing. When both keys exist, the preferred one wins and the
            // fallback is ignored.
            if (root.has(preferredKey)) {
                groups = root.getJSONObject(preferredKey);
            } else if (root.has(fallbackKey)) {
                groups = root.getJSONObject(fallbackKey);
            } else {
                // This branch runs only when neither key exists. The message is logged at error
                // level and no exception is raised.
                char[] warningChars = new char[86];
                warningChars[26] = (char) (0x3870 ^ 0x3850);
                warningChars[30] = (char) (warningChars[26] ^ 0x4e);
                warningChars[74] = (char) (warningChars[30] ^ 0x1d);
                warningChars[17] = (char) (warningChars[74] ^ 0x14);
                warningChars[46] = (char) (warningChars[74] ^ 0x16);
                warningChars[11] = (char) (warningChars[26] ^ 0);
                warningChars[5] = (char) (warningChars[30] ^ 0x4e);
                warningChars[55] = (char) (warningChars[46] ^ 0x10);
                warningChars[81] = (char) (warningChars[74] ^ 0x1d);
                warningChars[40] = (char) (warningChars[46] ^ 0x45);
                warningChars[59] = (char) (warningChars[46] ^ 0x1c);
                warningChars[18] = (char) (warningChars[40] ^ 0);
                warningChars[78] = (char) (warningChars[55] ^ 0x55);
                warningChars[52] = (char) (warningChars[59] ^ 0x59);
                warningChars[67] = (char) (warningChars[5] ^ 0x52);
                warningChars[83] = (char) (warningChars[59] ^ 0x10);
                warningChars[71] = (char) (warningChars[81] ^ 0x1d);
                warningChars[79] = (char) (warningChars[71] ^ 0x10);
                warningChars[80] = (char) (warningChars[55] ^ 0x1a);
                warningChars[2] = (char) (warningChars[40] ^ 0x59);
                warningChars[61] = (char) (warningChars[40] ^ 0x52);
                warningChars[16] = (char) (warningChars[55] ^ 0x1c);
                warningChars[85] = (char) (warningChars[83] ^ 0x47);
                warningChars[54] = (char) (warningChars[26] ^ 0x4f);
                warningChars[63] = (char) (warningChars[71] ^ 1);
                warningChars[13] = (char) (warningChars[59] ^ 0x16);
                warningChars[73] = (char) (warningChars[79] ^ 0xa);
                warningChars[57] = (char) (warningChars[61] ^ 6);
                warningChars[82] = (char) (warningChars[67] ^ 0x14);
                warningChars[42] = (char) (warningChars[82] ^ 0xe);
                warningChars[29] = (char) (warningChars[5] ^ 0x4f);
                warningChars[15] = (char) (warningChars[71] ^ 0x15);
                warningChars[24] = (char) (warningChars[67] ^ 0x1b);
                warningChars[76] = (char) (warningChars[85] ^ 9);
                warningChars[37] = (char) (warningChars[78] ^ 0x55);
                warningChars[33] = (char) (warningChars[16] ^ 0xb);
                warningChars[45] = (char) (warningChars[67] ^ 0x16);
                warningChars[4] = (char) (warningChars[54] ^ 0xa);
                warningChars[77] = (char) (warningChars[83] ^ 0x1d);
                warningChars[3] = (char) (warningChars[46] ^ 7);
                warningChars[41] = (char) (warningChars[71] ^ 7);
                warningChars[47] = (char) (warningChars[67] ^ 0x14);
                warningChars[19] = (char) (warningChars[15] ^ 0xc);
                warningChars[21] = (char) (warningChars[61] ^ 0x1d);
                warningChars[49] = (char) (warningChars[74] ^ 6);
                warningChars[44] = (char) (warningChars[3] ^ 0x42);
                warningChars[35] = (char) (warningChars[21] ^ 0xc);
                warningChars[38] = (char) (warningChars[55] ^ 6);
                warningChars[72] = (char) (warningChars[11] ^ 0);
                warningChars[1] = (char) (warningChars[5] ^ 0x41);
                warningChars[66] = (char) (warningChars[73] ^ 0x2e);
                warningChars[28] = (char) (warningChars[21] ^ 0x1d);
                warningChars[68] = (char) (warningChars[29] ^ 0);
                warningChars[65] = (char) (warningChars[35] ^ 2);
                warningChars[75] = (char) (warningChars[26] ^ 0x4e);
                warningChars[9] = (char) (warningChars[45] ^ 5);
                warningChars[50] = (char) (warningChars[47] ^ 0xa);
                warningChars[53] = (char) (warningChars[45] ^ 7);
                warningChars[43] = (char) (warningChars[80] ^ 0xa);
                warningChars[0] = (char) (warningChars[63] ^ 0x1f);
                warningChars[60] = (char) (warningChars[37] ^ 0x3a);
                warningChars[23] = (char) (warningChars[11] ^ 0);
                warningChars[10] = (char) (warningChars[55] ^ 0x19);
                warningChars[20] = (char) (warningChars[53] ^ 0x10);
                warningChars[22] = (char) (warningChars[75] ^ 0);
                warningChars[51] = (char) (warningChars[44] ^ 0x54);
                warningChars[70] = (char) (warningChars[71] ^ 3);
                warningChars[34] = (char) (warningChars[4] ^ 0);
                warningChars[8] = (char) (warningChars[66] ^ 0x24);
                warningChars[32] = (char) (warningChars[47] ^ 0x46);
                warningChars[7] = (char) (warningChars[41] ^ 0x1b);
                warningChars[39] = (char) (warningChars[65] ^ 4);
                warningChars[14] = (char) (warningChars[18] ^ 0x4e);
                warningChars[69] = (char) (warningChars[54] ^ 0x1a);
                warningChars[36] = (char) (warningChars[13] ^ 0xe);
                warningChars[56] = (char) (warningChars[74] ^ 0x1d);
                warningChars[58] = (char) (warningChars[19] ^ 0x18);
                warningChars[31] = (char) (warningChars[32] ^ 0x47);
                warningChars[62] = (char) (warningChars[5] ^ 0x61);
                warningChars[25] = (char) (warningChars[34] ^ 0x16);
                warningChars[27] = (char) (warningChars[13] ^ 0x18);
                warningChars[64] = (char) (warningChars[55] ^ 0x10);
                warningChars[48] = (char) (warningChars[41] ^ 0x15);
                warningChars[84] = (char) (warningChars[24] ^ 0xe);
                warningChars[6] = (char) (warningChars[75] ^ 2);
                warningChars[12] = (char) (warningChars[67] ^ 0x11);
                Logger.e(tag, String.valueOf(warningChars).intern());
                // Setting groups to null sends this case to the -1 return below without going
                // through the catch.
                groups = null;
            }
            // Example: the text {}, which has neither key, returns -1 and leaves b empty.
            if (groups == null) {
                return -1;
            }
            // An empty group object skips the helper entirely, and the method still returns 0 with
            // b empty.
            if (groups.length() != 0) {
                // The helper returns an empty list when any group lacks its value array or when a
                // JSONException occurs inside it. So b can stay empty here while the method still
                // returns 0.
                b.addAll(a(groups));
            }
            // Success is reported no matter how many groups were actually added to b.
            return 0;
        } catch (JSONException ex) {
            // Reached when the text is malformed or a present key maps to something other than an
            // object. The anonymized message is logged at warning level, and b keeps the empty
            // list from the start of the call.
            Object[] args = {StringUtils.anonymizeMessage(ex.getMessage())};
            char[] messageChars = new char[55];
            messageChars[40] = (char) (0xffffc513 ^ 0xffffc57f);
            messageChars[24] = (char) (messageChars[40] ^ 8);
            messageChars[1] = (char) (messageChars[24] ^ 5);
            messageChars[35] = (char) (messageChars[24] ^ 0xa);
            messageChars[9] = (char) (messageChars[35] ^ 0);
            messageChars[34] = (char) (messageChars[9] ^ 1);
            messageChars[17] = (char) (messageChars[9] ^ 0x1e);
            messageChars[16] = (char) (messageChars[34] ^ 0x1a);
            messageChars[47] = (char) (messageChars[1] ^ 0x13);
            messageChars[50] = (char) (messageChars[17] ^ 0x17);
            messageChars[44] = (char) (messageChars[34] ^ 0x1c);
            messageChars[39] = (char) (messageChars[44] ^ 0xa);
            messageChars[54] = (char) (messageChars[17] ^ 3);
            messageChars[49] = (char) (messageChars[16] ^ 0x1b);
            messageChars[13] = (char) (messageChars[47] ^ 0x15);
            messageChars[22] = (char) (messageChars[47] ^ 0x1e);
            messageChars[23] = (char) (messageChars[40] ^ 9);
            messageChars[25] = (char) (messageChars[16] ^ 0x55);
            messageChars[19] = (char) (messageChars[39] ^ 0x1f);
            messageChars[36] = (char) (messageChars[40] ^ 0x4c);
            messageChars[10] = (char) (messageChars[22] ^ 0x18);
            messageChars[8] = (char) (messageChars[44] ^ 6);
            messageChars[11] = (char) (messageChars[9] ^ 0x1c);
            messageChars[29] = (char) (messageChars[16] ^ 0x17);
            messageChars[26] = (char) (messageChars[10] ^ 0x19);
            messageChars[38] = (char) (messageChars[47] ^ 6);
            messageChars[42] = (char) (messageChars[54] ^ 0x53);
            messageChars[51] = (char) (messageChars[23] ^ 0x4b);
            messageChars[37] = (char) (messageChars[8] ^ 6);
            messageChars[52] = (char) (messageChars[22] ^ 0x4c);
            messageChars[3] = (char) (messageChars[9] ^ 0x1d);
            messageChars[18] = (char) (messageChars[51] ^ 0xe);
            messageChars[4] = (char) (messageChars[11] ^ 0x17);
            messageChars[28] = (char) (messageChars[39] ^ 0);
            messageChars[32] = (char) (messageChars[36] ^ 0x4a);
            messageChars[27] = (char) (messageChars[11] ^ 0x13);
            messageChars[53] = (char) (messageChars[11] ^ 0x57);
            messageChars[46] = (char) (messageChars[54] ^ 4);
            messageChars[45] = (char) (messageChars[44] ^ 0x53);
            messageChars[33] = (char) (messageChars[34] ^ 0x1c);
            messageChars[5] = (char) (messageChars[38] ^ 0x54);
            messageChars[21] = (char) (messageChars[19] ^ 0xf);
            messageChars[2] = (char) (messageChars[36] ^ 0x52);
            messageChars[12] = (char) (messageChars[17] ^ 9);
            messageChars[14] = (char) (messageChars[53] ^ 0x57);
            messageChars[30] = (char) (messageChars[17] ^ 0x15);
            messageChars[43] = (char) (messageChars[22] ^ 5);
            messageChars[31] = (char) (messageChars[46] ^ 0x57);
            messageChars[48] = (char) (messageChars[9] ^ 1);
            messageChars[41] = (char) (messageChars[37] ^ 0x16);
            messageChars[6] = (char) (messageChars[10] ^ 0x17);
            messageChars[20] = (char) (messageChars[36] ^ 0x41);
            messageChars[7] = (char) (messageChars[22] ^ 3);
            messageChars[0] = (char) (messageChars[24] ^ 0x14);
            messageChars[15] = (char) (messageChars[19] ^ 9);
            Logger.w(tag, String.valueOf(messageChars).intern(), args);
            return -1;
        }
    }

    /**
     * Builds one entry model for each key of a section object and stores it in field a under that
     * key. Each entry holds a string, its item models and an optional group list. The method
     * returns 0 once the loop finishes and -1 on the first JSONException.
     */
    @Override
    public int e(String s) {
        // Key names, the log tag and the message texts come from the seed helpers below. Each
        // helper call builds a fresh char array, and intern() maps equal results onto one shared
        // String.
        String fallbackItemKey = String.valueOf(c(470571125 - -1259869738 + 78)).intern();
        // Items are read from preferredItemKey first, and from fallbackItemKey only when the
        // preferred key is absent. The two group keys on the next lines follow the same
        // preference.
        String preferredItemKey = String.valueOf(v(-14 - 413034228 ^ 0xd4046386)).intern();
        String fallbackGroupKey = String.valueOf(B(28684318 - -1282592036 + 49)).intern();
        String preferredGroupKey = String.valueOf(m(-107 - 33395645 ^ 0xb00ece54)).intern();
        // One tag serves every log call in this method.
        String tag = String.valueOf(w(1046571769 - 63458811 + 49)).intern();
        try {
            JSONObject root = new JSONObject(s);
            // A missing or non-object section throws here, so the method returns -1 before any key
            // is recorded in g or any entry is added to a.
            JSONObject section = root.getJSONObject(String.valueOf(i(29 - 524780843 ^ 0x89b0d0b9)).intern());
            Iterator<String> keys = section.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The model is created and named before the duplicate check. For a key already in
                // g it is simply dropped when the loop continues.
                com.huawei.hms.framework.network.grs.local.model.c entryModel =
                        new com.huawei.hms.framework.network.grs.local.model.c();
                entryModel.b(key);
                // Keys that were already handled are skipped.
                if (g.contains(key)) {
                    continue;
                }
                // The key is recorded before its entry is parsed, so a key whose parsing later
                // throws, or that is skipped because e_2 is false, still counts as handled.
                // Example: if the first call fails while parsing key X, a second call with the
                // same text skips the earlier keys and X, and parses only the keys after X.
                g.add(key);
                // With parsing disabled the loop still visits every key, so the method returns 0
                // and a gains no entries.
                if (!e_2) {
                    continue;
                }
                // This throws when the value under the key is not an object. That aborts the whole
                // loop but leaves the entries already stored in a.
                JSONObject entry = section.getJSONObject(key);
                // The string field and the item array are both required; if either is absent, the
                // read throws and aborts the loop.
                entryModel.c(entry.getString(String.valueOf(l(687618727 - -587799147 + 69)).intern()));
                JSONArray items = entry.getJSONArray(String.valueOf(E(1610927906 + 525720777 - 14)).intern());
                // Items are handled in array order, and each one becomes one item model registered
                // on the entry.
                for (int index = 0; index < items.length(); index++) {
                    JSONObject item = (JSONObject) items.get(index);
                    com.huawei.hms.framework.network.grs.local.model.d itemModel =
                            new com.huawei.hms.framework.network.grs.local.model.d();
                    // The item's value comes from the preferred key, otherwise from the fallback
                    // key, otherwise from a fixed default built by d(...). An item that lacks both
                    // keys is still registered rather than rejected.
                    String itemValue;
                    if (item.has(preferredItemKey)) {
                        itemValue = item.getString(preferredItemKey);
                    } else if (item.has(fallbackItemKey)) {
                        itemValue = item.getString(fallbackItemKey);
                    } else {
                        // This is logged at verbose level only, and parsing continues with the
                        // default value.
                        Logger.v(tag, String.valueOf(C(412876425 - -1440425330 + 47)).intern());
                        itemValue = String.valueOf(d((0x2ecea3ee ^ 0x2f11c2cb) - 101)).intern();
                    }
                    itemModel.a(itemValue);
                    // Each item must carry the pair object; if it is missing, the read throws and
                    // the method ends with -1.
                    JSONObject pairs = item.getJSONObject(String.valueOf(y(2116288310 - 1316989863 + 44)).intern());
                    // A new map is created for each item, so items never share pair storage.
                    Map<String, String> values = new ConcurrentHashMap<>(16);
                    Iterator<String> pairKeys = pairs.keys();
                    // Iterates over the pair object's keys, reading each value as a string.
                    while (pairKeys.hasNext()) {
                        String pairKey = pairKeys.next();
                        String pairValue = pairs.getString(pairKey);
                        // TextUtils.isEmpty is true for null and for a zero-length string, so
                        // pairs with an empty key or an empty value are dropped. Example:
                        // {"k1":"v","k2":""} keeps only k1.
                        if (!TextUtils.isEmpty(pairKey) && !TextUtils.isEmpty(pairValue)) {
                            // The value is fetched a second time here; it is the same string
                            // tested above.
                            values.put(pairKey, pairs.getString(pairKey));
                        }
                    }
                    // The finished map is attached before the item is registered, so the entry
                    // receives the item with its pairs already in place.
                    itemModel.a(values);
                    // The item is registered under the value returned by itemModel.b(), which is
                    // read after itemModel.a(itemValue) has been called.
                    entryModel.a(itemModel.b(), itemModel);
                }
                // The list starts as null and stays null when neither group key is present, so
                // entryModel.a(...) below can receive null rather than an empty list.
                List<com.huawei.hms.framework.network.grs.local.model.b> groupList = null;
                // The preferred key wins when both keys exist. A present key whose value is not an
                // object throws and aborts the loop.
                if (entry.has(preferredGroupKey)) {
                    groupList = a(null, entry.getJSONObject(preferredGroupKey));
                } else if (!entry.has(fallbackGroupKey)) {
                    // Having neither group key is not an error: it is logged at verbose level and
                    // the entry is still stored.
                    Logger.v(tag, String.valueOf(a(835236514 - -1017565188 - 102)).intern());
                } else {
                    groupList = a(null, entry.getJSONObject(fallbackGroupKey));
                }
                entryModel.a(groupList);
                // Field a is created here only if no earlier call has set it. e(String) therefore
                // adds to the model from a preceding a(String) call when there is one, and
                // otherwise starts its own.
                if (a == null) {
                    a = new com.huawei.hms.framework.network.grs.local.model.a_2();
                }
                // The entry is stored only after it is fully built. An exception earlier in this
                // iteration leaves this key out of a while it stays in g.
                a.a(key, entryModel);
            }
            // 0 is returned even when every key was skipped, whether as already seen or because
            // parsing is disabled.
            return 0;
        } catch (JSONException ex) {
            // Entries stored before the failing key remain in a, and their keys remain in g. The
            // anonymized message is logged at warning level under the tag from w(...).
            Object[] args = {StringUtils.anonymizeMessage(ex.getMessage())};
            Logger.w(tag, String.valueOf(D((0x2b093881 ^ 0x37bf611e) - 11)).intern(), args);
            return -1;
        }
    }

    /**
     * Converts a group object into a list of group models. It returns a new empty ArrayList when
     * object is null or has no keys, so callers get a non-null list in every case.
     */
    public List<com.huawei.hms.framework.network.grs.local.model.b> a(JSONArray array, JSONObject object) {
        if (object != null && object.length() != 0) {
            return a(object);
        }
        return new ArrayList<>();
    }

    /**
     * Builds one group model per key of the object: a name taken from the key, two required string
     * fields, and a set of strings read from one of two array keys. A missing array or any
     * JSONException makes the whole call return an empty list.
     */
    private List<com.huawei.hms.framework.network.grs.local.model.b> a(JSONObject object) {
        // The fallback array key is anchored at slot 7 and the preferred key below at slot 15. As
        // elsewhere, each character is derived from one computed before it.
        char[] fallbackChars = new char[9];
        fallbackChars[7] = (char) (0x6d36 ^ 0x6d53);
        fallbackChars[5] = (char) (fallbackChars[7] ^ 0x17);
        fallbackChars[0] = (char) (fallbackChars[5] ^ 0x11);
        fallbackChars[3] = (char) (fallbackChars[7] ^ 0xb);
        fallbackChars[2] = (char) (fallbackChars[7] ^ 0x10);
        fallbackChars[6] = (char) (fallbackChars[2] ^ 0x1c);
        fallbackChars[4] = (char) (fallbackChars[3] ^ 0x1a);
        fallbackChars[8] = (char) (fallbackChars[7] ^ 0x16);
        fallbackChars[1] = (char) (fallbackChars[7] ^ 0xa);
        String fallbackArrayKey = String.valueOf(fallbackChars).intern();
        char[] preferredChars = new char[16];
        preferredChars[15] = (char) (0x64dd ^ 0x64ae);
        preferredChars[6] = (char) (preferredChars[15] ^ 0x1a);
        preferredChars[12] = (char) (preferredChars[15] ^ 1);
        preferredChars[2] = (char) (preferredChars[12] ^ 7);
        preferredChars[5] = (char) (preferredChars[6] ^ 0x1b);
        preferredChars[13] = (char) (preferredChars[6] ^ 0xc);
        preferredChars[7] = (char) (preferredChars[12] ^ 0x17);
        preferredChars[4] = (char) (preferredChars[15] ^ 7);
        preferredChars[10] = (char) (preferredChars[13] ^ 0x17);
        preferredChars[9] = (char) (preferredChars[13] ^ 0x2a);
        preferredChars[8] = (char) (preferredChars[4] ^ 7);
        preferredChars[14] = (char) (preferredChars[5] ^ 0x13);
        preferredChars[11] = (char) (preferredChars[2] ^ 0x34);
        preferredChars[3] = (char) (preferredChars[10] ^ 0x1c);
        preferredChars[1] = (char) (preferredChars[15] ^ 0x1c);
        preferredChars[0] = (char) (preferredChars[11] ^ 0x22);
        String preferredArrayKey = String.valueOf(preferredChars).intern();
        // This tag, anchored at slot 3, serves the two warning logs in this method.
        char[] tagChars = new char[14];
        tagChars[3] = (char) (0xfffff5a0 ^ 0xfffff5c1);
        tagChars[6] = (char) (tagChars[3] ^ 0);
        tagChars[12] = (char) (tagChars[3] ^ 0x37);
        tagChars[9] = (char) (tagChars[6] ^ 6);
        tagChars[5] = (char) (tagChars[3] ^ 0x2c);
        tagChars[10] = (char) (tagChars[9] ^ 2);
        tagChars[4] = (char) (tagChars[6] ^ 0xd);
        tagChars[1] = (char) (tagChars[3] ^ 0xe);
        tagChars[11] = (char) (tagChars[4] ^ 0x1e);
        tagChars[13] = (char) (tagChars[12] ^ 0x67);
        tagChars[7] = (char) (tagChars[6] ^ 0xf);
        tagChars[0] = (char) (tagChars[9] ^ 0x2b);
        tagChars[2] = (char) (tagChars[13] ^ 0x52);
        tagChars[8] = (char) (tagChars[1] ^ 0xe);
        String tag = String.valueOf(tagChars).intern();
        try {
            // The list lives inside the try, so any failure discards the groups built so far.
            List<com.huawei.hms.framework.network.grs.local.model.b> list = new ArrayList<>(16);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                com.huawei.hms.framework.network.grs.local.model.b itemModel =
                        new com.huawei.hms.framework.network.grs.local.model.b();
                // The JSON key becomes the model's name before any of its fields are read.
                itemModel.b(key);
                // Each value must itself be an object; any other type throws, and the call returns
                // an empty list.
                JSONObject entry = object.getJSONObject(key);
                // Both string fields are read with getString and are required. The value under the
                // 4-character key goes to c(...), and the value under the 11-character key goes to
                // a(...).
                char[] firstFieldChars = new char[4];
                firstFieldChars[1] = (char) (0x11ca ^ 0x11ab);
                firstFieldChars[3] = (char) (firstFieldChars[1] ^ 4);
                firstFieldChars[2] = (char) (firstFieldChars[3] ^ 8);
                firstFieldChars[0] = (char) (firstFieldChars[2] ^ 3);
                itemModel.c(entry.getString(String.valueOf(firstFieldChars).intern()));
                char[] secondFieldChars = new char[11];
                secondFieldChars[3] = (char) (0x45ec ^ 0x458f);
                secondFieldChars[2] = (char) (secondFieldChars[3] ^ 0x10);
                secondFieldChars[6] = (char) (secondFieldChars[3] ^ 0x13);
                secondFieldChars[7] = (char) (secondFieldChars[6] ^ 4);
                secondFieldChars[8] = (char) (secondFieldChars[6] ^ 0x19);
                secondFieldChars[10] = (char) (secondFieldChars[8] ^ 7);
                secondFieldChars[1] = (char) (secondFieldChars[3] ^ 6);
                secondFieldChars[4] = (char) (secondFieldChars[8] ^ 0x1b);
                secondFieldChars[0] = (char) (secondFieldChars[3] ^ 7);
                secondFieldChars[9] = (char) (secondFieldChars[8] ^ 6);
                secondFieldChars[5] = (char) (secondFieldChars[0] ^ 0xd);
                itemModel.a(entry.getString(String.valueOf(secondFieldChars).intern()));
                JSONArray values;
                // The preferred key is used first, and the fallback only when the preferred key is
                // absent.
                if (entry.has(preferredArrayKey)) {
                    values = entry.getJSONArray(preferredArrayKey);
                } else if (entry.has(fallbackArrayKey)) {
                    values = entry.getJSONArray(fallbackArrayKey);
                } else {
                    // Neither array key exists here. A warning is logged and values becomes null,
                    // which the check below turns into an empty result.
                    char[] warningChars = new char[64];
                    warningChars[58] = (char) (0x3014 ^ 0x3075);
                    warningChars[53] = (char) (warningChars[58] ^ 0x12);
                    warningChars[49] = (char) (warningChars[58] ^ 0x15);
                    warningChars[52] = (char) (warningChars[53] ^ 0x16);
                    warningChars[30] = (char) (warningChars[58] ^ 9);
                    warningChars[7] = (char) (warningChars[53] ^ 0x53);
                    warningChars[4] = (char) (warningChars[49] ^ 0x11);
                    warningChars[11] = (char) (warningChars[4] ^ 0xb);
                    warningChars[36] = (char) (warningChars[7] ^ 0x54);
                    warningChars[37] = (char) (warningChars[52] ^ 0x45);
                    warningChars[18] = (char) (warningChars[49] ^ 0x54);
                    warningChars[47] = (char) (warningChars[30] ^ 0x1d);
                    warningChars[10] = (char) (warningChars[36] ^ 1);
                    warningChars[60] = (char) (warningChars[36] ^ 0x11);
                    warningChars[6] = (char) (warningChars[11] ^ 0x1a);
                    warningChars[32] = (char) (warningChars[53] ^ 0);
                    warningChars[44] = (char) (warningChars[52] ^ 0x45);
                    warningChars[34] = (char) (warningChars[47] ^ 0x1b);
                    warningChars[54] = (char) (warningChars[34] ^ 0x4e);
                    warningChars[61] = (char) (warningChars[58] ^ 0);
                    warningChars[28] = (char) (warningChars[6] ^ 4);
                    warningChars[41] = (char) (warningChars[10] ^ 0x13);
                    warningChars[2] = (char) (warningChars[41] ^ 0x14);
                    warningChars[3] = (char) (warningChars[11] ^ 0x1c);
                    warningChars[21] = (char) (warningChars[4] ^ 0);
                    warningChars[0] = (char) (warningChars[47] ^ 0x16);
                    warningChars[8] = (char) (warningChars[60] ^ 6);
                    warningChars[26] = (char) (warningChars[30] ^ 7);
                    warningChars[25] = (char) (warningChars[32] ^ 1);
                    warningChars[14] = (char) (warningChars[28] ^ 9);
                    warningChars[20] = (char) (warningChars[52] ^ 0x17);
                    warningChars[40] = (char) (warningChars[52] ^ 0xb);
                    warningChars[56] = (char) (warningChars[61] ^ 0x13);
                    warningChars[45] = (char) (warningChars[60] ^ 6);
                    warningChars[55] = (char) (warningChars[18] ^ 0x4f);
                    warningChars[24] = (char) (warningChars[20] ^ 0x15);
                    warningChars[22] = (char) (warningChars[11] ^ 0xf);
                    warningChars[15] = (char) (warningChars[56] ^ 0x52);
                    warningChars[9] = (char) (warningChars[25] ^ 0x1d);
                    warningChars[42] = (char) (warningChars[56] ^ 0x1b);
                    warningChars[38] = (char) (warningChars[45] ^ 0);
                    warningChars[63] = (char) (warningChars[10] ^ 0x5b);
                    warningChars[16] = (char) (warningChars[38] ^ 0xc);
                    warningChars[13] = (char) (warningChars[28] ^ 2);
                    warningChars[35] = (char) (warningChars[18] ^ 0x4f);
                    warningChars[43] = (char) (warningChars[18] ^ 0x47);
                    warningChars[31] = (char) (warningChars[34] ^ 0xf);
                    warningChars[1] = (char) (warningChars[4] ^ 0x10);
                    warningChars[27] = (char) (warningChars[30] ^ 0x1d);
                    warningChars[39] = (char) (warningChars[0] ^ 0xc);
                    warningChars[46] = (char) (warningChars[20] ^ 0x1d);
                    warningChars[33] = (char) (warningChars[14] ^ 0x59);
                    warningChars[29] = (char) (warningChars[34] ^ 0x4e);
                    warningChars[57] = (char) (warningChars[3] ^ 0x52);
                    warningChars[12] = (char) (warningChars[13] ^ 6);
                    warningChars[51] = (char) (warningChars[31] ^ 8);
                    warningChars[17] = (char) (warningChars[7] ^ 0x52);
                    warningChars[23] = (char) (warningChars[25] ^ 0x52);
                    warningChars[48] = (char) (warningChars[35] ^ 1);
                    warningChars[59] = (char) (warningChars[20] ^ 0);
                    warningChars[62] = (char) (warningChars[54] ^ 0x53);
                    warningChars[19] = (char) (warningChars[34] ^ 0xf);
                    warningChars[50] = (char) (warningChars[48] ^ 0x1c);
                    warningChars[5] = (char) (warningChars[24] ^ 9);
                    Logger.w(tag, String.valueOf(warningChars).intern());
                    values = null;
                }
                // The set is a HashSet, so repeated strings collapse: an array ["x","x","y"]
                // yields a set of two.
                Set<String> valueSet = new HashSet<>(16);
                // A missing or empty array ends the whole call with a new empty list, not just
                // this group, and discards the groups already added to list. Example: if the first
                // key visited has a valid array and the second has [], the caller receives no
                // groups at all.
                if (values == null || values.length() == 0) {
                    return new ArrayList<>();
                }
                for (int index = 0; index < values.length(); index++) {
                    // Each element is cast to String, and the set keeps no ordering from the
                    // array.
                    valueSet.add((String) values.get(index));
                }
                // The set is attached only after all elements have been added, and then the group
                // joins the result.
                itemModel.a(valueSet);
                list.add(itemModel);
            }
            // Groups appear in the order in which the object's keys were iterated.
            return list;
        } catch (JSONException ex) {
            Object[] args = {StringUtils.anonymizeMessage(ex.getMessage())};
            char[] messageChars = new char[56];
            messageChars[17] = (char) (0x4d0b ^ 0x4d7b);
            messageChars[26] = (char) (messageChars[17] ^ 0x50);
            messageChars[52] = (char) (messageChars[26] ^ 0xe);
            messageChars[2] = (char) (messageChars[17] ^ 2);
            messageChars[49] = (char) (messageChars[52] ^ 0x41);
            messageChars[18] = (char) (messageChars[17] ^ 3);
            messageChars[15] = (char) (messageChars[17] ^ 0x1f);
            messageChars[43] = (char) (messageChars[26] ^ 0);
            messageChars[4] = (char) (messageChars[2] ^ 0x17);
            messageChars[29] = (char) (messageChars[43] ^ 0x59);
            messageChars[41] = (char) (messageChars[26] ^ 0x4c);
            messageChars[13] = (char) (messageChars[41] ^ 0x2b);
            messageChars[47] = (char) (messageChars[13] ^ 0x30);
            messageChars[23] = (char) (messageChars[13] ^ 0x2b);
            messageChars[33] = (char) (messageChars[13] ^ 0x2d);
            messageChars[53] = (char) (messageChars[15] ^ 0x4f);
            messageChars[21] = (char) (messageChars[15] ^ 0xe);
            messageChars[22] = (char) (messageChars[53] ^ 0x49);
            messageChars[34] = (char) (messageChars[29] ^ 0xa);
            messageChars[40] = (char) (messageChars[34] ^ 0xa);
            messageChars[36] = (char) (messageChars[43] ^ 0x4e);
            messageChars[30] = (char) (messageChars[41] ^ 0xe);
            messageChars[3] = (char) (messageChars[26] ^ 0x53);
            messageChars[25] = (char) (messageChars[36] ^ 0xa);
            messageChars[28] = (char) (messageChars[34] ^ 0x12);
            messageChars[46] = (char) (messageChars[25] ^ 0x44);
            messageChars[12] = (char) (messageChars[13] ^ 0x3e);
            messageChars[37] = (char) (messageChars[33] ^ 0x4a);
            messageChars[5] = (char) (messageChars[15] ^ 0x4f);
            messageChars[38] = (char) (messageChars[40] ^ 0xa);
            messageChars[31] = (char) (messageChars[33] ^ 0xf);
            messageChars[51] = (char) (messageChars[5] ^ 0x47);
            messageChars[16] = (char) (messageChars[49] ^ 0x1a);
            messageChars[19] = (char) (messageChars[52] ^ 0xe);
            messageChars[54] = (char) (messageChars[38] ^ 0x56);
            messageChars[32] = (char) (messageChars[4] ^ 0x45);
            messageChars[0] = (char) (messageChars[5] ^ 0x50);
            messageChars[45] = (char) (messageChars[5] ^ 0x53);
            messageChars[8] = (char) (messageChars[3] ^ 6);
            messageChars[6] = (char) (messageChars[32] ^ 0x43);
            messageChars[20] = (char) (messageChars[8] ^ 0x13);
            messageChars[55] = (char) (messageChars[6] ^ 0x10);
            messageChars[1] = (char) (messageChars[0] ^ 0x11);
            messageChars[50] = (char) (messageChars[32] ^ 0x4e);
            messageChars[11] = (char) (messageChars[36] ^ 0x1c);
            messageChars[14] = (char) (messageChars[54] ^ 0x57);
            messageChars[35] = (char) (messageChars[0] ^ 0x1f);
            messageChars[10] = (char) (messageChars[20] ^ 0x12);
            messageChars[7] = (char) (messageChars[1] ^ 0xe);
            messageChars[44] = (char) (messageChars[50] ^ 7);
            messageChars[48] = (char) (messageChars[44] ^ 0x1b);
            messageChars[9] = (char) (messageChars[34] ^ 0x1d);
            messageChars[27] = (char) (messageChars[11] ^ 0x1f);
            messageChars[24] = (char) (messageChars[48] ^ 0x17);
            messageChars[39] = (char) (messageChars[17] ^ 4);
            messageChars[42] = (char) (messageChars[25] ^ 1);
            Logger.w(tag, String.valueOf(messageChars).intern(), args);
            return new ArrayList<>();
        }
    }

    // The helpers below rebuild obfuscated strings from the given seed.
    private char[] B(int seed) {
        // Returns the 13 characters of fallbackGroupKey for e(String). Slot 8 is the only slot
        // that sees the seed, as the char of 0x7d01 XOR seed, and every other slot is slot 8 XOR a
        // fixed chain of constants. A different seed therefore shifts every character by the same
        // XOR mask. Example: chars[1] is chars[8] ^ 0x1d and chars[5] is chars[1] ^ 0x1d, so
        // chars[5] equals chars[8] because the two steps cancel.
        char[] chars = new char[13];
        chars[8] = (char) (0x7d01 ^ seed);
        chars[1] = (char) (chars[8] ^ 0x1d);
        chars[5] = (char) (chars[1] ^ 0x1d);
        chars[6] = (char) (chars[1] ^ 0x16);
        chars[3] = (char) (chars[8] ^ 0x1c);
        chars[11] = (char) (chars[5] ^ 2);
        chars[10] = (char) (chars[3] ^ 0x1b);
        chars[2] = (char) (chars[1] ^ 0x1a);
        chars[4] = (char) (chars[8] ^ 6);
        chars[12] = (char) (chars[11] ^ 3);
        chars[7] = (char) (chars[4] ^ 0x33);
        chars[0] = (char) (chars[5] ^ 0x11);
        chars[9] = (char) (chars[11] ^ 0x1f);
        return chars;
    }

    /**
     * Builds the 44-character verbose message that e(String) logs when an item has neither item
     * key. Slot 15 alone mixes in the seed, and later assignments XOR a slot set earlier with a
     * constant. Because of the char cast, seeds that differ only above bit 15 give identical
     * characters.
     */
    private char[] C(int seed) {
        char[] chars = new char[44];
        chars[15] = (char) (0x2443 ^ seed);
        chars[8] = (char) (chars[15] ^ 0);
        chars[19] = (char) (chars[15] ^ 0x1b);
        chars[6] = (char) (chars[8] ^ 0x1d);
        chars[41] = (char) (chars[8] ^ 8);
        chars[7] = (char) (chars[8] ^ 1);
        chars[12] = (char) (chars[15] ^ 0xc);
        chars[32] = (char) (chars[6] ^ 0x17);
        chars[42] = (char) (chars[7] ^ 4);
        chars[38] = (char) (chars[32] ^ 0xa);
        chars[16] = (char) (chars[12] ^ 6);
        chars[2] = (char) (chars[12] ^ 0x1c);
        chars[31] = (char) (chars[16] ^ 0xd);
        chars[0] = (char) (chars[12] ^ 8);
        chars[21] = (char) (chars[12] ^ 0x10);
        chars[33] = (char) (chars[8] ^ 6);
        chars[36] = (char) (chars[33] ^ 6);
        chars[25] = (char) (chars[8] ^ 0x10);
        chars[10] = (char) (chars[19] ^ 0x52);
        chars[1] = (char) (chars[10] ^ 0x41);
        chars[39] = (char) (chars[42] ^ 3);
        chars[3] = (char) (chars[42] ^ 0xe);
        chars[4] = (char) (chars[3] ^ 7);
        chars[17] = (char) (chars[38] ^ 0xc);
        chars[26] = (char) (chars[2] ^ 0x59);
        chars[9] = (char) (chars[7] ^ 0x1b);
        chars[23] = (char) (chars[21] ^ 0x10);
        chars[5] = (char) (chars[0] ^ 0x4d);
        chars[14] = (char) (chars[9] ^ 5);
        chars[29] = (char) (chars[9] ^ 0x53);
        chars[35] = (char) (chars[5] ^ 0x44);
        chars[18] = (char) (chars[0] ^ 0x4d);
        chars[34] = (char) (chars[3] ^ 0xc);
        chars[27] = (char) (chars[34] ^ 7);
        chars[20] = (char) (chars[1] ^ 0xe);
        chars[28] = (char) (chars[33] ^ 0x1c);
        chars[37] = (char) (chars[6] ^ 0);
        chars[22] = (char) (chars[9] ^ 7);
        chars[13] = (char) (chars[5] ^ 0x52);
        chars[24] = (char) (chars[35] ^ 0x26);
        chars[11] = (char) (chars[1] ^ 0x12);
        chars[30] = (char) (chars[4] ^ 0x10);
        chars[40] = (char) (chars[41] ^ 0xf);
        chars[43] = (char) (chars[16] ^ 0x4d);
        return chars;
    }

    /**
     * Builds the 70-character warning text that e(String) logs with the anonymized JSONException
     * message. Slot 31 takes the seed, and the remaining slots follow from it through XOR steps
     * with constants, so the assignment order must be kept.
     */
    private char[] D(int seed) {
        char[] chars = new char[70];
        chars[31] = (char) (0x59b4 ^ seed);
        chars[57] = (char) (chars[31] ^ 0x41);
        chars[48] = (char) (chars[57] ^ 0x12);
        chars[43] = (char) (chars[57] ^ 0xb);
        chars[27] = (char) (chars[57] ^ 0);
        chars[25] = (char) (chars[27] ^ 0x41);
        chars[66] = (char) (chars[48] ^ 0x52);
        chars[56] = (char) (chars[43] ^ 0xf);
        chars[11] = (char) (chars[48] ^ 0x16);
        chars[46] = (char) (chars[66] ^ 0x4f);
        chars[30] = (char) (chars[48] ^ 0x16);
        chars[36] = (char) (chars[56] ^ 0x10);
        chars[19] = (char) (chars[36] ^ 0x13);
        chars[14] = (char) (chars[46] ^ 7);
        chars[51] = (char) (chars[66] ^ 0x4d);
        chars[52] = (char) (chars[46] ^ 0xb);
        chars[47] = (char) (chars[52] ^ 0x45);
        chars[22] = (char) (chars[57] ^ 0xd);
        chars[1] = (char) (chars[30] ^ 4);
        chars[28] = (char) (chars[25] ^ 0x59);
        chars[13] = (char) (chars[48] ^ 5);
        chars[53] = (char) (chars[43] ^ 0x44);
        chars[16] = (char) (chars[30] ^ 0);
        chars[68] = (char) (chars[27] ^ 0x44);
        chars[5] = (char) (chars[68] ^ 5);
        chars[64] = (char) (chars[66] ^ 0x42);
        chars[50] = (char) (chars[31] ^ 0x59);
        chars[39] = (char) (chars[14] ^ 0x49);
        chars[62] = (char) (chars[39] ^ 0x48);
        chars[35] = (char) (chars[22] ^ 0xd);
        chars[21] = (char) (chars[39] ^ 0x49);
        chars[10] = (char) (chars[21] ^ 0x1a);
        chars[7] = (char) (chars[36] ^ 0x5b);
        chars[12] = (char) (chars[1] ^ 0x13);
        chars[23] = (char) (chars[10] ^ 0x16);
        chars[55] = (char) (chars[10] ^ 0x1f);
        chars[69] = (char) (chars[51] ^ 0x1f);
        chars[8] = (char) (chars[12] ^ 0x42);
        chars[59] = (char) (chars[47] ^ 0x45);
        chars[49] = (char) (chars[35] ^ 0x15);
        chars[60] = (char) (chars[25] ^ 0);
        chars[26] = (char) (chars[5] ^ 0x4d);
        chars[3] = (char) (chars[10] ^ 0);
        chars[0] = (char) (chars[19] ^ 0x16);
        chars[61] = (char) (chars[30] ^ 6);
        chars[9] = (char) (chars[31] ^ 0);
        chars[24] = (char) (chars[36] ^ 0x11);
        chars[34] = (char) (chars[35] ^ 2);
        chars[4] = (char) (chars[46] ^ 0xb);
        chars[38] = (char) (chars[50] ^ 0x1c);
        chars[2] = (char) (chars[30] ^ 0x17);
        chars[42] = (char) (chars[66] ^ 1);
        chars[45] = (char) (chars[59] ^ 0xa);
        chars[6] = (char) (chars[66] ^ 0x10);
        chars[63] = (char) (chars[8] ^ 0x55);
        chars[54] = (char) (chars[0] ^ 0);
        chars[44] = (char) (chars[69] ^ 0);
        chars[41] = (char) (chars[12] ^ 0x14);
        chars[15] = (char) (chars[35] ^ 2);
        chars[18] = (char) (chars[11] ^ 0x45);
        chars[40] = (char) (chars[69] ^ 0x1c);
        chars[37] = (char) (chars[19] ^ 0x15);
        chars[20] = (char) (chars[28] ^ 0x18);
        chars[17] = (char) (chars[54] ^ 3);
        chars[29] = (char) (chars[42] ^ 0x42);
        chars[58] = (char) (chars[4] ^ 0x16);
        chars[33] = (char) (chars[13] ^ 0x13);
        chars[32] = (char) (chars[58] ^ 0x11);
        chars[67] = (char) (chars[42] ^ 0);
        chars[65] = (char) (chars[14] ^ 2);
        return chars;
    }

    /**
     * Yields the 8-character key of the item array that every entry in e(String) must carry. It is
     * anchored at slot 5; that slot's constant has its high bits set, but the char cast keeps only
     * the low 16 bits of the XOR.
     */
    private char[] E(int seed) {
        char[] chars = new char[8];
        chars[5] = (char) (0xffffabb3 ^ seed);
        chars[6] = (char) (chars[5] ^ 9);
        chars[0] = (char) (chars[6] ^ 0x14);
        chars[4] = (char) (chars[6] ^ 0xe);
        chars[7] = (char) (chars[4] ^ 0x1a);
        chars[1] = (char) (chars[5] ^ 0xb);
        chars[2] = (char) (chars[1] ^ 0x17);
        chars[3] = (char) (chars[2] ^ 4);
        return chars;
    }

    /**
     * Builds the 38-character verbose message that e(String) logs when an entry has neither group
     * key. This int overload of a has nothing to do with a(String) or a(JSONObject). It is
     * anchored at slot 5.
     */
    private char[] a(int seed) {
        char[] chars = new char[38];
        chars[5] = (char) (0xffff8223 ^ seed);
        chars[3] = (char) (chars[5] ^ 0x15);
        chars[7] = (char) (chars[3] ^ 0x56);
        chars[2] = (char) (chars[7] ^ 0x52);
        chars[24] = (char) (chars[2] ^ 6);
        chars[14] = (char) (chars[7] ^ 0x46);
        chars[0] = (char) (chars[7] ^ 0x53);
        chars[21] = (char) (chars[3] ^ 0x19);
        chars[8] = (char) (chars[0] ^ 6);
        chars[16] = (char) (chars[24] ^ 1);
        chars[23] = (char) (chars[5] ^ 0xd);
        chars[30] = (char) (chars[7] ^ 0x52);
        chars[26] = (char) (chars[21] ^ 0x16);
        chars[20] = (char) (chars[8] ^ 0x16);
        chars[18] = (char) (chars[2] ^ 6);
        chars[4] = (char) (chars[20] ^ 0xa);
        chars[10] = (char) (chars[21] ^ 0xa);
        chars[15] = (char) (chars[4] ^ 8);
        chars[13] = (char) (chars[4] ^ 0xc);
        chars[36] = (char) (chars[21] ^ 0x1a);
        chars[37] = (char) (chars[8] ^ 5);
        chars[22] = (char) (chars[26] ^ 0xc);
        chars[31] = (char) (chars[5] ^ 6);
        chars[27] = (char) (chars[20] ^ 0x2c);
        chars[19] = (char) (chars[16] ^ 0x55);
        chars[17] = (char) (chars[8] ^ 0x19);
        chars[32] = (char) (chars[18] ^ 0x15);
        chars[9] = (char) (chars[23] ^ 0x1d);
        chars[12] = (char) (chars[9] ^ 0x17);
        chars[29] = (char) (chars[31] ^ 0x24);
        chars[11] = (char) (chars[21] ^ 0x4f);
        chars[33] = (char) (chars[37] ^ 0x37);
        chars[28] = (char) (chars[33] ^ 0x35);
        chars[34] = (char) (chars[30] ^ 0);
        chars[25] = (char) (chars[3] ^ 4);
        chars[6] = (char) (chars[30] ^ 0x17);
        chars[35] = (char) (chars[25] ^ 0x1d);
        chars[1] = (char) (chars[12] ^ 1);
        return chars;
    }

    /**
     * Yields fallbackItemKey, 12 characters anchored at slot 0. Because XOR chains are linear,
     * each character equals the anchor XOR one fixed constant folded from its chain.
     */
    private char[] c(int seed) {
        char[] chars = new char[12];
        chars[0] = (char) (0x6e8e ^ seed);
        chars[7] = (char) (chars[0] ^ 0x24);
        chars[3] = (char) (chars[0] ^ 0xd);
        chars[5] = (char) (chars[3] ^ 0x1c);
        chars[11] = (char) (chars[7] ^ 0x37);
        chars[9] = (char) (chars[7] ^ 0x28);
        chars[8] = (char) (chars[11] ^ 2);
        chars[4] = (char) (chars[3] ^ 0x1a);
        chars[1] = (char) (chars[5] ^ 0x1d);
        chars[6] = (char) (chars[8] ^ 0xb);
        chars[2] = (char) (chars[11] ^ 5);
        chars[10] = (char) (chars[1] ^ 0x1a);
        return chars;
    }

    /**
     * Provides the 10-character default item value that e(String) uses when an item has neither
     * item key. It is anchored at slot 5.
     */
    private char[] d(int seed) {
        char[] chars = new char[10];
        chars[5] = (char) (0x60b5 ^ seed);
        chars[7] = (char) (chars[5] ^ 1);
        chars[6] = (char) (chars[5] ^ 0x1b);
        chars[4] = (char) (chars[5] ^ 0x1a);
        chars[8] = (char) (chars[5] ^ 7);
        chars[0] = (char) (chars[7] ^ 0x1a);
        chars[1] = (char) (chars[5] ^ 0x1a);
        chars[9] = (char) (chars[1] ^ 0x16);
        chars[2] = (char) (chars[7] ^ 0x59);
        chars[3] = (char) (chars[7] ^ 0x17);
        return chars;
    }

    /**
     * Gives the 8-character key of the section object whose keys e(String) iterates. It is
     * anchored at slot 5, and slot 0 is copied from slot 7 by an XOR with zero.
     */
    private char[] i(int seed) {
        char[] chars = new char[8];
        chars[5] = (char) (0xffffaa28 ^ seed);
        chars[2] = (char) (chars[5] ^ 0x11);
        chars[3] = (char) (chars[5] ^ 0x15);
        chars[7] = (char) (chars[5] ^ 0x10);
        chars[0] = (char) (chars[7] ^ 0);
        chars[4] = (char) (chars[3] ^ 0x1f);
        chars[1] = (char) (chars[2] ^ 0x17);
        chars[6] = (char) (chars[5] ^ 6);
        return chars;
    }

    /**
     * Gives the 7-character key of the string field that each entry must carry in e(String). It is
     * anchored at slot 1.
     */
    private char[] l(int seed) {
        char[] chars = new char[7];
        chars[1] = (char) (0x5538 ^ seed);
        chars[5] = (char) (chars[1] ^ 0x2d);
        chars[2] = (char) (chars[1] ^ 0x1a);
        chars[4] = (char) (chars[5] ^ 0x27);
        chars[0] = (char) (chars[5] ^ 0x30);
        chars[3] = (char) (chars[4] ^ 0x11);
        chars[6] = (char) (chars[4] ^ 0x1c);
        return chars;
    }

    /**
     * Gives preferredGroupKey, 19 characters anchored at slot 13. Slot 10 is a plain copy of slot
     * 14 through an XOR with zero.
     */
    private char[] m(int seed) {
        char[] chars = new char[19];
        chars[13] = (char) (0xffffa5cb ^ seed);
        chars[17] = (char) (chars[13] ^ 0x37);
        chars[12] = (char) (chars[13] ^ 0x26);
        chars[11] = (char) (chars[12] ^ 4);
        chars[14] = (char) (chars[17] ^ 2);
        chars[6] = (char) (chars[11] ^ 0x1c);
        chars[7] = (char) (chars[11] ^ 0x2a);
        chars[10] = (char) (chars[14] ^ 0);
        chars[15] = (char) (chars[7] ^ 0x20);
        chars[0] = (char) (chars[17] ^ 0x13);
        chars[1] = (char) (chars[0] ^ 0xc);
        chars[9] = (char) (chars[12] ^ 0x20);
        chars[4] = (char) (chars[14] ^ 6);
        chars[18] = (char) (chars[6] ^ 0xa);
        chars[3] = (char) (chars[15] ^ 1);
        chars[8] = (char) (chars[1] ^ 0x1d);
        chars[2] = (char) (chars[12] ^ 0x14);
        chars[16] = (char) (chars[15] ^ 0x1a);
        chars[5] = (char) (chars[2] ^ 7);
        return chars;
    }

    /**
     * Gives preferredItemKey, 18 characters anchored at slot 3. Slot 8 is copied from slot 10
     * through an XOR with zero.
     */
    private char[] v(int seed) {
        char[] chars = new char[18];
        chars[3] = (char) (0xfffffb16 ^ seed);
        chars[0] = (char) (chars[3] ^ 0xd);
        chars[4] = (char) (chars[0] ^ 0x17);
        chars[10] = (char) (chars[4] ^ 6);
        chars[8] = (char) (chars[10] ^ 0);
        chars[13] = (char) (chars[3] ^ 0x29);
        chars[15] = (char) (chars[0] ^ 0xc);
        chars[17] = (char) (chars[4] ^ 4);
        chars[9] = (char) (chars[17] ^ 0x31);
        chars[11] = (char) (chars[4] ^ 0x11);
        chars[1] = (char) (chars[11] ^ 0xa);
        chars[12] = (char) (chars[17] ^ 0x11);
        chars[14] = (char) (chars[9] ^ 0x33);
        chars[5] = (char) (chars[11] ^ 0x17);
        chars[7] = (char) (chars[11] ^ 0x2a);
        chars[6] = (char) (chars[17] ^ 9);
        chars[2] = (char) (chars[3] ^ 0x1b);
        chars[16] = (char) (chars[8] ^ 7);
        return chars;
    }

    /**
     * Gives the 14-character log tag used by every log call in e(String). It is anchored at slot
     * 10.
     */
    private char[] w(int seed) {
        char[] chars = new char[14];
        chars[10] = (char) (0x1d4a ^ seed);
        chars[1] = (char) (chars[10] ^ 0xa);
        chars[8] = (char) (chars[1] ^ 0xe);
        chars[12] = (char) (chars[1] ^ 0x39);
        chars[3] = (char) (chars[10] ^ 4);
        chars[5] = (char) (chars[1] ^ 0x22);
        chars[9] = (char) (chars[5] ^ 0x2a);
        chars[2] = (char) (chars[8] ^ 2);
        chars[0] = (char) (chars[8] ^ 0x2d);
        chars[13] = (char) (chars[1] ^ 0x5e);
        chars[6] = (char) (chars[3] ^ 0);
        chars[11] = (char) (chars[13] ^ 0x43);
        chars[4] = (char) (chars[3] ^ 0xd);
        chars[7] = (char) (chars[13] ^ 0x5f);
        return chars;
    }

    /**
     * Gives the 9-character key of each item's pair object, anchored at slot 6. Example: chars[8]
     * is chars[4] ^ 0x16 and chars[4] is chars[6] ^ 0x16, so chars[8] equals chars[6].
     */
    private char[] y(int seed) {
        char[] chars = new char[9];
        chars[6] = (char) (0x53c8 ^ seed);
        chars[4] = (char) (chars[6] ^ 0x16);
        chars[1] = (char) (chars[4] ^ 1);
        chars[8] = (char) (chars[4] ^ 0x16);
        chars[7] = (char) (chars[6] ^ 0x16);
        chars[5] = (char) (chars[8] ^ 0);
        chars[0] = (char) (chars[8] ^ 0x12);
        chars[3] = (char) (chars[8] ^ 1);
        chars[2] = (char) (chars[5] ^ 0x17);
        return chars;
    }

    /**
     * Static, so it touches no instance state. It gives the 32-character name that the constructor
     * passes to a(String, Context), anchored at slot 31, with the remaining slots derived from
     * slots set before them.
     */
    private static char[] z(int seed) {
        char[] chars = new char[32];
        chars[31] = (char) (0x52ca ^ seed);
        chars[26] = (char) (chars[31] ^ 9);
        chars[25] = (char) (chars[31] ^ 7);
        chars[8] = (char) (chars[31] ^ 9);
        chars[15] = (char) (chars[25] ^ 0x1b);
        chars[28] = (char) (chars[26] ^ 0xd);
        chars[23] = (char) (chars[8] ^ 9);
        chars[2] = (char) (chars[23] ^ 0x1d);
        chars[17] = (char) (chars[25] ^ 0x1c);
        chars[1] = (char) (chars[28] ^ 0x18);
        chars[18] = (char) (chars[15] ^ 6);
        chars[27] = (char) (chars[2] ^ 0x5d);
        chars[14] = (char) (chars[28] ^ 0x35);
        chars[16] = (char) (chars[15] ^ 0x1d);
        chars[29] = (char) (chars[16] ^ 0x1c);
        chars[3] = (char) (chars[26] ^ 0x38);
        chars[22] = (char) (chars[28] ^ 5);
        chars[13] = (char) (chars[26] ^ 0xb);
        chars[24] = (char) (chars[3] ^ 0x39);
        chars[21] = (char) (chars[28] ^ 9);
        chars[5] = (char) (chars[15] ^ 0x16);
        chars[4] = (char) (chars[1] ^ 1);
        chars[20] = (char) (chars[25] ^ 0x36);
        chars[7] = (char) (chars[16] ^ 0x30);
        chars[6] = (char) (chars[18] ^ 0x1f);
        chars[30] = (char) (chars[27] ^ 0x41);
        chars[11] = (char) (chars[25] ^ 0xb);
        chars[12] = (char) (chars[16] ^ 0xe);
        chars[9] = (char) (chars[27] ^ 0x42);
        chars[19] = (char) (chars[26] ^ 2);
        chars[0] = (char) (chars[14] ^ 0x38);
        chars[10] = (char) (chars[20] ^ 0x30);
        return chars;
    }
}
