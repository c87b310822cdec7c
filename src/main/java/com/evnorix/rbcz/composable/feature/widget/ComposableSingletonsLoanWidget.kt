/*
 * Supplies preview content for the loan widget as composable lambdas kept in an object. The third
 * lambda builds a sample Loan, taking its text fields from three private helpers that rebuild
 * character arrays from an integer seed and its amounts from fixed BigDecimal values, then renders
 * LoanWidget with it. The helpers share no state, so each call recomputes its string from the seed
 * alone.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Loan
import java.math.BigDecimal

object ComposableSingletonsLoanWidget {

    @JvmField
    var firstLambda = LoanWidgetPreviewContent1
    @JvmField
    var secondLambda = LoanWidgetPreviewContent2

    // Rebuilds an obfuscated string: the first char comes from the seed, the rest are XOR-chained from it.
    private fun decodeChars2(i: Int): CharArray {
        // Slots are filled in an order where every XOR reads a slot that is already set;
        // reordering these lines would read the default zero char instead.
        val cs= CharArray(18)
        // Only this slot depends on the argument, so the seed alone fixes all 18 chars.
        cs[8]=(0xffffbe07.toInt() xor i).toChar()
        cs[17] = (cs[8].code xor 0x17).toChar()
        // XOR with zero copies the char unchanged.
        cs[7] = (cs[17].code xor 0x00).toChar()
        cs[1] = (cs[7].code xor 0x1d).toChar()
        cs[12] = (cs[7].code xor 0x9f).toChar()
        cs[6] = (cs[1].code xor 0x00).toChar()
        cs[9] = (cs[17].code xor 0x1c).toChar()
        cs[3] = (cs[1].code xor 0x1b).toChar()
        cs[11] = (cs[17].code xor 0x1c).toChar()
        cs[10] = (cs[11].code xor 0x1a).toChar()
        cs[16] = (cs[11].code xor 0x175).toChar()
        cs[5] = (cs[10].code xor 0x1f).toChar()
        cs[14] = (cs[16].code xor 0x1e1).toChar()
        cs[2] = (cs[16].code xor 0x175).toChar()
        cs[15] = (cs[1].code xor 0x19).toChar()
        cs[0] = (cs[14].code xor 0xb1).toChar()
        cs[13] = (cs[14].code xor 0xda).toChar()
        cs[4] = (cs[14].code xor 0x95).toChar()
        return cs
    }
    private fun decodeChars3(i: Int): CharArray {
        val cs= CharArray(20)
        // Same scheme over 20 chars, with the seed landing in slot 18; a different seed changes
        // every char.
        cs[18]=(0xffffa08b.toInt() xor i).toChar()
        cs[5] = (cs[18].code xor 0x78).toChar()
        cs[2] = (cs[18].code xor 0x1c).toChar()
        cs[10] = (cs[2].code xor 0x1e).toChar()
        cs[12] = (cs[18].code xor 0x03).toChar()
        cs[3] = (cs[12].code xor 0x7b).toChar()
        cs[11] = (cs[10].code xor 0x1e).toChar()
        cs[1] = (cs[3].code xor 0x7a).toChar()
        cs[16] = (cs[11].code xor 0x16).toChar()
        cs[6] = (cs[5].code xor 0x64).toChar()
        cs[7] = (cs[6].code xor 0x00).toChar()
        cs[8] = (cs[18].code xor 0x13).toChar()
        cs[19] = (cs[18].code xor 0x00).toChar()
        cs[9] = (cs[11].code xor 0x1f).toChar()
        cs[17] = (cs[9].code xor 0x02).toChar()
        cs[0] = (cs[17].code xor 0x02).toChar()
        cs[13] = (cs[12].code xor 0x06).toChar()
        cs[4] = (cs[2].code xor 0x7b).toChar()
        cs[14] = (cs[18].code xor 0x0a).toChar()
        cs[15] = (cs[13].code xor 0x0e).toChar()
        return cs
    }
    private fun decodeChars1(i: Int): CharArray {
        val cs= CharArray(18)
        // Seeds slot 5, and the other 17 slots chain from it.
        cs[5]=(0xffff8906.toInt() xor i).toChar()
        cs[13] = (cs[5].code xor 0x1b).toChar()
        cs[17] = (cs[5].code xor 0x0b).toChar()
        cs[9] = (cs[5].code xor 0x2d).toChar()
        cs[0] = (cs[17].code xor 0x16).toChar()
        cs[10] = (cs[9].code xor 0x39).toChar()
        cs[15] = (cs[9].code xor 0x36).toChar()
        cs[12] = (cs[9].code xor 0x3c).toChar()
        cs[2] = (cs[0].code xor 0x0a).toChar()
        cs[14] = (cs[12].code xor 0x0f).toChar()
        cs[3] = (cs[0].code xor 0x1d).toChar()
        cs[11] = (cs[0].code xor 0x0e).toChar()
        cs[8] = (cs[9].code xor 0x2b).toChar()
        cs[16] = (cs[5].code xor 0x06).toChar()
        cs[1] = (cs[10].code xor 0x10).toChar()
        cs[4] = (cs[14].code xor 0x08).toChar()
        cs[6] = (cs[10].code xor 0x07).toChar()
        cs[7] = (cs[16].code xor 0x12).toChar()
        return cs
    }

    /**
     * Each invocation builds a fresh Loan, so the preview data is not shared between compositions.
     */
    @JvmField
    var thirdLambda: @Composable () -> Unit = {
        val loan = Loan().apply {
            // The named infix xor binds looser than minus, so the seed is (-15 - 301715216) xor
            // the constant; intern() returns the pooled copy of the built string.
            defaultNickname = decodeChars2(-15 - 301715216 xor 0x82c78e83.toInt()).concatToString().intern()
            contractNumber = decodeChars3(-23 - 1724897885 xor 0x897b8534.toInt()).concatToString().intern()
            // The String constructor keeps the exact two-decimal scale, while BigDecimal(200000)
            // has scale 0.
            actualBalance = BigDecimal("147850.85")
            approvedLoanAmount = BigDecimal(200000)
            loanCategory = decodeChars1(-118 - 2064413950 xor 0x828803f8.toInt()).concatToString().intern()
        }
        LoanWidget(widgetData = LoanWidgetData(loan = loan))
    }
}
