package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletons {
    /**
     * Stored as an object property, so every caller shares one lambda instance created once.
     */
    object StatusBarPaddingTopBarKt {
        // Empty spacer whose height is the status bar inset.
        val statusBarPaddingTopBarLambda: @Composable () -> Unit = 
        { Spacer(modifier = Modifier.statusBarsPadding()) }
    }
}
