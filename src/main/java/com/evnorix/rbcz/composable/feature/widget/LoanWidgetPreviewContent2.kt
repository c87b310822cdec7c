/*
 * Renders LoanWidget with a second Loan built in place, reachable as LoanWidgetPreviewContent2()
 * through the object's invoke operator. Unlike the first preview, it also fills loanCategory, and
 * its nickname is 12 characters long. The contract number, balance and approved amount are set the
 * same way. The Loan is wrapped in LoanWidgetData and handed straight to the widget, and fields
 * not set here keep the no-arg constructor's values.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.Loan
import java.math.BigDecimal

object LoanWidgetPreviewContent2 {
    @Composable
    operator fun invoke() {
        LoanWidget(
            widgetData = LoanWidgetData(
                loan = Loan().apply {
                    // Each character is derived from a seed by chained XORs.
                    defaultNickname = String(CharArray(12).apply {
                        // toChar truncates the Int seed to its low 16 bits. The other 11 slots
                        // then follow in an order where each one reads a slot set above it.
                        this[9] = (0xffff932a.toInt() xor (539479005 + 1346357023 + 96)).toChar()
                        this[3] = this[9].code.xor(19).toChar()
                        this[11] = this[3].code.xor(23).toChar()
                        this[6] = this[9].code.xor(155).toChar()
                        this[8] = this[6].code.xor(23).toChar()
                        this[2] = this[9].code.xor(4).toChar()
                        this[1] = this[3].code.xor(12).toChar()
                        this[4] = this[3].code.xor(8).toChar()
                        this[7] = this[2].code.xor(82).toChar()
                        this[0] = this[4].code.xor(43).toChar()
                        this[5] = this[2].code.xor(28).toChar()
                        this[10] = this[1].code.xor(370).toChar()
                    }).intern()
                    contractNumber = String(CharArray(17).apply {
                        // This seed nests an XOR of two hex constants inside the outer XOR before
                        // the low 16 bits are kept.
                        this[5] = (0x5b86 xor ((0x6e64822e xor 0x58fede1a) - 125)).toChar()
                        this[15] = this[5].code.xor(98).toChar()
                        // Slot 15 is slot 5 XOR 98, so XORing by 98 again cancels out and slot 3
                        // equals slot 5. The same cancelling by 100 below makes slot 13 equal slot
                        // 3.
                        this[3] = this[15].code.xor(98).toChar()
                        this[2] = this[5].code.xor(4).toChar()
                        this[1] = this[5].code.xor(6).toChar()
                        this[7] = this[1].code.xor(15).toChar()
                        // Slot 8 takes slot 5 XOR 6, which is the same step that gave slot 1, so
                        // the two slots match.
                        this[8] = this[5].code.xor(6).toChar()
                        this[6] = this[7].code.xor(8).toChar()
                        this[16] = this[3].code.xor(100).toChar()
                        this[12] = this[1].code.xor(7).toChar()
                        this[11] = this[3].code.xor(2).toChar()
                        this[13] = this[16].code.xor(100).toChar()
                        this[10] = this[7].code.xor(1).toChar()
                        this[9] = this[6].code.xor(9).toChar()
                        // XOR with 0 copies slot 7 as is, and slot 14 below copies slot 4 in the
                        // same way.
                        this[0] = this[7].code.xor(0).toChar()
                        this[4] = this[3].code.xor(30).toChar()
                        this[14] = this[4].code.xor(0).toChar()
                    }).intern()
                    // These are the same figures as the first preview, with the balance below the
                    // approved amount.
                    actualBalance = BigDecimal(147850.85)
                    approvedLoanAmount = BigDecimal(200000)
                    // loanCategory is built the same way: all ten slots are written, each from a
                    // slot filled above it. It is then interned, so equal strings share one pooled
                    // instance.
                    loanCategory = String(CharArray(10).apply {
                        this[4] = (0xc21 xor ((37 - 266569587) xor 0x8df474f2.toInt())).toChar()
                        this[3] = this[4].code.xor(21).toChar()
                        this[5] = this[3].code.xor(24).toChar()
                        this[0] = this[5].code.xor(5).toChar()
                        this[2] = this[0].code.xor(26).toChar()
                        this[1] = this[2].code.xor(29).toChar()
                        this[9] = this[2].code.xor(7).toChar()
                        this[6] = this[1].code.xor(3).toChar()
                        this[8] = this[0].code.xor(7).toChar()
                        this[7] = this[5].code.xor(9).toChar()
                    }).intern()
                },
            ),
        )
    }
}
