/*
 * Holds a client id and an opt-out flag. equals, hashCode and copy come from the data class.
 * toString is replaced with a version that assembles two literal fragments from XOR chains, places
 * clientId and optOut between them, and ends with ")". Unlike the activation request, this class
 * is not marked Serializable.
 */
package com.evnorix.rbcz.data.mch.model.request

data class ReactivationOptOutRequest(
    val clientId: Long,
    val optOut: Boolean
) {
    // The text fragments between the fields are assembled from XOR-encoded characters.
    override fun toString(): String {
        val headChars = CharArray(35)
        headChars[8] = (0xce7 xor 0xc93).toChar()
        headChars[19] = (headChars[8].code xor 0x11).toChar()
        headChars[0] = (headChars[8].code xor 0x26).toChar()
        headChars[5] = (headChars[19].code xor 0xc).toChar()
        headChars[31] = (headChars[5].code xor 0x1d).toChar()
        headChars[21] = (headChars[0].code xor 0x27).toChar()
        headChars[25] = (headChars[31].code xor 0x5c).toChar()
        headChars[3] = (headChars[25].code xor 0x4b).toChar()
        headChars[29] = (headChars[3].code xor 6).toChar()
        headChars[18] = (headChars[19].code xor 0x37).toChar()
        headChars[4] = (headChars[21].code xor 1).toChar()
        headChars[14] = (headChars[31].code xor 0).toChar()
        headChars[32] = (headChars[4].code xor 0x3d).toChar()
        headChars[6] = (headChars[0].code xor 0x24).toChar()
        headChars[24] = (headChars[25].code xor 0x5c).toChar()
        headChars[11] = (headChars[29].code xor 0xb).toChar()
        headChars[10] = (headChars[19].code xor 0xa).toChar()
        headChars[20] = (headChars[18].code xor 0x23).toChar()
        headChars[15] = (headChars[29].code xor 0x2a).toChar()
        headChars[26] = (headChars[11].code xor 0xd).toChar()
        headChars[34] = (headChars[0].code xor 0x6f).toChar()
        headChars[23] = (headChars[19].code xor 0x16).toChar()
        headChars[28] = (headChars[5].code xor 0).toChar()
        headChars[9] = (headChars[19].code xor 0xc).toChar()
        headChars[33] = (headChars[29].code xor 1).toChar()
        headChars[27] = (headChars[3].code xor 0xf).toChar()
        headChars[12] = (headChars[34].code xor 0x72).toChar()
        headChars[7] = (headChars[4].code xor 0x15).toChar()
        headChars[17] = (headChars[6].code xor 2).toChar()
        headChars[2] = (headChars[11].code xor 0xf).toChar()
        headChars[1] = (headChars[7].code xor 4).toChar()
        headChars[22] = (headChars[26].code xor 6).toChar()
        headChars[16] = (headChars[8].code xor 1).toChar()
        headChars[13] = (headChars[34].code xor 0x4d).toChar()
        headChars[30] = (headChars[27].code xor 2).toChar()
        val head = String(headChars).intern()

        val afterClientIdChars = CharArray(9)
        // This nine-slot fragment goes between clientId and optOut. It is seeded at slot 2 from
        // two Long literals whose shared upper bits cancel after toInt.
        afterClientIdChars[2] = (0xffff8cef.toInt() xor 0xffff8c80.toInt()).toChar()
        afterClientIdChars[6] = (afterClientIdChars[2].code xor 0x1a).toChar()
        afterClientIdChars[3] = (afterClientIdChars[2].code xor 0x1f).toChar()
        afterClientIdChars[5] = (afterClientIdChars[6].code xor 0x3a).toChar()
        afterClientIdChars[7] = (afterClientIdChars[2].code xor 0x1b).toChar()
        afterClientIdChars[0] = (afterClientIdChars[3].code xor 0x5c).toChar()
        afterClientIdChars[4] = (afterClientIdChars[5].code xor 0x3b).toChar()
        afterClientIdChars[8] = (afterClientIdChars[2].code xor 0x52).toChar()
        afterClientIdChars[1] = (afterClientIdChars[7].code xor 0x54).toChar()

        // optOut is appended as true or false, and clientId as its decimal digits. The second
        // fragment is interned inline, inside the return expression, before the concatenation.
        return head + clientId + String(afterClientIdChars).intern() + optOut + ")"
    }
}
