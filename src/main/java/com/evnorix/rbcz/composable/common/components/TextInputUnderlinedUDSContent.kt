/*
 * Keeps an underlined text input's settings and, when invoked with the inner input field, works
 * out a display phase from focus, the transformed text and the input state. It then hands that
 * phase and every setting to inputPhaseField. The clear callback is wrapped so that the value is
 * emptied before the caller's own handler runs.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.garmeren.mobrix.design.input.TextInputUDSTestTag
import com.garmeren.mobrix.design.input.base.TextInputState

private class TextInputUnderlinedUDSContent(
    private val interactionSource: MutableInteractionSource,
    private val value: TextFieldValue,
    private val visualTransformation: VisualTransformation,
    private val forceFocusedStateWhenEmpty: Boolean,
    private val state: TextInputState,
    private val label: String,
    private val mandatory: Boolean,
    private val message: @Composable (() -> Unit)?,
    private val placeHolder: String,
    private val showCounter: Boolean,
    private val enabled: Boolean,
    private val leading: @Composable (() -> Unit)?,
    private val trailing: @Composable (() -> Unit)?,
    private val maxLength: Int,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val onClearValueClicked: () -> Unit,
    private val showClearButton: Boolean,
    private val showTrailingStateIcon: Boolean,
    private val showClearButtonOnlyWhenFocused: Boolean,
    private val testTags: TextInputUDSTestTag,
    private val shouldLabelDisappear: Boolean,
) {
    /**
     * The operator invoke lets an instance be called like a composable function that takes the
     * inner input field as its content.
     */
    @Composable
    operator fun invoke(
        inputField: @Composable () -> Unit
    ) {
        // Focus is read from the shared interaction source, so the phase recomposes whenever the
        // field gains or loses focus.
        val focused = interactionSource.collectIsFocusedAsState().value

        // The phase is judged on the text after visual transformation, not the raw value, so a
        // transformation that adds a prefix makes an empty value count as not empty. The filter
        // result is remembered until the string or the transformation changes.
        val transformedValue: CharSequence = remember(value.annotatedString, visualTransformation) {
            visualTransformation.filter(value.annotatedString)
        }.text

        // Focus takes precedence over every other case. For example, an unfocused field with empty
        // text, forceFocusedStateWhenEmpty true and state Default gets UnfocusedNotEmpty.
        val phase = when {
            focused -> InputPhase.Focused
            transformedValue.isNotEmpty() || forceFocusedStateWhenEmpty -> {
                if (state != TextInputState.Default)
                    InputPhase.UnfocusedNotEmptyWithState
                else
                    InputPhase.UnfocusedNotEmpty
            }
            else -> InputPhase.UnfocusedEmpty
        }

        // Clearing empties the field value before notifying the caller
        val onClear: () -> Unit = remember(onValueChange, onClearValueClicked) {
            {
                // The lambda is remembered on both callbacks, so it is rebuilt only when one of
                // them changes.
                onValueChange(TextFieldValue(""))
                onClearValueClicked()
            }
        }

        // The raw value.text is passed rather than the transformed text, and the wrapped onClear
        // takes the place of the caller's onClearValueClicked.
        inputPhaseField(
            inputField = inputField,
            phase = phase,
            label = label,
            text = value.text,
            state = state,
            mandatory = mandatory,
            message = message,
            placeHolder = placeHolder,
            showCounter = showCounter,
            enabled = enabled,
            leading = leading,
            trailing = trailing,
            maxLength = maxLength,
            onClearValueClicked = onClear,
            showClearButton = showClearButton,
            showTrailingStateIcon = showTrailingStateIcon,
            isInputFocused = focused,
            showClearButtonOnlyWhenFocused = showClearButtonOnlyWhenFocused,
            testTags = testTags,
            shouldLabelDisappear = shouldLabelDisappear,
        )
    }
}
