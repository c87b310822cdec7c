/*
 * Supplies a top bar that draws nothing but a spacer as tall as the status-bar inset, leaving its
 * container color unset and its pinned flag at the interface default of null.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object StatusBarPaddingTopBar: TopAppbar {
    override val containerColor: Color?
        @Composable
        get() = null
    /**
     * Each read of content returns a new lambda that calls the private spacer composable below.
     */
    override val content: @Composable (() -> Unit)
        get() = { StatusBarPaddingTopBarLambda() }
}

/** Only the status-bar inset, so the page starts below the status bar. */
@Composable
private fun StatusBarPaddingTopBarLambda() {
    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
}
