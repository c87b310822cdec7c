/*
 * Carries an integer field, a document id and a reason, all non-null, and overrides toString to
 * print them between labels that are rebuilt from XOR chains on every call. The three labels are
 * built in sequence, each just before the value it precedes, and the string ends with ")". The
 * generated equals, hashCode and copy are left untouched.
 */
package com.evnorix.rbcz.data.mch.model.response

data class WizardAttachmentResponse(
    val field: Int,
    val documentId: String,
    val reason: String
) {
    override fun toString(): String {
        // Each label is assembled from characters derived from each other by XOR
        val chars = CharArray(31)
        // Each of the 31 slots is filled exactly once, starting from a seed whose shared high bits
        // cancel. Each later slot XORs a slot already set, so the assignments cannot be rearranged
        // without reading a zero default.
        chars[6] = (0xffffd386.toInt() xor 0xffffd3c7.toInt()).toChar()
        chars[2] = (chars[6].code xor 0x3b).toChar()
        chars[21] = (chars[2].code xor 0x14).toChar()
        chars[23] = (chars[21].code xor 0xb).toChar()
        chars[0] = (chars[2].code xor 0x2d).toChar()
        chars[11] = (chars[23].code xor 0xd).toChar()
        chars[4] = (chars[23].code xor 0x17).toChar()
        chars[26] = (chars[4].code xor 0x1b).toChar()
        chars[14] = (chars[4].code xor 0x1c).toChar()
        chars[9] = (chars[21].code xor 0xf).toChar()
        chars[22] = (chars[26].code xor 0x1a).toChar()
        chars[12] = (chars[21].code xor 3).toChar()
        chars[5] = (chars[0].code xor 0x33).toChar()
        chars[17] = (chars[6].code xor 0x24).toChar()
        chars[16] = (chars[12].code xor 0x3f).toChar()
        chars[1] = (chars[14].code xor 7).toChar()
        chars[25] = (chars[5].code xor 2).toChar()
        chars[29] = (chars[17].code xor 1).toChar()
        chars[18] = (chars[5].code xor 0x17).toChar()
        chars[30] = (chars[17].code xor 0x58).toChar()
        chars[20] = (chars[30].code xor 0x52).toChar()
        chars[13] = (chars[14].code xor 0xb).toChar()
        chars[15] = (chars[25].code xor 0x12).toChar()
        chars[24] = (chars[17].code xor 0x4d).toChar()
        chars[28] = (chars[2].code xor 0x16).toChar()
        chars[8] = (chars[18].code xor 7).toChar()
        chars[3] = (chars[0].code xor 0x36).toChar()
        chars[19] = (chars[0].code xor 0x27).toChar()
        chars[7] = (chars[23].code xor 0x11).toChar()
        chars[27] = (chars[1].code xor 0xc).toChar()
        chars[10] = (chars[8].code xor 0x17).toChar()
        val part0 = String(chars).intern()
        // These local copies shadow the properties of the same name, so the template reads them.
        // None is nullable, so the text null cannot appear.
        val field = field
        val chars1 = CharArray(13)
        chars1[9] = (0xfffff7d7.toInt() xor 0xfffff7a3.toInt()).toChar()
        chars1[2] = (chars1[9].code xor 0x10).toChar()
        chars1[4] = (chars1[2].code xor 7).toChar()
        chars1[5] = (chars1[4].code xor 0x16).toChar()
        chars1[6] = (chars1[9].code xor 0x19).toChar()
        chars1[7] = (chars1[9].code xor 0x11).toChar()
        chars1[0] = (chars1[6].code xor 0x41).toChar()
        chars1[1] = (chars1[9].code xor 0x54).toChar()
        chars1[8] = (chars1[6].code xor 3).toChar()
        chars1[12] = (chars1[9].code xor 0x49).toChar()
        chars1[3] = (chars1[9].code xor 0x1b).toChar()
        chars1[10] = (chars1[3].code xor 0x26).toChar()
        chars1[11] = (chars1[1].code xor 0x44).toChar()
        val part1 = String(chars1).intern()
        val documentId = documentId
        val chars2 = CharArray(9)
        // As with the other labels, each of the 9 slots here is assigned once. chars2[6] must come
        // first because every chain in this block leads back to it.
        chars2[6] = (0x41bb xor 0x41d4).toChar()
        chars2[1] = (chars2[6].code xor 0x4f).toChar()
        chars2[5] = (chars2[1].code xor 0x53).toChar()
        chars2[8] = (chars2[6].code xor 0x52).toChar()
        chars2[0] = (chars2[6].code xor 0x43).toChar()
        chars2[7] = (chars2[5].code xor 0x1d).toChar()
        chars2[2] = (chars2[0].code xor 0x5e).toChar()
        chars2[4] = (chars2[5].code xor 0x12).toChar()
        chars2[3] = (chars2[0].code xor 0x49).toChar()
        val part2 = String(chars2).intern()
        val reason1 = reason
        val s = ")"
        // Example: with field 2, the output is the first label, then 2, then the second label, the
        // document id, the third label, the reason and a closing parenthesis.
        return "$part0$field$part1$documentId$part2$reason1$s"
    }
}
