/*
 * Holds one price programme bullet, with a nullable text and a nullable position, and gives it a
 * custom string form. toString assembles a fixed prefix, an 11-character separator and a
 * one-character suffix from XOR chains, then joins them around the text and the position.
 */
package com.evnorix.rbcz.api.model.priceprogram

data class PriceProgramBullet(
    val text: String?,
    val position: Int?
) {
    override fun toString(): String {
        val text = this.text
        val position = this.position
        // Entries are derived in dependency order from one seeded entry at index 9. Each later
        // line reads only entries already assigned, so reordering would read a zero char instead.
        val prefix = CharArray(24)
        prefix[9] = (0xffffe455 xor 0xffffe427).toInt().toChar()
        prefix[23] = (prefix[9].code xor 0x4f).toChar()
        prefix[17] = (prefix[9].code xor 6).toChar()
        prefix[21] = (prefix[23].code xor 0x45).toChar()
        prefix[13] = (prefix[23].code xor 0x48).toChar()
        prefix[11] = (prefix[13].code xor 0x18).toChar()
        prefix[16] = (prefix[13].code xor 0x10).toChar()
        prefix[6] = (prefix[11].code xor 0x1f).toChar()
        prefix[1] = (prefix[23].code xor 0x4f).toChar()
        prefix[0] = (prefix[13].code xor 0x25).toChar()
        prefix[18] = (prefix[1].code xor 0x5a).toChar()
        prefix[20] = (prefix[23].code xor 0x58).toChar()
        prefix[14] = (prefix[1].code xor 0x1e).toChar()
        prefix[22] = (prefix[11].code xor 0x19).toChar()
        prefix[2] = (prefix[9].code xor 0x1b).toChar()
        prefix[7] = (prefix[21].code xor 0x17).toChar()
        prefix[12] = (prefix[1].code xor 0x30).toChar()
        prefix[19] = (prefix[9].code xor 6).toChar()
        prefix[3] = (prefix[16].code xor 6).toChar()
        prefix[8] = (prefix[7].code xor 8).toChar()
        prefix[15] = (prefix[0].code xor 0x3c).toChar()
        prefix[5] = (prefix[11].code xor 0x3d).toChar()
        prefix[10] = (prefix[17].code xor 0x15).toChar()
        prefix[4] = (prefix[14].code xor 9).toChar()
        val separator = CharArray(11)
        // The separator is seeded at index 6 in the same way, and each of its 11 entries is
        // assigned before any line reads it.
        separator[6] = (0xffff844a xor 0xffff843e).toInt().toChar()
        separator[7] = (separator[6].code xor 0x1d).toChar()
        separator[0] = (separator[7].code xor 0x45).toChar()
        separator[2] = (separator[6].code xor 4).toChar()
        separator[9] = (separator[6].code xor 0x1a).toChar()
        separator[3] = (separator[0].code xor 0x43).toChar()
        separator[1] = (separator[9].code xor 0x4e).toChar()
        separator[4] = (separator[9].code xor 0x1d).toChar()
        separator[10] = (separator[3].code xor 0x52).toChar()
        separator[8] = (separator[1].code xor 0x4f).toChar()
        separator[5] = (separator[9].code xor 7).toChar()
        val suffix = charArrayOf((0x5554 xor 0x557d).toChar())
        // A null text or position is rendered as the word null rather than failing, since both go
        // through Kotlin's nullable toString and string concatenation.
        return String(prefix).intern() + text + String(separator).intern() + position.toString() + String(suffix).intern()
    }
}
