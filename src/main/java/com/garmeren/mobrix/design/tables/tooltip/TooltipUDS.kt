/*
 * Supplies a composable that stacks the two tooltip examples in one padded column, left-aligned
 * and centred vertically.
 */
package com.garmeren.mobrix.design.tables.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal val contentLambda = @Composable {
    // The padding surrounds the whole column once, not each example.
    Column(
        modifier = Modifier.padding(all = UnifiedDesignSystemTheme.spaces.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Call order sets screen order: the single example sits above the multi example, with the
        // theme's item spacing between them.
        invokeTooltipUDSExample()
        Spacer(modifier = Modifier.height(height = UnifiedDesignSystemTheme.spaces.itemSpacing))
        invokeTooltipUDSMultiExample()
    }
}
