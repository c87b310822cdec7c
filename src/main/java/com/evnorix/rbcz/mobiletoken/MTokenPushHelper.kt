/*
 * Checks push data, either an Android Bundle or a string map, for a key whose value contains a
 * marker substring, and reads single values out of them. Each method rebuilds its key and marker
 * into fresh char arrays on every call and interns the result. Nothing is cached or shared, so the
 * methods can be called in any order. The Bundle methods return false or null for a null bundle.
 */
package com.evnorix.rbcz.mobiletoken

import android.os.Bundle

class MTokenPushHelper {

    /**
     * All members sit in the companion, so no instance is needed; only the two flag checks are
     * Java statics.
     */
    companion object {

        // Keys and markers are assembled from obfuscated char arrays at runtime.
        @JvmStatic
        fun hasMTokenFlag(bundle: Bundle?): Boolean {
            bundle ?: return false
            // Slots are filled out of index order: a seed slot comes from XOR of two constants,
            // and each later slot XORs an already filled slot, so each line must stay after the
            // one it reads.
            val cs = CharArray(11)
            cs[4] = (0x26a5 xor 0x26c4).toChar()
            cs[3] = (cs[4].code xor 0x12).toChar()
            cs[5] = (cs[4].code xor 6).toChar()
            cs[8] = (cs[5].code xor 0x1e).toChar()
            cs[6] = (cs[8].code xor 0x1c).toChar()
            cs[7] = (cs[3].code xor 0x27).toChar()
            cs[10] = (cs[8].code xor 0x1c).toChar()
            cs[9] = (cs[10].code xor 0x15).toChar()
            cs[0] = (cs[7].code xor 0x39).toChar()
            cs[2] = (cs[3].code xor 0).toChar()
            cs[1] = (cs[9].code xor 0x15).toChar()
            val key = String(cs).intern()
            val cs1 = CharArray(6)
            cs1[4] = (0x5e5b xor 0x5e3e).toChar()
            cs1[3] = (cs1[4].code xor 0xe).toChar()
            cs1[1] = (cs1[3].code xor 0x1f).toChar()
            cs1[5] = (cs1[4].code xor 0xb).toChar()
            cs1[2] = (cs1[1].code xor 0x1b).toChar()
            cs1[0] = (cs1[3].code xor 6).toChar()
            // The key must exist and its value must contain the marker; a missing key
            // short-circuits to false.
            return bundle.containsKey(key) &&
                bundle.getString(key)!!.contains(String(cs1).intern())
        }

        /**
         * Same check as hasMTokenFlag, but over a string map, with its own derivation sequence.
         */
        @JvmStatic
        fun hasMTokenFlagInMap(data: Map<String, String>): Boolean {
            val cs1 = CharArray(11)
            cs1[1] = (0x6d81 xor 0x6de4).toChar()
            cs1[7] = (cs1[1].code xor 0x31).toChar()
            cs1[9] = (cs1[1].code xor 0x15).toChar()
            cs1[5] = (cs1[7].code xor 0x33).toChar()
            cs1[8] = (cs1[9].code xor 9).toChar()
            cs1[4] = (cs1[9].code xor 0x11).toChar()
            cs1[3] = (cs1[1].code xor 0x16).toChar()
            cs1[10] = (cs1[8].code xor 0x1c).toChar()
            cs1[0] = (cs1[10].code xor 8).toChar()
            cs1[2] = (cs1[9].code xor 3).toChar()
            cs1[6] = (cs1[9].code xor 0x15).toChar()
            val key = String(cs1).intern()
            val cs2 = CharArray(6)
            // The two negative seed constants share their high bits, so XOR cancels them and
            // leaves a value in char range.
            cs2[0] = (0xffffcd72.toInt() xor 0xffffcd1f.toInt()).toChar()
            cs2[1] = (cs2[0].code xor 0x19).toChar()
            cs2[2] = (cs2[0].code xor 2).toChar()
            cs2[3] = (cs2[1].code xor 0x1f).toChar()
            cs2[4] = (cs2[0].code xor 8).toChar()
            cs2[5] = (cs2[3].code xor 5).toChar()
            return data.containsKey(key) &&
                data[key]!!.contains(String(cs2).intern())
        }

        /**
         * Returns the string stored under a derived key, or null when the bundle is null or holds
         * nothing there.
         */
        fun getPushPayload(bundle: Bundle?): String? {
            bundle ?: return null
            val cs = CharArray(11)
            cs[6] = (0x5689 xor 0x56e0).toChar()
            cs[1] = (cs[6].code xor 0x19).toChar()
            cs[8] = (cs[6].code xor 7).toChar()
            cs[3] = (cs[1].code xor 2).toChar()
            cs[7] = (cs[3].code xor 0x1d).toChar()
            cs[2] = (cs[3].code xor 0x17).toChar()
            cs[9] = (cs[6].code xor 0x20).toChar()
            cs[0] = (cs[7].code xor 0).toChar()
            cs[5] = (cs[1].code xor 4).toChar()
            cs[10] = (cs[5].code xor 0x10).toChar()
            cs[4] = (cs[10].code xor 5).toChar()
            return bundle.getString(String(cs).intern())
        }

        /**
         * Looks up a derived key in the map; an absent key gives null.
         */
        fun getMapEntry(data: Map<String, String>): String? {
            val cs1 = CharArray(11)
            cs1[1] = (0x711b xor 0x716b).toChar()
            cs1[2] = (cs1[1].code xor 0x15).toChar()
            cs1[6] = (cs1[1].code xor 0x19).toChar()
            cs1[8] = (cs1[6].code xor 7).toChar()
            cs1[10] = (cs1[6].code xor 0xd).toChar()
            cs1[0] = (cs1[1].code xor 0x1f).toChar()
            cs1[3] = (cs1[0].code xor 0x1d).toChar()
            cs1[7] = (cs1[1].code xor 0x1f).toChar()
            cs1[4] = (cs1[0].code xor 0xe).toChar()
            cs1[5] = (cs1[4].code xor 0x15).toChar()
            cs1[9] = (cs1[8].code xor 0x27).toChar()
            return data[String(cs1).intern()]
        }
    }
}
