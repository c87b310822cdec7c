/*
 * Saves a received mobile token id through powerAuth().saveKeychainValue, then writes one debug
 * log entry. The entry's tag and message are rebuilt at run time from seeded XOR char arrays.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.data.mch.model.response.MobileTokenIdResponse
import com.evnorix.rbcz.util.DebugLog

internal suspend fun SessionManager.handleMobileTokenId(response: MobileTokenIdResponse) {
    // Because of the safe call, a null id is passed on as null, not as the text "null"; an id of
    // 42 is passed as "42".
    powerAuth().saveKeychainValue(response.id?.toString())
    // The seeds are constants, so the tag and the message are the same on every call, and
    // interning shares one instance of each.
    DebugLog.debug(decryptChars4(0xffffc9cf.toInt()).concatToString().intern(), decryptChars34(0xffffc5d3.toInt()).concatToString().intern())
}

/**
 * Slot 3 comes from the seed, and slots 0 and 2 come from slot 3. Slot 1 comes from slot 2, so
 * slot 2 must be set before it.
 */
private fun decryptChars4(seed: Int): CharArray {
    val chars = CharArray(4)
    chars[3] = (0xffffc980.toInt() xor seed).toChar()
    chars[0] = (chars[3].code xor 0x06).toChar()
    chars[2] = (chars[3].code xor 0x09).toChar()
    chars[1] = (chars[2].code xor 0x08).toChar()
    return chars
}

/**
 * Slot 1 comes from the seed, and each later line XORs an already-filled slot with a constant.
 * Moving a line ahead of its source would read a zero char and change the result. Each index from
 * 0 to 33 is assigned exactly once.
 */
private fun decryptChars34(seed: Int): CharArray {
    val chars = CharArray(34)
    chars[1] = (0xffffc5b0.toInt() xor seed).toChar()
    chars[4] = (chars[1].code xor 0x07).toChar()
    chars[29] = (chars[4].code xor 0x01).toChar()
    chars[6] = (chars[29].code xor 0x09).toChar()
    chars[12] = (chars[29].code xor 0x11).toChar()
    chars[5] = (chars[1].code xor 0x16).toChar()
    chars[16] = (chars[6].code xor 0x18).toChar()
    chars[26] = (chars[5].code xor 0x14).toChar()
    chars[0] = (chars[4].code xor 0x37).toChar()
    chars[17] = (chars[16].code xor 0x1d).toChar()
    chars[30] = (chars[1].code xor 0x0f).toChar()
    chars[14] = (chars[17].code xor 0x1f).toChar()
    chars[24] = (chars[26].code xor 0x41).toChar()
    chars[33] = (chars[5].code xor 0x11).toChar()
    chars[23] = (chars[26].code xor 0x03).toChar()
    chars[2] = (chars[29].code xor 0x0d).toChar()
    chars[9] = (chars[33].code xor 0x44).toChar()
    chars[21] = (chars[26].code xor 0x0b).toChar()
    chars[27] = (chars[0].code xor 0x3d).toChar()
    chars[22] = (chars[5].code xor 0x1a).toChar()
    chars[10] = (chars[23].code xor 0x03).toChar()
    chars[7] = (chars[21].code xor 0x0f).toChar()
    chars[11] = (chars[23].code xor 0x01).toChar()
    chars[8] = (chars[2].code xor 0x0c).toChar()
    chars[25] = (chars[0].code xor 0x30).toChar()
    chars[18] = (chars[9].code xor 0x4f).toChar()
    chars[32] = (chars[12].code xor 0x11).toChar()
    chars[3] = (chars[22].code xor 0x0a).toChar()
    chars[13] = (chars[0].code xor 0x3a).toChar()
    chars[15] = (chars[32].code xor 0x04).toChar()
    chars[28] = (chars[8].code xor 0x07).toChar()
    chars[20] = (chars[0].code xor 0x73).toChar()
    chars[19] = (chars[14].code xor 0x18).toChar()
    chars[31] = (chars[7].code xor 0x09).toChar()
    return chars
}
