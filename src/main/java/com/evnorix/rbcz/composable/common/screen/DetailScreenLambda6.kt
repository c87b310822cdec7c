/*
 * A composable entry point whose only work is rendering PaymentHeaderItemsPreviewContent with no
 * arguments.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget

object DetailScreenLambda6 {

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun invoke() {
        PaymentHeaderItemsPreviewContent()
    }
}
