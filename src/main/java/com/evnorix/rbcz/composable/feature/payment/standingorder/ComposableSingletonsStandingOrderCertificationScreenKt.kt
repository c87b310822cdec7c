/*
 * Holds a column-scoped composable that shows the text from buildSummary() centred in the theme's
 * body style, spread across the full width with the theme's top and side spacing.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Top and horizontal padding come after fillMaxWidth, so they inset the text inside the full width
 * rather than narrowing the column.
 */
internal val certificationScreenContent: @Composable ColumnScope.() -> Unit = {
    Text(text = buildSummary(), modifier = Modifier
        .fillMaxWidth()
        .padding(top = UnifiedDesignSystemTheme.spaces.topSpacing)
        .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpacing),
        textAlign = TextAlign.Center,
        style = UnifiedDesignSystemTheme.typography.bodyText
    )
}
