/*
 * Supplies a composable lambda that draws RstsWidget with one fixed building saving item and
 * clicks turned off. Each text field of that item is built at run time by a private helper. The
 * helper XORs its Int argument with a constant and keeps the low 16 bits as a seed char. It then
 * fills the other slots by XORing chars it has already set with small constants, and the caller
 * wraps the array in an interned String. The amounts are fixed BigDecimal values, while the sign
 * date with time is a new Date created each time the lambda runs.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.data.mch.model.response.AccountNumber
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse
import com.evnorix.rbcz.data.mch.model.response.ParticipantPerson
import java.math.BigDecimal
import java.util.Date

/**
 * The helpers read only their argument and keep no state, so the lambda needs no setup before it
 * composes.
 */
object RstsWidgetLambdas {

    /**
     * Returns one char: the argument XOR 0x79cc, cut by toChar to its low 16 bits, so bits above
     * 16 in the argument never change the result.
     */
    private fun decodeOneChar(i: Int): CharArray {
        val result = CharArray(1)
        result[0] = (0x79cc xor i).toChar()
        return result
    }

    // Renders the widget with a sample building saving item.
    val rstsWidgetLambdaOne: @Composable (() -> Unit) = {
        RstsWidget(
            rstsWidgetData = RstsWidgetData(
                item = BuildingSavingResponse.BuildingSavingResponseItem(
                    buildingSavingDetailAccountNumber = AccountNumber(
                        formatted = java.lang.String(decodeTwoChars((113 - 2012967112) xor 0xde134eca.toInt())).intern(),
                        unformatted = null,
                        value = java.lang.String(decodeFourChars(283420898 - 106451729 + 46)).intern()
                    ),
                    buildingSavingDetailAvailableAfterMaturity = Amount(
                        currencyCode = java.lang.String(decodeThreeChars(968521632 - 426611838 - 96)).intern(),
                        value = BigDecimal(724658)
                    ),
                    buildingSavingDetailBank = java.lang.String(decodeOneChar(381340534 - -1161801327 - 49)).intern(),
                    buildingSavingDetailDelayedPayoutRebate = true,
                    buildingSavingDetailFloatingInterestRebateCode = java.lang.String(decodeOneCharXor((-118 - 1367339583) xor 0xf0ad5e6e.toInt())).intern(),
                    buildingSavingDetailFloatingInterestRebateCodeLabel = java.lang.String(decodeFifteenChars(1834638469 - 48507024 - 16)).intern(),
                    buildingSavingDetailFloatingInterestRebateLabel = java.lang.String(decodeEightCharsAlt((0x43041503 xor 0x7ee4537e) + 3)).intern(),
                    buildingSavingDetailFloatingInterestRebateSigned = true,
                    buildingSavingDetailFormSignDate = java.lang.String(decodeTwoCharsAlt(1801911925 - 1595517524 + 29)).intern(),
                    buildingSavingDetailFormSignDateWithTime = Date(),
                    buildingSavingDetailSavingBalance = Amount(
                        currencyCode = java.lang.String(decodeThreeChars(968521632 - 426611838 - 96)).intern(),
                        value = BigDecimal(1000000)
                    ),
                    buildingSavingDetailSavingGoal = Amount(
                        currencyCode = java.lang.String(decodeThreeChars(968521632 - 426611838 - 96)).intern(),
                        value = BigDecimal(1000000)
                    ),
                    buildingSavingDetailSavingsAccountHolder = ParticipantPerson(
                        buildingSavingDetailSavingsAccountHolderFirstName = java.lang.String(decodeEightChars(295687333 - 29402837 - 80)).intern(),
                        buildingSavingDetailSavingsAccountHolderName = java.lang.String(decodeFourCharsAlt(1915902893 - -138866264 - 104)).intern()
                    ),
                    buildingSavingDetailSavingsAccountReference = java.lang.String(decodeOneCharMasked((-105 - 2083261251) xor 0x99ad644d.toInt())).intern()
                )
            ),
            isClickable = false
        )
    }

    /**
     * Slots 1 and 2 are derived from slot 0 alone, so slot 0 must be written first. All three
     * currency codes pass the same argument expression, so they get the same text.
     */
    private fun decodeThreeChars(i: Int): CharArray {
        val result = CharArray(3)
        result[0] = (0xffffe281.toInt() xor i).toChar()
        result[1] = (result[0].code xor 0x19).toChar()
        result[2] = (result[0].code xor 8).toChar()
        return result
    }

    /**
     * Slot 1 is filled first because slot 0 reads it. If the two lines were swapped, slot 0 would
     * read the default zero char and no longer depend on the argument.
     */
    private fun decodeTwoChars(i: Int): CharArray {
        val result = CharArray(2)
        result[1] = (0xffffc15a.toInt() xor i).toChar()
        result[0] = (result[1].code xor 8).toChar()
        return result
    }

    /**
     * Eight chars come from a seed in slot 1, and each slot reads only slots set above it, so keep
     * this order. Slot 4 copies slot 0 because XOR with 0x00 changes nothing. Slot 5 comes last
     * because it needs slot 7, which needs slot 2.
     */
    private fun decodeEightCharsAlt(i: Int): CharArray {
        val result = CharArray(8)
        result[1] = (0x46e9 xor i).toChar()
        result[2] = (result[1].code xor 0x0a).toChar()
        result[0] = (result[1].code xor 0x07).toChar()
        result[3] = (result[0].code xor 0x05).toChar()
        result[4] = (result[0].code xor 0x00).toChar()
        result[6] = (result[4].code xor 0x03).toChar()
        result[7] = (result[2].code xor 0x06).toChar()
        result[5] = (result[7].code xor 0x04).toChar()
        return result
    }

    /**
     * Same two-char pattern as decodeTwoChars, with the seed in slot 1 and slot 0 one XOR 0x04
     * away.
     */
    private fun decodeTwoCharsAlt(i: Int): CharArray {
        val result = CharArray(2)
        result[1] = (0x540e xor i).toChar()
        result[0] = (result[1].code xor 0x04).toChar()
        return result
    }

    /**
     * The caller passes a folded constant expression, so this one char is the same on every call.
     */
    private fun decodeOneCharXor(i: Int): CharArray {
        val result = CharArray(1)
        result[0] = (0x535d xor i).toChar()
        return result
    }

    /**
     * Fifteen slots come from a seed in slot 11, and each line reads only slots already set. For
     * example, slot 9 needs slot 13, which needs slot 11. Moving a line up can read a default zero
     * char.
     */
    private fun decodeFifteenChars(i: Int): CharArray {
        val result = CharArray(15)
        result[11] = (0x33ab xor i).toChar()
        result[5] = (result[11].code xor 0x22).toChar()
        result[7] = (result[5].code xor 0x22).toChar()
        result[4] = (result[7].code xor 0x3b).toChar()
        result[13] = (result[11].code xor 0x23).toChar()
        result[2] = (result[4].code xor 0x13).toChar()
        result[9] = (result[13].code xor 0x0e).toChar()
        result[8] = (result[9].code xor 0x0a).toChar()
        result[3] = (result[9].code xor 0x02).toChar()
        result[6] = (result[7].code xor 0x3a).toChar()
        result[10] = (result[9].code xor 0x08).toChar()
        result[0] = (result[4].code xor 0x11).toChar()
        result[14] = (result[5].code xor 0x09).toChar()
        result[12] = (result[10].code xor 0x0a).toChar()
        result[1] = (result[9].code xor 0x06).toChar()
        return result
    }

    /**
     * Slots 0, 2 and 3 hold the same char, since XOR with 0x00 copies it. Only slot 1 differs, by
     * bit 0x08.
     */
    private fun decodeFourChars(i: Int): CharArray {
        val result = CharArray(4)
        result[2] = (0x55cf xor i).toChar()
        result[3] = (result[2].code xor 0x00).toChar()
        result[0] = (result[2].code xor 0x00).toChar()
        result[1] = (result[3].code xor 0x08).toChar()
        return result
    }

    /**
     * Slot 0 is derived from slot 2, not from the seed, so slot 2 must be set first.
     */
    private fun decodeFourCharsAlt(i: Int): CharArray {
        val result = CharArray(4)
        result[1] = (0x49f8 xor i).toChar()
        result[2] = (result[1].code xor 0x15).toChar()
        result[0] = (result[2].code xor 0x20).toChar()
        result[3] = (result[1].code xor 0x04).toChar()
        return result
    }

    /**
     * As in decodeThreeChars, the constant's upper 16 bits are set, but toChar drops them.
     */
    private fun decodeOneCharMasked(i: Int): CharArray {
        val result = CharArray(1)
        result[0] = (0xffff905b.toInt() xor i).toChar()
        return result
    }

    /**
     * Slot 5 is the seed, and slots 0, 2 and 4 all equal slot 1 XOR 0x1f. Slot 3 is set last
     * because it needs slot 7, which needs slot 0.
     */
    private fun decodeEightChars(i: Int): CharArray {
        val result = CharArray(8)
        result[5] = (0x2db9 xor i).toChar()
        result[1] = (result[5].code xor 0x17).toChar()
        result[0] = (result[1].code xor 0x1f).toChar()
        result[4] = (result[1].code xor 0x1f).toChar()
        result[2] = (result[1].code xor 0x1f).toChar()
        result[6] = (result[1].code xor 0x19).toChar()
        result[7] = (result[0].code xor 0x01).toChar()
        result[3] = (result[7].code xor 0x1e).toChar()
        return result
    }
}
