/*
 * Pairs a display title with a payload of any type for bottom-sheet catalogs, giving value
 * equality over both fields and a text form built at runtime. Equality and hashing use title and
 * data together, so items with the same title but different payloads stay distinct in sets and
 * maps. Java serialization of an item also needs the payload to be serializable.
 */
package com.evnorix.rbcz.composable.common.dialog.catalog

import java.io.Serializable

class GenericCatalogsBottomSheetItem<T>(val title: String, val data: T) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection lets items with any payload type be compared, and the payloads then
        // decide through their own equals.
        if (other !is GenericCatalogsBottomSheetItem<*>) return false

        if (title != other.title) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier: a title hash of 5 and a data hash of 2
        // give 31*5+2 = 157.
        var result = title.hashCode()
        // A null payload contributes 0, which matches equals treating two null payloads as equal.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each string below is built one character at a time: a seed comes from XOR of two
        // constants, and every other slot is an XOR of a slot already filled, so the order of
        // assignments matters.
        val headChars = CharArray(37)
        headChars[23] = (0xffff8517.toInt() xor 0xffff8572.toInt()).toChar()
        headChars[4] = (headChars[23].code xor 0x17).toChar()
        headChars[24] = (headChars[4].code xor 0x17).toChar()
        headChars[18] = (headChars[23].code xor 0x11).toChar()
        headChars[17] = (headChars[24].code xor 0x11).toChar()
        headChars[26] = (headChars[18].code xor 0x3d).toChar()
        headChars[19] = (headChars[4].code xor 0x1d).toChar()
        headChars[29] = (headChars[18].code xor 0x19).toChar()
        headChars[33] = (headChars[18].code xor 0).toChar()
        headChars[34] = (headChars[26].code xor 0x25).toChar()
        headChars[1] = (headChars[26].code xor 0x2c).toChar()
        headChars[6] = (headChars[24].code xor 6).toChar()
        headChars[5] = (headChars[18].code xor 0x1d).toChar()
        headChars[8] = (headChars[19].code xor 0xe).toChar()
        headChars[3] = (headChars[18].code xor 0x11).toChar()
        headChars[22] = (headChars[4].code xor 0x1a).toChar()
        headChars[35] = (headChars[6].code xor 6).toChar()
        headChars[0] = (headChars[22].code xor 0x2f).toChar()
        headChars[27] = (headChars[17].code xor 0).toChar()
        headChars[25] = (headChars[23].code xor 0x11).toChar()
        headChars[15] = (headChars[0].code xor 5).toChar()
        headChars[21] = (headChars[26].code xor 0x1a).toChar()
        headChars[7] = (headChars[23].code xor 0x26).toChar()
        headChars[14] = (headChars[22].code xor 0x1b).toChar()
        headChars[11] = (headChars[0].code xor 0x2b).toChar()
        headChars[16] = (headChars[23].code xor 0xa).toChar()
        headChars[10] = (headChars[35].code xor 4).toChar()
        headChars[28] = (headChars[7].code xor 0x26).toChar()
        headChars[9] = (headChars[33].code xor 0).toChar()
        headChars[20] = (headChars[9].code xor 0x19).toChar()
        headChars[12] = (headChars[11].code xor 3).toChar()
        headChars[2] = (headChars[24].code xor 0xb).toChar()
        headChars[31] = (headChars[10].code xor 0x15).toChar()
        headChars[36] = (headChars[16].code xor 0x52).toChar()
        headChars[30] = (headChars[17].code xor 0x5c).toChar()
        headChars[32] = (headChars[30].code xor 0x41).toChar()
        headChars[13] = (headChars[9].code xor 0x13).toChar()
        // intern returns the pooled instance for equal text, so repeated calls share one head
        // string.
        val head = String(headChars).intern()

        val middleChars = CharArray(7)
        middleChars[6] = (0x78b9 xor 0x7884).toChar()
        middleChars[0] = (middleChars[6].code xor 0x11).toChar()
        middleChars[4] = (middleChars[6].code xor 0x49).toChar()
        middleChars[2] = (middleChars[4].code xor 0x10).toChar()
        middleChars[5] = (middleChars[6].code xor 0x5c).toChar()
        middleChars[1] = (middleChars[2].code xor 0x44).toChar()
        middleChars[3] = (middleChars[2].code xor 5).toChar()
        val middle = String(middleChars).intern()

        val tailChars = charArrayOf((0x12b4 xor 0x129d).toChar())
        // The output is head, title, middle, the payload's own toString, then a one-character
        // tail; a null payload prints as null.
        return head + title + middle + data.toString() + String(tailChars).intern()
    }
}
