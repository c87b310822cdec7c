/*
 * Builds a row of fixed-size character slots that mirror the text typed into a nearly invisible
 * one-line text field, for PIN or code entry. BaseInputGroupUDS holds the shared logic, and
 * GenericInputGroupUDS and NumericInputGroupUDS only choose the keyboard type and rename
 * parameters. The caller owns the entered text: it passes it in as preFilledNumbers and gets each
 * accepted edit back through onNumberEntered, so the slots change only when the caller feeds the
 * new text back in. getSlotState picks each slot's look from the overall input state, the text
 * length and the field's focus. The previews run that round trip with local state.
 */
package com.garmeren.mobrix.design.input.number

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Shared implementation of the slot based input groups.
 *
 * Draws one slot per character of [preFilledNumbers] and forwards the typing to a hidden [BasicTextField].
 * While [state] is loading, a spinner is shown instead of the slots.
 */
@Composable
public fun BaseInputGroupUDS(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    inputSlotsCount: Int = 6,
    preFilledNumbers: String = "",
    state: NumericInputState = NumericInputState.Empty,
    size: NumericInputSize = NumericInputSize.Large,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
    style: TextInputBackgroundColor = TextInputBackgroundColor.OnBackground,
    testTags: NumericInputTestTags = NumericInputTestTags(),
    onNumberEntered: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Loading hides the slots, disables the hidden field and shows a spinner in their place.
    val isLoading = state == NumericInputState.Loading
    // Updated only by the hidden field's onFocusChanged, and it decides whether getSlotState can
    // mark the cursor slot as Focused.
    var isFocused by remember { mutableStateOf(false) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The spinner and the Row share the centered Box, so the spinner is drawn over the space
        // the slots take up.
        if (isLoading) {
            SpinnerUDS()
        }
        // Read here so the click handler below can open the soft keyboard after moving focus to
        // the hidden field.
        val keyboard = LocalSoftwareKeyboardController.current
        // Alpha 0 keeps the Row's measured size while loading, so the Box does not shrink when the
        // slots are hidden.
        Row(
            modifier =
                Modifier
                    .alpha(if (isLoading) 0f else 1f)
                    .padding(UnifiedDesignSystemTheme.spacing.contentPadding)
                    .testTag(testTags.inputTag)
                    .then(
                        Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) {
                            // The requester is attached to the hidden BasicTextField below, so
                            // tapping any slot focuses that field, then opens the keyboard, then
                            // runs the caller's callback.
                            focusRequester.requestFocus()
                            keyboard?.show()
                            onClick?.invoke()
                        },
                    ),
        ) {
            // The slot count comes from inputSlotsCount, not from the text length, so the text
            // never adds or removes slots.
            for (index in 0 until inputSlotsCount) {
                NumericInputUDS(
                    text = preFilledNumbers.getOrElse(index) { '\u0000' }.toString(),
                    state = getSlotState(state, preFilledNumbers, index, isFocused),
                    size = size,
                    style = style,
                )
                // Spacers go only between slots: 4 slots get 3 spacers.
                if (index < inputSlotsCount - 1) {
                    Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spacing.slotSpacing))
                }
            }
        }
    }

    // Invisible text field which receives the keyboard input shown in the slots above
    var textFieldValueState by remember {
        // The cursor starts at the end of the initial text so that new input is appended.
        mutableStateOf(TextFieldValue(text = preFilledNumbers, selection = TextRange(preFilledNumbers.length)))
    }
    // Runs on every recomposition, so the field's text always follows the caller's value. An edit
    // the caller does not echo back is undone here, while the selection and composition stay as
    // they are.
    if (textFieldValueState.text != preFilledNumbers) {
        textFieldValueState = textFieldValueState.copy(text = preFilledNumbers)
    }

    // At 1dp by 0dp the field takes no visible space but can still hold focus and receive keyboard
    // input. It is emitted next to the Box, not inside it.
    BasicTextField(
        value = textFieldValueState,
        onValueChange = { value ->
            var text = textFieldValueState.text
            // input longer than the number of slots is ignored
            if (value.text != textFieldValueState.text && value.text.length <= inputSlotsCount) {
                // The callback runs only when the text really changed and still fits. With 4 slots
                // and "123", a change to "1234" is reported, but "12345" keeps "123" and only
                // takes the new selection.
                onNumberEntered?.invoke(value.text)
                text = value.text
            }
            textFieldValueState = value.copy(text = text)
        },
        modifier =
            Modifier
                .width(1.dp)
                .height(0.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused },
        enabled = !isLoading,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}

/**
 * Shows the round trip: the entered text is kept in local state and passed back in as
 * preFilledValues.
 */
@Composable
private fun GenericInputContentPreview() {
    var numbers by remember { mutableStateOf("") }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(UnifiedDesignSystemTheme.spacing.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GenericInputGroupUDS(
            inputSlotsCount = 4,
            preFilledValues = numbers,
            state =
                when {
                    // Checks run in order: blank text is Empty, a full entry that contains the
                    // character built in the next check is Danger, any other full entry is
                    // Success, and a partial entry is Typing.
                    numbers.isBlank() -> NumericInputState.Empty
                    numbers.length == 4 &&
                        numbers.contains(
                            String(charArrayOf((0xffffc7be.toInt() xor ((-61 - 248994185) xor 0x8d7261b5.toInt())).toChar())),
                        ) -> NumericInputState.Danger
                    numbers.length == 4 -> NumericInputState.Success
                    else -> NumericInputState.Typing
                },
            onValueEntered = { numbers = it },
        )
    }
}

/**
 * Slot based input which accepts any text, using a text keyboard.
 */
@Composable
public fun GenericInputGroupUDS(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    inputSlotsCount: Int = 6,
    preFilledValues: String = "",
    state: NumericInputState = NumericInputState.Empty,
    size: NumericInputSize = NumericInputSize.Large,
    style: TextInputBackgroundColor = TextInputBackgroundColor.OnBackground,
    testTags: NumericInputTestTags = NumericInputTestTags(),
    onValueEntered: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // Only the keyboard type differs from the numeric group: Text here, in place of the base's
    // NumberPassword default.
    BaseInputGroupUDS(
        modifier = modifier,
        focusRequester = focusRequester,
        interactionSource = interactionSource,
        inputSlotsCount = inputSlotsCount,
        preFilledNumbers = preFilledValues,
        state = state,
        size = size,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        style = style,
        testTags = testTags,
        onNumberEntered = onValueEntered,
        onClick = { onClick?.invoke() },
    )
}

@Composable
@Preview(showBackground = true)
public fun GenericInputPreview() {
    // The preview content reads UnifiedDesignSystemTheme spacing, so it is wrapped in the theme.
    UnifiedDesignSystemTheme {
        GenericInputContentPreview()
    }
}

@Composable
private fun NumberInputContentPreview() {
    // Holds the digits typed in the preview and drives both the slots and the chosen state.
    var numbers by remember { mutableStateOf("") }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(UnifiedDesignSystemTheme.spacing.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NumericInputGroupUDS(
            inputSlotsCount = 4,
            preFilledNumbers = numbers,
            state =
                when {
                    numbers.isBlank() -> NumericInputState.Empty
                    // The Danger check comes before the Success check, so a full entry that
                    // contains this character never shows Success.
                    numbers.length == 4 &&
                        numbers.contains(
                            String(charArrayOf((0x6871 xor (596610863 - 546580187 - 20)).toChar())),
                        ) -> NumericInputState.Danger
                    numbers.length == 4 -> NumericInputState.Success
                    else -> NumericInputState.Typing
                },
            onNumberEntered = { numbers = it },
        )
    }
}

@Composable
@Preview(showBackground = true)
public fun NumberInputPreview() {
    // Wraps the numeric preview in the theme that supplies its spacing, shapes and colors.
    UnifiedDesignSystemTheme {
        NumberInputContentPreview()
    }
}

/**
 * Slot based input for digits, using the default number keyboard of [BaseInputGroupUDS].
 */
@Composable
public fun NumericInputGroupUDS(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    inputSlotsCount: Int = 6,
    preFilledNumbers: String = "",
    state: NumericInputState = NumericInputState.Empty,
    size: NumericInputSize = NumericInputSize.Large,
    style: TextInputBackgroundColor = TextInputBackgroundColor.OnBackground,
    testTags: NumericInputTestTags = NumericInputTestTags(),
    onNumberEntered: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // keyboardOptions is not passed, so the base's NumberPassword keyboard is used.
    BaseInputGroupUDS(
        modifier = modifier,
        focusRequester = focusRequester,
        interactionSource = interactionSource,
        inputSlotsCount = inputSlotsCount,
        preFilledNumbers = preFilledNumbers,
        state = state,
        size = size,
        style = style,
        testTags = testTags,
        onNumberEntered = onNumberEntered,
        onClick = { onClick?.invoke() },
    )
}

/**
 * A single character slot. The border is thicker for every state except [NumberInputSlotState.Unfocused].
 */
@Composable
public fun NumericInputUDS(
    modifier: Modifier = Modifier,
    text: String = "",
    state: NumberInputSlotState = NumberInputSlotState.Unfocused,
    size: NumericInputSize = NumericInputSize.Large,
    borderColor: Color = state.borderColor(),
    style: TextInputBackgroundColor = TextInputBackgroundColor.OnBackground,
) {
    // The fixed size and clip come first, then background and border. The caller's modifier is
    // appended last, so it cannot change the slot's outer size set here.
    Box(
        modifier =
            Modifier
                .size(size.width, size.height)
                .clip(UnifiedDesignSystemTheme.shapes.input)
                .background(style.backgroundColor())
                .border(
                    width = (if (state == NumberInputSlotState.Unfocused) 1 else 2).dp,
                    color = borderColor,
                    shape = UnifiedDesignSystemTheme.shapes.input,
                ).then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Text color and typography come from the theme; the slot state only changes the border.
        Text(
            text = text,
            color = UnifiedDesignSystemTheme.colors.inputText,
            style = UnifiedDesignSystemTheme.typography.inputText,
        )
    }
}

/**
 * The slot right after the entered characters is shown as focused while the input has focus,
 * every other slot follows the state of the whole input.
 */
public fun getSlotState(
    state: NumericInputState,
    enteredNumbers: String,
    slotIndex: Int,
    isFocused: Boolean,
): NumberInputSlotState =
    when {
        // This check comes first, so the cursor slot shows Focused even when the input is in
        // Danger or Success. For "12" in 4 focused slots, slot 2 is Focused. A full entry has no
        // slot at index 4, so every slot follows the overall state.
        enteredNumbers.length == slotIndex && isFocused -> NumberInputSlotState.Focused
        // An Empty input, or an unfocused one, shows plain Unfocused slots.
        state == NumericInputState.Empty -> NumberInputSlotState.Unfocused
        state == NumericInputState.Success -> NumberInputSlotState.Success
        // Typing, Loading and any other state fall through to Unfocused, so only the cursor slot
        // stands out while typing.
        state == NumericInputState.Danger -> NumberInputSlotState.Danger
        else -> NumberInputSlotState.Unfocused
    }
