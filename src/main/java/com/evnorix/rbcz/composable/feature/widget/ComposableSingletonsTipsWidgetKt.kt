/*
 * Holds two fixed composable lambdas that render TipsWidgetContent with a click handler that does
 * nothing, differing only in dark mode.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTipsWidgetKt {
    val lambda1: @Composable () -> Unit = {
        TipsWidgetContent(
            onWidgetClick = {}
        )
    }

    /**
     * Same as lambda1, but with darkMode set to true.
     */
    val lambda2: @Composable () -> Unit = {
        TipsWidgetContent(
            darkMode = true,
            onWidgetClick = {}
        )
    }
}
