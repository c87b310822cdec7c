/*
 * Builds a clickable Modifier whose click runs the optional widget callback given at construction,
 * wrapped in PortfolioWidgetOnClick.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

internal class PortfolioWidgetClickModifier(private val onWidgetClick: (() -> Unit)?) : (() -> Unit) -> Modifier {
    override fun invoke(onClick: () -> Unit): Modifier {
        return Modifier.clickable(onClick = PortfolioWidgetOnClick(onWidgetClick))
    }
}
