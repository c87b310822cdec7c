/*
 * Holds a single numeric client id for an activation request and replaces the generated toString.
 * It fills one 33-char array by an XOR chain seeded at index 19, appends the id, then appends a
 * closing parenthesis.
 */
package com.evnorix.rbcz.data.mch.model.request

/**
 * The compiler-generated equals, hashCode and copy compare and copy only clientId.
 */
data class BankIdActivationRequest(val clientId: Long){
    override fun toString(): String {
        // Text is assembled from an obfuscated char array
        val head = CharArray(33)
        head[19] = (0x3637 xor 0x3642).toChar()
        head[23] = (head[19].code xor 0x5d).toChar()
        head[14] = (head[23].code xor 0x47).toChar()
        head[11] = (head[19].code xor 0x14).toChar()
        head[16] = (head[11].code xor 0x33).toChar()
        head[29] = (head[19].code xor 1).toChar()
        head[9] = (head[14].code xor 6).toChar()
        head[7] = (head[19].code xor 0x16).toChar()
        head[5] = (head[11].code xor 5).toChar()
        head[28] = (head[5].code xor 0xa).toChar()
        head[17] = (head[19].code xor 0x10).toChar()
        head[10] = (head[7].code xor 0x15).toChar()
        head[32] = (head[7].code xor 0x5e).toChar()
        head[6] = (head[32].code xor 0x7c).toChar()
        head[30] = (head[19].code xor 0x3c).toChar()
        head[2] = (head[23].code xor 0x46).toChar()
        head[3] = (head[28].code xor 5).toChar()
        head[18] = (head[5].code xor 0x15).toChar()
        head[21] = (head[16].code xor 0x21).toChar()
        head[1] = (head[7].code xor 2).toChar()
        head[8] = (head[3].code xor 0x1f).toChar()
        head[27] = (head[16].code xor 0x37).toChar()
        head[24] = (head[27].code xor 6).toChar()
        head[4] = (head[11].code xor 0x28).toChar()
        head[0] = (head[29].code xor 0x36).toChar()
        head[22] = (head[11].code xor 0x15).toChar()
        head[20] = (head[21].code xor 0x16).toChar()
        head[15] = (head[10].code xor 0x18).toChar()
        head[26] = (head[28].code xor 7).toChar()
        head[31] = (head[11].code xor 5).toChar()
        head[13] = (head[27].code xor 0xc).toChar()
        head[25] = (head[26].code xor 5).toChar()
        head[12] = (head[22].code xor 0).toChar()
        return buildString {
            append(String(head).intern())
            // A Long appends as decimal digits, for example 42 gives "42" and -7 gives "-7".
            append(clientId)
            append(")")
        }
    }
}
