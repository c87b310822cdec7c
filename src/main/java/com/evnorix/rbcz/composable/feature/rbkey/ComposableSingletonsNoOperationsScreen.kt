/*
 * Shares one composable rendering the no-operations screen with both flags false and an empty
 * callback.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable

object ComposableSingletonsNoOperationsScreen {
    val noOperationsComposable: @Composable () -> Unit = {
        NoOperationsScreen(false, false, {})
    }
}
