/*
 * Holds a voucher's id, code and validity bounds, all nullable, and replaces the generated
 * toString with one that rebuilds four labels from XOR chains on every call. Each label sits
 * before one field, so the output runs id, code, validFrom, validTo in that order and ends with
 * ")". The generated equals, hashCode and copy are left as the data class makes them.
 */
package com.evnorix.rbcz.data.mch.model.response

data class Voucher(
    val id: Long?,
    val code: String?,
    val validFrom: String?,
    val validTo: String?
) {
    override fun toString(): String {
        // Each label is assembled from characters derived from each other by XOR
        val chars = CharArray(11)
        // The seed is the only character not read from another slot. Both constants share their
        // high bits, which cancel under XOR, so toChar keeps just the low result. Every other slot
        // reads a slot assigned above it, so moving a line up would read the array's zero default
        // and change the label.
        chars[7] = (0xffff82f0.toInt() xor 0xffff82d8.toInt()).toChar()
        chars[10] = (chars[7].code xor 0x15).toChar()
        chars[0] = (chars[7].code xor 0x7e).toChar()
        chars[9] = (chars[0].code xor 0x32).toChar()
        chars[5] = (chars[0].code xor 0x33).toChar()
        chars[2] = (chars[0].code xor 0x23).toChar()
        chars[4] = (chars[0].code xor 0x3e).toChar()
        chars[3] = (chars[10].code xor 0x5e).toChar()
        chars[8] = (chars[10].code xor 0x54).toChar()
        chars[6] = (chars[2].code xor 7).toChar()
        chars[1] = (chars[8].code xor 6).toChar()
        val part0 = String(chars).intern()
        // A null id yields the text null here, because Kotlin's toString on a nullable receiver
        // does not throw. The nullable code and dates print the same way inside the template.
        val s = id.toString()
        val chars1 = CharArray(7)
        chars1[6] = (0x4d35 xor 0x4d08).toChar()
        chars1[3] = (chars1[6].code xor 0x52).toChar()
        chars1[1] = (chars1[3].code xor 0x4f).toChar()
        chars1[4] = (chars1[6].code xor 0x59).toChar()
        chars1[5] = (chars1[4].code xor 1).toChar()
        chars1[2] = (chars1[5].code xor 6).toChar()
        chars1[0] = (chars1[5].code xor 0x49).toChar()
        val part1 = String(chars1).intern()
        val code1 = code
        val chars2 = CharArray(12)
        chars2[6] = (0x46a6 xor 0x46c2).toChar()
        chars2[7] = (chars2[6].code xor 0x22).toChar()
        chars2[3] = (chars2[6].code xor 5).toChar()
        chars2[2] = (chars2[7].code xor 0x30).toChar()
        chars2[8] = (chars2[3].code xor 0x13).toChar()
        chars2[5] = (chars2[6].code xor 0xd).toChar()
        chars2[4] = (chars2[8].code xor 0x1e).toChar()
        chars2[10] = (chars2[3].code xor 0xc).toChar()
        chars2[1] = (chars2[2].code xor 0x56).toChar()
        chars2[11] = (chars2[2].code xor 0x4b).toChar()
        chars2[0] = (chars2[7].code xor 0x6a).toChar()
        chars2[9] = (chars2[0].code xor 0x43).toChar()
        val part2 = String(chars2).intern()
        val validFrom1 = validFrom
        val chars3 = CharArray(10)
        chars3[9] = (0xffffd402.toInt() xor 0xffffd43f.toInt()).toChar()
        chars3[4] = (chars3[9].code xor 0x51).toChar()
        chars3[6] = (chars3[9].code xor 0x59).toChar()
        chars3[7] = (chars3[4].code xor 0x38).toChar()
        chars3[1] = (chars3[4].code xor 0x4c).toChar()
        chars3[5] = (chars3[9].code xor 0x54).toChar()
        chars3[0] = (chars3[5].code xor 0x45).toChar()
        chars3[3] = (chars3[6].code xor 5).toChar()
        chars3[8] = (chars3[0].code xor 0x43).toChar()
        chars3[2] = (chars3[5].code xor 0x1f).toChar()
        val part3 = String(chars3).intern()
        val validTo1 = validTo
        val s2 = ")"
        return "$part0$s$part1$code1$part2$validFrom1$part3$validTo1$s2"
    }
}
