/*
 * Holds one price program entry from a response: twelve nullable fields, including a BigDecimal
 * price and a list of PriceProgramBullet values. The only custom logic is toString. It rebuilds
 * twelve label strings from character arrays on every call, then joins each label with its field
 * value in declaration order. Instances are immutable and share no state, so no call order is
 * required.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.api.model.priceprogram.PriceProgramBullet
import java.math.BigDecimal

/**
 * As a data class, equals, hashCode, copy and componentN are generated from these twelve
 * constructor properties in the order they are declared. Every property is nullable and nothing is
 * validated, so any field may be absent. The price comparison inside equals uses
 * BigDecimal.equals, which counts scale, so 1.0 and 1.00 make two otherwise identical instances
 * unequal.
 */
data class PriceProgramObjectResponse(
    val displayAsTile: Boolean?,
    val priceProgramName: String?,
    val priceProgramCode: String?,
    val priceProgramDescription: String?,
    val validFrom: String?,
    val validTo: String?,
    val priceListLink: String?,
    val price: BigDecimal?,
    val tooltipName: String?,
    val tooltipHeader: String?,
    val tooltipText: String?,
    val bullets: List<PriceProgramBullet>?,
) {
    // Label strings are assembled at runtime from XOR-encoded characters.
    override fun toString(): String {
        val beforeDisplayAsTile = run {
            val chars = CharArray(41)
            // Both literals are Long because they exceed Int range. Their shared upper bits cancel
            // in the XOR. toInt() then toChar() keeps the low 16 bits as a UTF-16 code unit.
            chars[16] = (0xffffcf89 xor 0xffffcfea).toInt().toChar()
            chars[38] = (chars[16].code xor 0xf).toChar()
            chars[8] = (chars[38].code xor 0xb).toChar()
            chars[12] = (chars[8].code xor 0x28).toChar()
            chars[31] = (chars[12].code xor 0x23).toChar()
            chars[39] = (chars[8].code xor 2).toChar()
            chars[5] = (chars[16].code xor 0x33).toChar()
            chars[2] = (chars[12].code xor 0x26).toChar()
            chars[34] = (chars[2].code xor 0x28).toChar()
            chars[22] = (chars[31].code xor 3).toChar()
            chars[28] = (chars[38].code xor 5).toChar()
            chars[27] = (chars[31].code xor 8).toChar()
            chars[4] = (chars[16].code xor 6).toChar()
            chars[21] = (chars[34].code xor 0x31).toChar()
            chars[11] = (chars[12].code xor 0x22).toChar()
            // XOR with 0 copies chars[4] unchanged, so slots 4 and 15 always hold the same
            // character.
            chars[15] = (chars[4].code xor 0).toChar()
            chars[32] = (chars[22].code xor 0xe).toChar()
            chars[30] = (chars[8].code xor 0x17).toChar()
            chars[29] = (chars[27].code xor 0x17).toChar()
            chars[9] = (chars[16].code xor 0x11).toChar()
            chars[0] = (chars[21].code xor 0x20).toChar()
            chars[35] = (chars[29].code xor 0).toChar()
            chars[7] = (chars[15].code xor 0xa).toChar()
            chars[18] = (chars[7].code xor 0x3d).toChar()
            chars[19] = (chars[2].code xor 0xc).toChar()
            chars[37] = (chars[21].code xor 0x19).toChar()
            chars[14] = (chars[30].code xor 0x1a).toChar()
            chars[23] = (chars[34].code xor 0x2f).toChar()
            chars[3] = (chars[18].code xor 0x31).toChar()
            chars[1] = (chars[22].code xor 0x1d).toChar()
            chars[36] = (chars[11].code xor 0x39).toChar()
            chars[13] = (chars[5].code xor 0x32).toChar()
            chars[40] = (chars[35].code xor 0x4e).toChar()
            chars[10] = (chars[3].code xor 2).toChar()
            chars[33] = (chars[32].code xor 0x18).toChar()
            chars[26] = (chars[8].code xor 0x4f).toChar()
            chars[25] = (chars[19].code xor 0).toChar()
            chars[17] = (chars[29].code xor 7).toChar()
            chars[24] = (chars[11].code xor 0x1e).toChar()
            chars[6] = (chars[10].code xor 0x13).toChar()
            chars[20] = (chars[14].code xor 0x19).toChar()
            // intern returns the JVM's pooled instance for equal content. The array is still built
            // and decoded again on every toString call, because nothing here caches the result.
            String(chars).intern()
        }
        // Same pattern with 19 slots. Slot 10 is the seed and the rest derive from it directly or
        // through other slots. All indices 0 to 18 are assigned.
        val beforePriceProgramName = run {
            val chars = CharArray(19)
            // Long literals again, so the explicit toInt() is needed before toChar().
            chars[10] = (0xffff8300 xor 0xffff8367).toInt().toChar()
            chars[0] = (chars[10].code xor 0x4b).toChar()
            chars[1] = (chars[10].code xor 0x47).toChar()
            chars[5] = (chars[10].code xor 4).toChar()
            chars[18] = (chars[10].code xor 0x5a).toChar()
            chars[7] = (chars[10].code xor 0x37).toChar()
            chars[12] = (chars[1].code xor 0x41).toChar()
            chars[8] = (chars[18].code xor 0x4f).toChar()
            chars[3] = (chars[0].code xor 0x5e).toChar()
            chars[2] = (chars[3].code xor 2).toChar()
            chars[16] = (chars[18].code xor 0x50).toChar()
            chars[13] = (chars[0].code xor 0x41).toChar()
            chars[15] = (chars[7].code xor 0x31).toChar()
            chars[9] = (chars[1].code xor 0x4f).toChar()
            chars[6] = (chars[3].code xor 0x17).toChar()
            chars[4] = (chars[15].code xor 8).toChar()
            chars[11] = (chars[12].code xor 0x13).toChar()
            chars[14] = (chars[5].code xor 0x2d).toChar()
            // XOR with 0 makes slot 17 a copy of slot 6.
            chars[17] = (chars[6].code xor 0).toChar()
            String(chars).intern()
        }
        // Same pattern with 19 slots, all assigned. Slot 14 is the seed.
        val beforePriceProgramCode = run {
            val chars = CharArray(19)
            // Both literals fit in Int, so the result converts to Char directly without toInt().
            chars[14] = (0x791 xor 0x7d2).toChar()
            chars[5] = (chars[14].code xor 0x20).toChar()
            chars[2] = (chars[14].code xor 0x33).toChar()
            chars[13] = (chars[2].code xor 0x1d).toChar()
            chars[15] = (chars[14].code xor 0x2c).toChar()
            chars[4] = (chars[14].code xor 0x2a).toChar()
            chars[3] = (chars[14].code xor 0x31).toChar()
            chars[9] = (chars[3].code xor 0x1d).toChar()
            chars[8] = (chars[5].code xor 0x11).toChar()
            chars[17] = (chars[5].code xor 6).toChar()
            chars[16] = (chars[5].code xor 7).toChar()
            chars[7] = (chars[2].code xor 0x20).toChar()
            chars[12] = (chars[4].code xor 8).toChar()
            chars[0] = (chars[17].code xor 0x49).toChar()
            chars[18] = (chars[4].code xor 0x54).toChar()
            chars[6] = (chars[18].code xor 0x58).toChar()
            chars[10] = (chars[8].code xor 0x15).toChar()
            chars[1] = (chars[17].code xor 0x45).toChar()
            chars[11] = (chars[5].code xor 0x11).toChar()
            String(chars).intern()
        }
        // Same pattern with 26 slots. Slot 1 is the seed, set from Long literals whose upper bits
        // cancel.
        val beforePriceProgramDescription = run {
            val chars = CharArray(26)
            chars[1] = (0xffff8e28 xor 0xffff8e08).toInt().toChar()
            chars[15] = (chars[1].code xor 0x45).toChar()
            chars[2] = (chars[15].code xor 0x15).toChar()
            chars[16] = (chars[15].code xor 0x16).toChar()
            chars[24] = (chars[1].code xor 0x4e).toChar()
            chars[25] = (chars[2].code xor 0x4d).toChar()
            chars[20] = (chars[16].code xor 3).toChar()
            chars[17] = (chars[20].code xor 0x13).toChar()
            chars[13] = (chars[16].code xor 0x1e).toChar()
            chars[7] = (chars[20].code xor 0x20).toChar()
            chars[23] = (chars[15].code xor 0xa).toChar()
            chars[21] = (chars[20].code xor 4).toChar()
            // XOR with 0 copies slot 17, so slots 5 and 17 are always equal.
            chars[5] = (chars[17].code xor 0).toChar()
            chars[6] = (chars[17].code xor 6).toChar()
            chars[3] = (chars[13].code xor 0x1f).toChar()
            chars[4] = (chars[7].code xor 0x39).toChar()
            chars[12] = (chars[21].code xor 0x15).toChar()
            chars[19] = (chars[15].code xor 0xc).toChar()
            chars[22] = (chars[1].code xor 0x49).toChar()
            chars[0] = (chars[5].code xor 0x4f).toChar()
            chars[18] = (chars[7].code xor 0x22).toChar()
            chars[8] = (chars[22].code xor 0x1b).toChar()
            chars[10] = (chars[3].code xor 0x15).toChar()
            chars[11] = (chars[25].code xor 0x4f).toChar()
            chars[14] = (chars[11].code xor 0x36).toChar()
            chars[9] = (chars[0].code xor 0x43).toChar()
            String(chars).intern()
        }
        // Same pattern with 12 slots, seeded at slot 7 from Int literals, so no toInt() step.
        val beforeValidFrom = run {
            val chars = CharArray(12)
            chars[7] = (0x1ed1 xor 0x1e97).toChar()
            chars[10] = (chars[7].code xor 0x2b).toChar()
            chars[2] = (chars[10].code xor 0x1b).toChar()
            chars[6] = (chars[7].code xor 0x22).toChar()
            chars[0] = (chars[7].code xor 0x6a).toChar()
            chars[4] = (chars[6].code xor 8).toChar()
            chars[9] = (chars[7].code xor 0x29).toChar()
            chars[5] = (chars[6].code xor 0xd).toChar()
            chars[3] = (chars[10].code xor 0xc).toChar()
            chars[11] = (chars[9].code xor 0x52).toChar()
            chars[1] = (chars[5].code xor 0x49).toChar()
            chars[8] = (chars[4].code xor 0x1e).toChar()
            String(chars).intern()
        }
        // Same pattern with 10 slots. Slot 8 is the seed, set from Long literals. Several slots
        // derive through chains such as 8 to 2 to 6 to 0, so slot 0 depends on three earlier
        // lines.
        val beforeValidTo = run {
            val chars = CharArray(10)
            chars[8] = (0xffffb1fe xor 0xffffb191).toInt().toChar()
            chars[4] = (chars[8].code xor 3).toChar()
            chars[3] = (chars[8].code xor 0xe).toChar()
            chars[2] = (chars[8].code xor 0x19).toChar()
            chars[6] = (chars[2].code xor 0x12).toChar()
            chars[0] = (chars[6].code xor 0x48).toChar()
            chars[7] = (chars[2].code xor 0x22).toChar()
            chars[9] = (chars[7].code xor 0x69).toChar()
            chars[5] = (chars[4].code xor 5).toChar()
            chars[1] = (chars[9].code xor 0x1d).toChar()
            String(chars).intern()
        }
        // Same pattern with 16 slots, seeded at slot 9 from Long literals.
        val beforePriceListLink = run {
            val chars = CharArray(16)
            chars[9] = (0xffffe39e xor 0xffffe3ed).toInt().toChar()
            chars[13] = (chars[9].code xor 0x1d).toChar()
            chars[4] = (chars[9].code xor 0x1a).toChar()
            chars[0] = (chars[4].code xor 0x45).toChar()
            chars[6] = (chars[13].code xor 0xb).toChar()
            chars[2] = (chars[6].code xor 0x15).toChar()
            chars[1] = (chars[0].code xor 0xc).toChar()
            chars[8] = (chars[9].code xor 0x1a).toChar()
            chars[5] = (chars[6].code xor 6).toChar()
            chars[12] = (chars[6].code xor 0xc).toChar()
            chars[7] = (chars[2].code xor 0x3c).toChar()
            chars[3] = (chars[5].code xor 0x11).toChar()
            chars[15] = (chars[7].code xor 0x71).toChar()
            chars[10] = (chars[5].code xor 0x17).toChar()
            chars[14] = (chars[13].code xor 5).toChar()
            chars[11] = (chars[9].code xor 0x3f).toChar()
            String(chars).intern()
        }
        // Same pattern with 8 slots. Slots 0 through 7 are all assigned, with slot 2 as the seed.
        val beforePrice = run {
            val chars = CharArray(8)
            chars[2] = (0xffffbcee xor 0xffffbc9e).toInt().toChar()
            chars[7] = (chars[2].code xor 0x4d).toChar()
            chars[6] = (chars[2].code xor 0x15).toChar()
            chars[0] = (chars[7].code xor 0x11).toChar()
            chars[1] = (chars[0].code xor 0xc).toChar()
            chars[4] = (chars[1].code xor 0x49).toChar()
            chars[3] = (chars[2].code xor 2).toChar()
            chars[5] = (chars[1].code xor 0x43).toChar()
            String(chars).intern()
        }
        // Same pattern with 14 slots, seeded at slot 8 from Long literals.
        val beforeTooltipName = run {
            val chars = CharArray(14)
            chars[8] = (0xffffe11d xor 0xffffe16d).toInt().toChar()
            chars[2] = (chars[8].code xor 4).toChar()
            chars[5] = (chars[8].code xor 0x1c).toChar()
            chars[1] = (chars[2].code xor 0x54).toChar()
            chars[4] = (chars[2].code xor 0x1b).toChar()
            chars[13] = (chars[8].code xor 0x4d).toChar()
            chars[11] = (chars[13].code xor 0x50).toChar()
            chars[9] = (chars[13].code xor 0x73).toChar()
            chars[12] = (chars[4].code xor 0xa).toChar()
            chars[0] = (chars[13].code xor 0x11).toChar()
            chars[6] = (chars[8].code xor 4).toChar()
            chars[10] = (chars[5].code xor 0xd).toChar()
            chars[7] = (chars[0].code xor 0x45).toChar()
            chars[3] = (chars[12].code xor 0xa).toChar()
            String(chars).intern()
        }
        // Same pattern with 16 slots, seeded at slot 5 from Int literals.
        val beforeTooltipHeader = run {
            val chars = CharArray(16)
            chars[5] = (0x71cf xor 0x71a3).toChar()
            chars[9] = (chars[5].code xor 0x24).toChar()
            chars[1] = (chars[9].code xor 0x68).toChar()
            chars[12] = (chars[5].code xor 8).toChar()
            chars[15] = (chars[1].code xor 0x1d).toChar()
            chars[3] = (chars[1].code xor 0x4f).toChar()
            chars[7] = (chars[3].code xor 6).toChar()
            chars[11] = (chars[3].code xor 0xe).toChar()
            chars[6] = (chars[15].code xor 0x49).toChar()
            chars[2] = (chars[5].code xor 0x18).toChar()
            chars[14] = (chars[2].code xor 6).toChar()
            chars[8] = (chars[5].code xor 0x1c).toChar()
            chars[13] = (chars[9].code xor 0x2d).toChar()
            chars[4] = (chars[11].code xor 0xe).toChar()
            chars[0] = (chars[12].code xor 0x48).toChar()
            chars[10] = (chars[2].code xor 0x11).toChar()
            String(chars).intern()
        }
        // Same pattern with 14 slots, seeded at slot 1 from Long literals.
        val beforeTooltipText = run {
            val chars = CharArray(14)
            chars[1] = (0xffffbf25 xor 0xffffbf05).toInt().toChar()
            chars[5] = (chars[1].code xor 0x4c).toChar()
            chars[11] = (chars[5].code xor 0x14).toChar()
            chars[9] = (chars[1].code xor 0x74).toChar()
            // This line and the next apply the same source and constant, so slots 3 and 4 always
            // hold the same character.
            chars[3] = (chars[1].code xor 0x4f).toChar()
            chars[4] = (chars[1].code xor 0x4f).toChar()
            chars[2] = (chars[5].code xor 0x18).toChar()
            chars[10] = (chars[11].code xor 0x1d).toChar()
            chars[7] = (chars[9].code xor 0x3d).toChar()
            chars[6] = (chars[10].code xor 0x11).toChar()
            chars[8] = (chars[1].code xor 0x50).toChar()
            // XOR with 0 makes slot 12 a copy of slot 2.
            chars[12] = (chars[2].code xor 0).toChar()
            chars[13] = (chars[2].code xor 0x49).toChar()
            chars[0] = (chars[5].code xor 0x40).toChar()
            String(chars).intern()
        }
        // Same pattern with 10 slots, seeded at slot 5 from Int literals.
        val beforeBullets = run {
            val chars = CharArray(10)
            chars[5] = (0x66b1 xor 0x66dd).toChar()
            chars[2] = (chars[5].code xor 0xe).toChar()
            chars[8] = (chars[2].code xor 0x11).toChar()
            chars[9] = (chars[8].code xor 0x4e).toChar()
            // XOR with 0 copies slot 5 into slot 4.
            chars[4] = (chars[5].code xor 0).toChar()
            chars[7] = (chars[9].code xor 0x49).toChar()
            chars[6] = (chars[2].code xor 7).toChar()
            chars[0] = (chars[8].code xor 0x5f).toChar()
            chars[3] = (chars[0].code xor 0x59).toChar()
            chars[1] = (chars[2].code xor 0x42).toChar()
            String(chars).intern()
        }
        // String.plus(Any?) renders a null field as the text "null", so every field appears even
        // when absent. Boolean and String fields print as-is. price uses BigDecimal.toString,
        // which can produce exponent form, so a value created as 1E+3 prints as "1E+3". bullets
        // uses List.toString, so each PriceProgramBullet's own toString appears inside brackets,
        // and an empty list prints as "[]". A literal ")" always ends the result.
        return beforeDisplayAsTile + displayAsTile + beforePriceProgramName + priceProgramName +
            beforePriceProgramCode + priceProgramCode + beforePriceProgramDescription + priceProgramDescription +
            beforeValidFrom + validFrom + beforeValidTo + validTo + beforePriceListLink + priceListLink +
            beforePrice + price + beforeTooltipName + tooltipName + beforeTooltipHeader + tooltipHeader +
            beforeTooltipText + tooltipText + beforeBullets + bullets + ")"
    }
}
