/*
 * Holds a participant id and whether that participant is active, as an immutable data class.
 * Equality, hashing and copy come from the two properties. toString is replaced to assemble its
 * text from pieces built at run time.
 */
package com.ralderel.sdk.core.internal.call.model

/**
 * Both properties are val and part of the primary constructor, so two states with the same id and
 * flag are equal and hash alike.
 */
internal data class ParticipantState(
    val participantId: String,
    val isActive: Boolean
) {
    /**
     * This override replaces the data-class-generated text. It rebuilds the prefix, separator and
     * suffix from char arrays on every call, so the result changes only with the two properties.
     */
    override fun toString(): String {
        val prefixChars = CharArray(20)
        prefixChars[6] = (0x76e xor 0x707).toChar()
        prefixChars[5] = (prefixChars[6].code xor 0xa).toChar()
        prefixChars[19] = (prefixChars[6].code xor 0x54).toChar()
        prefixChars[0] = (prefixChars[5].code xor 0x33).toChar()
        prefixChars[14] = (prefixChars[0].code xor 0x24).toChar()
        prefixChars[17] = (prefixChars[19].code xor 0x54).toChar()
        prefixChars[3] = (prefixChars[5].code xor 0x17).toChar()
        prefixChars[9] = (prefixChars[0].code xor 0x3e).toChar()
        prefixChars[13] = (prefixChars[6].code xor 8).toChar()
        prefixChars[12] = (prefixChars[6].code xor 0x1d).toChar()
        prefixChars[16] = (prefixChars[5].code xor 0x4b).toChar()
        prefixChars[1] = (prefixChars[3].code xor 0x15).toChar()
        prefixChars[10] = (prefixChars[6].code xor 0x1d).toChar()
        prefixChars[4] = (prefixChars[14].code xor 0x1d).toChar()
        prefixChars[2] = (prefixChars[10].code xor 6).toChar()
        prefixChars[8] = (prefixChars[0].code xor 0x31).toChar()
        prefixChars[11] = (prefixChars[14].code xor 0x27).toChar()
        prefixChars[18] = (prefixChars[2].code xor 0x16).toChar()
        prefixChars[7] = (prefixChars[16].code xor 0x58).toChar()
        prefixChars[15] = (prefixChars[9].code xor 0xb).toChar()
        // Like every piece here, the prefix is seeded at one slot and filled in dependency order
        // before being interned.
        val prefix = String(prefixChars).intern()
        val separatorChars = CharArray(9)
        separatorChars[5] = (0xffffde0f xor 0xffffde63).toInt().toChar()
        separatorChars[2] = (separatorChars[5].code xor 8).toChar()
        separatorChars[7] = (separatorChars[5].code xor 2).toChar()
        separatorChars[3] = (separatorChars[2].code xor 0xd).toChar()
        separatorChars[4] = (separatorChars[2].code xor 5).toChar()
        separatorChars[1] = (separatorChars[5].code xor 0x4c).toChar()
        separatorChars[0] = (separatorChars[5].code xor 0x40).toChar()
        separatorChars[6] = (separatorChars[1].code xor 0x69).toChar()
        separatorChars[8] = (separatorChars[7].code xor 0x53).toChar()
        val separator = String(separatorChars).intern()
        // The suffix is a single char, computed from two Long constants whose leading bits cancel
        // under xor.
        val suffixChars = charArrayOf((0xffffbd0d xor 0xffffbd24).toInt().toChar())
        // String concatenation renders isActive as true or false between the separator and the
        // one-char suffix.
        return prefix + participantId + separator + isActive + String(suffixChars).intern()
    }
}
