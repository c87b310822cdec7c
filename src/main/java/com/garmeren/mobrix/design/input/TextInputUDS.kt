package com.garmeren.mobrix.design.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.VisualTransformation
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.filter.InputFilter
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A single text input with a floating [label] and an optional [message] under it. Typed text
 * passes through [inputFilters] in order and is cut to [maxLength] before [onValueChange] gets it.
 */
@Composable
fun TextInputUDS(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    message: TextInputMessage? = null,
    state: TextInputState = TextInputState.Default,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    maxLength: Int? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    inputFilters: List<InputFilter> = emptyList(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    testTags: TextInputUDSTestTag = TextInputUDSTestTag(),
) {
    Column(modifier = modifier) {
        TextField(
            value = value,
            onValueChange = { typed -> onValueChange(filterInput(typed, inputFilters, maxLength)) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag(testTags.tagPart1),
            enabled = enabled,
            readOnly = readOnly,
            label = { Text(text = label, modifier = Modifier.testTag(testTags.tagPart2)) },
            isError = state == TextInputState.Danger,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            textStyle = UnifiedDesignSystemTheme.typography.body,
            colors = TextFieldDefaults.colors(
                cursorColor = state.cursorColor(),
                errorCursorColor = state.cursorColor(),
            ),
        )
        message?.content?.invoke(testTags.tagPart3)
    }
}

/**
 * The text the input keeps: [text] run through every filter in order, then cut to [maxLength].
 */
fun filterInput(text: String, inputFilters: List<InputFilter>, maxLength: Int?): String {
    val filtered = inputFilters.fold(text) { current, filter -> filter.filter(current) }
    return if (maxLength != null) filtered.take(maxLength) else filtered
}
