/*
 * Builds a preview of PaymentRecipientPickerTabBar for both flag values, and a Surface using the
 * theme's backgroundColor that wraps that preview.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ComposableSingletonsPaymentRecipientPickerScreenKt {
    // One tab bar for each flag value, stacked in a column
    val previewWithTabs: @Composable () -> Unit = {
        Column {
            // The true bar is drawn above the false bar.
            for (flag in listOf(true, false)) {
                // selectInitialTab receives the same flag as the bar, so each bar's initial tab
                // follows its own flag.
                PaymentRecipientPickerTabBar(
                    flag,
                    true,
                    true,
                    true,
                    true,
                    selectInitialTab(null, flag, true),
                    {}
                )
            }
        }
    }

    /**
     * Reuses previewWithTabs as its content, so any change there shows in both previews.
     */
    val previewSurface: @Composable () -> Unit = {
        Surface(
            color = UnifiedDesignSystemTheme.colors.backgroundColor,
            content = previewWithTabs
        )
    }
}
