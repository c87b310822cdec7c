package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Clicks stay attached even when onWidgetClick is null; they then do nothing.
 */
internal class LoanWidgetClickableModifier(private val onWidgetClick: (() -> Unit)?): (() -> Unit) -> Modifier {
    // The passed-in handler is ignored; the widget's own click handler is attached instead.
    override fun invoke(callback: () -> Unit) = Modifier.clickable(onClick = LoanWidgetClickAction(onWidgetClick))
}
