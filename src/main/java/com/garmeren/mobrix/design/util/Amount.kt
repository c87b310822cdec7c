/*
 * Pairs a decimal amount with a currency in a mutable data class. Its toString places the amount
 * and the currency text between fixed text pieces that are rebuilt from encoded characters on each
 * call.
 */
package com.garmeren.mobrix.design.util

import java.math.BigDecimal
import java.util.Currency

/**
 * Equality uses BigDecimal.equals, which compares scale, so 1.0 and 1.00 in the same currency are
 * unequal. Reassigning either var changes hashCode.
 */
data class Amount(var amount: BigDecimal, var currency: Currency) {
    // The fixed text parts are assembled from encoded characters
    override fun toString(): String {
        // Each slot is derived from a slot assigned earlier, starting from slot 4, so this
        // assignment order must stay as it is. All 14 slots are written.
        val headChars = CharArray(14)
        headChars[4] = (0x6a50 xor 0x6a3e).toChar()
        headChars[7] = (headChars[4].code xor 0xf).toChar()
        headChars[2] = (headChars[7].code xor 0xe).toChar()
        headChars[13] = (headChars[4].code xor 0x53).toChar()
        headChars[12] = (headChars[7].code xor 0x15).toChar()
        headChars[5] = (headChars[13].code xor 0x49).toChar()
        headChars[10] = (headChars[2].code xor 0x1a).toChar()
        headChars[3] = (headChars[2].code xor 0x1a).toChar()
        headChars[1] = (headChars[7].code xor 0xc).toChar()
        headChars[8] = (headChars[12].code xor 0x19).toChar()
        headChars[11] = (headChars[5].code xor 0x1a).toChar()
        headChars[0] = (headChars[3].code xor 0x34).toChar()
        headChars[6] = (headChars[2].code xor 0x47).toChar()
        headChars[9] = (headChars[2].code xor 0).toChar()
        val head = String(headChars).intern()

        // Same scheme, starting from slot 5. All 11 slots are filled before the String is built.
        val middleChars = CharArray(11)
        middleChars[5] = (0x178c xor 0x17fe).toChar()
        middleChars[6] = (middleChars[5].code xor 0x17).toChar()
        middleChars[4] = (middleChars[5].code xor 0).toChar()
        middleChars[8] = (middleChars[5].code xor 0x11).toChar()
        middleChars[0] = (middleChars[4].code xor 0x5e).toChar()
        middleChars[7] = (middleChars[6].code xor 0xb).toChar()
        middleChars[9] = (middleChars[0].code xor 0x55).toChar()
        middleChars[2] = (middleChars[0].code xor 0x4f).toChar()
        middleChars[1] = (middleChars[4].code xor 0x52).toChar()
        middleChars[10] = (middleChars[1].code xor 0x1d).toChar()
        middleChars[3] = (middleChars[7].code xor 0x1b).toChar()
        val middle = String(middleChars).intern()

        val tailChars = charArrayOf((0x1f9e xor 0x1fb7).toChar())
        // Parts are joined as head, amount, middle, currency, then one closing character.
        // BigDecimal.toString can yield exponent notation.
        return head + amount.toString() + middle + currency.toString() + String(tailChars).intern()
    }
}
