/*
 * Pairs a document with the header type it is listed under, with value equality over both fields.
 * equals and hashCode use the same two fields, so items holding an equal document and header type
 * act as one key in hash-based collections. toString builds its fixed text from char arrays on
 * each call and places both fields inside it.
 */
package com.evnorix.rbcz.composable.feature.documents

import com.evnorix.rbcz.data.mch.model.response.Document

class DocumentListItem(
    val document: Document,
    val headerType: DocumentsListItemHeaderType
) {
    /**
     * The identity check is only a shortcut; null and any other type compare unequal. Field
     * comparison relies on Document's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentListItem) return false

        if (document != other.document) return false
        if (headerType != other.headerType) return false

        return true
    }

    /**
     * Combines the two field hashes with the multiplier 31. It must stay in step with equals: a
     * field added to one must be added to the other, or equal items could hash apart.
     */
    override fun hashCode(): Int {
        var result = document.hashCode()
        result = 31 * result + headerType.hashCode()
        return result
    }

    /**
     * Builds a 26-character prefix, a 13-character separator and a one-character suffix on every
     * call. Each array starts from one pair of constants, and every later char is XORed from an
     * index assigned before it, so reordering the lines changes the text.
     */
    override fun toString(): String {
        // Obfuscated string literals, decoded at runtime
        val prefixChars = CharArray(26)
        prefixChars[4] = (0xffffe959.toInt() xor 0xffffe934.toInt()).toChar()
        prefixChars[13] = (prefixChars[4].code xor 0x19).toChar()
        prefixChars[19] = (prefixChars[13].code xor 0x17).toChar()
        prefixChars[7] = (prefixChars[13].code xor 0).toChar()
        prefixChars[23] = (prefixChars[13].code xor 0x1a).toChar()
        prefixChars[22] = (prefixChars[13].code xor 0x11).toChar()
        prefixChars[16] = (prefixChars[4].code xor 0x45).toChar()
        prefixChars[1] = (prefixChars[16].code xor 0x47).toChar()
        prefixChars[17] = (prefixChars[13].code xor 0x10).toChar()
        prefixChars[0] = (prefixChars[23].code xor 0x2a).toChar()
        prefixChars[6] = (prefixChars[23].code xor 0).toChar()
        prefixChars[10] = (prefixChars[6].code xor 0x1d).toChar()
        prefixChars[18] = (prefixChars[19].code xor 0xc).toChar()
        prefixChars[8] = (prefixChars[10].code xor 0x3f).toChar()
        prefixChars[14] = (prefixChars[17].code xor 1).toChar()
        prefixChars[24] = (prefixChars[13].code xor 0).toChar()
        prefixChars[20] = (prefixChars[17].code xor 0x11).toChar()
        prefixChars[15] = (prefixChars[24].code xor 0x19).toChar()
        prefixChars[11] = (prefixChars[17].code xor 0x10).toChar()
        prefixChars[2] = (prefixChars[7].code xor 0x17).toChar()
        prefixChars[21] = (prefixChars[6].code xor 3).toChar()
        prefixChars[3] = (prefixChars[21].code xor 0x18).toChar()
        prefixChars[9] = (prefixChars[4].code xor 4).toChar()
        prefixChars[12] = (prefixChars[4].code xor 0x24).toChar()
        prefixChars[25] = (prefixChars[23].code xor 0x53).toChar()
        prefixChars[5] = (prefixChars[23].code xor 0xb).toChar()
        val prefix = String(prefixChars).intern()
        val separatorChars = CharArray(13)
        separatorChars[3] = (0x2b97 xor 0x2bf2).toChar()
        separatorChars[5] = (separatorChars[3].code xor 1).toChar()
        separatorChars[12] = (separatorChars[3].code xor 0x58).toChar()
        separatorChars[7] = (separatorChars[5].code xor 0x16).toChar()
        separatorChars[0] = (separatorChars[12].code xor 0x11).toChar()
        separatorChars[6] = (separatorChars[5].code xor 1).toChar()
        separatorChars[2] = (separatorChars[12].code xor 0x55).toChar()
        separatorChars[11] = (separatorChars[5].code xor 1).toChar()
        separatorChars[8] = (separatorChars[5].code xor 0x30).toChar()
        separatorChars[10] = (separatorChars[8].code xor 0x24).toChar()
        separatorChars[4] = (separatorChars[7].code xor 0x13).toChar()
        separatorChars[1] = (separatorChars[8].code xor 0x74).toChar()
        separatorChars[9] = (separatorChars[0].code xor 0x55).toChar()
        val separator = String(separatorChars).intern()
        val suffix = String(charArrayOf((0x45f xor 0x476).toChar())).intern()
        // Embeds the toString forms of Document and DocumentsListItemHeaderType.
        return "$prefix$document$separator$headerType$suffix"
    }
}
