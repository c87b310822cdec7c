package com.garmeren.mobrix.design.slider

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The slider track and thumb of [SliderUDS], in the given [colors]; it takes no input while not
 * [isActive]. [steps] is the count of stops between the ends of [valueRange].
 */
@Composable
internal fun BaseSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    isActive: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    colors: SliderColors = SliderDefaults.colors(),
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = isActive,
        valueRange = valueRange,
        steps = steps,
        colors = androidx.compose.material3.SliderDefaults.colors(
            thumbColor = colors.thumbColor(true),
            activeTrackColor = colors.trackColor(enabled = true, active = true),
            activeTickColor = colors.tickColor(enabled = true, active = true),
            inactiveTrackColor = colors.trackColor(enabled = true, active = false),
            inactiveTickColor = colors.tickColor(enabled = true, active = false),
            disabledThumbColor = colors.thumbColor(false),
            disabledActiveTrackColor = colors.trackColor(enabled = false, active = true),
            disabledActiveTickColor = colors.tickColor(enabled = false, active = true),
            disabledInactiveTrackColor = colors.trackColor(enabled = false, active = false),
            disabledInactiveTickColor = colors.tickColor(enabled = false, active = false),
        ),
    )
}
