/*
 * Packs the receipt's display values into a single composable lambda. The values are captured when
 * the object is built, and each invocation forwards all eight of them, in the constructor's order,
 * to showQrReceiptContent.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt

import androidx.compose.runtime.Composable
import java.math.BigDecimal

private class QrReceiptContentComposable(
    private val date: String,
    private val amount: BigDecimal,
    private val cardPan: String,
    private val acceptedNotes: List<String>,
    private val detainedNotes: List<String>,
    private val balance: String,
    private val terminal: String,
    private val messageCode: String
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        showQrReceiptContent(
            date,
            amount,
            cardPan,
            acceptedNotes,
            detainedNotes,
            balance,
            terminal,
            messageCode
        )
    }

}
