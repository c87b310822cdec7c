/*
 * Holds a test tag for a running caption, whose default string is assembled at construction from a
 * 30-slot character array.
 */
package com.garmeren.mobrix.design.text

/**
 * As a data class, two instances with equal tags compare equal, and copy can swap in a different
 * tag.
 */
data class RunningCaptionUDSTestTags(
    // Default tag, built from an encoded character table.
    val tag: String = run {
        /**
         * Each of the 30 slots is written exactly once below, so no slot keeps its zero default.
         */
        val cs = CharArray(30)
        /**
         * Only this slot comes from constants alone; every later slot XORs an already filled slot,
         * so reordering these lines changes the result.
         */
        cs[25] = (0x64ec xor 0x649e).toChar()
        cs[24] = (cs[25].code xor 0x15).toChar()
        cs[8] = (cs[25].code xor 0x1b).toChar()
        cs[19] = (cs[8].code xor 0x36).toChar()
        cs[21] = (cs[24].code xor 6).toChar()
        cs[27] = (cs[8].code xor 0x1c).toChar()
        cs[14] = (cs[25].code xor 2).toChar()
        cs[7] = (cs[19].code xor 0x31).toChar()
        cs[15] = (cs[25].code xor 6).toChar()
        cs[13] = (cs[24].code xor 6).toChar()
        cs[12] = (cs[14].code xor 0x13).toChar()
        cs[4] = (cs[21].code xor 0x13).toChar()
        cs[18] = (cs[27].code xor 0x1b).toChar()
        cs[28] = (cs[15].code xor 0x1a).toChar()
        cs[3] = (cs[7].code xor 0x31).toChar()
        cs[5] = (cs[4].code xor 7).toChar()
        cs[29] = (cs[14].code xor 0x14).toChar()
        cs[23] = (cs[24].code xor 0xc).toChar()
        cs[22] = (cs[19].code xor 0x3c).toChar()
        cs[6] = (cs[27].code xor 0x1b).toChar()
        cs[9] = (cs[29].code xor 0xa).toChar()
        cs[26] = (cs[3].code xor 0x30).toChar()
        cs[1] = (cs[14].code xor 0x14).toChar()
        cs[17] = (cs[5].code xor 0x1a).toChar()
        cs[0] = (cs[25].code xor 7).toChar()
        cs[20] = (cs[14].code xor 0x12).toChar()
        cs[11] = (cs[9].code xor 0x31).toChar()
        cs[16] = (cs[17].code xor 6).toChar()
        cs[2] = (cs[20].code xor 0x11).toChar()
        cs[10] = (cs[17].code xor 8).toChar()
        /**
         * Interning returns the pooled String instance for equal contents.
         */
        String(cs).intern()
    }
)
