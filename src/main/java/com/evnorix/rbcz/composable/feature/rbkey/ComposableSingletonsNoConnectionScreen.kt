/*
 * Shares one composable showing the no-connection screen with an empty finish callback.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable

object ComposableSingletonsNoConnectionScreen {
    val noConnectionComposable: @Composable () -> Unit = {
        NoConnectionScreen(finish = {})
    }
}
