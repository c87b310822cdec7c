/*
 * Composes a top-aligned preview column of two PaymentItem rows built from identical sample data,
 * the first flagged and the second not, both in the THREE_LINE_RECIPIENT style.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import java.math.BigDecimal

internal val content: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The flagged row comes first, so it sits above the plain one.
        showFlaggedSection(true)

        showFlaggedSection(false)
    }
}

// One preview row of the list, flagged (with the avatar leading) or plain.
@Composable
private fun showFlaggedSection(flagged: Boolean) {
    // The callback object overrides nothing, so it compiles only because the interface leaves no
    // member abstract.
    PaymentItem(
        item = paymentPreviewItem(
            "Title Top",
            subtitle = "Subtitle",
            reference = "1234567890/0100",
            amount = BigDecimal(2.00),
            note = "Note",
            isFlagged = flagged,
        ),
        callback = object : PaymentItemCallback<Unit> {},
        style = PaymentListItemStyle.THREE_LINE_RECIPIENT,
    )
}
