/*
 * Holds two shared composable lambdas: a lazy list item that adds vertical space equal to the
 * theme's item spacing, and an Int-taking slot that draws nothing.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsSpokDetailScreenKt{
val `lambda-1`: @Composable LazyItemScope.() -> Unit = @Composable {
    Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing()))
}

/**
 * The Int argument is ignored, so every call composes empty content.
 */
val `lambda-2`: @Composable (Int) -> Unit = @Composable { it: Int ->
    // Renders nothing.
}
}
