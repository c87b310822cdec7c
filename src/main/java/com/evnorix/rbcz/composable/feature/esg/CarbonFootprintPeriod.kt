/*
 * Describes a reporting period by a text label and a month count, with value equality over both.
 * Its toString wraps the two values in fixed text that is rebuilt from character arrays on each
 * call. CarbonFootprintModel depends on these methods: its equals and hashCode delegate to this
 * class for the period field, and its toString embeds this class's output.
 */
package com.evnorix.rbcz.composable.feature.esg

/**
 * Both properties are private and never reassigned, so equality and hash stay stable for the
 * object's whole lifetime.
 */
class CarbonFootprintPeriod(
    private val label: String,
    private val months: Int
) {
    /**
     * Both fields must match. The label compares by content, and neither field is nullable, so no
     * null case arises here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarbonFootprintPeriod) return false
        if (label != other.label) return false
        if (months != other.months) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // Int.hashCode is the value itself, so a label hash of 2 with 3 months yields 31 * 2 + 3 =
        // 65. Zero or negative month counts feed in the same way.
        result = 31 * result + months.hashCode()
        return result
    }

    override fun toString(): String {
        // Text parts are assembled from XOR-encoded characters
        val cs = CharArray(32)
        cs[16] = (0xffff9bef.toInt() xor 0xffff9b8a.toInt()).toChar()
        cs[19] = (cs[16].code xor 0xa).toChar()
        cs[9] = (cs[19].code xor 0x1b).toChar()
        cs[13] = (cs[9].code xor 0x1a).toChar()
        // XOR with 0 copies the source unchanged, so slots 29, 26 and 9 hold the same character.
        // Slot 8 likewise copies slot 19.
        cs[29] = (cs[9].code xor 0).toChar()
        cs[7] = (cs[16].code xor 0xa).toChar()
        cs[8] = (cs[19].code xor 0).toChar()
        cs[26] = (cs[29].code xor 0).toChar()
        cs[27] = (cs[29].code xor 0x30).toChar()
        cs[31] = (cs[9].code xor 0x49).toChar()
        cs[17] = (cs[9].code xor 6).toChar()
        cs[0] = (cs[26].code xor 0x37).toChar()
        cs[25] = (cs[19].code xor 0x1d).toChar()
        cs[23] = (cs[8].code xor 0x1b).toChar()
        cs[28] = (cs[0].code xor 0x22).toChar()
        cs[6] = (cs[13].code xor 0x28).toChar()
        cs[1] = (cs[25].code xor 0x13).toChar()
        cs[22] = (cs[23].code xor 7).toChar()
        cs[4] = (cs[31].code xor 0x52).toChar()
        cs[3] = (cs[7].code xor 0xd).toChar()
        cs[12] = (cs[1].code xor 8).toChar()
        cs[18] = (cs[0].code xor 0x2a).toChar()
        cs[11] = (cs[28].code xor 0x13).toChar()
        cs[5] = (cs[0].code xor 0x2d).toChar()
        cs[14] = (cs[27].code xor 0x30).toChar()
        cs[20] = (cs[31].code xor 0x59).toChar()
        cs[10] = (cs[22].code xor 3).toChar()
        cs[15] = (cs[29].code xor 0x24).toChar()
        cs[30] = (cs[18].code xor 0xc).toChar()
        cs[2] = (cs[18].code xor 0x1b).toChar()
        cs[21] = (cs[15].code xor 0x78).toChar()
        cs[24] = (cs[27].code xor 0x25).toChar()
        val prefix = String(cs).intern()

        // The separator is built the same way: 26 slots, each set from a slot assigned earlier.
        // Slot 11 is a plain copy of slot 14.
        val cs1 = CharArray(26)
        cs1[2] = (0x6d5a xor 0x6d34).toChar()
        cs1[20] = (cs1[2].code xor 1).toChar()
        cs1[16] = (cs1[20].code xor 0x1b).toChar()
        cs1[17] = (cs1[2].code xor 0xb).toChar()
        cs1[6] = (cs1[2].code xor 0xb).toChar()
        cs1[1] = (cs1[20].code xor 0x4f).toChar()
        cs1[10] = (cs1[16].code xor 0x26).toChar()
        cs1[14] = (cs1[10].code xor 0x37).toChar()
        cs1[13] = (cs1[10].code xor 0x27).toChar()
        cs1[9] = (cs1[14].code xor 3).toChar()
        cs1[0] = (cs1[13].code xor 0x59).toChar()
        cs1[25] = (cs1[16].code xor 0x49).toChar()
        cs1[22] = (cs1[9].code xor 0x12).toChar()
        cs1[15] = (cs1[10].code xor 0x21).toChar()
        cs1[5] = (cs1[9].code xor 4).toChar()
        cs1[3] = (cs1[0].code xor 0x59).toChar()
        cs1[7] = (cs1[3].code xor 7).toChar()
        cs1[11] = (cs1[14].code xor 0).toChar()
        cs1[8] = (cs1[20].code xor 0x20).toChar()
        cs1[23] = (cs1[7].code xor 0x1a).toChar()
        cs1[18] = (cs1[7].code xor 0x16).toChar()
        cs1[19] = (cs1[14].code xor 0x28).toChar()
        cs1[24] = (cs1[17].code xor 0x16).toChar()
        cs1[12] = (cs1[8].code xor 0x3e).toChar()
        cs1[4] = (cs1[3].code xor 0x18).toChar()
        cs1[21] = (cs1[16].code xor 0x1a).toChar()
        val separator = String(cs1).intern()

        val cs2 = charArrayOf((0x337f xor 0x3356).toChar())
        // months is appended as a decimal number by string concatenation. The single-character
        // array supplies the closing character, which is interned like the other fixed parts.
        return prefix + label + separator + months + String(cs2).intern()
    }
}
