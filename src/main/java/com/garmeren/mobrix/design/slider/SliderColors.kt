package com.garmeren.mobrix.design.slider

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of a slider's thumb, track and ticks, enabled and disabled.
 */
interface SliderColors {
    fun thumbColor(enabled: Boolean): Color

    fun trackColor(enabled: Boolean, active: Boolean): Color

    fun tickColor(enabled: Boolean, active: Boolean): Color
}

/**
 * The slider colours given one by one.
 */
@Immutable
internal class DefaultSliderColors(
    private val thumbColor: Color,
    private val disabledThumbColor: Color,
    private val activeTrackColor: Color,
    private val activeTickColor: Color,
    private val inactiveTrackColor: Color,
    private val inactiveTickColor: Color,
    private val disabledActiveTrackColor: Color,
    private val disabledActiveTickColor: Color,
    private val disabledInactiveTrackColor: Color,
    private val disabledInactiveTickColor: Color,
) : SliderColors {

    override fun thumbColor(enabled: Boolean): Color = if (enabled) thumbColor else disabledThumbColor

    override fun trackColor(enabled: Boolean, active: Boolean): Color = when {
        enabled && active -> activeTrackColor
        enabled -> inactiveTrackColor
        active -> disabledActiveTrackColor
        else -> disabledInactiveTrackColor
    }

    override fun tickColor(enabled: Boolean, active: Boolean): Color = when {
        enabled && active -> activeTickColor
        enabled -> inactiveTickColor
        active -> disabledActiveTickColor
        else -> disabledInactiveTickColor
    }
}
