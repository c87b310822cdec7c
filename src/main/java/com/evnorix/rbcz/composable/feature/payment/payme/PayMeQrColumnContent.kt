/*
 * Builds a column body from a header text, an optional QR bitmap and a size callback, placing the
 * heading, the QR code and the payment summary in that order within the caller's ColumnScope.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import android.graphics.Bitmap
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal class PayMeQrColumnContent(
    private val header: String,
    private val qr: Bitmap?,
    private val onGenerate: (Int) -> Unit,
) {

    @Composable
    fun ColumnScope.Content() {
        showHeading(text = header)
        // Top padding is zero so the QR sits directly under the heading; qr and onGenerate pass
        // through unchanged.
        showQrCode(
            modifier = Modifier.padding(
                start = UnifiedDesignSystemTheme.spaces.horizontal,
                top = 0.dp,
                end = UnifiedDesignSystemTheme.spaces.horizontal,
                bottom = UnifiedDesignSystemTheme.spaces.bottom
            ),
            qr,
            onGenerate,
        )
        showPaymentSummary()
    }
}
