package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Builds a clickable modifier that forwards clicks to [onWidgetClick] when it is set.
 */
 internal class AccountWidgetModifierLambda(
    private val onWidgetClick: (() -> Unit)?,
) : Function1<() -> Unit, Modifier> {

    /**
     * Clicks do nothing while onWidgetClick is null, but the modifier is clickable either way.
     */
    override fun invoke(
      function:  () -> Unit,
    ): Modifier = Modifier
            .clickable { onWidgetClick?.invoke() }
}
