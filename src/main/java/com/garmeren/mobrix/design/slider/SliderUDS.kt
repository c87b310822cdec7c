package com.garmeren.mobrix.design.slider

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.button.IconButtonShape
import com.garmeren.mobrix.design.button.IconButtonType
import com.garmeren.mobrix.design.button.IconButtonUDS
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.button.IconButtonUDSTestTag
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

import kotlin.math.max
import kotlin.math.min

/**
 * # SliderUDS
 *
 * `SliderUDS` is a unified design system slider that supports two standard patterns, a slider with standard labels above and a slider
 * with a helperContents section below. This slider also supports left and right steppers for increasing or decreasing the slider value
 * one step at a time.
 *
 * ### Parameters
 * - `value: Float` - Current value of the slider.
 * - `stepValue: Float` - StepValue of the slider. The value will be jumping state to state.
 * - `modifier: Modifier = Modifier` - Optional modifier for custom styling.
 * - `valueRange: ClosedFloatingPointRange<Float> = 0f..1f` - Range of the slider.
 * - `leftLabel: String? = null` - Optional label displayed on the left side of the slider.
 * - `rightLabel: String? = null` - Optional label displayed on the right side of the slider.
 * - `isValueOnRight: Boolean = true` - Flag to determine if the value should be displayed on the right side.
 * - `showButtons: Boolean = true` - Flag to show or hide left/right stepper buttons.
 * - `showStepper: Boolean = true` - Flag to show or hide step markers on the slider.
 * - `leftStepperContentDescription: String? = null` - Optional content description for the left stepper button illustration.
 * - `rightStepperContentDescription: String? = null` - Optional content description for the right stepper button illustration.
 * - `leftHelper: String? = null` - Optional helper text on the bottom left of the slider.
 * - `rightHelper: String? = null` - Optional helper text on the bottom right of the slider.
 * - `enabled: Boolean = true` - Flag to enable or disable the slider interaction.
 * - `sliderUDSTestTag: SliderUDSTestTag = SliderUDSTestTag()` - Test tags for UI testing.
 * - `onValueChange: (Float) -> Unit` - Updating the value state when value of the slider is changed.
 */
@Composable
fun SliderUDS(
    value: Float,
    stepValue : Float,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    leftLabel: String? = null,
    rightLabel: String? = null,
    isValueOnRight: Boolean = true,
    showButtons: Boolean = true,
    showStepper : Boolean = true,
    leftStepperContentDescription : String? = null,
    rightStepperContentDescription : String? = null,
    leftHelper: String? = null,
    rightHelper: String? = null,
    enabled: Boolean = true,
    sliderUDSTestTag: SliderUDSTestTag = SliderUDSTestTag(),
    onValueChange: (Float) -> Unit,
) {
    // The holder is created once per composition and is not rebuilt when the caller passes a new
    // value.
    val sliderPosition by remember {
        mutableStateOf(SliderPosition(value))
    }
    // Overwritten with the caller's value on every recomposition, so the stepper lambdas and
    // canSubtract/canAdd below always read the latest value.
    sliderPosition.value = value

    // Counts the tick positions between the ends, not counting the ends. With range 0..100 and
    // step 10: 100 / 10 = 10, minus 1 gives 9 ticks, so 11 selectable positions. The division is
    // truncated, so 0..1 with step 0.3 gives 3 - 1 = 2. When showStepper is false, 0 is passed.
    val steps : Int = if (showStepper) ((valueRange.endInclusive - valueRange.start) / stepValue).toInt() - 1 else 0
    // The test tag sits on the whole column, so sliderTag covers labels, buttons and helpers
    // together.
    val finalModifier = modifier
        .fillMaxWidth().padding(horizontal = UnifiedDesignSystemTheme.spaces.sliderSpacing)
        .semantics { testTag = sliderUDSTestTag.sliderTag }

    Column(
        modifier = finalModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
       // Top labels are drawn only when at least one of leftLabel/rightLabel is non-null.
       SliderTopLabels(leftLabel, rightLabel, isValueOnRight, sliderUDSTestTag, enabled)

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showButtons) {
                // The minus button is disabled once the value has reached the range start, or when
                // the whole slider is disabled.
                val canSubtract = enabled && valueRange.start < sliderPosition.value

                // This button is tagged with valueTag, which tests use to find the minus button.
                SliderButton(
                    canSubtract,
                    leftStepperContentDescription,
                    sliderUDSTestTag.valueTag,
                    onValueChange = { onValueChange(max(sliderPosition.value - stepValue, valueRange.start)) },
                    image = R.drawable.ui_ic_minus
                )

                Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.spacerWidth))
            }

            // The slider reports changes straight to the caller. It shows sliderPosition.value,
            // which only moves when the caller feeds a new value back.
            BaseSlider(
                value = sliderPosition.value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .semantics { testTag = sliderUDSTestTag.rangeTag },
                isActive = enabled,
                valueRange = valueRange,
                steps = steps,
                colors = SliderDefaults.colors(
                    activeTickColor = UnifiedDesignSystemTheme.colors.primaryColor,
                    inactiveTickColor = UnifiedDesignSystemTheme.colors.primaryColor,
                    activeTrackColor = UnifiedDesignSystemTheme.colors.secondaryColor,
                    thumbColor = UnifiedDesignSystemTheme.colors.accentColor,
                    disabledInactiveTrackColor = UnifiedDesignSystemTheme.colors.accentColor,
                    disabledActiveTrackColor = UnifiedDesignSystemTheme.colors.accentColor,
                    inactiveTrackColor = Color.Transparent
                )
            )

            if (showButtons) {
                // The plus button is disabled once the value has reached the range end, or when
                // the whole slider is disabled.
                val canAdd = enabled && valueRange.endInclusive > sliderPosition.value

                Spacer(Modifier.width(UnifiedDesignSystemTheme.spaces.spacerWidth))
                // This button is tagged with labelTag, which tests use to find the plus button.
                SliderButton(
                    canAdd,
                    rightStepperContentDescription,
                    sliderUDSTestTag.labelTag,
                    onValueChange = { onValueChange(min(sliderPosition.value + stepValue, valueRange.endInclusive)) },
                    image = R.drawable.ui_ic_add
                )
            }
        }

    // Helpers are placed inside the column, below the slider row.
    SliderBottomHelpers(leftHelper, rightHelper, sliderUDSTestTag)
    }
}

@Composable
@Preview
fun SliderThemePreview() {
    AllThemesColumnUDS(
        content = {
            Column { SliderContentExample() }
        })
}

@Composable
@Preview
fun SliderWithHelperThemePreview() {
    AllThemesColumnUDS(
        content = {
            Column { SliderWithHelperContentExample() }
        })
}

@Composable
private fun SliderContentExample(){
    // Local state makes the preview interactive: onValueChange writes it back and the slider
    // redraws.
    var sliderPosition by remember{mutableFloatStateOf(0.0f)}
    SliderWithoutHelpers(
        valueRange = 0f..100f,
        value = sliderPosition,
        stepValue = 10f,
        onValueChange = { sliderPosition = it },
        leftLabel = String(contentExampleLeftLabelChars(167973667 + 408998661 + 16)).intern(),
        rightLabel = String.format(
            String(contentExampleFormatChars((89 - 8872368) xor 0xc0595e75.toInt())).intern(),
            sliderPosition
        )
    )
}

@Composable
private fun SliderWithHelperContentExample(){
    var sliderPosition by remember{mutableFloatStateOf(0.0f)}
    SliderUDS(
        valueRange = 0f..100f,
        value = sliderPosition,
        stepValue = 10f,
        onValueChange = { sliderPosition = it },
        leftLabel = String(helperExampleLeftLabelChars(1872842269 - 926286633 + 44)).intern(),
        rightLabel = String.format(
            String(helperExampleFormatChars(1353189734 - 776800996 + 23)).intern(),
            sliderPosition
        ),
        leftHelper = String(helperExampleLeftHelperChars(624340547 - -387171854 + 20)).intern(),
        rightHelper = String(helperExampleRightHelperChars((0xdd1c962 xor 0x14f594c0) + 35)).intern()
    )
}

/**
 * [SliderUDS] without the helper texts below the slider.
 */
@Composable
fun SliderWithoutHelpers(
    value: Float,
    stepValue : Float,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    leftLabel: String? = null,
    rightLabel: String? = null,
    isValueOnRight: Boolean = true,
    showButtons: Boolean = true,
    showStepper : Boolean = true,
    leftStepperContentDescription : String? = null,
    rightStepperContentDescription : String? = null,
    enabled: Boolean = true,
    sliderUDSTestTag: SliderUDSTestTag = SliderUDSTestTag(),
    onValueChange: (Float) -> Unit,
) {
    // Arguments are positional and must follow SliderUDS's parameter order. The two nulls fill
    // leftHelper and rightHelper.
    SliderUDS(value, stepValue, modifier, valueRange, leftLabel, rightLabel, isValueOnRight, showButtons, showStepper,
        leftStepperContentDescription, rightStepperContentDescription, null, null, enabled, sliderUDSTestTag, onValueChange)
}

@Composable
private fun SliderTopLabels(
    leftLabel: String?, rightLabel: String?, isValueOnRight: Boolean,
    sliderUDSTestTag: SliderUDSTestTag, enabled: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = UnifiedDesignSystemTheme.spaces.bottomSpace),
        contentAlignment = Alignment.TopStart
    ) {
        leftLabel?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(if (isValueOnRight) Alignment.CenterStart else Alignment.CenterEnd)
                    .semantics { testTag = sliderUDSTestTag.thumbTag },
                color = UnifiedDesignSystemTheme.colors.labelTextColor,
                style = UnifiedDesignSystemTheme.typography.labelMedium
            )
        }
        rightLabel?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(if (isValueOnRight) Alignment.CenterEnd else Alignment.CenterStart)
                    .semantics { testTag = sliderUDSTestTag.trackTag },
                color = if (enabled) UnifiedDesignSystemTheme.colors.highlightedLabelColor else UnifiedDesignSystemTheme.colors.labelTextColor,
                style = UnifiedDesignSystemTheme.typography.labelSmall
            )
        }
    }
}

@Composable
private fun SliderBottomHelpers(
    leftHelper: String?, rightHelper: String?,
    sliderUDSTestTag: SliderUDSTestTag
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        leftHelper?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .semantics { testTag = sliderUDSTestTag.minTag },
                color = UnifiedDesignSystemTheme.colors.helperTextColor,
                style = UnifiedDesignSystemTheme.typography.bodySmall
            )
        }
        rightHelper?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .semantics { testTag = sliderUDSTestTag.maxTag },
                color = UnifiedDesignSystemTheme.colors.helperTextColor,
                style = UnifiedDesignSystemTheme.typography.bodySmall
            )
        }
    }
}

/**
 * This is a stepper button. enabled maps to isActive, and each tap invokes the no-argument action
 * once.
 */
@Composable
private fun SliderButton(
    enabled: Boolean,
    stepperContentDescription: String?,
    buttonTestTag: String,
    onValueChange: () -> Unit,
    @DrawableRes image: Int
) {
    IconButtonUDS(
        type = IconButtonType.Medium(),
        enabled = enabled,
        shape = IconButtonShape.Circle,
        icon = image,
        contentDescription = stepperContentDescription,
        modifier = Modifier.semantics {
            testTag = buttonTestTag
        },
        colors = IconButtonUDSDefaults.outlinedIconButtonColors(),
        testTag = IconButtonUDSTestTag(),
        onClick = onValueChange
    )
}

// Characters of the left label shown by SliderContentExample.
private fun contentExampleLeftLabelChars(seed: Int): CharArray {
    val chars = CharArray(5)
    // Only this slot depends on seed. Every later slot is derived by XOR from a slot set on an
    // earlier line, so reordering the lines would read an unset slot. toChar keeps the low 16 bits
    // of the result.
    chars[4] = (0xffffe65d.toInt() xor seed).toChar()
    chars[2] = (chars[4].code xor 9).toChar()
    chars[0] = (chars[4].code xor 0x33).toChar()
    chars[1] = (chars[4].code xor 4).toChar()
    chars[3] = (chars[1].code xor 0x14).toChar()
    return chars
}

// Characters of the format pattern for the right label of SliderContentExample.
private fun contentExampleFormatChars(seed: Int): CharArray {
    val chars = CharArray(6)
    // Only this slot depends on seed, and the others chain from it. Each line reads only slots
    // assigned above it.
    chars[1] = (0xffffc0f2.toInt() xor seed).toChar()
    chars[0] = (chars[1].code xor 0xb).toChar()
    chars[3] = (chars[0].code xor 0x43).toChar()
    chars[4] = (chars[1].code xor 0xe).toChar()
    chars[5] = (chars[3].code xor 0x20ca).toChar()
    chars[2] = (chars[4].code xor 0x12).toChar()
    return chars
}

// Characters of the left label shown by SliderWithHelperContentExample.
private fun helperExampleLeftLabelChars(seed: Int): CharArray {
    val chars = CharArray(5)
    // This slot is seeded first because slots 0 and 3 derive from it, and slots 1 and 2 derive
    // from 0.
    chars[4] = (0x4b45 xor seed).toChar()
    chars[0] = (chars[4].code xor 0x33).toChar()
    chars[1] = (chars[0].code xor 0x37).toChar()
    chars[2] = (chars[1].code xor 0xd).toChar()
    chars[3] = (chars[4].code xor 0x10).toChar()
    return chars
}

// Characters of the format pattern for the right label of SliderWithHelperContentExample.
private fun helperExampleFormatChars(seed: Int): CharArray {
    val chars = CharArray(6)
    // Slot 5 is seeded first because every other slot derives from it, directly or through slots
    // 3, 1 and 2.
    chars[5] = (0xffffde35.toInt() xor seed).toChar()
    chars[2] = (chars[5].code xor 0x209e).toChar()
    chars[3] = (chars[5].code xor 0x20ca).toChar()
    chars[1] = (chars[3].code xor 0x48).toChar()
    chars[0] = (chars[1].code xor 0xb).toChar()
    chars[4] = (chars[2].code xor 0x12).toChar()
    return chars
}

// Characters of the left helper text shown by SliderWithHelperContentExample.
private fun helperExampleLeftHelperChars(seed: Int): CharArray {
    val chars = CharArray(9)
    // Slot 5 is seeded first because all other slots chain from it through slot 0. Slot 3 is XORed
    // with 0, so it equals slot 4.
    chars[5] = (0x7445 xor seed).toChar()
    chars[0] = (chars[5].code xor 0x11).toChar()
    chars[2] = (chars[0].code xor 1).toChar()
    chars[7] = (chars[0].code xor 0x64).toChar()
    chars[1] = (chars[0].code xor 0x11).toChar()
    chars[4] = (chars[1].code xor 0x10).toChar()
    chars[6] = (chars[7].code xor 0x10).toChar()
    chars[3] = (chars[4].code xor 0).toChar()
    chars[8] = (chars[3].code xor 0x62).toChar()
    return chars
}

// Characters of the right helper text shown by SliderWithHelperContentExample.
private fun helperExampleRightHelperChars(seed: Int): CharArray {
    val chars = CharArray(11)
    // Slot 9 is seeded first. Slots 4 and 1 use the same XOR, so they always hold the same
    // character.
    chars[9] = (0x5d90 xor seed).toChar()
    chars[4] = (chars[9].code xor 0x65).toChar()
    chars[1] = (chars[9].code xor 0x65).toChar()
    chars[7] = (chars[9].code xor 0x75).toChar()
    chars[8] = (chars[1].code xor 0x75).toChar()
    chars[3] = (chars[8].code xor 0x65).toChar()
    chars[0] = (chars[3].code xor 0x11).toChar()
    chars[5] = (chars[0].code xor 1).toChar()
    chars[10] = (chars[7].code xor 0x72).toChar()
    chars[6] = (chars[0].code xor 1).toChar()
    chars[2] = (chars[7].code xor 0x10).toChar()
    return chars
}
