/*
 * Renders LoanWidget with a Loan built in place, so the widget can be shown without loading any
 * data. The object's invoke operator lets callers write LoanWidgetPreviewContent1() as if it were
 * a composable function. It wraps the Loan in LoanWidgetData and passes it straight on. Only the
 * nickname, contract number, balance and approved amount are set, and every other Loan field keeps
 * what its no-arg constructor gives.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Loan
import java.math.BigDecimal

object LoanWidgetPreviewContent1 {
    @Composable
    operator fun invoke() {
        LoanWidget(
            widgetData = LoanWidgetData(
                loan = Loan().apply {
                    // Each character is derived from a seed by chained XORs.
                    defaultNickname = String(CharArray(11).apply {
                        this[2] = (0x1e1 xor (1595042928 - 920939148 - 86)).toChar()
                        this[0] = this[2].code.xor(60).toChar()
                        this[3] = this[2].code.xor(27).toChar()
                        this[5] = this[3].code.xor(17).toChar()
                        this[6] = this[5].code.xor(7).toChar()
                        this[4] = this[3].code.xor(301).toChar()
                        this[1] = this[5].code.xor(21).toChar()
                        this[9] = this[2].code.xor(10).toChar()
                        this[10] = this[0].code.xor(56).toChar()
                        this[7] = this[5].code.xor(132).toChar()
                        this[8] = this[1].code.xor(381).toChar()
                    }).intern()
                    // All 17 slots are filled, and each step reads only a slot assigned earlier in
                    // this block.
                    contractNumber = String(CharArray(17).apply {
                        this[1] = (0xffffd20d.toInt() xor (1186056101 + 398461705 - 116)).toChar()
                        this[10] = this[1].code.xor(14).toChar()
                        this[14] = this[10].code.xor(22).toChar()
                        // XOR with 0 copies the code unchanged, so slot 8 ends up equal to slot 1.
                        this[8] = this[1].code.xor(0).toChar()
                        this[9] = this[1].code.xor(14).toChar()
                        this[4] = this[1].code.xor(24).toChar()
                        this[2] = this[14].code.xor(26).toChar()
                        this[6] = this[14].code.xor(31).toChar()
                        this[3] = this[9].code.xor(8).toChar()
                        this[16] = this[2].code.xor(96).toChar()
                        this[7] = this[10].code.xor(1).toChar()
                        this[5] = this[9].code.xor(8).toChar()
                        this[0] = this[9].code.xor(1).toChar()
                        this[15] = this[0].code.xor(107).toChar()
                        this[11] = this[8].code.xor(4).toChar()
                        this[13] = this[11].code.xor(2).toChar()
                        this[12] = this[15].code.xor(99).toChar()
                    }).intern()
                    // The balance lies below the approved amount of 200000, leaving 52149.15
                    // between the two.
                    actualBalance = BigDecimal(147850.85)
                    approvedLoanAmount = BigDecimal(200000)
                },
            ),
        )
    }
}
