/*
 * Holds a reusable composable block that shows NoConnectionScreen with false as its argument.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable

object ComposableSingletonsNoConnectionScreenKt1 {

    val lambda1: @Composable () -> Unit = {
        NoConnectionScreen(false)
    }
}
