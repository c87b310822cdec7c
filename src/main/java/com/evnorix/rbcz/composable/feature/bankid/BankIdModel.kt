/*
 * Translates failed-condition code strings into BankIdFailedCondition entries, each pairing a
 * primary and a secondary string resource. A private extension compares one string against four
 * fixed 11-character codes and returns the matching resource pair, or null. mapToFailedConditions
 * applies that extension to each input in order and keeps only the matches. The object holds no
 * state.
 */
package com.evnorix.rbcz.composable.feature.bankid

import cz.rb.app.smartphonebanking.R

internal object BankIdModel {

    // The condition codes are assembled from character arrays at runtime.
    private fun String.mapToFailedCondition() = when (this) {
        run {
            val chars = CharArray(11)
            // The two Long constants share their high bits, which cancel under xor; toInt then
            // keeps only the low part for the seed character.
            chars[2] = (0xffffcf9a xor 0xffffcfce).toInt().toChar()
            chars[6] = (chars[2].code xor 7).toChar()
            chars[8] = (chars[6].code xor 0x60).toChar()
            chars[4] = (chars[8].code xor 0x72).toChar()
            chars[3] = (chars[8].code xor 0x6c).toChar()
            chars[0] = (chars[6].code xor 7).toChar()
            chars[7] = (chars[0].code xor 0xb).toChar()
            chars[10] = (chars[7].code xor 0x67).toChar()
            chars[5] = (chars[0].code xor 1).toChar()
            chars[9] = (chars[10].code xor 0xb).toChar()
            chars[1] = (chars[6].code xor 0xb).toChar()
            // intern returns a canonical instance, but when compares by equals, so interning does
            // not change which branch matches.
            String(chars).intern()
        } -> BankIdFailedCondition(
            primary = R.string.TXT_AUS_338,
            secondary = R.string.TXT_AUS_338_info,
        )
        run {
            val chars = CharArray(11)
            chars[10] = (0xffffb56e xor 0xffffb557).toInt().toChar()
            chars[5] = (chars[10].code xor 0x6c).toChar()
            chars[9] = (chars[10].code xor 0xa).toChar()
            chars[0] = (chars[5].code xor 1).toChar()
            chars[6] = (chars[5].code xor 6).toChar()
            // Xor with 0 copies the value, so chars[8] always equals chars[9] in this code.
            chars[8] = (chars[9].code xor 0).toChar()
            chars[1] = (chars[0].code xor 0xc).toChar()
            chars[7] = (chars[10].code xor 0x66).toChar()
            chars[4] = (chars[7].code xor 0x1e).toChar()
            chars[3] = (chars[1].code xor 7).toChar()
            chars[2] = (chars[6].code xor 7).toChar()
            String(chars).intern()
        } -> BankIdFailedCondition(
            primary = R.string.TXT_AUS_339,
            secondary = R.string.TXT_AUS_339_info,
        )
        run {
            val chars = CharArray(11)
            chars[2] = (0xffffc8d4 xor 0xffffc880).toInt().toChar()
            chars[8] = (chars[2].code xor 0x67).toChar()
            chars[10] = (chars[8].code xor 3).toChar()
            chars[7] = (chars[10].code xor 0x6f).toChar()
            // Xor with 0 makes chars[0] a copy of chars[2].
            chars[0] = (chars[2].code xor 0).toChar()
            chars[4] = (chars[10].code xor 0x71).toChar()
            chars[6] = (chars[7].code xor 0xc).toChar()
            chars[9] = (chars[4].code xor 0x75).toChar()
            chars[5] = (chars[6].code xor 6).toChar()
            chars[1] = (chars[0].code xor 0xc).toChar()
            chars[3] = (chars[6].code xor 0xc).toChar()
            String(chars).intern()
        } -> BankIdFailedCondition(
            primary = R.string.TXT_AUS_340,
            secondary = R.string.TXT_AUS_340_info,
        )
        run {
            val chars = CharArray(11)
            chars[5] = (0xffffea53 xor 0xffffea06).toInt().toChar()
            chars[9] = (chars[5].code xor 0x61).toChar()
            chars[0] = (chars[9].code xor 0x60).toChar()
            chars[7] = (chars[5].code xor 0xa).toChar()
            chars[2] = (chars[9].code xor 0x60).toChar()
            chars[6] = (chars[7].code xor 0xc).toChar()
            chars[8] = (chars[2].code xor 0x67).toChar()
            chars[10] = (chars[0].code xor 0x65).toChar()
            chars[4] = (chars[8].code xor 0x72).toChar()
            // Xor with 0 makes chars[3] equal chars[7].
            chars[3] = (chars[7].code xor 0).toChar()
            chars[1] = (chars[5].code xor 0xd).toChar()
            String(chars).intern()
        } -> BankIdFailedCondition(
            primary = R.string.TXT_AUS_341,
            secondary = R.string.TXT_AUS_341_info,
        )
        else -> null
    }

    /**
     * Input order is preserved and duplicate inputs give duplicate entries; empty input gives an
     * empty list. For example, an unknown string followed by the first code yields one entry with
     * TXT_AUS_338.
     */
    fun mapToFailedConditions(failedConditions: List<String>): List<BankIdFailedCondition> {
        return mutableListOf<BankIdFailedCondition>().apply {
            failedConditions.forEach { failedCondition ->
                when (val mapped = failedCondition.mapToFailedCondition()) {
                    // Unrecognised codes are dropped silently rather than reported.
                    null -> {}
                    else -> add(mapped)
                }
            }
        }
    }
}
