/*
 * Bundles what a POI cluster renderer is built from: a context, an optional map and cluster
 * manager, and nine colors, all held as mutable properties. Two instances compare equal when all
 * twelve values match. equals and hashCode walk the same fields in the same order, so equal
 * instances also hash alike and can serve as keys in hash-based collections. toString splices the
 * field values between fixed text pieces, and private helpers rebuild each piece from an integer
 * key on every call.
 */
package com.evnorix.rbcz.composable.utils

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.evnorix.rbcz.map.MapPoiObject

/**
 * This is a plain class, not a data class, so equality, hashing and text form come only from the
 * overrides below. The constructor parameters are copied into same-named var properties.
 */
class GeneratePoiClusterRendererParams(
    context: Context,
    googleMap: GoogleMap?,
    clusterManager: ClusterManager<MapPoiObject>?,
    color1: Color,
    color2: Color,
    color3: Color,
    color4: Color,
    color5: Color,
    color6: Color,
    color7: Color,
    color8: Color,
    color9: Color

) {

    /**
     * The fields are var, so changing one after the object has been put in a hash set or map
     * changes its hashCode, and the entry can no longer be found.
     */
    var context = context
    /**
     * May be null. equals compares it with !=, which is null-aware, and hashCode treats null as 0.
     */
    var googleMap = googleMap
    var clusterManager = clusterManager
    /**
     * The nine colors are compared and hashed by value through Compose Color's own equals and
     * hashCode.
     */
    var color1 = color1
    var color2 = color2
    var color3 = color3
    var color4 = color4
    var color5 = color5
    var color6 = color6
    var color7 = color7
    var color8 = color8
    var color9 = color9

    /**
     * The method returns as soon as one field differs. The identity check returns early for the
     * same instance. Kotlin classes are final by default, so the is check admits only this exact
     * class.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratePoiClusterRendererParams) return false
        // Each field is compared with its own equals, so the result for context depends on how
        // that Context type defines equality.
        if (context != other.context) return false
        if (googleMap != other.googleMap) return false
        if (clusterManager != other.clusterManager) return false
        if (color1 != other.color1) return false
        if (color2 != other.color2) return false
        if (color3 != other.color3) return false
        if (color4 != other.color4) return false
        if (color5 != other.color5) return false
        if (color6 != other.color6) return false
        if (color7 != other.color7) return false
        if (color8 != other.color8) return false
        if (color9 != other.color9) return false
        return true
    }

    /**
     * The hash is folded in the usual way, result = 31 * result + next, in the same field order as
     * equals. Int overflow wraps silently and is harmless. For example, a context hash of 1
     * followed by a null googleMap gives 31 * 1 + 0 = 31. A null clusterManager next gives 31 * 31
     * + 0 = 961.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        // googleMap is nullable, so this calls Kotlin's Any?.hashCode() extension, which returns 0
        // for null rather than throwing.
        result = 31 * result + googleMap.hashCode()
        result = 31 * result + clusterManager.hashCode()
        result = 31 * result + color1.hashCode()
        result = 31 * result + color2.hashCode()
        result = 31 * result + color3.hashCode()
        result = 31 * result + color4.hashCode()
        result = 31 * result + color5.hashCode()
        result = 31 * result + color6.hashCode()
        result = 31 * result + color7.hashCode()
        result = 31 * result + color8.hashCode()
        result = 31 * result + color9.hashCode()
        return result
    }

    /**
     * The text is built left to right. Each piece comes from a helper given a key that is worked
     * out by Int arithmetic at call time. It is turned into a String and interned, so equal pieces
     * share one pooled instance. The field values go between the pieces, and null map or manager
     * values print as "null". All thirteen helpers run on every call, so this is not a cheap
     * method.
     */
    override fun toString(): String {
        return String(prefixChars((-93 - 470254842) xor 0xc760bb63.toInt())).intern() + context +
            String(googleMapSeparatorChars((0x6135959e xor 0x1638f2d5) + 65)).intern() + googleMap +
            String(clusterManagerSeparatorChars((78 - 1829229313) xor 0xcabb3e33.toInt())).intern() + clusterManager +
            String(color1SeparatorChars(1287245200 - 448518707 + 20)).intern() + color1.toString() +
            String(color2SeparatorChars(1583882720 + 207758301 - 78)).intern() + color2.toString() +
            String(color3SeparatorChars(2024691057 - 1328998446 - 75)).intern() + color3.toString() +
            String(color4SeparatorChars((-5 - 1995585645) xor 0xd115d328.toInt())).intern() + color4.toString() +
            String(color5SeparatorChars((0x6733e7d3 xor 0x26431d68) + 47)).intern() + color5.toString() +
            String(color6SeparatorChars((-27 - 1939356315) xor 0x945a8d3b.toInt())).intern() + color6.toString() +
            String(color7SeparatorChars((-110 - 1611341655) xor 0xf04eb403.toInt())).intern() + color7.toString() +
            String(color8SeparatorChars((39 - 1750052266) xor 0xe31af0d8.toInt())).intern() + color8.toString() +
            String(color9SeparatorChars(1597276276 - 521700020 + 22)).intern() + color9.toString() +
            String(suffixChars(1200112003 - -493495993 + 74)).intern()
    }

    // Each helper below rebuilds one encoded piece of the toString text from the given key.

    private fun color5SeparatorChars(key: Int): CharArray {
        val charArray = CharArray(17)
        charArray[1] = (0xfffffaca.toInt() xor key).toChar()
        charArray[4] = (charArray[1].code xor 0x52).toChar()
        charArray[16] = (charArray[4].code xor 0x4f).toChar()
        charArray[11] = (charArray[1].code xor 0x63).toChar()
        charArray[3] = (charArray[4].code xor 0x13).toChar()
        charArray[9] = (charArray[3].code xor 0x23).toChar()
        charArray[7] = (charArray[3].code xor 4).toChar()
        charArray[14] = (charArray[3].code xor 0xe).toChar()
        charArray[10] = (charArray[14].code xor 8).toChar()
        charArray[5] = (charArray[16].code xor 0x49).toChar()
        charArray[13] = (charArray[11].code xor 0x2f).toChar()
        charArray[0] = (charArray[1].code xor 0xc).toChar()
        charArray[15] = (charArray[11].code xor 0x31).toChar()
        charArray[8] = (charArray[16].code xor 0x4f).toChar()
        charArray[6] = (charArray[7].code xor 0xb).toChar()
        charArray[12] = (charArray[9].code xor 0x2d).toChar()
        charArray[2] = (charArray[1].code xor 0x50).toChar()
        return charArray
    }

    /**
     * The chain starts at slot 6, not slot 0. The array length, 15, fixes the length of this piece
     * of text.
     */
    private fun color3SeparatorChars(key: Int): CharArray {
        val charArray = CharArray(15)
        // Only the low 16 bits of 0x6c9a xor key survive toChar, so high bits of the key have no
        // effect on this result.
        charArray[6] = (0x6c9a xor key).toChar()
        charArray[14] = (charArray[6].code xor 0x5f).toChar()
        charArray[8] = (charArray[6].code xor 5).toChar()
        charArray[7] = (charArray[14].code xor 0x7f).toChar()
        charArray[10] = (charArray[8].code xor 8).toChar()
        charArray[5] = (charArray[8].code xor 0x35).toChar()
        charArray[12] = (charArray[6].code xor 0xd).toChar()
        charArray[1] = (charArray[7].code xor 0x62).toChar()
        charArray[9] = (charArray[6].code xor 0x21).toChar()
        charArray[0] = (charArray[10].code xor 0x43).toChar()
        charArray[2] = (charArray[6].code xor 0xc).toChar()
        charArray[13] = (charArray[1].code xor 0x52).toChar()
        charArray[11] = (charArray[2].code xor 2).toChar()
        charArray[4] = (charArray[11].code xor 2).toChar()
        charArray[3] = (charArray[13].code xor 0x1d).toChar()
        return charArray
    }

    /**
     * The chain starts at slot 5. Slots 4, 17 and 2 follow in a chain, and the others branch off
     * slots 5, 7, 1, 6, 11, 10 and 16.
     */
    private fun color2SeparatorChars(key: Int): CharArray {
        val charArray = CharArray(18)
        charArray[5] = (0x450c xor key).toChar()
        charArray[4] = (charArray[5].code xor 0x2a).toChar()
        charArray[17] = (charArray[4].code xor 0x74).toChar()
        charArray[2] = (charArray[17].code xor 0x4f).toChar()
        charArray[11] = (charArray[5].code xor 0x17).toChar()
        charArray[7] = (charArray[5].code xor 0xd).toChar()
        charArray[1] = (charArray[7].code xor 0x4e).toChar()
        charArray[14] = (charArray[1].code xor 0x4c).toChar()
        charArray[6] = (charArray[1].code xor 0x4f).toChar()
        charArray[9] = (charArray[1].code xor 0x49).toChar()
        // XOR with 1 flips only the lowest bit, so slot 13 differs from slot 7 by one code point.
        charArray[13] = (charArray[7].code xor 1).toChar()
        charArray[10] = (charArray[6].code xor 1).toChar()
        charArray[15] = (charArray[11].code xor 0x1b).toChar()
        charArray[12] = (charArray[6].code xor 0x2c).toChar()
        charArray[3] = (charArray[10].code xor 0xc).toChar()
        charArray[16] = (charArray[6].code xor 0x1d).toChar()
        charArray[8] = (charArray[4].code xor 0x1d).toChar()
        charArray[0] = (charArray[16].code xor 0x5e).toChar()
        return charArray
    }

    /**
     * The chain starts at slot 3, and its constant is sign-extended through toInt(). Only the low
     * 16 bits matter after toChar.
     */
    private fun color8SeparatorChars(key: Int): CharArray {
        val charArray = CharArray(17)
        charArray[3] = (0xffffa2c9.toInt() xor key).toChar()
        charArray[0] = (charArray[3].code xor 0x40).toChar()
        charArray[9] = (charArray[3].code xor 0x2e).toChar()
        charArray[13] = (charArray[0].code xor 0x40).toChar()
        charArray[11] = (charArray[13].code xor 0x2f).toChar()
        charArray[2] = (charArray[0].code xor 0x4f).toChar()
        charArray[5] = (charArray[11].code xor 0x30).toChar()
        charArray[4] = (charArray[0].code xor 0x59).toChar()
        charArray[7] = (charArray[9].code xor 0x27).toChar()
        charArray[1] = (charArray[2].code xor 0x43).toChar()
        charArray[15] = (charArray[13].code xor 0x1e).toChar()
        charArray[6] = (charArray[13].code xor 0x18).toChar()
        charArray[16] = (charArray[15].code xor 0x4f).toChar()
        charArray[12] = (charArray[15].code xor 0x1d).toChar()
        charArray[10] = (charArray[7].code xor 2).toChar()
        charArray[14] = (charArray[11].code xor 0x2c).toChar()
        charArray[8] = (charArray[6].code xor 6).toChar()
        return charArray
    }

    /**
     * This fills all six slots from slot 5: 5, then 1, 4, 2, 3 and 0. Slot 0 is read from slot 4,
     * so slot 4 must already be set when that line runs.
     */
    private fun googleMapSeparatorChars(key: Int): CharArray {
        val charArray = CharArray(6)
        charArray[5] = (0x67b1 xor key).toChar()
        charArray[1] = (charArray[5].code xor 0x1d).toChar()
        charArray[4] = (charArray[1].code xor 0x50).toChar()
        charArray[2] = (charArray[4].code xor 0x1d).toChar()
        charArray[3] = (charArray[2].code xor 0xc).toChar()
        charArray[0] = (charArray[4].code xor 0x5c).toChar()
        return charArray
    }

    private fun clusterManagerSeparatorChars(key: Int): CharArray {
        val charArray = CharArray(17)
        charArray[5] = (0x130d xor key).toChar()
        charArray[6] = (charArray[5].code xor 7).toChar()
        charArray[12] = (charArray[6].code xor 0x15).toChar()
        charArray[1] = (charArray[5].code xor 0x53).toChar()
        charArray[10] = (charArray[5].code xor 0x12).toChar()
        charArray[9] = (charArray[10].code xor 0x2c).toChar()
        charArray[4] = (charArray[5].code xor 6).toChar()
        charArray[8] = (charArray[9].code xor 0x3f).toChar()
        charArray[11] = (charArray[12].code xor 0xf).toChar()
        charArray[16] = (charArray[12].code xor 0x5c).toChar()
        charArray[2] = (charArray[16].code xor 0x5e).toChar()
        charArray[0] = (charArray[16].code xor 0x11).toChar()
        charArray[7] = (charArray[16].code xor 0x58).toChar()
        charArray[13] = (charArray[1].code xor 0x47).toChar()
        charArray[15] = (charArray[16].code xor 0x4f).toChar()
        charArray[3] = (charArray[2].code xor 0xf).toChar()
        charArray[14] = (charArray[5].code xor 0x16).toChar()
        return charArray
    }

    /**
     * Returns a single character. It is the closing piece appended after color9 in toString.
     */
    private fun suffixChars(key: Int): CharArray {
        return charArrayOf((0x68af xor key).toChar())
    }

    /**
     * This is a 23-slot chain starting at slot 0. Slots 0, 6, 21 and 1 are the roots that most
     * later slots branch from.
     */
    private fun color6SeparatorChars(key: Int): CharArray {
        val charArray = CharArray(23)
        charArray[0] = (0x485d xor key).toChar()
        charArray[1] = (charArray[0].code xor 0xc).toChar()
        charArray[6] = (charArray[0].code xor 0x42).toChar()
        charArray[8] = (charArray[1].code xor 0x52).toChar()
        charArray[2] = (charArray[6].code xor 0x1e).toChar()
        charArray[21] = (charArray[0].code xor 0x5e).toChar()
        charArray[11] = (charArray[1].code xor 0x4f).toChar()
        charArray[4] = (charArray[6].code xor 0x1c).toChar()
        charArray[13] = (charArray[2].code xor 0x24).toChar()
        charArray[7] = (charArray[6].code xor 0xb).toChar()
        charArray[19] = (charArray[21].code xor 0x1e).toChar()
        charArray[9] = (charArray[8].code xor 0x3b).toChar()
        charArray[22] = (charArray[9].code xor 0x74).toChar()
        charArray[10] = (charArray[21].code xor 0x11).toChar()
        charArray[3] = (charArray[13].code xor 0x35).toChar()
        charArray[16] = (charArray[10].code xor 0x17).toChar()
        charArray[12] = (charArray[7].code xor 0xb).toChar()
        charArray[17] = (charArray[2].code xor 0x33).toChar()
        charArray[20] = (charArray[12].code xor 1).toChar()
        charArray[14] = (charArray[21].code xor 0x1b).toChar()
        charArray[5] = (charArray[0].code xor 0x58).toChar()
        // XOR with 0 just copies slot 6, so slots 15 and 6 always hold the same character.
        charArray[15] = (charArray[6].code xor 0).toChar()
        charArray[18] = (charArray[0].code xor 0x43).toChar()
        return charArray
    }

    /**
     * The chain starts at slot 6. Slot 8 is a straight copy of slot 17 through XOR 0, and slot 17
     * must be set first.
     */
    private fun color9SeparatorChars(key: Int): CharArray {
        val charArray = CharArray(19)
        charArray[6] = (0xfffffda2.toInt() xor key).toChar()
        charArray[9] = (charArray[6].code xor 0x20).toChar()
        charArray[17] = (charArray[6].code xor 6).toChar()
        charArray[1] = (charArray[6].code xor 0x54).toChar()
        charArray[4] = (charArray[1].code xor 0x55).toChar()
        charArray[2] = (charArray[4].code xor 0x16).toChar()
        charArray[8] = (charArray[17].code xor 0).toChar()
        charArray[16] = (charArray[8].code xor 0x1d).toChar()
        charArray[18] = (charArray[16].code xor 0x52).toChar()
        charArray[15] = (charArray[6].code xor 0x18).toChar()
        charArray[5] = (charArray[18].code xor 0x4e).toChar()
        charArray[13] = (charArray[9].code xor 0x17).toChar()
        charArray[12] = (charArray[13].code xor 0x37).toChar()
        charArray[7] = (charArray[13].code xor 0x26).toChar()
        charArray[3] = (charArray[17].code xor 0x1e).toChar()
        charArray[0] = (charArray[4].code xor 0x59).toChar()
        charArray[10] = (charArray[16].code xor 0xa).toChar()
        charArray[14] = (charArray[0].code xor 0x43).toChar()
        charArray[11] = (charArray[18].code xor 0x45).toChar()
        return charArray
    }

    /**
     * The chain starts at slot 3. Slots 7 and 4 both come from slot 3 XOR 0x13, so they always
     * hold the same character.
     */
    private fun color7SeparatorChars(key: Int): CharArray {
        val charArray = CharArray(16)
        charArray[3] = (0x5459 xor key).toChar()
        charArray[7] = (charArray[3].code xor 0x13).toChar()
        charArray[15] = (charArray[7].code xor 0x4f).toChar()
        charArray[4] = (charArray[3].code xor 0x13).toChar()
        charArray[9] = (charArray[7].code xor 0x15).toChar()
        charArray[12] = (charArray[4].code xor 0x1e).toChar()
        charArray[0] = (charArray[3].code xor 0x4d).toChar()
        charArray[8] = (charArray[9].code xor 0x25).toChar()
        charArray[14] = (charArray[8].code xor 0x30).toChar()
        charArray[13] = (charArray[14].code xor 0x1d).toChar()
        charArray[5] = (charArray[0].code xor 0x47).toChar()
        charArray[2] = (charArray[4].code xor 0x1f).toChar()
        charArray[1] = (charArray[15].code xor 0x1d).toChar()
        charArray[11] = (charArray[7].code xor 0x1d).toChar()
        charArray[10] = (charArray[2].code xor 0x2e).toChar()
        charArray[6] = (charArray[12].code xor 9).toChar()
        return charArray
    }

    /**
     * This is the longest piece, 41 slots, and it is the prefix placed before the context in
     * toString. It starts at slot 9. Slots 36 and 4 are copies of slots 15 and 28 through XOR 0.
     */
    private fun prefixChars(key: Int): CharArray {
        val charArray = CharArray(41)
        charArray[9] = (0xffffc1a5.toInt() xor key).toChar()
        charArray[28] = (charArray[9].code xor 0x1d).toChar()
        charArray[15] = (charArray[9].code xor 0x1b).toChar()
        charArray[30] = (charArray[15].code xor 0x19).toChar()
        charArray[23] = (charArray[15].code xor 6).toChar()
        charArray[36] = (charArray[15].code xor 0).toChar()
        charArray[20] = (charArray[23].code xor 0x1c).toChar()
        charArray[0] = (charArray[23].code xor 0x35).toChar()
        charArray[40] = (charArray[36].code xor 0x49).toChar()
        charArray[11] = (charArray[40].code xor 0x7e).toChar()
        charArray[13] = (charArray[28].code xor 7).toChar()
        charArray[5] = (charArray[15].code xor 0x15).toChar()
        charArray[37] = (charArray[13].code xor 0x10).toChar()
        charArray[35] = (charArray[0].code xor 0x29).toChar()
        charArray[22] = (charArray[28].code xor 0x17).toChar()
        charArray[17] = (charArray[35].code xor 0x1c).toChar()
        charArray[27] = (charArray[23].code xor 0x13).toChar()
        charArray[34] = (charArray[40].code xor 0x52).toChar()
        charArray[8] = (charArray[37].code xor 0x35).toChar()
        charArray[38] = (charArray[37].code xor 0x1d).toChar()
        charArray[7] = (charArray[23].code xor 0x17).toChar()
        charArray[29] = (charArray[20].code xor 0xf).toChar()
        charArray[1] = (charArray[40].code xor 0x58).toChar()
        charArray[19] = (charArray[11].code xor 0x26).toChar()
        charArray[6] = (charArray[1].code xor 0x11).toChar()
        charArray[12] = (charArray[27].code xor 0xd).toChar()
        charArray[18] = (charArray[9].code xor 0x3d).toChar()
        charArray[2] = (charArray[1].code xor 0xb).toChar()
        charArray[24] = (charArray[18].code xor 0x37).toChar()
        charArray[32] = (charArray[29].code xor 0x49).toChar()
        charArray[26] = (charArray[13].code xor 0x25).toChar()
        charArray[25] = (charArray[11].code xor 0x31).toChar()
        charArray[4] = (charArray[28].code xor 0).toChar()
        charArray[14] = (charArray[36].code xor 7).toChar()
        charArray[21] = (charArray[0].code xor 0x23).toChar()
        charArray[10] = (charArray[4].code xor 0x1b).toChar()
        charArray[33] = (charArray[35].code xor 0xd).toChar()
        charArray[3] = (charArray[21].code xor 1).toChar()
        charArray[39] = (charArray[22].code xor 0x11).toChar()
        charArray[31] = (charArray[0].code xor 0x34).toChar()
        charArray[16] = (charArray[31].code xor 0x16).toChar()
        // The array is returned as-is. toString wraps it in a String and interns it.
        return charArray
    }

    /**
     * The chain starts at slot 17. Slots 3 and 9 both copy slot 16 through XOR 0, so slot 16 must
     * be filled before them.
     */
    private fun color4SeparatorChars(key: Int): CharArray {
        val charArray = CharArray(21)
        charArray[17] = (0x14ca xor key).toChar()
        charArray[20] = (charArray[17].code xor 0x51).toChar()
        charArray[10] = (charArray[20].code xor 0x53).toChar()
        charArray[15] = (charArray[10].code xor 0x2d).toChar()
        charArray[1] = (charArray[10].code xor 0x4e).toChar()
        charArray[4] = (charArray[20].code xor 0x53).toChar()
        charArray[19] = (charArray[20].code xor 0x4f).toChar()
        charArray[16] = (charArray[19].code xor 0x1d).toChar()
        charArray[13] = (charArray[1].code xor 0x4e).toChar()
        charArray[12] = (charArray[1].code xor 0x49).toChar()
        charArray[6] = (charArray[1].code xor 0x42).toChar()
        charArray[7] = (charArray[20].code xor 0x74).toChar()
        charArray[8] = (charArray[17].code xor 0xf).toChar()
        charArray[0] = (charArray[20].code xor 0x11).toChar()
        charArray[14] = (charArray[17].code xor 0x18).toChar()
        charArray[5] = (charArray[7].code xor 0x1b).toChar()
        charArray[3] = (charArray[16].code xor 0).toChar()
        charArray[11] = (charArray[14].code xor 0x20).toChar()
        charArray[18] = (charArray[6].code xor 0xd).toChar()
        charArray[9] = (charArray[16].code xor 0).toChar()
        charArray[2] = (charArray[6].code xor 0xc).toChar()
        return charArray
    }

    /**
     * This fills all twelve slots from slot 9. Slot 7 is a copy of slot 9 through XOR 0, and slots
     * 2 and 1 then read slot 7.
     */
    private fun color1SeparatorChars(key: Int): CharArray {
        val charArray = CharArray(12)
        charArray[9] = (0xfffff31e.toInt() xor key).toChar()
        charArray[7] = (charArray[9].code xor 0).toChar()
        charArray[10] = (charArray[9].code xor 0x1d).toChar()
        charArray[5] = (charArray[10].code xor 0x15).toChar()
        charArray[11] = (charArray[10].code xor 0x4f).toChar()
        charArray[8] = (charArray[9].code xor 3).toChar()
        charArray[0] = (charArray[9].code xor 0x43).toChar()
        charArray[2] = (charArray[7].code xor 0x1d).toChar()
        charArray[4] = (charArray[10].code xor 0x30).toChar()
        charArray[6] = (charArray[0].code xor 0x6f).toChar()
        charArray[3] = (charArray[5].code xor 5).toChar()
        charArray[1] = (charArray[7].code xor 0x4f).toChar()
        // The result is the separator placed before color1 in toString.
        return charArray
    }
}
