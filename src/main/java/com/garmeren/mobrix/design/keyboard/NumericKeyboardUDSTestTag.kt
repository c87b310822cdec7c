/*
 * Builds a text form of eight string fields, each defaulting to characters rebuilt at construction
 * time by one of eight private companion decoders from an integer key. toString rebuilds nine
 * fixed character runs the same way, by chains of XOR steps in which each element comes from one
 * already set. It joins them in order: run, part1, run, part2, and so on, ending with a
 * one-character run. equals and hashCode look at the eight parts and nothing else, so instances
 * with equal parts behave as the same key in hash-based collections. The decoders read no state,
 * so their result depends only on their argument.
 */
package com.garmeren.mobrix.design.keyboard

/**
 * Each default argument is evaluated only when the caller omits that part, so a no-argument
 * construction runs all eight decoders again. Interning the results lets equal default values
 * share one pooled String instance. An explicit argument replaces that part everywhere: in
 * toString, equals and hashCode alike. The keys are plain Int arithmetic. Part7's key calls toInt
 * on its hex literal because that literal is beyond Int range and would otherwise be a Long.
 */
class NumericKeyboardUDSTestTag (
    val part1: String = String(decodeSegment3(1824493904 - 502610522 + 104)).intern(),
    val part2: String = String(decodeSegment4(162212621 - -73231901 + 86)).intern(),
    val part3: String = String(decodeSegment2(1417500285 + 402011489 - 10)).intern(),
    val part4: String = String(decodeSegment8(2065462746 - 1951231698 - 38)).intern(),
    val part5: String = String(decodeSegment5(530073305 + 344936695 + 89)).intern(),
    val part6: String = String(decodeSegment1(1987519338 - 1306193665 - 86)).intern(),
    val part7: String = String(decodeSegment6((-95 - 960268386) xor 0xe910bb9c.toInt())).intern(),
    val part8: String = String(decodeSegment7(2126440340 - 745717263 - 72)).intern(),
) {
    override fun toString(): String {
        val prefix = CharArray(51)
        // This is the seed for the whole prefix run. Both constants share the high byte 0x7f,
        // which cancels under XOR, and toChar keeps the low 16 bits of the Int result.
        prefix[38] = (0x7f0a xor 0x7f6b).toChar()
        // This line reads prefix[38], so the seed line must stay above it. XOR with the same mask
        // undoes itself, so prefix[38] is also prefix[1] xor 0x14.
        prefix[1] = (prefix[38].code xor 0x14).toChar()
        prefix[42] = (prefix[38].code xor 0xe).toChar()
        prefix[22] = (prefix[42].code xor 0x3b).toChar()
        prefix[24] = (prefix[1].code xor 0x12).toChar()
        prefix[41] = (prefix[24].code xor 0x24).toChar()
        prefix[27] = (prefix[42].code xor 0x1a).toChar()
        prefix[25] = (prefix[1].code xor 0x5d).toChar()
        // A zero mask copies the character unchanged, so positions 23 and 38 always hold the same
        // character.
        prefix[23] = (prefix[38].code xor 0).toChar()
        prefix[39] = (prefix[38].code xor 0x13).toChar()
        prefix[28] = (prefix[39].code xor 0x1f).toChar()
        prefix[33] = (prefix[41].code xor 8).toChar()
        // Because prefix[23] equals prefix[38], this is prefix[38] xor 4.
        prefix[8] = (prefix[23].code xor 4).toChar()
        prefix[48] = (prefix[25].code xor 0x4d).toChar()
        prefix[32] = (prefix[42].code xor 0xc).toChar()
        prefix[13] = (prefix[8].code xor 0x17).toChar()
        prefix[46] = (prefix[13].code xor 0x1b).toChar()
        prefix[21] = (prefix[33].code xor 0x3f).toChar()
        prefix[34] = (prefix[46].code xor 0xc).toChar()
        prefix[19] = (prefix[21].code xor 0x11).toChar()
        prefix[31] = (prefix[48].code xor 0xc).toChar()
        prefix[35] = (prefix[46].code xor 0x10).toChar()
        prefix[12] = (prefix[41].code xor 0x22).toChar()
        prefix[9] = (prefix[1].code xor 0xc).toChar()
        prefix[47] = (prefix[23].code xor 0xf).toChar()
        prefix[5] = (prefix[1].code xor 0x1c).toChar()
        prefix[6] = (prefix[47].code xor 0xd).toChar()
        prefix[44] = (prefix[22].code xor 0x20).toChar()
        prefix[0] = (prefix[22].code xor 0x1a).toChar()
        prefix[29] = (prefix[1].code xor 0x10).toChar()
        // Traced through the chain: prefix[8] is prefix[23] xor 4, and XOR with 4 again cancels
        // it. So position 45 ends up equal to positions 23 and 38.
        prefix[45] = (prefix[8].code xor 4).toChar()
        prefix[40] = (prefix[35].code xor 0x1d).toChar()
        prefix[49] = (prefix[31].code xor 0x1b).toChar()
        prefix[30] = (prefix[47].code xor 0x1c).toChar()
        prefix[11] = (prefix[34].code xor 0xa).toChar()
        prefix[17] = (prefix[39].code xor 0x21).toChar()
        prefix[36] = (prefix[32].code xor 1).toChar()
        prefix[18] = (prefix[25].code xor 0x7c).toChar()
        prefix[50] = (prefix[39].code xor 0x4f).toChar()
        prefix[15] = (prefix[35].code xor 0x2c).toChar()
        prefix[20] = (prefix[46].code xor 0x1a).toChar()
        prefix[14] = (prefix[21].code xor 0x10).toChar()
        prefix[10] = (prefix[17].code xor 0x31).toChar()
        prefix[2] = (prefix[41].code xor 0x2e).toChar()
        prefix[3] = (prefix[13].code xor 0x17).toChar()
        prefix[37] = (prefix[19].code xor 0xa).toChar()
        prefix[4] = (prefix[14].code xor 0x16).toChar()
        prefix[26] = (prefix[24].code xor 9).toChar()
        prefix[16] = (prefix[27].code xor 0x31).toChar()
        prefix[43] = (prefix[29].code xor 0xb).toChar()
        prefix[7] = (prefix[13].code xor 0x39).toChar()

        // This run is 16 characters long and is placed between part1 and part2. It follows the
        // same rule: each line may read only elements written above it.
        val separator2 = CharArray(16)
        // Both hex operands exceed Int range, so they are Long literals. Their equal upper bits
        // cancel under XOR. toInt and then toChar keep only the low 16 bits of what remains.
        separator2[8] = (0xffff89a2 xor 0xffff89c1).toInt().toChar()
        separator2[12] = (separator2[8].code xor 0x17).toChar()
        separator2[0] = (separator2[8].code xor 0x4f).toChar()
        separator2[2] = (separator2[12].code xor 0x1a).toChar()
        separator2[1] = (separator2[8].code xor 0x43).toChar()
        separator2[10] = (separator2[12].code xor 1).toChar()
        separator2[6] = (separator2[1].code xor 0x52).toChar()
        // A zero mask copies the character, so separator2[11] always equals separator2[12].
        separator2[11] = (separator2[12].code xor 0).toChar()
        separator2[13] = (separator2[11].code xor 0x1b).toChar()
        separator2[9] = (separator2[6].code xor 0x30).toChar()
        separator2[15] = (separator2[1].code xor 0x1d).toChar()
        separator2[7] = (separator2[8].code xor 0xa).toChar()
        separator2[14] = (separator2[6].code xor 0x1c).toChar()
        separator2[5] = (separator2[12].code xor 0x11).toChar()
        separator2[3] = (separator2[15].code xor 0x48).toChar()
        separator2[4] = (separator2[10].code xor 0x18).toChar()

        // This run is 14 characters long and goes between part2 and part3.
        val separator3 = CharArray(14)
        // The seed is built the same way as separator2's: the two Long literals share their upper
        // bits, and only the low 16 bits survive toInt and toChar.
        separator3[10] = (0xffffa714 xor 0xffffa760).toInt().toChar()
        separator3[0] = (separator3[10].code xor 0x58).toChar()
        // Traced: separator3[0] is separator3[10] xor 0x58, so this element is separator3[10] xor
        // (0x58 xor 0x42), which is separator3[10] xor 0x1a.
        separator3[12] = (separator3[0].code xor 0x42).toChar()
        separator3[8] = (separator3[10].code xor 1).toChar()
        separator3[7] = (separator3[8].code xor 0x37).toChar()
        separator3[9] = (separator3[7].code xor 0x36).toChar()
        separator3[2] = (separator3[0].code xor 0x49).toChar()
        separator3[3] = (separator3[10].code xor 6).toChar()
        separator3[1] = (separator3[8].code xor 0x55).toChar()
        separator3[13] = (separator3[9].code xor 0x49).toChar()
        separator3[6] = (separator3[13].code xor 0x58).toChar()
        separator3[5] = (separator3[3].code xor 1).toChar()
        separator3[4] = (separator3[2].code xor 4).toChar()
        separator3[11] = (separator3[5].code xor 0x1c).toChar()

        // This run is 22 characters long and goes between part3 and part4.
        val separator4 = CharArray(22)
        // Both constants fit in an Int, so no Long-to-Int step is needed here, unlike the
        // neighbouring separators.
        separator4[21] = (0x42f5 xor 0x42c8).toChar()
        separator4[8] = (separator4[21].code xor 0x50).toChar()
        separator4[2] = (separator4[21].code xor 0x4e).toChar()
        separator4[3] = (separator4[8].code xor 0x18).toChar()
        separator4[19] = (separator4[2].code xor 0x1c).toChar()
        separator4[16] = (separator4[8].code xor 0x18).toChar()
        separator4[13] = (separator4[3].code xor 7).toChar()
        separator4[9] = (separator4[19].code xor 0xa).toChar()
        separator4[18] = (separator4[21].code xor 0x49).toChar()
        separator4[7] = (separator4[8].code xor 8).toChar()
        separator4[10] = (separator4[13].code xor 0x1c).toChar()
        separator4[20] = (separator4[2].code xor 0x1d).toChar()
        separator4[4] = (separator4[19].code xor 0x1f).toChar()
        separator4[12] = (separator4[2].code xor 0x12).toChar()
        separator4[17] = (separator4[12].code xor 0x15).toChar()
        separator4[0] = (separator4[17].code xor 0x58).toChar()
        separator4[15] = (separator4[10].code xor 0x2c).toChar()
        // A zero mask copies the character, so positions 11 and 18 match.
        separator4[11] = (separator4[18].code xor 0).toChar()
        separator4[6] = (separator4[0].code xor 0x40).toChar()
        separator4[5] = (separator4[9].code xor 0x15).toChar()
        separator4[14] = (separator4[16].code xor 0xc).toChar()
        separator4[1] = (separator4[8].code xor 0x4d).toChar()

        // This run is 20 characters long and goes between part4 and part5.
        val separator5 = CharArray(20)
        // The seed comes from two Long literals with equal upper bits, narrowed to the low 16
        // bits.
        separator5[18] = (0xffff8ea7 xor 0xffff8ec9).toInt().toChar()
        separator5[7] = (separator5[18].code xor 6).toChar()
        separator5[15] = (separator5[7].code xor 0x1c).toChar()
        separator5[0] = (separator5[18].code xor 0x42).toChar()
        separator5[1] = (separator5[15].code xor 0x54).toChar()
        separator5[3] = (separator5[18].code xor 2).toChar()
        separator5[5] = (separator5[1].code xor 0x43).toChar()
        separator5[9] = (separator5[1].code xor 0x4c).toChar()
        separator5[6] = (separator5[1].code xor 0x45).toChar()
        separator5[13] = (separator5[18].code xor 0x2c).toChar()
        separator5[16] = (separator5[9].code xor 0x18).toChar()
        separator5[8] = (separator5[18].code xor 1).toChar()
        separator5[14] = (separator5[18].code xor 0x1b).toChar()
        separator5[10] = (separator5[8].code xor 0xb).toChar()
        separator5[19] = (separator5[8].code xor 0x52).toChar()
        separator5[2] = (separator5[3].code xor 0x1c).toChar()
        separator5[12] = (separator5[15].code xor 6).toChar()
        separator5[4] = (separator5[6].code xor 4).toChar()
        separator5[17] = (separator5[1].code xor 0x4f).toChar()
        separator5[11] = (separator5[1].code xor 0x45).toChar()

        // This run is 23 characters long and goes between part5 and part6.
        val separator6 = CharArray(23)
        // The seed is built from Long literals whose upper bits cancel under XOR.
        separator6[8] = (0xffff9b9e xor 0xffff9bff).toInt().toChar()
        separator6[10] = (separator6[8].code xor 0x22).toChar()
        separator6[7] = (separator6[10].code xor 0x2d).toChar()
        separator6[11] = (separator6[7].code xor 0xf).toChar()
        separator6[12] = (separator6[11].code xor 0xf).toChar()
        separator6[22] = (separator6[11].code xor 0x5c).toChar()
        separator6[1] = (separator6[7].code xor 0x4e).toChar()
        separator6[17] = (separator6[11].code xor 0x14).toChar()
        separator6[13] = (separator6[10].code xor 0x20).toChar()
        separator6[18] = (separator6[10].code xor 0x37).toChar()
        separator6[6] = (separator6[8].code xor 8).toChar()
        separator6[9] = (separator6[6].code xor 5).toChar()
        separator6[19] = (separator6[17].code xor 1).toChar()
        separator6[15] = (separator6[11].code xor 0xd).toChar()
        separator6[20] = (separator6[10].code xor 0x2c).toChar()
        separator6[14] = (separator6[13].code xor 6).toChar()
        separator6[4] = (separator6[14].code xor 0x17).toChar()
        separator6[0] = (separator6[10].code xor 0x6f).toChar()
        separator6[16] = (separator6[1].code xor 0x62).toChar()
        separator6[3] = (separator6[7].code xor 0xb).toChar()
        separator6[2] = (separator6[0].code xor 0x58).toChar()
        separator6[21] = (separator6[14].code xor 0xb).toChar()
        separator6[5] = (separator6[17].code xor 0x18).toChar()

        // This run is 22 characters long and goes between part6 and part7.
        val separator7 = CharArray(22)
        // This is the seed for separator7. Every other element of this run is this character XORed
        // with a fixed mask accumulated along its chain.
        separator7[7] = (0xffffefdf xor 0xffffefb1).toInt().toChar()
        separator7[6] = (separator7[7].code xor 7).toChar()
        separator7[1] = (separator7[6].code xor 0x49).toChar()
        separator7[19] = (separator7[6].code xor 6).toChar()
        separator7[13] = (separator7[19].code xor 0x1c).toChar()
        separator7[17] = (separator7[13].code xor 7).toChar()
        separator7[16] = (separator7[17].code xor 1).toChar()
        separator7[3] = (separator7[7].code xor 0xb).toChar()
        separator7[2] = (separator7[7].code xor 0x1a).toChar()
        separator7[4] = (separator7[16].code xor 7).toChar()
        separator7[15] = (separator7[13].code xor 0x31).toChar()
        separator7[18] = (separator7[1].code xor 0x54).toChar()
        separator7[20] = (separator7[6].code xor 7).toChar()
        separator7[12] = (separator7[17].code xor 0x15).toChar()
        separator7[5] = (separator7[1].code xor 0x4d).toChar()
        // Zero masks make two copies here: this line and the next give separator7[8] the value of
        // separator7[12], and separator7[14] the value of separator7[3].
        separator7[8] = (separator7[12].code xor 0).toChar()
        separator7[14] = (separator7[3].code xor 0).toChar()
        separator7[21] = (separator7[13].code xor 0x4e).toChar()
        separator7[10] = (separator7[2].code xor 0x31).toChar()
        separator7[9] = (separator7[21].code xor 0x51).toChar()
        separator7[0] = (separator7[8].code xor 0x4d).toChar()
        separator7[11] = (separator7[18].code xor 6).toChar()

        // This run is 24 characters long and goes between part7 and part8.
        val separator8 = CharArray(24)
        // The seed comes from Long literals with equal upper bits. Only the low 16 bits reach the
        // character.
        separator8[4] = (0xfffffb3e xor 0xfffffb4c).toInt().toChar()
        separator8[22] = (separator8[4].code xor 0x1c).toChar()
        separator8[10] = (separator8[22].code xor 0x3d).toChar()
        separator8[13] = (separator8[22].code xor 0xd).toChar()
        separator8[6] = (separator8[22].code xor 7).toChar()
        separator8[8] = (separator8[6].code xor 8).toChar()
        separator8[2] = (separator8[22].code xor 0x1a).toChar()
        separator8[5] = (separator8[8].code xor 0xc).toChar()
        separator8[21] = (separator8[5].code xor 2).toChar()
        separator8[14] = (separator8[10].code xor 0x36).toChar()
        separator8[7] = (separator8[21].code xor 1).toChar()
        separator8[18] = (separator8[14].code xor 0x10).toChar()
        separator8[3] = (separator8[2].code xor 0x11).toChar()
        separator8[11] = (separator8[22].code xor 0x1b).toChar()
        separator8[20] = (separator8[6].code xor 0x1d).toChar()
        separator8[1] = (separator8[3].code xor 0x45).toChar()
        separator8[17] = (separator8[1].code xor 0x62).toChar()
        separator8[19] = (separator8[18].code xor 1).toChar()
        separator8[16] = (separator8[1].code xor 0x53).toChar()
        separator8[0] = (separator8[7].code xor 0x42).toChar()
        separator8[12] = (separator8[21].code xor 0xc).toChar()
        separator8[15] = (separator8[22].code xor 0x1d).toChar()
        separator8[9] = (separator8[21].code xor 3).toChar()
        separator8[23] = (separator8[9].code xor 0x51).toChar()

        // The closing run is a single character built directly, with no chain. It is appended
        // after part8.
        val suffix = charArrayOf((0xffffcf58 xor 0xffffcf71).toInt().toChar())

        // Each run is interned, so repeated calls reuse the pooled String for each run. The joined
        // result is still a new String on every call. Because the parts are inserted verbatim, an
        // empty part simply leaves two runs adjacent.
        return String(prefix).intern() + part1 +
            String(separator2).intern() + part2 +
            String(separator3).intern() + part3 +
            String(separator4).intern() + part4 +
            String(separator5).intern() + part5 +
            String(separator6).intern() + part6 +
            String(separator7).intern() + part7 +
            String(separator8).intern() + part8 +
            String(suffix).intern()
    }

    /**
     * Two instances are equal only when all eight parts are equal as strings. Interning is not
     * needed for this, because != compares String content, not identity.
     */
    override fun equals(other: Any?): Boolean {
        // An identity match skips the eight string comparisons.
        if (this === other) return true
        // The class is not declared open, so no subclass can exist. The is-check therefore keeps
        // equals symmetric, and a null argument fails here.
        if (other !is NumericKeyboardUDSTestTag) return false
        // The checks run from part1 to part8 and stop at the first mismatch. Unequal instances
        // that differ early are rejected with fewer string comparisons.
        if (part1 != other.part1) return false
        if (part2 != other.part2) return false
        if (part3 != other.part3) return false
        if (part4 != other.part4) return false
        if (part5 != other.part5) return false
        if (part6 != other.part6) return false
        if (part7 != other.part7) return false
        if (part8 != other.part8) return false

        // Reached only when all eight parts matched.
        return true
    }

    /**
     * This is the usual polynomial hash over the parts in the same order equals checks them, so
     * equal instances always hash alike. Reordering the steps would change the value but not break
     * that rule.
     */
    override fun hashCode(): Int {
        // The hash starts from part1's hash rather than from zero or a prime.
        var result = part1.hashCode()
        // Worked example: with part1.hashCode() = 1 and part2.hashCode() = 2, this gives 31 * 1 +
        // 2 = 33. Int multiplication wraps on overflow without an exception.
        result = 31 * result + part2.hashCode()
        result = 31 * result + part3.hashCode()
        result = 31 * result + part4.hashCode()
        result = 31 * result + part5.hashCode()
        result = 31 * result + part6.hashCode()
        result = 31 * result + part7.hashCode()
        result = 31 * result + part8.hashCode()
        // The result reflects all eight parts.
        return result
    }
    /**
     * Constructor default arguments cannot reach instance members, so the decoders live in the
     * companion. Being private, they are reachable only from this class.
     */
    companion object {

        // Each decoder rebuilds an encoded default tag value from the given key.
        private fun decodeSegment1(input: Int): CharArray {
            // The result is 43 characters long. Every element is the seed XORed with a fixed mask
            // collected along its chain, so it equals the key's low 16 bits XORed with a
            // per-position constant.
            val arr = CharArray(43)
            // The Int XOR keeps all key bits, but toChar keeps only the low 16. Keys that differ
            // only above bit 15 therefore produce the same array.
            arr[39] = (0x3467 xor input).toChar()
            arr[15] = (arr[39].code xor 0x16).toChar()
            arr[17] = (arr[15].code xor 3).toChar()
            arr[0] = (arr[17].code xor 0x14).toChar()
            arr[22] = (arr[0].code xor 0x10).toChar()
            // Traced: arr[17] is arr[15] xor 3, so XOR with 3 again makes arr[37] equal to
            // arr[15].
            arr[37] = (arr[17].code xor 3).toChar()
            arr[42] = (arr[17].code xor 0xf).toChar()
            arr[11] = (arr[22].code xor 0x3a).toChar()
            // arr[15] is arr[39] xor 0x16, so this element equals arr[39].
            arr[40] = (arr[15].code xor 0x16).toChar()
            arr[2] = (arr[37].code xor 0x11).toChar()
            arr[41] = (arr[42].code xor 1).toChar()
            arr[12] = (arr[11].code xor 0x34).toChar()
            arr[31] = (arr[15].code xor 3).toChar()
            arr[35] = (arr[42].code xor 2).toChar()
            arr[16] = (arr[39].code xor 0x1b).toChar()
            arr[34] = (arr[37].code xor 7).toChar()
            // arr[0] was also set to arr[17] xor 0x14, so positions 0 and 5 always match.
            arr[5] = (arr[17].code xor 0x14).toChar()
            arr[3] = (arr[42].code xor 0x31).toChar()
            arr[28] = (arr[15].code xor 0xe).toChar()
            arr[1] = (arr[35].code xor 8).toChar()
            arr[26] = (arr[16].code xor 1).toChar()
            arr[20] = (arr[39].code xor 0x2b).toChar()
            arr[4] = (arr[39].code xor 0x1a).toChar()
            arr[18] = (arr[37].code xor 0x10).toChar()
            arr[25] = (arr[17].code xor 8).toChar()
            arr[21] = (arr[12].code xor 0x1f).toChar()
            arr[8] = (arr[22].code xor 0x17).toChar()
            arr[27] = (arr[41].code xor 0xe).toChar()
            arr[13] = (arr[12].code xor 0xe).toChar()
            arr[33] = (arr[39].code xor 0x17).toChar()
            arr[38] = (arr[21].code xor 1).toChar()
            arr[7] = (arr[41].code xor 0xa).toChar()
            arr[36] = (arr[7].code xor 0x3a).toChar()
            arr[19] = (arr[22].code xor 1).toChar()
            arr[32] = (arr[37].code xor 0xc).toChar()
            arr[10] = (arr[8].code xor 0x11).toChar()
            arr[24] = (arr[34].code xor 8).toChar()
            arr[6] = (arr[15].code xor 0xf).toChar()
            arr[14] = (arr[20].code xor 0x26).toChar()
            arr[23] = (arr[36].code xor 0x2d).toChar()
            arr[29] = (arr[31].code xor 0x3e).toChar()
            arr[9] = (arr[3].code xor 0x36).toChar()
            arr[30] = (arr[1].code xor 7).toChar()
            return arr
        }

        /**
         * The result is 33 characters long and supplies part3's default. The fixed order matters:
         * each line reads only elements already filled.
         */
        private fun decodeSegment2(input: Int): CharArray {
            val arr = CharArray(33)
            // The constant is narrowed with toInt so the XOR is Int with Int. toChar then keeps
            // the low 16 bits, so the constant's upper bits never reach the result.
            arr[14] = (0xffff8bad.toInt() xor input).toChar()
            arr[18] = (arr[14].code xor 0xb).toChar()
            arr[7] = (arr[14].code xor 0x1c).toChar()
            arr[4] = (arr[18].code xor 0x1c).toChar()
            arr[32] = (arr[14].code xor 0x17).toChar()
            arr[5] = (arr[7].code xor 0x10).toChar()
            arr[15] = (arr[5].code xor 0x17).toChar()
            arr[27] = (arr[4].code xor 0xc).toChar()
            arr[12] = (arr[18].code xor 0x19).toChar()
            arr[11] = (arr[7].code xor 0x3a).toChar()
            arr[19] = (arr[18].code xor 0x16).toChar()
            arr[23] = (arr[32].code xor 0xf).toChar()
            arr[31] = (arr[19].code xor 0xb).toChar()
            arr[16] = (arr[15].code xor 0xd).toChar()
            arr[29] = (arr[5].code xor 1).toChar()
            arr[13] = (arr[31].code xor 0xa).toChar()
            arr[25] = (arr[4].code xor 0xb).toChar()
            arr[3] = (arr[27].code xor 0x3d).toChar()
            arr[20] = (arr[14].code xor 0x26).toChar()
            arr[1] = (arr[7].code xor 1).toChar()
            arr[26] = (arr[16].code xor 0x30).toChar()
            arr[30] = (arr[15].code xor 0x16).toChar()
            arr[21] = (arr[16].code xor 0xa).toChar()
            arr[6] = (arr[18].code xor 0x1f).toChar()
            arr[22] = (arr[26].code xor 0x2d).toChar()
            arr[17] = (arr[16].code xor 0xe).toChar()
            arr[8] = (arr[3].code xor 0x2d).toChar()
            arr[9] = (arr[16].code xor 6).toChar()
            arr[2] = (arr[5].code xor 6).toChar()
            arr[10] = (arr[23].code xor 2).toChar()
            arr[24] = (arr[1].code xor 0x17).toChar()
            arr[28] = (arr[21].code xor 0x10).toChar()
            arr[0] = (arr[29].code xor 1).toChar()
            return arr
        }

        /**
         * The result is 31 characters long and supplies part1's default. It is seeded at index 24.
         */
        private fun decodeSegment3(input: Int): CharArray {
            val arr = CharArray(31)
            // Only the low 16 bits of the XOR survive toChar.
            arr[24] = (0x5735 xor input).toChar()
            arr[14] = (arr[24].code xor 0x12).toChar()
            arr[30] = (arr[24].code xor 0xf).toChar()
            arr[27] = (arr[14].code xor 0x16).toChar()
            arr[29] = (arr[24].code xor 5).toChar()
            arr[26] = (arr[30].code xor 0x16).toChar()
            arr[8] = (arr[27].code xor 0x1d).toChar()
            arr[15] = (arr[27].code xor 0xd).toChar()
            arr[2] = (arr[14].code xor 0xa).toChar()
            arr[21] = (arr[14].code xor 0x1b).toChar()
            arr[10] = (arr[8].code xor 0x11).toChar()
            arr[12] = (arr[8].code xor 0x19).toChar()
            // The zero mask copies the character, so arr[16] equals arr[27].
            arr[16] = (arr[27].code xor 0).toChar()
            arr[22] = (arr[10].code xor 2).toChar()
            arr[3] = (arr[22].code xor 0x3e).toChar()
            // arr[22] was also arr[10] xor 2, so positions 17 and 22 match. As a further result,
            // arr[3] and arr[11], both arr[22] xor 0x3e, match too.
            arr[17] = (arr[10].code xor 2).toChar()
            arr[23] = (arr[30].code xor 7).toChar()
            arr[13] = (arr[22].code xor 4).toChar()
            arr[0] = (arr[23].code xor 0x16).toChar()
            arr[25] = (arr[12].code xor 0xc).toChar()
            arr[19] = (arr[14].code xor 0x1d).toChar()
            arr[1] = (arr[15].code xor 6).toChar()
            arr[28] = (arr[10].code xor 0x16).toChar()
            arr[5] = (arr[1].code xor 0x11).toChar()
            arr[6] = (arr[10].code xor 0xe).toChar()
            arr[20] = (arr[10].code xor 0x3c).toChar()
            arr[7] = (arr[30].code xor 1).toChar()
            arr[9] = (arr[30].code xor 0xd).toChar()
            arr[11] = (arr[22].code xor 0x3e).toChar()
            arr[18] = (arr[15].code xor 0x10).toChar()
            arr[4] = (arr[12].code xor 5).toChar()
            return arr
        }

        /**
         * The result is 35 characters long and supplies part2's default. It is seeded at index 27,
         * and each later line reads only earlier-filled elements.
         */
        private fun decodeSegment4(input: Int): CharArray {
            val arr = CharArray(35)
            // toInt turns the Long literal into an Int before the XOR. Only the low 16 bits reach
            // the character.
            arr[27] = (0xffff99e3.toInt() xor input).toChar()
            arr[12] = (arr[27].code xor 8).toChar()
            arr[26] = (arr[27].code xor 0xa).toChar()
            arr[16] = (arr[27].code xor 0xc).toChar()
            arr[5] = (arr[26].code xor 0x1c).toChar()
            arr[28] = (arr[12].code xor 0x34).toChar()
            arr[11] = (arr[16].code xor 0x30).toChar()
            arr[3] = (arr[26].code xor 0x36).toChar()
            arr[33] = (arr[12].code xor 4).toChar()
            arr[30] = (arr[11].code xor 0x2a).toChar()
            arr[23] = (arr[11].code xor 0x32).toChar()
            arr[6] = (arr[5].code xor 0x18).toChar()
            arr[15] = (arr[30].code xor 0x17).toChar()
            arr[4] = (arr[5].code xor 0x1b).toChar()
            arr[24] = (arr[23].code xor 8).toChar()
            arr[20] = (arr[27].code xor 0x3c).toChar()
            // The zero mask makes arr[0] a copy of arr[30].
            arr[0] = (arr[30].code xor 0).toChar()
            arr[1] = (arr[4].code xor 0xa).toChar()
            arr[8] = (arr[27].code xor 0x11).toChar()
            arr[10] = (arr[6].code xor 0xe).toChar()
            arr[29] = (arr[4].code xor 0xc).toChar()
            arr[7] = (arr[15].code xor 7).toChar()
            arr[34] = (arr[10].code xor 0xd).toChar()
            arr[21] = (arr[23].code xor 3).toChar()
            arr[13] = (arr[34].code xor 0xb).toChar()
            arr[14] = (arr[23].code xor 0x14).toChar()
            arr[25] = (arr[4].code xor 0x1c).toChar()
            arr[19] = (arr[14].code xor 0x1d).toChar()
            arr[18] = (arr[3].code xor 0x2d).toChar()
            arr[17] = (arr[34].code xor 0xf).toChar()
            arr[9] = (arr[8].code xor 0x1b).toChar()
            arr[31] = (arr[14].code xor 0xd).toChar()
            arr[22] = (arr[18].code xor 7).toChar()
            arr[32] = (arr[24].code xor 0x11).toChar()
            arr[2] = (arr[7].code xor 0x16).toChar()
            return arr
        }

        /**
         * The result is 39 characters long and supplies part5's default. It is seeded at index 24.
         */
        private fun decodeSegment5(input: Int): CharArray {
            val arr = CharArray(39)
            // Only the low 16 bits of the XOR survive toChar, so the constant's upper bits play no
            // part.
            arr[24] = (0xffff984a.toInt() xor input).toChar()
            arr[23] = (arr[24].code xor 2).toChar()
            // The same source and mask as the line above, so arr[17] and arr[23] always match.
            arr[17] = (arr[24].code xor 2).toChar()
            arr[1] = (arr[17].code xor 5).toChar()
            arr[8] = (arr[24].code xor 0x11).toChar()
            arr[3] = (arr[1].code xor 0x3b).toChar()
            arr[28] = (arr[17].code xor 0xd).toChar()
            arr[19] = (arr[3].code xor 0x3b).toChar()
            arr[18] = (arr[3].code xor 0x2d).toChar()
            arr[30] = (arr[24].code xor 6).toChar()
            arr[36] = (arr[24].code xor 0x17).toChar()
            arr[11] = (arr[28].code xor 0x33).toChar()
            arr[37] = (arr[19].code xor 0xb).toChar()
            arr[21] = (arr[28].code xor 0x1c).toChar()
            arr[29] = (arr[21].code xor 0x14).toChar()
            // Traced: arr[30] is arr[24] xor 6, so XOR with 6 again makes arr[10] equal to the
            // seed arr[24].
            arr[10] = (arr[30].code xor 6).toChar()
            arr[38] = (arr[37].code xor 1).toChar()
            arr[9] = (arr[17].code xor 8).toChar()
            arr[14] = (arr[29].code xor 0x1d).toChar()
            arr[33] = (arr[18].code xor 0x10).toChar()
            arr[6] = (arr[23].code xor 0xc).toChar()
            arr[5] = (arr[18].code xor 7).toChar()
            // It matches arr[5] on the line above, since both are arr[18] xor 7.
            arr[34] = (arr[18].code xor 7).toChar()
            arr[26] = (arr[9].code xor 1).toChar()
            arr[25] = (arr[24].code xor 6).toChar()
            arr[20] = (arr[24].code xor 0x3c).toChar()
            arr[22] = (arr[23].code xor 0xd).toChar()
            arr[13] = (arr[18].code xor 0x17).toChar()
            arr[7] = (arr[29].code xor 1).toChar()
            arr[4] = (arr[6].code xor 3).toChar()
            arr[2] = (arr[4].code xor 0x1d).toChar()
            arr[0] = (arr[30].code xor 0x10).toChar()
            arr[12] = (arr[22].code xor 7).toChar()
            arr[35] = (arr[14].code xor 0xd).toChar()
            arr[15] = (arr[37].code xor 0xd).toChar()
            arr[27] = (arr[33].code xor 0xd).toChar()
            arr[31] = (arr[3].code xor 0x2d).toChar()
            arr[16] = (arr[18].code xor 0x1d).toChar()
            arr[32] = (arr[11].code xor 0).toChar()
            return arr
        }

        /**
         * The result is 42 characters long and supplies part7's default. It is seeded at index 29.
         */
        private fun decodeSegment6(input: Int): CharArray {
            val arr = CharArray(42)
            // The seed keeps only the low 16 bits of the XOR of this constant and the key.
            arr[29] = (0xffffccfc.toInt() xor input).toChar()
            arr[1] = (arr[29].code xor 0x3b).toChar()
            arr[37] = (arr[29].code xor 0x2a).toChar()
            arr[7] = (arr[1].code xor 1).toChar()
            arr[40] = (arr[37].code xor 0x1a).toChar()
            // A zero mask copies the seed, so arr[35] equals arr[29]. On the same rule, arr[0]
            // copies arr[37].
            arr[35] = (arr[29].code xor 0).toChar()
            arr[27] = (arr[29].code xor 0x3e).toChar()
            arr[15] = (arr[35].code xor 0x3d).toChar()
            arr[2] = (arr[1].code xor 0x17).toChar()
            arr[0] = (arr[37].code xor 0).toChar()
            arr[9] = (arr[2].code xor 0x1a).toChar()
            arr[32] = (arr[7].code xor 4).toChar()
            arr[33] = (arr[9].code xor 0x1a).toChar()
            arr[11] = (arr[27].code xor 0x3e).toChar()
            arr[30] = (arr[32].code xor 4).toChar()
            arr[3] = (arr[33].code xor 0x2c).toChar()
            arr[8] = (arr[15].code xor 0x10).toChar()
            arr[22] = (arr[7].code xor 0).toChar()
            arr[21] = (arr[40].code xor 0x1b).toChar()
            arr[39] = (arr[15].code xor 0x16).toChar()
            arr[10] = (arr[30].code xor 6).toChar()
            arr[5] = (arr[10].code xor 0x16).toChar()
            arr[6] = (arr[15].code xor 0xf).toChar()
            arr[26] = (arr[2].code xor 0x1d).toChar()
            arr[19] = (arr[9].code xor 0xd).toChar()
            arr[14] = (arr[35].code xor 0x26).toChar()
            arr[25] = (arr[35].code xor 0x36).toChar()
            arr[28] = (arr[26].code xor 2).toChar()
            arr[20] = (arr[7].code xor 0x3a).toChar()
            arr[24] = (arr[28].code xor 1).toChar()
            arr[12] = (arr[22].code xor 0xe).toChar()
            arr[34] = (arr[32].code xor 4).toChar()
            arr[17] = (arr[10].code xor 2).toChar()
            arr[16] = (arr[14].code xor 0x16).toChar()
            arr[38] = (arr[14].code xor 0xd).toChar()
            arr[41] = (arr[29].code xor 0x31).toChar()
            arr[4] = (arr[26].code xor 0).toChar()
            arr[18] = (arr[28].code xor 0x1e).toChar()
            arr[23] = (arr[3].code xor 0x2d).toChar()
            arr[36] = (arr[14].code xor 0x1b).toChar()
            arr[13] = (arr[36].code xor 7).toChar()
            arr[31] = (arr[15].code xor 0x10).toChar()
            return arr
        }

        /**
         * The result is 44 characters long and supplies part8's default. It is seeded at index 36.
         */
        private fun decodeSegment7(input: Int): CharArray {
            val arr = CharArray(44)
            // Only the low 16 bits of the XOR become the seed character.
            arr[36] = (0x294e xor input).toChar()
            arr[13] = (arr[36].code xor 0x16).toChar()
            arr[30] = (arr[36].code xor 0).toChar()
            // Same source and mask as arr[13], so positions 13 and 22 match. arr[30], copied with
            // a zero mask, equals the seed itself.
            arr[22] = (arr[36].code xor 0x16).toChar()
            arr[10] = (arr[30].code xor 0x10).toChar()
            arr[1] = (arr[13].code xor 1).toChar()
            arr[35] = (arr[1].code xor 0x17).toChar()
            arr[16] = (arr[36].code xor 0x1c).toChar()
            arr[43] = (arr[16].code xor 1).toChar()
            arr[0] = (arr[13].code xor 0x10).toChar()
            arr[17] = (arr[13].code xor 4).toChar()
            arr[6] = (arr[1].code xor 9).toChar()
            arr[39] = (arr[43].code xor 0x1b).toChar()
            arr[21] = (arr[16].code xor 0x1b).toChar()
            arr[7] = (arr[43].code xor 0xb).toChar()
            arr[37] = (arr[39].code xor 0x2a).toChar()
            arr[41] = (arr[36].code xor 7).toChar()
            arr[34] = (arr[0].code xor 0x10).toChar()
            arr[28] = (arr[41].code xor 0x18).toChar()
            arr[8] = (arr[30].code xor 1).toChar()
            arr[40] = (arr[35].code xor 7).toChar()
            arr[31] = (arr[16].code xor 0x1a).toChar()
            arr[25] = (arr[10].code xor 0xa).toChar()
            arr[19] = (arr[25].code xor 0xd).toChar()
            arr[26] = (arr[16].code xor 1).toChar()
            arr[11] = (arr[39].code xor 0x2a).toChar()
            arr[12] = (arr[34].code xor 0xe).toChar()
            arr[3] = (arr[36].code xor 0x2c).toChar()
            arr[20] = (arr[22].code xor 0x3a).toChar()
            arr[42] = (arr[17].code xor 0xe).toChar()
            arr[5] = (arr[11].code xor 0x2a).toChar()
            arr[18] = (arr[5].code xor 7).toChar()
            arr[14] = (arr[12].code xor 0x12).toChar()
            arr[32] = (arr[1].code xor 7).toChar()
            arr[4] = (arr[32].code xor 0xd).toChar()
            arr[23] = (arr[16].code xor 0x1d).toChar()
            arr[38] = (arr[22].code xor 7).toChar()
            arr[9] = (arr[36].code xor 0x1a).toChar()
            arr[27] = (arr[11].code xor 0x3e).toChar()
            arr[2] = (arr[39].code xor 6).toChar()
            arr[24] = (arr[42].code xor 2).toChar()
            arr[15] = (arr[25].code xor 0xb).toChar()
            // It matches arr[32], since both are arr[1] xor 7.
            arr[33] = (arr[1].code xor 7).toChar()
            arr[29] = (arr[10].code xor 0x3c).toChar()
            return arr
        }

        /**
         * The result is 41 characters long and supplies part4's default. It is seeded at index 33.
         */
        private fun decodeSegment8(input: Int): CharArray {
            val arr = CharArray(41)
            // Only the low 16 bits of the XOR are kept by toChar.
            arr[33] = (0x69b xor input).toChar()
            // The zero mask copies the seed, so arr[14] equals arr[33]. Later chains read arr[14]
            // in its place.
            arr[14] = (arr[33].code xor 0).toChar()
            arr[13] = (arr[14].code xor 0x1c).toChar()
            arr[0] = (arr[33].code xor 0xc).toChar()
            arr[5] = (arr[13].code xor 0x10).toChar()
            arr[36] = (arr[14].code xor 0xc).toChar()
            arr[1] = (arr[14].code xor 0x1d).toChar()
            arr[23] = (arr[36].code xor 5).toChar()
            arr[34] = (arr[1].code xor 0x3b).toChar()
            arr[40] = (arr[14].code xor 0x17).toChar()
            arr[32] = (arr[36].code xor 7).toChar()
            arr[15] = (arr[1].code xor 6).toChar()
            arr[39] = (arr[36].code xor 0x1a).toChar()
            arr[17] = (arr[1].code xor 5).toChar()
            arr[29] = (arr[13].code xor 0xb).toChar()
            arr[7] = (arr[1].code xor 1).toChar()
            arr[2] = (arr[15].code xor 0x11).toChar()
            arr[38] = (arr[39].code xor 0x1b).toChar()
            arr[27] = (arr[34].code xor 0x32).toChar()
            arr[9] = (arr[14].code xor 0x10).toChar()
            arr[30] = (arr[9].code xor 0x1d).toChar()
            arr[8] = (arr[23].code xor 2).toChar()
            arr[21] = (arr[5].code xor 6).toChar()
            arr[3] = (arr[8].code xor 0x2d).toChar()
            arr[25] = (arr[40].code xor 2).toChar()
            // The zero mask makes arr[35] a copy of arr[15].
            arr[35] = (arr[15].code xor 0).toChar()
            arr[24] = (arr[30].code xor 4).toChar()
            // arr[32] was also arr[36] xor 7, so positions 18 and 32 match.
            arr[18] = (arr[36].code xor 7).toChar()
            arr[12] = (arr[17].code xor 0xa).toChar()
            arr[26] = (arr[3].code xor 0x3a).toChar()
            arr[20] = (arr[36].code xor 0x2a).toChar()
            arr[10] = (arr[5].code xor 0x16).toChar()
            arr[11] = (arr[30].code xor 0x2b).toChar()
            arr[19] = (arr[0].code xor 0x11).toChar()
            arr[31] = (arr[14].code xor 0x18).toChar()
            arr[4] = (arr[24].code xor 0x1e).toChar()
            arr[22] = (arr[4].code xor 0x1b).toChar()
            arr[16] = (arr[27].code xor 2).toChar()
            arr[6] = (arr[23].code xor 0x1d).toChar()
            arr[28] = (arr[1].code xor 1).toChar()
            arr[37] = (arr[8].code xor 6).toChar()
            return arr
        }

    }
}
