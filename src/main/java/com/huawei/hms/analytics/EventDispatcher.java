/*
 * Packs event values into an Android Bundle and hands them, with the caller's target and payload
 * plus two shared lookup maps, to a task queue. Both dispatch methods first require the public
 * objectCache and methodCache maps to be non-null and non-empty, and otherwise return without
 * doing anything. Keys and one fixed value in the info Bundle are not written as literals but
 * rebuilt at call time from char arrays filled by chained XOR. That happens either inline or
 * through the private decodeChunk helpers, which dispatchTimedEvent and the static decodedStrings
 * initializer call with computed seeds. The timed variant adds a fourth entry carrying a long as
 * text.
 */
package com.huawei.hms.analytics;

import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class EventDispatcher {
    /**
     * Built once during class initialization from decodeChunk5 and decodeChunk3. Because the array
     * is public and not copied, any caller can overwrite its elements.
     */
    public static final String[] decodedStrings = new String[]{
            new String(decodeChunk5(811506639 + 608478092 - 103)).intern(),
            new String(decodeChunk3(-10 - 924616005 ^ 0xcda17a75)).intern()
    };
    /**
     * Public and mutable: replacing it with null or clearing it makes both dispatch methods
     * silently skip submission.
     */
    public Map<String, Method> methodCache = new HashMap<>();
    /**
     * Same rule as methodCache: both maps must hold at least one entry for any event to be queued.
     */
    public Map<String, Object> objectCache = new HashMap<>();

    /**
     * Builds a fresh three-entry info Bundle and submits one EventTask. Nothing is queued if
     * either cache is null or empty, and no exception or return value signals that case.
     */
    public final void dispatchEvent(String primaryValue, String secondaryValue, String target, Bundle payload) {
        // Reads the field into a local so the null check and the size check both see the same map
        // reference.
        Map<String, Object> objects = this.objectCache;
        if (objects != null && objects.size() != 0) {
            Map<String, Method> methods = this.methodCache;
            if (methods != null && methods.size() != 0) {
                // A new Bundle is created per call, so tasks already queued never share or see
                // each other's info entries.
                Bundle info = new Bundle();
                char[] chars0 = new char[16];
                // Both operands carry 0xffff in the upper half, which cancels under XOR, so the
                // anchor already fits in 16 bits before the cast.
                chars0[14] = (char) (0xffff9f80 ^ 0xffff9fc1);
                chars0[0] = (char) (chars0[14] ^ 0x65);
                chars0[2] = (char) (chars0[14] ^ 0);
                chars0[9] = (char) (chars0[14] ^ 0);
                chars0[10] = (char) (chars0[14] ^ 0x15);
                chars0[13] = (char) (chars0[9] ^ 0x15);
                chars0[12] = (char) (chars0[10] ^ 0xb);
                chars0[5] = (char) (chars0[12] ^ 0x1a);
                chars0[15] = (char) (chars0[9] ^ 6);
                chars0[6] = (char) (chars0[15] ^ 0x13);
                chars0[1] = (char) (chars0[5] ^ 0xd);
                chars0[3] = (char) (chars0[0] ^ 0x7b);
                chars0[11] = (char) (chars0[10] ^ 0x15);
                chars0[4] = (char) (chars0[14] ^ 0xc);
                chars0[7] = (char) (chars0[9] ^ 0);
                chars0[8] = (char) (chars0[0] ^ 0x60);
                // The first key maps to primaryValue. The key string is interned, so repeated
                // calls reuse one pooled instance rather than allocating a new key each time.
                info.putString(new String(chars0).intern(), primaryValue);
                // The second key is built the same way from its own anchor at index 7 and maps to
                // secondaryValue.
                char[] chars1 = new char[17];
                chars1[7] = (char) (0x5fc3 ^ 0x5f82);
                chars1[9] = (char) (chars1[7] ^ 0);
                chars1[2] = (char) (chars1[7] ^ 0);
                chars1[16] = (char) (chars1[7] ^ 4);
                chars1[3] = (char) (chars1[2] ^ 0x1e);
                chars1[1] = (char) (chars1[3] ^ 0x17);
                chars1[15] = (char) (chars1[16] ^ 0x15);
                chars1[12] = (char) (chars1[9] ^ 0x1e);
                chars1[13] = (char) (chars1[3] ^ 0xb);
                chars1[0] = (char) (chars1[3] ^ 0x7b);
                chars1[8] = (char) (chars1[0] ^ 0x60);
                chars1[5] = (char) (chars1[3] ^ 0x1a);
                chars1[6] = (char) (chars1[15] ^ 4);
                chars1[11] = (char) (chars1[16] ^ 4);
                chars1[4] = (char) (chars1[15] ^ 0x1d);
                chars1[10] = (char) (chars1[6] ^ 0);
                chars1[14] = (char) (chars1[15] ^ 9);
                info.putString(new String(chars1).intern(), secondaryValue);
                // The anchor of this 19-char key sits at index 2, and every other position is
                // chained from it or from a position filled earlier.
                char[] chars2 = new char[19];
                chars2[2] = (char) (0x7724 ^ 0x7765);
                chars2[15] = (char) (chars2[2] ^ 0x14);
                chars2[12] = (char) (chars2[2] ^ 0x1e);
                chars2[1] = (char) (chars2[15] ^ 0x1d);
                chars2[8] = (char) (chars2[2] ^ 5);
                chars2[16] = (char) (chars2[12] ^ 0xd);
                chars2[17] = (char) (chars2[12] ^ 0x1c);
                chars2[5] = (char) (chars2[1] ^ 0xd);
                chars2[7] = (char) (chars2[12] ^ 0x1e);
                chars2[10] = (char) (chars2[8] ^ 0x10);
                chars2[0] = (char) (chars2[15] ^ 0x71);
                chars2[9] = (char) (chars2[0] ^ 0x65);
                chars2[11] = (char) (chars2[15] ^ 0x14);
                chars2[3] = (char) (chars2[15] ^ 0xa);
                chars2[6] = (char) (chars2[10] ^ 0);
                chars2[18] = (char) (chars2[16] ^ 0x17);
                chars2[14] = (char) (chars2[12] ^ 0x10);
                chars2[13] = (char) (chars2[7] ^ 0x12);
                chars2[4] = (char) (chars2[3] ^ 0x12);
                // Kept in a local because its value is only assembled from chars3 in the next
                // block and stored under this key afterwards.
                String thirdKey = new String(chars2).intern();
                // This five-char string is a fixed value, not a caller argument, so every event
                // sent through this method carries the same third entry.
                char[] chars3 = new char[5];
                chars3[4] = (char) (0xffffca9b ^ 0xffffcaef);
                chars3[1] = (char) (chars3[4] ^ 2);
                chars3[3] = (char) (chars3[4] ^ 0x1a);
                chars3[2] = (char) (chars3[3] ^ 0xb);
                chars3[0] = (char) (chars3[1] ^ 0x33);
                info.putString(thirdKey, new String(chars3).intern());
                // Passes the cache map references as held in the fields at this moment, together
                // with the caller's target, the untouched payload and the new info Bundle.
                EventTask task = new EventTask(target, payload, info, this.objectCache, this.methodCache);
                // Hands the task to the process-wide queue instance. This method neither waits for
                // nor inspects the outcome.
                EventTaskQueue.getInstance().submit(task);
            }
        }
    }

    /**
     * Same guard and task flow as dispatchEvent, but the key and value strings come from the
     * decodeChunk helpers, and a fourth entry holds extraValue.
     */
    public final void dispatchTimedEvent(String primaryValue, String secondaryValue, String target, Bundle payload, long extraValue) {
        Map<String, Object> objects = this.objectCache;
        if (objects != null && objects.size() != 0) {
            Map<String, Method> methods = this.methodCache;
            if (methods != null && methods.size() != 0) {
                Bundle info = new Bundle();
                // Each seed is an int expression evaluated left to right with ^ last when mixed
                // with + or -. Only its low 16 bits survive the helper's char cast.
                char[] chars0 = decodeChunk1((0x4508a32c ^ 0x50e51864) - 41);
                info.putString(new String(chars0).intern(), primaryValue);
                char[] chars1 = decodeChunk4((0x201678d5 ^ 0x4700c36) + 29);
                info.putString(new String(chars1).intern(), secondaryValue);
                // The result is stored in thirdKey rather than put directly, because its value
                // comes from decodeChunk2 on the next lines.
                char[] chars2 = decodeChunk7(1472764476 - 456061009 + 115);
                String thirdKey = new String(chars2).intern();
                char[] chars3 = decodeChunk2(-116 - 831487087 ^ 0xf1f41a1b);
                info.putString(thirdKey, new String(chars3).intern());
                char[] chars4 = decodeChunk6(2037764580 - 857819661 + 18);
                // The long is stored as its decimal text, for example 1500L becomes "1500" and -1L
                // becomes "-1", so a reader of this entry must parse it back.
                info.putString(new String(chars4).intern(), String.valueOf(extraValue));
                // Built with the same arguments as in dispatchEvent, so the only differences
                // between the two paths are the info entries.
                EventTask task = new EventTask(target, payload, info, this.objectCache, this.methodCache);
                EventTaskQueue.getInstance().submit(task);
            }
        }
    }

    // Each decoder rebuilds an encoded string from a seed character by chained XOR.
    private static char[] decodeChunk1(int seed) {
        // Returns a new 16-char array on each call; callers wrap it in a String, so the array is
        // never shared.
        char[] chars = new char[16];
        // Index 3 is the only position taken from the seed, and all fifteen others follow from it
        // by fixed XOR constants, so a different seed shifts the whole result.
        chars[3] = (char) (0xffffbb40 ^ seed);
        chars[9] = (char) (chars[3] ^ 0x1e);
        chars[0] = (char) (chars[3] ^ 0x7b);
        chars[5] = (char) (chars[0] ^ 0x61);
        chars[1] = (char) (chars[3] ^ 0x17);
        chars[13] = (char) (chars[3] ^ 0xb);
        chars[8] = (char) (chars[9] ^ 5);
        chars[2] = (char) (chars[8] ^ 5);
        chars[4] = (char) (chars[8] ^ 9);
        chars[15] = (char) (chars[4] ^ 0xa);
        chars[6] = (char) (chars[5] ^ 0x11);
        chars[12] = (char) (chars[0] ^ 0x7b);
        chars[10] = (char) (chars[9] ^ 0x15);
        chars[11] = (char) (chars[12] ^ 0x1e);
        chars[14] = (char) (chars[3] ^ 0x1e);
        chars[7] = (char) (chars[5] ^ 4);
        return chars;
    }

    /**
     * Produces the 11-char fixed value used as the third entry's value in dispatchTimedEvent.
     */
    private static char[] decodeChunk2(int seed) {
        char[] chars = new char[11];
        // Index 9 is the anchor, and the later lines must run after it since each reads an index
        // already filled.
        chars[9] = (char) (0xffff9968 ^ seed);
        chars[4] = (char) (chars[9] ^ 0xf);
        chars[3] = (char) (chars[4] ^ 4);
        chars[2] = (char) (chars[9] ^ 0x1c);
        chars[5] = (char) (chars[2] ^ 0x1f);
        chars[10] = (char) (chars[2] ^ 6);
        chars[0] = (char) (chars[5] ^ 0x3e);
        chars[8] = (char) (chars[2] ^ 0x17);
        chars[6] = (char) (chars[10] ^ 0x31);
        chars[7] = (char) (chars[9] ^ 0x18);
        chars[1] = (char) (chars[10] ^ 0);
        return chars;
    }

    /**
     * Produces a 61-char string for decodedStrings. Its chain is deep, so one reordered line
     * corrupts every character derived after it.
     */
    private static char[] decodeChunk3(int seed) {
        char[] chars = new char[61];
        // The constant here is small, so the cast to char keeps only the low 16 bits of the XOR
        // with the seed.
        chars[45] = (char) (0xa3 ^ seed);
        chars[42] = (char) (chars[45] ^ 0);
        chars[36] = (char) (chars[42] ^ 0x17);
        chars[57] = (char) (chars[36] ^ 0x12);
        chars[17] = (char) (chars[45] ^ 2);
        chars[19] = (char) (chars[45] ^ 0x13);
        chars[23] = (char) (chars[57] ^ 0x12);
        chars[37] = (char) (chars[23] ^ 0x3d);
        chars[24] = (char) (chars[19] ^ 0x19);
        chars[47] = (char) (chars[37] ^ 0xc);
        chars[49] = (char) (chars[36] ^ 6);
        chars[40] = (char) (chars[23] ^ 3);
        chars[55] = (char) (chars[47] ^ 0x2d);
        chars[25] = (char) (chars[24] ^ 8);
        chars[12] = (char) (chars[37] ^ 0x2a);
        chars[26] = (char) (chars[55] ^ 0x1f);
        chars[16] = (char) (chars[26] ^ 0x1d);
        chars[8] = (char) (chars[42] ^ 2);
        chars[39] = (char) (chars[36] ^ 3);
        chars[2] = (char) (chars[55] ^ 1);
        chars[10] = (char) (chars[8] ^ 0x4b);
        chars[60] = (char) (chars[8] ^ 0xe);
        chars[58] = (char) (chars[8] ^ 4);
        chars[5] = (char) (chars[36] ^ 5);
        chars[59] = (char) (chars[5] ^ 0x16);
        chars[30] = (char) (chars[45] ^ 0xe);
        chars[48] = (char) (chars[40] ^ 0x36);
        chars[20] = (char) (chars[17] ^ 0x4b);
        chars[13] = (char) (chars[30] ^ 0xa);
        chars[34] = (char) (chars[17] ^ 0x24);
        chars[29] = (char) (chars[5] ^ 0x12);
        chars[38] = (char) (chars[17] ^ 0);
        chars[54] = (char) (chars[59] ^ 2);
        chars[4] = (char) (chars[20] ^ 0x46);
        chars[22] = (char) (chars[12] ^ 0x17);
        chars[21] = (char) (chars[37] ^ 0x2c);
        chars[6] = (char) (chars[39] ^ 0x12);
        chars[51] = (char) (chars[54] ^ 0xf);
        chars[3] = (char) (chars[37] ^ 0x63);
        chars[52] = (char) (chars[19] ^ 0);
        chars[35] = (char) (chars[29] ^ 0x17);
        chars[43] = (char) (chars[17] ^ 0xc);
        chars[1] = (char) (chars[13] ^ 0xc);
        chars[18] = (char) (chars[54] ^ 2);
        chars[33] = (char) (chars[3] ^ 0);
        chars[50] = (char) (chars[16] ^ 0xb);
        chars[56] = (char) (chars[26] ^ 0x1f);
        chars[15] = (char) (chars[43] ^ 7);
        chars[14] = (char) (chars[48] ^ 0x2a);
        chars[31] = (char) (chars[8] ^ 0xb);
        chars[11] = (char) (chars[1] ^ 0xe);
        chars[28] = (char) (chars[4] ^ 9);
        chars[46] = (char) (chars[33] ^ 0x66);
        chars[53] = (char) (chars[22] ^ 0x33);
        chars[27] = (char) (chars[42] ^ 0x14);
        chars[0] = (char) (chars[2] ^ 0xe);
        chars[41] = (char) (chars[37] ^ 0x2c);
        chars[9] = (char) (chars[40] ^ 0x1a);
        chars[32] = (char) (chars[39] ^ 0x14);
        chars[44] = (char) (chars[15] ^ 0);
        chars[7] = (char) (chars[42] ^ 0x10);
        return chars;
    }

    /**
     * Produces the 17-char second key for dispatchTimedEvent, anchored at index 4.
     */
    private static char[] decodeChunk4(int seed) {
        char[] chars = new char[17];
        chars[4] = (char) (0x754d ^ seed);
        chars[3] = (char) (chars[4] ^ 0x12);
        chars[16] = (char) (chars[4] ^ 8);
        chars[2] = (char) (chars[16] ^ 4);
        chars[6] = (char) (chars[4] ^ 0x19);
        chars[5] = (char) (chars[2] ^ 4);
        chars[15] = (char) (chars[16] ^ 0x15);
        chars[12] = (char) (chars[16] ^ 0x1a);
        chars[1] = (char) (chars[12] ^ 0x17);
        chars[9] = (char) (chars[1] ^ 9);
        chars[10] = (char) (chars[4] ^ 0x19);
        chars[11] = (char) (chars[12] ^ 0x1e);
        chars[8] = (char) (chars[15] ^ 0x14);
        chars[0] = (char) (chars[8] ^ 0x60);
        chars[14] = (char) (chars[0] ^ 0x7d);
        chars[13] = (char) (chars[10] ^ 0);
        chars[7] = (char) (chars[11] ^ 0);
        return chars;
    }

    /**
     * Produces the 49-char first element of decodedStrings, anchored at index 32.
     */
    private static char[] decodeChunk5(int seed) {
        char[] chars = new char[49];
        chars[32] = (char) (0x3e87 ^ seed);
        chars[21] = (char) (chars[32] ^ 0x12);
        chars[40] = (char) (chars[32] ^ 7);
        chars[8] = (char) (chars[32] ^ 0x16);
        chars[3] = (char) (chars[32] ^ 0x5d);
        chars[9] = (char) (chars[3] ^ 0x47);
        chars[24] = (char) (chars[21] ^ 4);
        chars[31] = (char) (chars[21] ^ 4);
        chars[5] = (char) (chars[8] ^ 0x10);
        chars[19] = (char) (chars[9] ^ 0x1d);
        chars[47] = (char) (chars[8] ^ 6);
        chars[33] = (char) (chars[3] ^ 0x5a);
        chars[38] = (char) (chars[32] ^ 0x16);
        chars[14] = (char) (chars[33] ^ 0x1b);
        chars[29] = (char) (chars[9] ^ 0x2b);
        chars[27] = (char) (chars[9] ^ 0x47);
        chars[6] = (char) (chars[9] ^ 8);
        chars[1] = (char) (chars[3] ^ 0x41);
        chars[4] = (char) (chars[6] ^ 9);
        chars[12] = (char) (chars[14] ^ 8);
        chars[36] = (char) (chars[40] ^ 0x31);
        chars[44] = (char) (chars[27] ^ 0x42);
        chars[17] = (char) (chars[31] ^ 0);
        chars[13] = (char) (chars[8] ^ 6);
        chars[35] = (char) (chars[40] ^ 0x35);
        chars[30] = (char) (chars[14] ^ 0x3b);
        chars[15] = (char) (chars[6] ^ 0xf);
        chars[0] = (char) (chars[31] ^ 6);
        chars[43] = (char) (chars[4] ^ 4);
        chars[10] = (char) (chars[4] ^ 0x46);
        chars[25] = (char) (chars[44] ^ 0x1f);
        chars[37] = (char) (chars[8] ^ 0x13);
        chars[42] = (char) (chars[3] ^ 0x4f);
        chars[46] = (char) (chars[30] ^ 0x35);
        chars[28] = (char) (chars[5] ^ 0x34);
        chars[20] = (char) (chars[30] ^ 0x7a);
        chars[18] = (char) (chars[3] ^ 0x4d);
        chars[23] = (char) (chars[33] ^ 0);
        chars[48] = (char) (chars[0] ^ 8);
        chars[34] = (char) (chars[29] ^ 0xa);
        chars[26] = (char) (chars[21] ^ 0x15);
        chars[22] = (char) (chars[3] ^ 0x4c);
        chars[45] = (char) (chars[42] ^ 3);
        chars[2] = (char) (chars[26] ^ 0x19);
        chars[41] = (char) (chars[24] ^ 0x26);
        chars[16] = (char) (chars[35] ^ 0x2f);
        chars[39] = (char) (chars[45] ^ 0xc);
        chars[7] = (char) (chars[15] ^ 0x19);
        chars[11] = (char) (chars[40] ^ 0x15);
        return chars;
    }

    /**
     * Produces the 22-char key under which dispatchTimedEvent stores extraValue.
     */
    private static char[] decodeChunk6(int seed) {
        char[] chars = new char[22];
        // The leading 0xffff bits of the constant are discarded by the char cast, so only the
        // seed's low 16 bits decide the anchor.
        chars[6] = (char) (0xffff87bd ^ seed);
        chars[4] = (char) (chars[6] ^ 0x19);
        chars[20] = (char) (chars[4] ^ 0);
        chars[2] = (char) (chars[20] ^ 0xc);
        chars[0] = (char) (chars[20] ^ 0x69);
        chars[3] = (char) (chars[20] ^ 0x12);
        chars[13] = (char) (chars[2] ^ 0x15);
        chars[5] = (char) (chars[2] ^ 4);
        chars[12] = (char) (chars[2] ^ 0x1e);
        chars[16] = (char) (chars[5] ^ 0);
        chars[17] = (char) (chars[5] ^ 0x16);
        chars[7] = (char) (chars[20] ^ 0xc);
        chars[19] = (char) (chars[17] ^ 0x12);
        chars[11] = (char) (chars[20] ^ 0xc);
        chars[15] = (char) (chars[20] ^ 0);
        chars[14] = (char) (chars[6] ^ 0x1d);
        chars[1] = (char) (chars[12] ^ 0x17);
        chars[9] = (char) (chars[1] ^ 9);
        chars[21] = (char) (chars[5] ^ 0x15);
        chars[18] = (char) (chars[4] ^ 0x19);
        chars[10] = (char) (chars[19] ^ 0x15);
        chars[8] = (char) (chars[9] ^ 5);
        return chars;
    }

    /**
     * Produces the 19-char third key for dispatchTimedEvent, anchored at index 7. It uses the same
     * derive-from-earlier order as the other helpers.
     */
    private static char[] decodeChunk7(int seed) {
        char[] chars = new char[19];
        chars[7] = (char) (0xffffaa1f ^ seed);
        chars[8] = (char) (chars[7] ^ 5);
        chars[6] = (char) (chars[7] ^ 0x15);
        chars[0] = (char) (chars[6] ^ 0x70);
        chars[5] = (char) (chars[7] ^ 4);
        chars[14] = (char) (chars[7] ^ 0xe);
        chars[15] = (char) (chars[0] ^ 0x71);
        chars[1] = (char) (chars[0] ^ 0x6c);
        chars[4] = (char) (chars[6] ^ 0x19);
        chars[3] = (char) (chars[4] ^ 0x12);
        chars[17] = (char) (chars[14] ^ 0xc);
        chars[9] = (char) (chars[6] ^ 0x15);
        chars[16] = (char) (chars[7] ^ 0x13);
        chars[10] = (char) (chars[3] ^ 0xb);
        chars[2] = (char) (chars[6] ^ 0x15);
        chars[18] = (char) (chars[5] ^ 0);
        chars[13] = (char) (chars[0] ^ 0x77);
        chars[12] = (char) (chars[18] ^ 0x1a);
        chars[11] = (char) (chars[1] ^ 9);
        return chars;
    }
}
