/*
 * Holds an insurance question as a numeric id and its text, and gives it a custom string form.
 * toString builds three fixed pieces at runtime (a prefix, a separator and a one-character
 * suffix), then joins them around the id and the text.
 */
package com.evnorix.rbcz.api.model.insurance

data class InsuranceQuestionModel(
    val id: Long,
    val text: String
) {
    override fun toString(): String {
        val id = this.id
        val text = this.text
        // Each prefix entry is an XOR of a literal or of an entry already set above it, so the
        // assignments must stay in this order. Moving one ahead of the entry it reads would make
        // it read an unset zero char.
        val prefix = CharArray(26)
        prefix[10] = (0x42e xor 0x45b).toChar()
        prefix[9] = (prefix[10].code xor 0x24).toChar()
        prefix[11] = (prefix[10].code xor 0x10).toChar()
        prefix[16] = (prefix[10].code xor 0x1b).toChar()
        prefix[1] = (prefix[16].code xor 0).toChar()
        prefix[0] = (prefix[9].code xor 0x18).toChar()
        prefix[14] = (prefix[11].code xor 0xc).toChar()
        prefix[22] = (prefix[11].code xor 0x4d).toChar()
        prefix[13] = (prefix[14].code xor 0x1d).toChar()
        prefix[21] = (prefix[14].code xor 5).toChar()
        prefix[7] = (prefix[9].code xor 0x32).toChar()
        prefix[2] = (prefix[11].code xor 0x16).toChar()
        prefix[15] = (prefix[2].code xor 0x1c).toChar()
        prefix[4] = (prefix[9].code xor 0x23).toChar()
        prefix[17] = (prefix[21].code xor 0x21).toChar()
        prefix[20] = (prefix[16].code xor 0xb).toChar()
        prefix[25] = (prefix[15].code xor 0x52).toChar()
        prefix[6] = (prefix[17].code xor 0x23).toChar()
        prefix[8] = (prefix[6].code xor 0xb).toChar()
        prefix[5] = (prefix[10].code xor 0x14).toChar()
        prefix[3] = (prefix[11].code xor 0x10).toChar()
        prefix[18] = (prefix[15].code xor 0).toChar()
        prefix[12] = (prefix[1].code xor 0x1d).toChar()
        prefix[19] = (prefix[12].code xor 0x17).toChar()
        prefix[23] = (prefix[5].code xor 8).toChar()
        prefix[24] = (prefix[11].code xor 1).toChar()
        val separator = CharArray(7)
        // The literals are Long, so the XOR yields a Long whose high bits cancel, and it is
        // narrowed to Int before the char conversion.
        separator[2] = (0xffffa9d9 xor 0xffffa9ad).toInt().toChar()
        separator[6] = (separator[2].code xor 0x49).toChar()
        separator[4] = (separator[2].code xor 0xc).toChar()
        separator[1] = (separator[4].code xor 0x58).toChar()
        separator[3] = (separator[1].code xor 0x45).toChar()
        separator[0] = (separator[3].code xor 0x49).toChar()
        separator[5] = (separator[3].code xor 0x11).toChar()
        val suffix = charArrayOf((0x31f2 xor 0x31db).toChar())
        // intern applies only to the three fixed pieces, and the joined result is a new string on
        // every call.
        return String(prefix).intern() + id + String(separator).intern() + text + String(suffix).intern()
    }
}
