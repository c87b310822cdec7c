/*
 * Wraps a caller's modifier with the theme's horizontal padding and zero vertical padding, exposed
 * as an invokable object.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

private object TransactionDateItemModifier {
    /**
     * Called like a function, for example TransactionDateItemModifier(Modifier), with the padding
     * chained after the passed modifier's elements.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.padding(
        horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding(),
        vertical = 0.dp,
    )
}
