/*
 * Wraps a filter chip's optional click handler in a clickable modifier. A null onClick still makes
 * the chip clickable, but a tap does nothing.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ChipsFilterStackModifierLambda(
    private val chipsContent: FilterChipsContent<*>,
) : @Composable () -> Modifier {
    @Composable
    override fun invoke(): Modifier =
        Modifier.clickable { chipsContent.onClick?.invoke() }
}
