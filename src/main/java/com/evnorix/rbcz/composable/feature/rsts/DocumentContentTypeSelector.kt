/*
 * Gives a document selector that ignores its argument and returns one interned eight-character
 * string, built afresh at each call.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse

// Returns the same value for every document.
internal object DocumentContentTypeSelector : (RstsDocumentListResponse.RstsDocument) -> Any? by {
        _: RstsDocumentListResponse.RstsDocument ->
    val chars = CharArray(8)
    /**
     * Order matters: each later character is XORed from one already set, and every chain leads
     * back to index 3.
     */
    chars[3] = (0x24f xor 0x23a).toChar()
    chars[2] = (chars[3].code xor 0x16).toChar()
    chars[7] = (chars[2].code xor 0x17).toChar()
    chars[0] = (chars[2].code xor 7).toChar()
    chars[5] = (chars[0].code xor 1).toChar()
    chars[1] = (chars[7].code xor 0x1b).toChar()
    chars[4] = (chars[3].code xor 0x18).toChar()
    chars[6] = (chars[1].code xor 1).toChar()
    String(chars).intern()
}
