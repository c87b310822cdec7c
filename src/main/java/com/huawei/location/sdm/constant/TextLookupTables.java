/*
 * Builds two fixed string-to-string tables once, when the class initializes, and answers lookups
 * against them. The static block first fills a secondary map with nine entries, assembling each
 * key and value character by character, and wraps it read-only. It then fills a primary map that
 * reuses the same nine key objects and the first two value objects, and builds seven fresh values
 * for the remaining keys. The two public lookups only read these finished maps, so no call order
 * is needed beyond the class having loaded. A key missing from a table yields an empty string
 * rather than null.
 */
package com.huawei.location.sdm.constant;

import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and static methods, so nothing depends on an instance, and both tables
 * are fixed once the static block ends.
 */
public class TextLookupTables {
    /**
     * Read-only view over the nine-entry map built first in the static block; it is assigned
     * exactly once there, before PRIMARY_TABLE.
     */
    private static final Map<String, String> SECONDARY_TABLE;
    /**
     * Read-only view with the same nine keys as SECONDARY_TABLE; its first two values are the very
     * objects stored there, while the other seven are built separately.
     */
    private static final Map<String, String> PRIMARY_TABLE;

    /**
     * The API level 24 requirement matches Map.getOrDefault, which Android added at that level, so
     * callers on older releases must not reach this method.
     */
    @RequiresApi(api = 24)
    public static String lookupPrimary(String param) {
        // getOrDefault returns the mapped value when the key is present and otherwise the empty
        // default, so the result is never null. Because the keys were interned and HashMap matches
        // by equals, an equal string from any source finds its entry. A key outside the nine
        // returns the default, and so does a null argument, since the backing HashMap accepts a
        // null lookup and holds no null key. The default argument is constructed on every call,
        // even when the key hits.
        return PRIMARY_TABLE.getOrDefault(param, new String(new char[0]).intern());
    }

    @RequiresApi(api = 24)
    public static String lookupSecondary(String param) {
        // Works the same way as lookupPrimary but against the secondary table. For key1 and key2
        // both methods return the same object, because those values were put into both maps.
        return SECONDARY_TABLE.getOrDefault(param, new String(new char[0]).intern());
    }

    // Keys and values are assembled from XOR-encoded characters when the class loads.
    static {
        // Mutable staging map; it is exposed only after being wrapped further down, so no caller
        // can see it half filled.
        HashMap<String, String> secondaryMap = new HashMap<>();
        // Every string here follows one pattern: one element is seeded from a constant, and each
        // other element is the XOR of an element set on an earlier line with a small constant. The
        // assignment order therefore matters, because moving a line above the one that sets its
        // source would XOR against the array's default zero character and produce a different
        // string.
        char[] keyChars1 = new char[8];
        // Every seed in this block pairs two constants that agree in all but their lowest byte, so
        // the upper bits cancel and the seed lies between 0 and 255. All the chained constants are
        // below 0x80, so each derived character also stays within that range.
        keyChars1[7] = (char) (0x216f ^ 0x215f);
        keyChars1[1] = (char) (keyChars1[7] ^ 0x59);
        // XOR with 0 copies a character, so index 3 ends up equal to index 1.
        keyChars1[3] = (char) (keyChars1[1] ^ 0);
        keyChars1[5] = (char) (keyChars1[3] ^ 0x50);
        keyChars1[6] = (char) (keyChars1[7] ^ 9);
        keyChars1[2] = (char) (keyChars1[1] ^ 0x1b);
        keyChars1[4] = (char) (keyChars1[7] ^ 0x5e);
        keyChars1[0] = (char) (keyChars1[6] ^ 0x52);
        // intern returns the pooled instance, so this same key object is reused later for
        // primaryMap, and any equal string literal elsewhere is the same reference.
        String key1 = new String(keyChars1).intern();
        char[] valueChars1 = new char[8];
        valueChars1[1] = (char) (0x671 ^ 0x618);
        valueChars1[3] = (char) (valueChars1[1] ^ 0);
        valueChars1[4] = (char) (valueChars1[1] ^ 7);
        valueChars1[5] = (char) (valueChars1[1] ^ 0x50);
        valueChars1[6] = (char) (valueChars1[3] ^ 0x50);
        valueChars1[7] = (char) (valueChars1[4] ^ 0x5e);
        valueChars1[0] = (char) (valueChars1[3] ^ 0x22);
        valueChars1[2] = (char) (valueChars1[7] ^ 0x42);
        String value1 = new String(valueChars1).intern();
        // First of nine puts into the secondary map, each with its own key variable. If two keys
        // ever came out equal, the later put would replace the earlier value.
        secondaryMap.put(key1, value1);
        char[] keyChars2 = new char[8];
        keyChars2[6] = (char) (0x15ec ^ 0x15d4);
        keyChars2[5] = (char) (keyChars2[6] ^ 1);
        keyChars2[7] = (char) (keyChars2[5] ^ 9);
        keyChars2[1] = (char) (keyChars2[7] ^ 0x59);
        keyChars2[0] = (char) (keyChars2[5] ^ 0x52);
        keyChars2[2] = (char) (keyChars2[6] ^ 0x4a);
        keyChars2[4] = (char) (keyChars2[2] ^ 0x1c);
        keyChars2[3] = (char) (keyChars2[6] ^ 0x51);
        String key2 = new String(keyChars2).intern();
        char[] valueChars2 = new char[8];
        // Here both int operands carry the same 0xffff upper half, which cancels, and the cast to
        // char keeps only the low 16 bits.
        valueChars2[0] = (char) (0xffffa02a ^ 0xffffa061);
        valueChars2[7] = (char) (valueChars2[0] ^ 0x7b);
        valueChars2[4] = (char) (valueChars2[7] ^ 0x5e);
        valueChars2[2] = (char) (valueChars2[7] ^ 0x42);
        valueChars2[3] = (char) (valueChars2[2] ^ 0x1b);
        valueChars2[1] = (char) (valueChars2[0] ^ 0x22);
        valueChars2[6] = (char) (valueChars2[3] ^ 0x51);
        valueChars2[5] = (char) (valueChars2[6] ^ 1);
        String value2 = new String(valueChars2).intern();
        secondaryMap.put(key2, value2);
        // From the third entry on, the value array is filled before its key. This changes nothing
        // in the map, since put runs only once both strings exist.
        char[] valueChars3 = new char[13];
        valueChars3[10] = (char) (0x608e ^ 0x60b6);
        valueChars3[0] = (char) (valueChars3[10] ^ 0x6b);
        valueChars3[1] = (char) (valueChars3[0] ^ 0x3d);
        valueChars3[8] = (char) (valueChars3[1] ^ 1);
        valueChars3[3] = (char) (valueChars3[10] ^ 0x48);
        valueChars3[7] = (char) (valueChars3[0] ^ 0x34);
        valueChars3[11] = (char) (valueChars3[7] ^ 0x5f);
        valueChars3[5] = (char) (valueChars3[8] ^ 0x1d);
        valueChars3[4] = (char) (valueChars3[11] ^ 0x5c);
        valueChars3[2] = (char) (valueChars3[3] ^ 0x11);
        valueChars3[6] = (char) (valueChars3[3] ^ 0x11);
        valueChars3[9] = (char) (valueChars3[2] ^ 0xf);
        valueChars3[12] = (char) (valueChars3[1] ^ 0x56);
        String value3 = new String(valueChars3).intern();
        // Index 6 copies index 1 through an XOR with 0, so this seven-character key repeats that
        // character.
        char[] keyChars3 = new char[7];
        keyChars3[3] = (char) (0x14fd ^ 0x149c);
        keyChars3[2] = (char) (keyChars3[3] ^ 9);
        keyChars3[1] = (char) (keyChars3[2] ^ 9);
        keyChars3[5] = (char) (keyChars3[1] ^ 0xf);
        keyChars3[0] = (char) (keyChars3[1] ^ 0xd);
        keyChars3[4] = (char) (keyChars3[0] ^ 5);
        keyChars3[6] = (char) (keyChars3[1] ^ 0);
        String key3 = new String(keyChars3).intern();
        // key3 stays in scope because primaryMap reuses it further down with a different value.
        secondaryMap.put(key3, value3);
        char[] valueChars4 = new char[13];
        valueChars4[7] = (char) (0xffffd5a8 ^ 0xffffd5cf);
        valueChars4[6] = (char) (valueChars4[7] ^ 6);
        valueChars4[3] = (char) (valueChars4[7] ^ 0x17);
        valueChars4[9] = (char) (valueChars4[3] ^ 0x1e);
        valueChars4[11] = (char) (valueChars4[3] ^ 0x46);
        valueChars4[8] = (char) (valueChars4[7] ^ 8);
        valueChars4[4] = (char) (valueChars4[6] ^ 5);
        valueChars4[0] = (char) (valueChars4[8] ^ 0x3c);
        valueChars4[1] = (char) (valueChars4[3] ^ 0x1e);
        valueChars4[12] = (char) (valueChars4[9] ^ 0x5b);
        valueChars4[10] = (char) (valueChars4[9] ^ 0x56);
        valueChars4[2] = (char) (valueChars4[4] ^ 5);
        valueChars4[5] = (char) (valueChars4[12] ^ 0x47);
        String value4 = new String(valueChars4).intern();
        char[] keyChars4 = new char[4];
        keyChars4[3] = (char) (0x6eae ^ 0x6ecf);
        keyChars4[1] = (char) (keyChars4[3] ^ 0xe);
        keyChars4[0] = (char) (keyChars4[1] ^ 4);
        keyChars4[2] = (char) (keyChars4[3] ^ 0xf);
        String key4 = new String(keyChars4).intern();
        secondaryMap.put(key4, value4);
        char[] valueChars5 = new char[13];
        valueChars5[9] = (char) (0x43fb ^ 0x4395);
        valueChars5[1] = (char) (valueChars5[9] ^ 0);
        valueChars5[5] = (char) (valueChars5[1] ^ 0x1c);
        valueChars5[12] = (char) (valueChars5[9] ^ 0x5b);
        valueChars5[0] = (char) (valueChars5[5] ^ 0x21);
        valueChars5[7] = (char) (valueChars5[12] ^ 0x52);
        valueChars5[11] = (char) (valueChars5[5] ^ 0x44);
        valueChars5[10] = (char) (valueChars5[11] ^ 1);
        valueChars5[2] = (char) (valueChars5[11] ^ 0x57);
        valueChars5[6] = (char) (valueChars5[2] ^ 0);
        valueChars5[8] = (char) (valueChars5[10] ^ 0x58);
        valueChars5[4] = (char) (valueChars5[7] ^ 3);
        valueChars5[3] = (char) (valueChars5[0] ^ 0x23);
        String value5 = new String(valueChars5).intern();
        char[] keyChars5 = new char[4];
        keyChars5[0] = (char) (0x36a1 ^ 0x36cd);
        keyChars5[3] = (char) (keyChars5[0] ^ 3);
        keyChars5[1] = (char) (keyChars5[0] ^ 5);
        keyChars5[2] = (char) (keyChars5[1] ^ 0x1d);
        String key5 = new String(keyChars5).intern();
        secondaryMap.put(key5, value5);
        char[] valueChars6 = new char[12];
        valueChars6[6] = (char) (0xffffc65b ^ 0xffffc632);
        valueChars6[3] = (char) (valueChars6[6] ^ 0xc);
        valueChars6[0] = (char) (valueChars6[3] ^ 0x21);
        valueChars6[1] = (char) (valueChars6[6] ^ 0);
        valueChars6[4] = (char) (valueChars6[1] ^ 7);
        valueChars6[10] = (char) (valueChars6[1] ^ 0x59);
        valueChars6[9] = (char) (valueChars6[0] ^ 0x7c);
        valueChars6[5] = (char) (valueChars6[0] ^ 0x37);
        valueChars6[8] = (char) (valueChars6[5] ^ 0xa);
        valueChars6[2] = (char) (valueChars6[0] ^ 0x29);
        valueChars6[7] = (char) (valueChars6[8] ^ 0xd);
        valueChars6[11] = (char) (valueChars6[5] ^ 0x43);
        String value6 = new String(valueChars6).intern();
        char[] keyChars6 = new char[6];
        keyChars6[5] = (char) (0xffffcc05 ^ 0xffffcc36);
        keyChars6[0] = (char) (keyChars6[5] ^ 0x5e);
        keyChars6[3] = (char) (keyChars6[0] ^ 0x55);
        keyChars6[1] = (char) (keyChars6[5] ^ 0x47);
        keyChars6[4] = (char) (keyChars6[5] ^ 4);
        keyChars6[2] = (char) (keyChars6[5] ^ 5);
        String key6 = new String(keyChars6).intern();
        secondaryMap.put(key6, value6);
        char[] valueChars7 = new char[12];
        valueChars7[11] = (char) (0xffff98aa ^ 0xffff989a);
        valueChars7[7] = (char) (valueChars7[11] ^ 0x44);
        valueChars7[5] = (char) (valueChars7[11] ^ 0x43);
        valueChars7[9] = (char) (valueChars7[7] ^ 0x43);
        valueChars7[3] = (char) (valueChars7[5] ^ 0x16);
        valueChars7[8] = (char) (valueChars7[7] ^ 0xd);
        valueChars7[4] = (char) (valueChars7[9] ^ 0x59);
        valueChars7[1] = (char) (valueChars7[5] ^ 0x1a);
        valueChars7[10] = (char) (valueChars7[9] ^ 5);
        valueChars7[0] = (char) (valueChars7[11] ^ 0x74);
        valueChars7[2] = (char) (valueChars7[5] ^ 0x1e);
        valueChars7[6] = (char) (valueChars7[4] ^ 7);
        String value7 = new String(valueChars7).intern();
        char[] keyChars7 = new char[6];
        keyChars7[1] = (char) (0x3f0e ^ 0x3f7a);
        keyChars7[5] = (char) (keyChars7[1] ^ 0x47);
        keyChars7[4] = (char) (keyChars7[5] ^ 6);
        keyChars7[0] = (char) (keyChars7[1] ^ 0x19);
        keyChars7[2] = (char) (keyChars7[0] ^ 0x5b);
        keyChars7[3] = (char) (keyChars7[4] ^ 0xd);
        String key7 = new String(keyChars7).intern();
        secondaryMap.put(key7, value7);
        char[] valueChars8 = new char[14];
        valueChars8[2] = (char) (0x3acd ^ 0x3aa0);
        valueChars8[10] = (char) (valueChars8[2] ^ 0x5d);
        valueChars8[8] = (char) (valueChars8[10] ^ 0x49);
        valueChars8[5] = (char) (valueChars8[10] ^ 0x43);
        valueChars8[1] = (char) (valueChars8[10] ^ 0x59);
        valueChars8[4] = (char) (valueChars8[10] ^ 0x5e);
        valueChars8[3] = (char) (valueChars8[8] ^ 0x1c);
        valueChars8[0] = (char) (valueChars8[8] ^ 0x3d);
        valueChars8[6] = (char) (valueChars8[0] ^ 0x2d);
        valueChars8[13] = (char) (valueChars8[8] ^ 9);
        valueChars8[11] = (char) (valueChars8[8] ^ 0x49);
        valueChars8[9] = (char) (valueChars8[13] ^ 0x41);
        valueChars8[12] = (char) (valueChars8[9] ^ 1);
        valueChars8[7] = (char) (valueChars8[0] ^ 0x30);
        String value8 = new String(valueChars8).intern();
        char[] keyChars8 = new char[6];
        keyChars8[4] = (char) (0x42ef ^ 0x42d7);
        keyChars8[0] = (char) (keyChars8[4] ^ 0x55);
        keyChars8[3] = (char) (keyChars8[0] ^ 0x55);
        keyChars8[5] = (char) (keyChars8[0] ^ 0x58);
        keyChars8[2] = (char) (keyChars8[3] ^ 0xe);
        keyChars8[1] = (char) (keyChars8[2] ^ 0x42);
        String key8 = new String(keyChars8).intern();
        secondaryMap.put(key8, value8);
        char[] valueChars9 = new char[10];
        valueChars9[5] = (char) (0x7d9e ^ 0x7ded);
        valueChars9[8] = (char) (valueChars9[5] ^ 0x4b);
        valueChars9[4] = (char) (valueChars9[5] ^ 0x1c);
        valueChars9[6] = (char) (valueChars9[4] ^ 0x5e);
        valueChars9[3] = (char) (valueChars9[4] ^ 1);
        valueChars9[9] = (char) (valueChars9[8] ^ 8);
        valueChars9[7] = (char) (valueChars9[9] ^ 0);
        valueChars9[1] = (char) (valueChars9[6] ^ 0x49);
        valueChars9[0] = (char) (valueChars9[8] ^ 0x7d);
        valueChars9[2] = (char) (valueChars9[6] ^ 0x48);
        String value9 = new String(valueChars9).intern();
        char[] keyChars9 = new char[9];
        keyChars9[6] = (char) (0xffffc7db ^ 0xffffc7ee);
        keyChars9[2] = (char) (keyChars9[6] ^ 0x51);
        keyChars9[1] = (char) (keyChars9[2] ^ 0x16);
        keyChars9[8] = (char) (keyChars9[2] ^ 0x16);
        keyChars9[4] = (char) (keyChars9[2] ^ 0x5c);
        keyChars9[5] = (char) (keyChars9[4] ^ 9);
        keyChars9[0] = (char) (keyChars9[6] ^ 0x50);
        keyChars9[3] = (char) (keyChars9[8] ^ 0x4b);
        keyChars9[7] = (char) (keyChars9[6] ^ 0x6a);
        String key9 = new String(keyChars9).intern();
        secondaryMap.put(key9, value9);
        // The wrapper makes the public view read-only, so put or remove through SECONDARY_TABLE
        // throws UnsupportedOperationException. secondaryMap itself is not written after this
        // line, so the view stays fixed.
        SECONDARY_TABLE = Collections.unmodifiableMap(secondaryMap);
        // Second staging map, keyed by the same nine key objects as the secondary map, so a string
        // that finds an entry in one table finds one in the other.
        HashMap<String, String> primaryMap = new HashMap<>();
        // value1 and value2 are shared rather than rebuilt, so for these two keys both lookup
        // methods return identical objects.
        primaryMap.put(key1, value1);
        primaryMap.put(key2, value2);
        // Values for keys 3 to 9 are assembled from their own seeds and chains, separately from
        // the secondary values, and are interned and stored without a local because nothing else
        // refers to them.
        char[] primaryChars3 = new char[13];
        primaryChars3[4] = (char) (0xffffe2e1 ^ 0xffffe285);
        primaryChars3[7] = (char) (primaryChars3[4] ^ 3);
        primaryChars3[5] = (char) (primaryChars3[7] ^ 0x15);
        primaryChars3[0] = (char) (primaryChars3[7] ^ 0x14);
        primaryChars3[11] = (char) (primaryChars3[0] ^ 0x4b);
        primaryChars3[8] = (char) (primaryChars3[5] ^ 0x1d);
        primaryChars3[6] = (char) (primaryChars3[5] ^ 0x13);
        primaryChars3[10] = (char) (primaryChars3[8] ^ 0x57);
        primaryChars3[2] = (char) (primaryChars3[6] ^ 0);
        primaryChars3[1] = (char) (primaryChars3[8] ^ 1);
        primaryChars3[3] = (char) (primaryChars3[5] ^ 2);
        primaryChars3[12] = (char) (primaryChars3[2] ^ 0x59);
        primaryChars3[9] = (char) (primaryChars3[11] ^ 0x56);
        primaryMap.put(key3, new String(primaryChars3).intern());
        char[] primaryChars4 = new char[13];
        primaryChars4[5] = (char) (0x3be6 ^ 0x3b94);
        primaryChars4[9] = (char) (primaryChars4[5] ^ 0x1c);
        primaryChars4[4] = (char) (primaryChars4[5] ^ 0x16);
        primaryChars4[12] = (char) (primaryChars4[9] ^ 0x5b);
        primaryChars4[10] = (char) (primaryChars4[5] ^ 0x4a);
        primaryChars4[3] = (char) (primaryChars4[5] ^ 2);
        primaryChars4[1] = (char) (primaryChars4[4] ^ 0xa);
        primaryChars4[11] = (char) (primaryChars4[12] ^ 3);
        primaryChars4[8] = (char) (primaryChars4[4] ^ 0xb);
        primaryChars4[6] = (char) (primaryChars4[10] ^ 0x59);
        primaryChars4[2] = (char) (primaryChars4[8] ^ 0xe);
        primaryChars4[0] = (char) (primaryChars4[8] ^ 0x1c);
        primaryChars4[7] = (char) (primaryChars4[2] ^ 6);
        primaryMap.put(key4, new String(primaryChars4).intern());
        char[] primaryChars5 = new char[13];
        primaryChars5[3] = (char) (0x228b ^ 0x22fb);
        primaryChars5[12] = (char) (primaryChars5[3] ^ 0x45);
        primaryChars5[5] = (char) (primaryChars5[3] ^ 2);
        primaryChars5[1] = (char) (primaryChars5[5] ^ 0x1c);
        primaryChars5[2] = (char) (primaryChars5[1] ^ 0xf);
        primaryChars5[4] = (char) (primaryChars5[12] ^ 0x51);
        primaryChars5[9] = (char) (primaryChars5[5] ^ 0x1c);
        primaryChars5[11] = (char) (primaryChars5[3] ^ 0x46);
        primaryChars5[6] = (char) (primaryChars5[11] ^ 0x57);
        primaryChars5[10] = (char) (primaryChars5[5] ^ 0x45);
        primaryChars5[8] = (char) (primaryChars5[3] ^ 0x1f);
        primaryChars5[0] = (char) (primaryChars5[10] ^ 0x44);
        primaryChars5[7] = (char) (primaryChars5[12] ^ 0x52);
        primaryMap.put(key5, new String(primaryChars5).intern());
        // Worked check: this array holds 5 characters while value6 holds 12, so lookupPrimary and
        // lookupSecondary are certain to return different strings for key6.
        char[] primaryChars6 = new char[5];
        primaryChars6[3] = (char) (0x1cd7 ^ 0x1ce7);
        primaryChars6[1] = (char) (primaryChars6[3] ^ 0x5a);
        primaryChars6[4] = (char) (primaryChars6[3] ^ 0);
        primaryChars6[2] = (char) (primaryChars6[4] ^ 8);
        primaryChars6[0] = (char) (primaryChars6[4] ^ 0x44);
        primaryMap.put(key6, new String(primaryChars6).intern());
        // Likewise 5 characters against value7's 12, so key7 also maps to different strings in the
        // two tables.
        char[] primaryChars7 = new char[5];
        primaryChars7[2] = (char) (0xffff8e24 ^ 0xffff8e13);
        primaryChars7[1] = (char) (primaryChars7[2] ^ 0x5d);
        primaryChars7[0] = (char) (primaryChars7[2] ^ 0x43);
        primaryChars7[3] = (char) (primaryChars7[1] ^ 0x58);
        primaryChars7[4] = (char) (primaryChars7[0] ^ 0x44);
        primaryMap.put(key7, new String(primaryChars7).intern());
        // Six characters against value8's 14, so key8 differs between the tables as well.
        char[] primaryChars8 = new char[6];
        primaryChars8[1] = (char) (0x48af ^ 0x48c5);
        primaryChars8[2] = (char) (primaryChars8[1] ^ 0x5b);
        primaryChars8[5] = (char) (primaryChars8[2] ^ 1);
        // Indices 4 and 3 both copy index 5 through an XOR with 0, so the last three characters of
        // this value are equal.
        primaryChars8[4] = (char) (primaryChars8[5] ^ 0);
        primaryChars8[0] = (char) (primaryChars8[2] ^ 0x45);
        primaryChars8[3] = (char) (primaryChars8[5] ^ 0);
        primaryMap.put(key8, new String(primaryChars8).intern());
        // Ten characters, the same length as value9 in the secondary table, so length alone does
        // not tell these two apart.
        char[] primaryChars9 = new char[10];
        primaryChars9[8] = (char) (0xffffaefc ^ 0xffffaec4);
        primaryChars9[6] = (char) (primaryChars9[8] ^ 9);
        primaryChars9[9] = (char) (primaryChars9[8] ^ 8);
        primaryChars9[1] = (char) (primaryChars9[8] ^ 0x40);
        primaryChars9[5] = (char) (primaryChars9[6] ^ 0x42);
        primaryChars9[7] = (char) (primaryChars9[1] ^ 0x48);
        primaryChars9[3] = (char) (primaryChars9[5] ^ 0x1d);
        primaryChars9[4] = (char) (primaryChars9[1] ^ 0x17);
        primaryChars9[0] = (char) (primaryChars9[6] ^ 0x54);
        primaryChars9[2] = (char) (primaryChars9[0] ^ 0x1c);
        primaryMap.put(key9, new String(primaryChars9).intern());
        // Read-only wrap as for the secondary table. Once this assignment runs the static block
        // ends, both lookups can run, and neither map is written again.
        PRIMARY_TABLE = Collections.unmodifiableMap(primaryMap);
    }
}
