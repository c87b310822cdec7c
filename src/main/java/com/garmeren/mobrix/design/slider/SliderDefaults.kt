/*
 * Supplies the default colors for the legacy slider. One composable factory fills every unset
 * color from the current themes and wraps all ten in a DefaultSliderColors, which the slider reads
 * according to its enabled state. The thumb default comes from UnifiedDesignSystemTheme, while the
 * track and tick defaults come from MaterialTheme.colorScheme, so both themes must be in scope
 * where colors() is called.
 */
package com.garmeren.mobrix.design.slider

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.garmeren.mobrix.design.annotation.LegacyUds
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * Defaults are evaluated in parameter order, and several read earlier parameters, so overriding
 * activeTrackColor or inactiveTrackColor also shifts the tick and disabled colors derived from it.
 * copy(alpha) replaces the alpha rather than scaling it: inactiveTickColor is onSurface at 0.12
 * alpha, not 0.32 × 0.12. compositeOver flattens the disabled thumb onto surface, so it is opaque
 * whenever surface is.
 */
@LegacyUds
object SliderDefaults {
    /**
     * Creates a [SliderColors] that will represent the color of all the sub-components in the
     * slider, depending on current [Slider]'s enable/disable state.
     *
     * @param thumbColor thumb color when enabled
     * @param disabledThumbColor thumb color when disabled
     */
    @Composable
    @LegacyUds
    fun colors(
        thumbColor: Color = UnifiedDesignSystemTheme.colors.primary,
        disabledThumbColor: Color =
            MaterialTheme.colorScheme.onSurface.applyDisabledColor(false).compositeOver(
                MaterialTheme.colorScheme.surface,
            ),
        activeTrackColor: Color = MaterialTheme.colorScheme.primary,
        activeTickColor: Color = contentColorFor(activeTrackColor).copy(alpha = 0.24f),
        inactiveTrackColor: Color =
            MaterialTheme.colorScheme.onSurface
                .copy(alpha = 0.32f),
        inactiveTickColor: Color = inactiveTrackColor.copy(alpha = 0.12f),
        disabledActiveTrackColor: Color =
            contentColorFor(
                activeTrackColor,
            ).copy(alpha = 0.54f),
        disabledActiveTickColor: Color = activeTrackColor.copy(alpha = 0.54f),
        disabledInactiveTrackColor: Color = disabledActiveTrackColor.copy(alpha = 0.12f),
        disabledInactiveTickColor: Color = inactiveTickColor.copy(alpha = 0.12f),
    ): SliderColors =
        DefaultSliderColors(
            thumbColor = thumbColor,
            disabledThumbColor = disabledThumbColor,
            activeTrackColor = activeTrackColor,
            activeTickColor = activeTickColor,
            inactiveTrackColor = inactiveTrackColor,
            inactiveTickColor = inactiveTickColor,
            disabledActiveTrackColor = disabledActiveTrackColor,
            disabledActiveTickColor = disabledActiveTickColor,
            disabledInactiveTrackColor = disabledInactiveTrackColor,
            disabledInactiveTickColor = disabledInactiveTickColor,
        )
}
