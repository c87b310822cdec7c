package com.garmeren.mobrix.design.input.code

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A code of [numberGroups] groups of [numberDigits] characters, each group in its own box. Typed
 * text keeps only letters and digits, in upper case, up to the full code length.
 */
@Composable
fun CodeInputUDS(
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    numberDigits: Int = 4,
    numberGroups: Int = 1,
    state: CodeInputGroupState = CodeInputGroupState.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    testTag: CodeInputUDSTestTag = CodeInputUDSTestTag(),
) {
    val length = numberDigits * numberGroups
    var focused by remember { mutableStateOf(false) }
    BasicTextField(
        value = text,
        onValueChange = { onTextChange(codeInputText(it, length)) },
        modifier = modifier
            .onFocusChanged { focused = it.isFocused }
            .testTag(testTag.code),
        keyboardOptions = keyboardOptions,
        singleLine = true,
        decorationBox = { _ ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(testTag.name),
                horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.stackSpacing),
            ) {
                // The group being typed into is the one after the last complete group.
                val activeGroup = minOf(text.length / numberDigits, numberGroups - 1)
                repeat(numberGroups) { group ->
                    val cellState = when {
                        state == CodeInputGroupState.Success -> CodeInputState.Success
                        state == CodeInputGroupState.Danger -> CodeInputState.Danger
                        focused && group == activeGroup -> CodeInputState.Focused
                        else -> CodeInputState.Unfocused
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .border(1.dp, cellState.borderColor(), UnifiedDesignSystemTheme.shapes.small)
                            .padding(vertical = UnifiedDesignSystemTheme.spaces.stackSpacing),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = text.drop(group * numberDigits).take(numberDigits),
                            style = UnifiedDesignSystemTheme.typography.body,
                        )
                    }
                }
            }
        },
    )
}

/**
 * A [CodeInputUDS] that keeps the code itself and reports every change through [onCodeEntered].
 */
@Composable
fun CodeInputGroupUDS(
    onCodeEntered: (String) -> Unit,
    modifier: Modifier = Modifier,
    elements: Int = 1,
    elementLength: Int = 4,
    state: CodeInputGroupState = CodeInputGroupState.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    var code by rememberSaveable { mutableStateOf("") }
    CodeInputUDS(
        text = code,
        onTextChange = {
            code = it
            onCodeEntered(it)
        },
        modifier = modifier,
        numberDigits = elementLength,
        numberGroups = elements,
        state = state,
        keyboardOptions = keyboardOptions,
    )
}

/** What a code input keeps of [typed]: letters and digits in upper case, at most [length]. */
fun codeInputText(typed: String, length: Int): String =
    typed.filter { it.isLetterOrDigit() }.uppercase().take(length)
