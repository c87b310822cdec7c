/*
 * Supplies the test tags for chart legend elements, with defaults for the label and the item tag
 * that are built when an instance is created without them. Each default fills a 22-character array
 * from one seed character made by XORing two constants, derives every other slot by XOR from a
 * slot already set, then interns the result.
 */
package com.garmeren.mobrix.charts.legend

/**
 * Represents the test tags used for chart legend elements in the UDS.
 *
 * @param label Test tag of the legend label.
 * @param tag Test tag of the legend item.
 */
data class ChartLegendUDSTestTag(
    // Default values are stored encoded.
    val label: String = CharArray(22).let { cs ->
        cs[9] = (0xffffadaa xor 0xffffadf5).toInt().toChar()
        cs[19] = (cs[9].code xor 0x2b).toChar()
        cs[4] = (cs[9].code xor 0x3c).toChar()
        cs[1] = (cs[4].code xor 7).toChar()
        cs[17] = (cs[4].code xor 0x17).toChar()
        cs[5] = (cs[9].code xor 0x37).toChar()
        cs[12] = (cs[1].code xor 3).toChar()
        cs[14] = (cs[12].code xor 9).toChar()
        cs[11] = (cs[5].code xor 0xd).toChar()
        cs[6] = (cs[14].code xor 0xf).toChar()
        cs[15] = (cs[12].code xor 3).toChar()
        cs[7] = (cs[9].code xor 0x2d).toChar()
        cs[0] = (cs[9].code xor 0x2a).toChar()
        cs[18] = (cs[1].code xor 0xd).toChar()
        cs[21] = (cs[4].code xor 6).toChar()
        cs[13] = (cs[4].code xor 6).toChar()
        cs[10] = (cs[17].code xor 0x18).toChar()
        cs[8] = (cs[10].code xor 0x18).toChar()
        cs[2] = (cs[19].code xor 7).toChar()
        cs[16] = (cs[1].code xor 0x3b).toChar()
        cs[20] = (cs[17].code xor 0x18).toChar()
        cs[3] = (cs[13].code xor 0x3a).toChar()
        /**
         * Interning lets every default instance share one String object for the label.
         */
        String(cs).intern()
    },
    val tag: String = CharArray(22).let { cs ->
        cs[3] = (0xffff9aad xor 0xffff9af2).toInt().toChar()
        // The tag is built the same way from its own seed at index 3, and all 22 slots are set
        // before the String is made.
        cs[15] = (cs[3].code xor 0x3b).toChar()
        // XOR with 0 copies the character, so index 1 always equals index 15.
        cs[1] = (cs[15].code xor 0).toChar()
        cs[12] = (cs[3].code xor 0x38).toChar()
        cs[19] = (cs[15].code xor 8).toChar()
        cs[9] = (cs[15].code xor 0x3b).toChar()
        cs[0] = (cs[19].code xor 0x19).toChar()
        cs[5] = (cs[3].code xor 0x37).toChar()
        cs[17] = (cs[15].code xor 0x12).toChar()
        cs[20] = (cs[3].code xor 0x2a).toChar()
        cs[13] = (cs[20].code xor 0x10).toChar()
        cs[10] = (cs[15].code xor 8).toChar()
        cs[11] = (cs[15].code xor 1).toChar()
        cs[14] = (cs[12].code xor 9).toChar()
        cs[21] = (cs[19].code xor 9).toChar()
        cs[6] = (cs[14].code xor 0xf).toChar()
        cs[4] = (cs[14].code xor 0xd).toChar()
        cs[18] = (cs[0].code xor 0x14).toChar()
        cs[7] = (cs[19].code xor 0x1e).toChar()
        cs[16] = (cs[21].code xor 0x3a).toChar()
        cs[8] = (cs[6].code xor 0x15).toChar()
        cs[2] = (cs[8].code xor 7).toChar()
        String(cs).intern()
    },
)
