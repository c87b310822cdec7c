/*
 * Builds two fixed string-to-string tables once, when the class is initialized, and offers
 * read-only lookups into them that never return null. Each key and value is assembled character by
 * character in a char array. One slot is seeded from an XOR of two integer constants, and later
 * slots are XORed from slots already written, so the statement order inside each block determines
 * the text. The same key strings index both tables. The extended table reuses the first two base
 * values and builds its own strings for the remaining keys.
 */
package com.huawei.location.vdr.util;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static-only holder with no instance state; both public methods read the two maps that the static
 * block fills before any call can reach them.
 */
public class VdrStringLookup {
    /**
     * Unmodifiable view assigned once near the end of the static block; callers reach it only
     * through lookupBase.
     */
    private static final Map<String, String> baseTable;

    /**
     * Unmodifiable view over the same key variables as baseTable; read only through
     * lookupExtended.
     */
    private static final Map<String, String> extendedTable;

    static {
        // Mutable builder for baseTable; it is not referenced after being wrapped, so the wrapper
        // is the only way to reach the entries.
        Map<String, String> baseTableMap = new HashMap<>();
        // The array length fixes the string length, here 8. A slot that no statement writes would
        // keep the default char 0 and end up inside the key.
        char[] key1Chars = new char[8];
        // Both operands share the same upper bits, so XOR clears them, and the (char) cast keeps
        // only the low 16 bits, giving a valid char.
        key1Chars[2] = (char) (0xffffb90a ^ 0xffffb978);
        // This reads slot 2, written on the previous line. Swapping these two statements would XOR
        // against char 0 and produce a different key, so each chain must stay in this order.
        key1Chars[6] = (char) (key1Chars[2] ^ 0x4b);
        key1Chars[1] = (char) (key1Chars[6] ^ 0x50);
        key1Chars[0] = (char) (key1Chars[1] ^ 2);
        key1Chars[5] = (char) (key1Chars[0] ^ 0x52);
        key1Chars[4] = (char) (key1Chars[5] ^ 0x57);
        key1Chars[3] = (char) (key1Chars[4] ^ 7);
        // A derivation can branch from any earlier slot, not just the last one written. Here slot
        // 7 comes from slot 6, which was set six lines above.
        key1Chars[7] = (char) (key1Chars[6] ^ 9);
        // new String copies the array contents; intern then returns the pooled instance, so equal
        // strings built elsewhere share one object.
        String key1 = new String(key1Chars).intern();
        char[] value1Chars = new char[8];
        // The value uses the same seed-then-chain scheme as the key, with its own constants and
        // order.
        value1Chars[4] = (char) (0x4d7 ^ 0x4b9);
        value1Chars[7] = (char) (value1Chars[4] ^ 0x5e);
        value1Chars[3] = (char) (value1Chars[7] ^ 0x59);
        // Slots 6 and 5 are both slot 7 XOR 9, so these two characters of value1 are always equal.
        value1Chars[6] = (char) (value1Chars[7] ^ 9);
        value1Chars[5] = (char) (value1Chars[7] ^ 9);
        value1Chars[0] = (char) (value1Chars[4] ^ 0x25);
        value1Chars[1] = (char) (value1Chars[5] ^ 0x50);
        value1Chars[2] = (char) (value1Chars[5] ^ 0x4b);
        String value1 = new String(value1Chars).intern();
        // HashMap.put replaces any earlier value for an equal key, so if two built keys ever
        // matched, the later put would win.
        baseTableMap.put(key1, value1);
        // Second key; same pattern, eight slots, seeded from slot 2.
        char[] key2Chars = new char[8];
        key2Chars[2] = (char) (0xffff84b4 ^ 0xffff84c6);
        key2Chars[0] = (char) (key2Chars[2] ^ 0x19);
        key2Chars[3] = (char) (key2Chars[0] ^ 2);
        key2Chars[4] = (char) (key2Chars[3] ^ 7);
        key2Chars[6] = (char) (key2Chars[4] ^ 0x56);
        key2Chars[7] = (char) (key2Chars[6] ^ 8);
        key2Chars[5] = (char) (key2Chars[7] ^ 9);
        key2Chars[1] = (char) (key2Chars[0] ^ 2);
        String key2 = new String(key2Chars).intern();
        char[] value2Chars = new char[8];
        value2Chars[3] = (char) (0xffffb81a ^ 0xffffb873);
        value2Chars[2] = (char) (value2Chars[3] ^ 0x1b);
        value2Chars[1] = (char) (value2Chars[2] ^ 0x1b);
        value2Chars[0] = (char) (value2Chars[2] ^ 0x39);
        value2Chars[6] = (char) (value2Chars[2] ^ 0x4a);
        value2Chars[5] = (char) (value2Chars[3] ^ 0x50);
        value2Chars[4] = (char) (value2Chars[5] ^ 0x57);
        value2Chars[7] = (char) (value2Chars[5] ^ 9);
        String value2 = new String(value2Chars).intern();
        baseTableMap.put(key2, value2);
        // The value is built before its key here. Order between the two blocks is free because put
        // runs only after both strings exist.
        char[] value3Chars = new char[13];
        value3Chars[3] = (char) (0x4090 ^ 0x40e0);
        value3Chars[10] = (char) (value3Chars[3] ^ 0x48);
        value3Chars[7] = (char) (value3Chars[10] ^ 0x5f);
        value3Chars[0] = (char) (value3Chars[10] ^ 0x6b);
        // Slot 0 is slot 10 XOR 0x6b, so slot 11 = slot 10 XOR 0x6b XOR 0x6b = slot 10; the two
        // characters match.
        value3Chars[11] = (char) (value3Chars[0] ^ 0x6b);
        value3Chars[5] = (char) (value3Chars[7] ^ 0x15);
        value3Chars[9] = (char) (value3Chars[5] ^ 0x1c);
        value3Chars[8] = (char) (value3Chars[0] ^ 0x3c);
        value3Chars[6] = (char) (value3Chars[9] ^ 0xf);
        value3Chars[1] = (char) (value3Chars[10] ^ 0x56);
        value3Chars[12] = (char) (value3Chars[6] ^ 0x59);
        value3Chars[4] = (char) (value3Chars[7] ^ 3);
        value3Chars[2] = (char) (value3Chars[11] ^ 0x59);
        String value3 = new String(value3Chars).intern();
        // Seven-character key; the key lengths differ from entry to entry.
        char[] key3Chars = new char[7];
        key3Chars[6] = (char) (0x749c ^ 0x74fd);
        // XOR with 0 copies slot 6 unchanged into slot 3.
        key3Chars[3] = (char) (key3Chars[6] ^ 0);
        key3Chars[2] = (char) (key3Chars[6] ^ 9);
        key3Chars[4] = (char) (key3Chars[6] ^ 8);
        key3Chars[1] = (char) (key3Chars[4] ^ 8);
        key3Chars[0] = (char) (key3Chars[2] ^ 4);
        key3Chars[5] = (char) (key3Chars[0] ^ 2);
        String key3 = new String(key3Chars).intern();
        // Third entry goes in only after both key3 and value3 are interned.
        baseTableMap.put(key3, value3);
        char[] value4Chars = new char[13];
        value4Chars[12] = (char) (0xffffd7b7 ^ 0xffffd782);
        value4Chars[8] = (char) (value4Chars[12] ^ 0x5a);
        value4Chars[10] = (char) (value4Chars[8] ^ 0x57);
        value4Chars[9] = (char) (value4Chars[8] ^ 1);
        value4Chars[4] = (char) (value4Chars[12] ^ 0x51);
        value4Chars[6] = (char) (value4Chars[10] ^ 0x59);
        value4Chars[7] = (char) (value4Chars[10] ^ 0x5f);
        value4Chars[5] = (char) (value4Chars[4] ^ 0x16);
        value4Chars[2] = (char) (value4Chars[7] ^ 6);
        value4Chars[3] = (char) (value4Chars[4] ^ 0x14);
        value4Chars[11] = (char) (value4Chars[6] ^ 0x57);
        value4Chars[1] = (char) (value4Chars[5] ^ 0x1c);
        value4Chars[0] = (char) (value4Chars[6] ^ 0x32);
        String value4 = new String(value4Chars).intern();
        // Four-character key seeded from slot 2; slots 1 and 0 branch from it directly.
        char[] key4Chars = new char[4];
        key4Chars[2] = (char) (0x2a5d ^ 0x2a33);
        key4Chars[1] = (char) (key4Chars[2] ^ 1);
        key4Chars[0] = (char) (key4Chars[2] ^ 5);
        key4Chars[3] = (char) (key4Chars[0] ^ 0xa);
        String key4 = new String(key4Chars).intern();
        // Fourth entry.
        baseTableMap.put(key4, value4);
        char[] value5Chars = new char[13];
        value5Chars[9] = (char) (0x5d2c ^ 0x5d42);
        value5Chars[8] = (char) (value5Chars[9] ^ 1);
        value5Chars[12] = (char) (value5Chars[9] ^ 0x5b);
        value5Chars[4] = (char) (value5Chars[9] ^ 0xa);
        value5Chars[6] = (char) (value5Chars[12] ^ 0x54);
        value5Chars[10] = (char) (value5Chars[6] ^ 0x56);
        value5Chars[2] = (char) (value5Chars[12] ^ 0x54);
        value5Chars[0] = (char) (value5Chars[2] ^ 0x32);
        value5Chars[5] = (char) (value5Chars[6] ^ 0x13);
        value5Chars[3] = (char) (value5Chars[2] ^ 0x11);
        value5Chars[1] = (char) (value5Chars[0] ^ 0x3d);
        value5Chars[7] = (char) (value5Chars[9] ^ 9);
        value5Chars[11] = (char) (value5Chars[4] ^ 0x52);
        String value5 = new String(value5Chars).intern();
        char[] key5Chars = new char[4];
        key5Chars[3] = (char) (0x61d8 ^ 0x61b7);
        key5Chars[0] = (char) (key5Chars[3] ^ 3);
        key5Chars[1] = (char) (key5Chars[0] ^ 5);
        key5Chars[2] = (char) (key5Chars[3] ^ 0x1b);
        String key5 = new String(key5Chars).intern();
        // Fifth entry.
        baseTableMap.put(key5, value5);
        char[] value6Chars = new char[12];
        value6Chars[1] = (char) (0xfffff5ee ^ 0xfffff587);
        value6Chars[11] = (char) (value6Chars[1] ^ 0x59);
        // XOR with 0 again, so slots 10 and 11 of value6 hold the same character.
        value6Chars[10] = (char) (value6Chars[11] ^ 0);
        value6Chars[8] = (char) (value6Chars[1] ^ 0x10);
        value6Chars[2] = (char) (value6Chars[11] ^ 0x5d);
        value6Chars[9] = (char) (value6Chars[8] ^ 0x41);
        value6Chars[5] = (char) (value6Chars[1] ^ 0x1a);
        value6Chars[7] = (char) (value6Chars[1] ^ 0x1d);
        value6Chars[6] = (char) (value6Chars[7] ^ 0x1d);
        value6Chars[3] = (char) (value6Chars[10] ^ 0x55);
        value6Chars[0] = (char) (value6Chars[8] ^ 0x3d);
        value6Chars[4] = (char) (value6Chars[9] ^ 0x56);
        String value6 = new String(value6Chars).intern();
        char[] key6Chars = new char[6];
        key6Chars[3] = (char) (0x7dc2 ^ 0x7dfa);
        key6Chars[0] = (char) (key6Chars[3] ^ 0x55);
        key6Chars[5] = (char) (key6Chars[3] ^ 0xb);
        key6Chars[4] = (char) (key6Chars[3] ^ 0xf);
        key6Chars[1] = (char) (key6Chars[4] ^ 0x43);
        key6Chars[2] = (char) (key6Chars[3] ^ 0xe);
        String key6 = new String(key6Chars).intern();
        // Sixth entry.
        baseTableMap.put(key6, value6);
        char[] value7Chars = new char[12];
        value7Chars[0] = (char) (0xffffcab4 ^ 0xffffcaf0);
        value7Chars[4] = (char) (value7Chars[0] ^ 0x2a);
        value7Chars[2] = (char) (value7Chars[4] ^ 3);
        value7Chars[9] = (char) (value7Chars[0] ^ 0x73);
        value7Chars[8] = (char) (value7Chars[2] ^ 0x14);
        value7Chars[11] = (char) (value7Chars[2] ^ 0x5d);
        value7Chars[1] = (char) (value7Chars[0] ^ 0x2d);
        value7Chars[3] = (char) (value7Chars[8] ^ 0x1c);
        value7Chars[7] = (char) (value7Chars[0] ^ 0x30);
        value7Chars[6] = (char) (value7Chars[1] ^ 0);
        value7Chars[10] = (char) (value7Chars[7] ^ 0x46);
        value7Chars[5] = (char) (value7Chars[7] ^ 7);
        String value7 = new String(value7Chars).intern();
        char[] key7Chars = new char[6];
        key7Chars[5] = (char) (0xffffb1d3 ^ 0xffffb1e0);
        key7Chars[3] = (char) (key7Chars[5] ^ 0xb);
        key7Chars[0] = (char) (key7Chars[5] ^ 0x5e);
        key7Chars[1] = (char) (key7Chars[0] ^ 0x19);
        key7Chars[2] = (char) (key7Chars[5] ^ 5);
        key7Chars[4] = (char) (key7Chars[1] ^ 0x41);
        String key7 = new String(key7Chars).intern();
        // Seventh entry.
        baseTableMap.put(key7, value7);
        char[] value8Chars = new char[14];
        value8Chars[8] = (char) (0x2d6b ^ 0x2d12);
        // Slots 10 and 12 are both slot 8 XOR 0x49, so they are equal.
        value8Chars[10] = (char) (value8Chars[8] ^ 0x49);
        value8Chars[12] = (char) (value8Chars[8] ^ 0x49);
        value8Chars[0] = (char) (value8Chars[10] ^ 0x74);
        value8Chars[2] = (char) (value8Chars[0] ^ 0x29);
        value8Chars[3] = (char) (value8Chars[0] ^ 0x21);
        value8Chars[6] = (char) (value8Chars[10] ^ 0x59);
        value8Chars[13] = (char) (value8Chars[6] ^ 0x19);
        value8Chars[5] = (char) (value8Chars[0] ^ 0x37);
        value8Chars[7] = (char) (value8Chars[6] ^ 0x1d);
        value8Chars[9] = (char) (value8Chars[5] ^ 0x42);
        value8Chars[1] = (char) (value8Chars[8] ^ 0x10);
        value8Chars[4] = (char) (value8Chars[0] ^ 0x2a);
        value8Chars[11] = (char) (value8Chars[4] ^ 0x5e);
        String value8 = new String(value8Chars).intern();
        char[] key8Chars = new char[6];
        key8Chars[5] = (char) (0x29e2 ^ 0x29d7);
        key8Chars[1] = (char) (key8Chars[5] ^ 0x41);
        key8Chars[2] = (char) (key8Chars[5] ^ 3);
        key8Chars[4] = (char) (key8Chars[5] ^ 0xd);
        key8Chars[0] = (char) (key8Chars[2] ^ 0x5b);
        key8Chars[3] = (char) (key8Chars[4] ^ 0);
        String key8 = new String(key8Chars).intern();
        // Eighth entry.
        baseTableMap.put(key8, value8);
        char[] value9Chars = new char[10];
        value9Chars[1] = (char) (0xffffa5af ^ 0xffffa5d7);
        value9Chars[2] = (char) (value9Chars[1] ^ 1);
        value9Chars[5] = (char) (value9Chars[1] ^ 0xb);
        value9Chars[0] = (char) (value9Chars[5] ^ 0x36);
        value9Chars[7] = (char) (value9Chars[1] ^ 0x48);
        value9Chars[9] = (char) (value9Chars[2] ^ 0x49);
        value9Chars[4] = (char) (value9Chars[9] ^ 0x5f);
        value9Chars[6] = (char) (value9Chars[4] ^ 0x5e);
        value9Chars[3] = (char) (value9Chars[5] ^ 0x1d);
        value9Chars[8] = (char) (value9Chars[0] ^ 0x7d);
        String value9 = new String(value9Chars).intern();
        // Nine-character key seeded from slot 3; slots 5, 2 and 4 branch from that seed.
        char[] key9Chars = new char[9];
        key9Chars[3] = (char) (0x53f2 ^ 0x53cb);
        key9Chars[5] = (char) (key9Chars[3] ^ 8);
        key9Chars[7] = (char) (key9Chars[5] ^ 0x6e);
        key9Chars[0] = (char) (key9Chars[5] ^ 0x54);
        key9Chars[1] = (char) (key9Chars[5] ^ 0x43);
        key9Chars[2] = (char) (key9Chars[3] ^ 0x5d);
        key9Chars[4] = (char) (key9Chars[3] ^ 1);
        key9Chars[6] = (char) (key9Chars[1] ^ 0x47);
        key9Chars[8] = (char) (key9Chars[0] ^ 0x17);
        String key9 = new String(key9Chars).intern();
        // Last base entry; baseTableMap is complete at this point.
        baseTableMap.put(key9, value9);
        // Wrapping makes put, remove and clear on baseTable throw UnsupportedOperationException,
        // while get still reads the entries.
        baseTable = Collections.unmodifiableMap(baseTableMap);

        // Same keys as the base table; the first two entries share their values, the rest differ
        Map<String, String> extendedTableMap = new HashMap<>();
        // These two puts reuse the very key and value String objects from the base table, so
        // nothing is rebuilt for them.
        extendedTableMap.put(key1, value1);
        extendedTableMap.put(key2, value2);
        // From here each key gets a value built by a fresh chain. Only the key variables are
        // shared with the base table.
        char[] extendedValue3Chars = new char[13];
        extendedValue3Chars[5] = (char) (0xffffe379 ^ 0xffffe30b);
        extendedValue3Chars[6] = (char) (extendedValue3Chars[5] ^ 0x13);
        extendedValue3Chars[4] = (char) (extendedValue3Chars[5] ^ 0x16);
        extendedValue3Chars[0] = (char) (extendedValue3Chars[6] ^ 0x12);
        extendedValue3Chars[7] = (char) (extendedValue3Chars[0] ^ 0x14);
        extendedValue3Chars[3] = (char) (extendedValue3Chars[4] ^ 0x14);
        extendedValue3Chars[1] = (char) (extendedValue3Chars[0] ^ 0x1d);
        // Slots 10 and 12 are both slot 5 XOR 0x4a, so those two characters are equal.
        extendedValue3Chars[10] = (char) (extendedValue3Chars[5] ^ 0x4a);
        extendedValue3Chars[11] = (char) (extendedValue3Chars[4] ^ 0x5c);
        extendedValue3Chars[2] = (char) (extendedValue3Chars[5] ^ 0x13);
        extendedValue3Chars[9] = (char) (extendedValue3Chars[6] ^ 0xf);
        extendedValue3Chars[12] = (char) (extendedValue3Chars[5] ^ 0x4a);
        extendedValue3Chars[8] = (char) (extendedValue3Chars[6] ^ 0xe);
        // The interned string goes straight into the map without a named local, since nothing else
        // reads it.
        extendedTableMap.put(key3, new String(extendedValue3Chars).intern());
        char[] extendedValue4Chars = new char[13];
        extendedValue4Chars[6] = (char) (0xffff981f ^ 0xffff987e);
        extendedValue4Chars[1] = (char) (extendedValue4Chars[6] ^ 0xf);
        extendedValue4Chars[4] = (char) (extendedValue4Chars[1] ^ 0xa);
        extendedValue4Chars[5] = (char) (extendedValue4Chars[6] ^ 0x13);
        extendedValue4Chars[3] = (char) (extendedValue4Chars[1] ^ 0x1e);
        extendedValue4Chars[0] = (char) (extendedValue4Chars[3] ^ 3);
        extendedValue4Chars[2] = (char) (extendedValue4Chars[1] ^ 0xf);
        extendedValue4Chars[7] = (char) (extendedValue4Chars[5] ^ 0x15);
        extendedValue4Chars[12] = (char) (extendedValue4Chars[5] ^ 0x47);
        extendedValue4Chars[11] = (char) (extendedValue4Chars[7] ^ 0x51);
        extendedValue4Chars[9] = (char) (extendedValue4Chars[2] ^ 0xf);
        extendedValue4Chars[8] = (char) (extendedValue4Chars[0] ^ 0x1c);
        extendedValue4Chars[10] = (char) (extendedValue4Chars[4] ^ 0x5c);
        extendedTableMap.put(key4, new String(extendedValue4Chars).intern());
        char[] extendedValue5Chars = new char[13];
        extendedValue5Chars[12] = (char) (0xffffb7df ^ 0xffffb7ea);
        extendedValue5Chars[10] = (char) (extendedValue5Chars[12] ^ 2);
        extendedValue5Chars[9] = (char) (extendedValue5Chars[12] ^ 0x5b);
        extendedValue5Chars[5] = (char) (extendedValue5Chars[12] ^ 0x47);
        extendedValue5Chars[1] = (char) (extendedValue5Chars[5] ^ 0x1c);
        extendedValue5Chars[0] = (char) (extendedValue5Chars[9] ^ 0x1d);
        extendedValue5Chars[3] = (char) (extendedValue5Chars[12] ^ 0x45);
        extendedValue5Chars[2] = (char) (extendedValue5Chars[0] ^ 0x12);
        extendedValue5Chars[4] = (char) (extendedValue5Chars[10] ^ 0x53);
        extendedValue5Chars[6] = (char) (extendedValue5Chars[1] ^ 0xf);
        extendedValue5Chars[8] = (char) (extendedValue5Chars[4] ^ 0xb);
        extendedValue5Chars[11] = (char) (extendedValue5Chars[1] ^ 0x58);
        extendedValue5Chars[7] = (char) (extendedValue5Chars[3] ^ 0x17);
        extendedTableMap.put(key5, new String(extendedValue5Chars).intern());
        // Five slots against the twelve of value6, so this entry's value cannot equal its
        // base-table counterpart.
        char[] extendedValue6Chars = new char[5];
        extendedValue6Chars[3] = (char) (0xffffffe3 ^ 0xffffffd3);
        extendedValue6Chars[2] = (char) (extendedValue6Chars[3] ^ 8);
        extendedValue6Chars[0] = (char) (extendedValue6Chars[3] ^ 0x44);
        extendedValue6Chars[1] = (char) (extendedValue6Chars[3] ^ 0x5a);
        // Slot 0 is slot 3 XOR 0x44, so slot 4 = slot 3 XOR 0x44 XOR 0x44 = slot 3.
        extendedValue6Chars[4] = (char) (extendedValue6Chars[0] ^ 0x44);
        extendedTableMap.put(key6, new String(extendedValue6Chars).intern());
        // Another five-character value, shorter than the twelve-character value7 it stands beside
        // for key7.
        char[] extendedValue7Chars = new char[5];
        extendedValue7Chars[1] = (char) (0xb8d ^ 0xbe7);
        extendedValue7Chars[2] = (char) (extendedValue7Chars[1] ^ 0x5d);
        extendedValue7Chars[3] = (char) (extendedValue7Chars[2] ^ 5);
        extendedValue7Chars[4] = (char) (extendedValue7Chars[3] ^ 2);
        extendedValue7Chars[0] = (char) (extendedValue7Chars[1] ^ 0x1e);
        extendedTableMap.put(key7, new String(extendedValue7Chars).intern());
        // Six slots against value8's fourteen, so this value also differs from the base entry for
        // key8.
        char[] extendedValue8Chars = new char[6];
        extendedValue8Chars[1] = (char) (0x3b9 ^ 0x3d3);
        extendedValue8Chars[4] = (char) (extendedValue8Chars[1] ^ 0x5a);
        extendedValue8Chars[2] = (char) (extendedValue8Chars[1] ^ 0x5b);
        extendedValue8Chars[0] = (char) (extendedValue8Chars[4] ^ 0x44);
        extendedValue8Chars[3] = (char) (extendedValue8Chars[2] ^ 1);
        // XOR with 0 copies slot 4, making the last two characters identical.
        extendedValue8Chars[5] = (char) (extendedValue8Chars[4] ^ 0);
        extendedTableMap.put(key8, new String(extendedValue8Chars).intern());
        char[] extendedValue9Chars = new char[10];
        extendedValue9Chars[4] = (char) (0xffffc834 ^ 0xffffc85b);
        extendedValue9Chars[3] = (char) (extendedValue9Chars[4] ^ 1);
        extendedValue9Chars[0] = (char) (extendedValue9Chars[3] ^ 0xb);
        extendedValue9Chars[5] = (char) (extendedValue9Chars[0] ^ 0x16);
        extendedValue9Chars[1] = (char) (extendedValue9Chars[4] ^ 0x17);
        extendedValue9Chars[7] = (char) (extendedValue9Chars[5] ^ 0x43);
        // Slot 9 copies slot 7 through an XOR with 0.
        extendedValue9Chars[9] = (char) (extendedValue9Chars[7] ^ 0);
        extendedValue9Chars[2] = (char) (extendedValue9Chars[5] ^ 0xa);
        extendedValue9Chars[6] = (char) (extendedValue9Chars[2] ^ 0x48);
        extendedValue9Chars[8] = (char) (extendedValue9Chars[4] ^ 0x57);
        extendedTableMap.put(key9, new String(extendedValue9Chars).intern());
        // Same read-only wrapping as baseTable; after this line neither map changes.
        extendedTable = Collections.unmodifiableMap(extendedTableMap);
    }

    /**
     * Looks up a key in the extended table.
     *
     * @param key lookup key
     * @return the mapped value, or an empty string if none is mapped
     */
    public static String lookupExtended(String key) {
        // HashMap.get returns null for an absent key, and also for a null key, because no null key
        // was ever stored.
        String value = extendedTable.get(key);
        // TextUtils.isEmpty is true for both null and a zero-length string, so a missing key and
        // an empty mapped value take the same branch.
        if (TextUtils.isEmpty(value)) {
            // Interning an empty char array yields the pooled empty string, the same instance as
            // the literal "".
            value = new String(new char[]{}).intern();
        }

        // The result is never null, so callers can use it without a null check.
        return value;
    }

    /**
     * Looks up a key in the base table.
     *
     * @param key lookup key
     * @return the mapped value, or an empty string if none is mapped
     */
    public static String lookupBase(String key) {
        // Same lookup as lookupExtended, but against baseTable. For key1 and key2 both methods
        // return the same String object.
        String value = baseTable.get(key);
        // A null from get and an empty stored value are handled alike here too.
        if (TextUtils.isEmpty(value)) {
            value = new String(new char[]{}).intern();
        }

        // Returns either the stored table string or the empty string, never null.
        return value;
    }
}
