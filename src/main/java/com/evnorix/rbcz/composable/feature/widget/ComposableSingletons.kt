/*
 * Builds a sample Loan and renders it through MortgageWidget. The loan has a fixed actual balance
 * and approved amount. Its nickname and contract number are rebuilt at run time from integer keys.
 * The two private helpers turn each key into a character array, which the lambda wraps in an
 * interned String.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Loan
import java.math.BigDecimal

internal object ComposableSingletons {
    /**
     * Each invocation creates a new Loan and evaluates the key expressions again, because nothing
     * here is held across recompositions.
     */
    val lambda11: @Composable () -> Unit = {
        val loan = Loan()
        loan.defaultNickname = String(decodeChars8((0x5ea592c xor 0x137d8400) + 72)).intern()
        loan.contractNumber = String(decodeChars23((0x3dfed432 xor 0x4049e156) + 24)).intern()
        loan.actualBalance = BigDecimal(130000)
        loan.approvedLoanAmount = BigDecimal(20000)
        MortgageWidget(
            data = MortgageWidgetData(loan)
        )
    }

    // Rebuilds the characters of an encoded string from the given key.
    private fun decodeChars8(k: Int): CharArray {
        var v = CharArray(8)
        // Only this element depends on the key. Every other character xors an already assigned
        // element with a constant, so changing the key changes all eight characters by the same
        // xor difference.
        v[6] = (0xffffdd1f.toInt() xor k).toChar()
        v[5] = (v[6].code xor 0x82).toChar()
        v[1] = (v[6].code xor 0x12).toChar()
        v[0] = (v[1].code xor 0x31).toChar()
        v[7] = (v[6].code xor 0xa).toChar()
        v[2] = (v[6].code xor 0x1b).toChar()
        v[4] = (v[6].code xor 0x1f).toChar()
        v[3] = (v[5].code xor 0x86).toChar()
        return v
    }

    // Rebuilds the characters of an encoded string from the given key.
    private fun decodeChars23(k: Int): CharArray {
        var v = CharArray(23)
        // As in decodeChars8, only v[0] uses the key. Each later line reads an element assigned on
        // an earlier line, so reordering these lines would read an unset zero char.
        v[0] = (0x3548 xor k).toChar()
        v[3] = (v[0].code xor 0x14).toChar()
        v[12] = (v[0].code xor 0x04).toChar()
        v[13] = (v[0].code xor 0x0d).toChar()
        v[9] = (v[13].code xor 0x19).toChar()
        v[5] = (v[13].code xor 0x19).toChar()
        v[11] = (v[5].code xor 0x00).toChar()
        v[8] = (v[11].code xor 0x13).toChar()
        v[7] = (v[11].code xor 0x10).toChar()
        v[19] = (v[13].code xor 0x16).toChar()
        v[6] = (v[7].code xor 0x00).toChar()
        v[10] = (v[8].code xor 0x1c).toChar()
        v[4] = (v[6].code xor 0x1f).toChar()
        v[16] = (v[4].code xor 0x0f).toChar()
        v[2] = (v[16].code xor 0x10).toChar()
        v[18] = (v[19].code xor 0x0f).toChar()
        v[15] = (v[2].code xor 0x1f).toChar()
        v[20] = (v[12].code xor 0x10).toChar()
        v[21] = (v[9].code xor 0x10).toChar()
        v[22] = (v[15].code xor 0x1e).toChar()
        v[17] = (v[11].code xor 0x11).toChar()
        v[1] = (v[21].code xor 0x05).toChar()
        v[14] = (v[22].code xor 0x11).toChar()
        return v
    }
}
