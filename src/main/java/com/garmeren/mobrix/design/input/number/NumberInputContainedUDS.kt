/*
 * Draws a numeric input as a column: an optional label, then a row with a minus button, a
 * single-line number text field and a plus button, and for some variants a hint next to or below
 * that row. The variant picks the layout: Small puts its hint left of the buttons, Large stretches
 * the field and puts its hint underneath, and other variants give the field a fixed width. The
 * state both colours the hint and, when Disabled, turns off the buttons and the field together.
 * Button clicks go straight to the caller's lambdas, and text edits reach the caller through the
 * remembered text state. A preview composes seven sample inputs whose texts come from small
 * private character builders.
 */
package com.garmeren.mobrix.design.input.number

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.button.IconButtonShape
import com.garmeren.mobrix.design.button.IconButtonType
import com.garmeren.mobrix.design.button.IconButtonUDS
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.button.IconButtonUDSTestTag
import com.garmeren.mobrix.design.input.InternalContainedTextInput
import com.garmeren.mobrix.design.input.TextInputUDSTestTag
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.rememberTextInputState
import com.garmeren.mobrix.design.input.textstylecommon.drawLabel
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.thenComposableIfElse
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * Number-field with buttons [NumberInputContainedVariant] and [NumberInputContainedState].
 *
 * @param text text in numeric input
 * @param modifier [Modifier] applied to the whole component
 * @param mandatory whether the label is shown as mandatory
 * @param buttonLeftEnabled update of left state button
 * @param buttonRightEnabled update of right state button
 * @param state state of input
 * @param variant variant of an input
 * @param backgroundColor background color of the text input
 * @param testTags test tags of the individual parts: [NumberInputContainedUDSTestTags]
 * @param onTextChange new input from TextInput
 * @param onLeftButtonClick left button click event
 * @param onRightButtonClick right button click event
 */
@Composable
public fun NumberInputContainedUDS(
    text: String,
    modifier: Modifier = Modifier,
    mandatory: Boolean = true,
    buttonLeftEnabled: Boolean = true,
    buttonRightEnabled: Boolean = true,
    state: NumberInputContainedState = NumberInputContainedState.Default,
    variant: NumberInputContainedVariant = NumberInputContainedVariant.ExtraSmall(),
    backgroundColor: TextInputBackgroundColor = TextInputBackgroundColor.OnBackground,
    testTags: NumberInputContainedUDSTestTags = NumberInputContainedUDSTestTags(),
    onTextChange: (String) -> Unit,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
) {
    // Modifiers apply in order: the caller's modifier is outermost, then horizontal and vertical
    // padding, and the test tag goes last, so the tagged node sits inside the padding.
    Column(
        modifier = modifier
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding)
            .padding(top = UnifiedDesignSystemTheme.spaces.topPadding, bottom = UnifiedDesignSystemTheme.spaces.contentPadding)
            .testTag(testTags.containerTag)
    ) {
        // The label row appears only when the variant carries non-null text, so a variant built
        // without arguments, such as ExtraSmall() in the preview, shows no label.
        variant.text?.let { text ->
            drawLabel(
                text = text,
                isMandatory = mandatory,
                modifier = Modifier
                    .padding(bottom = UnifiedDesignSystemTheme.spaces.labelSpacing),
                testTag = testTags.textFieldTag
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Disabled is the only state that disables controls: it turns off both buttons and the
            // text field, while the per-button flags can only disable one button further, never
            // enable it.
            val isButtonsEnabled = state != NumberInputContainedState.Disabled
            // The destructured text shadows the text parameter, so the field below gets the value
            // and change callback returned by rememberTextInputState rather than the raw
            // arguments.
            val (text, onTextChanged) = rememberTextInputState(text, onTextChange)
            // Only the Small variant puts its hint inside the row: weight(1f) gives it the width
            // left over by the buttons and field, and after two lines it is cut off with an
            // ellipsis.
            if (variant is NumberInputContainedVariant.Small) {
                Text(
                    text = variant.hint,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = UnifiedDesignSystemTheme.spaces.contentPadding)
                        .testTag(testTags.clearButtonTag),
                    style = UnifiedDesignSystemTheme.typography.hint,
                    color = state.valueColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // The minus button is enabled only if both isButtonsEnabled and buttonLeftEnabled
            // hold; a click only calls onLeftButtonClick and does not change the text here.
            IconButtonUDS(
                assetOverride = UdsIcon.Minus.iconRes,
                contentDescription = null,
                type = IconButtonType.Large(),
                enabled = isButtonsEnabled && buttonLeftEnabled,
                shape = IconButtonShape.RoundedCorners,
                colors = IconButtonUDSDefaults.outlinedIconButtonColors(),
                testTag = IconButtonUDSTestTag(testTags.labelTag),
                onClick = onLeftButtonClick
            )
            // Most options are fixed: a single line, no length limit, no hint, counter, icons or
            // suggestions, and a number keyboard. The field's validation look comes from
            // state.toTextInputState().
            InternalContainedTextInput(
                value = text,
                onValueChange = onTextChanged,
                hint = "",
                testTag = TextInputUDSTestTag(testTags.hintTag, supportingTextTag = testTags.supportingTextTag),
                singleLine = true,
                enabled = isButtonsEnabled,
                readOnly = false,
                visualTransformation = VisualTransformation.None,
                keyboardActions = KeyboardActions(),
                showHint = true,
                isPassword = false,
                maxLines = 1,
                maxChars = Int.MAX_VALUE,
                autoFocus = false,
                interactionSource = remember { MutableInteractionSource() },
                suggestions = emptyList(),
                showDeleteIcon = false,
                isLoading = false,
                showCounter = false,
                onTextReset = {},
                inputState = state.toTextInputState(),
                supportingTextRes = null,
                leadingIconRes = null,
                trailingIconRes = null,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding).thenComposableIfElse(variant is NumberInputContainedVariant.Large,
                     { Modifier.weight(1f) }
                    , { NumberInputContainedUDSWidthModifier }
                ),
                failureText = null,
                showTooltip = false,
                expandable = false,
                backgroundColor = backgroundColor
            )
            // The plus button follows the same rule as the minus button, using buttonRightEnabled
            // and calling onRightButtonClick.
            IconButtonUDS(
                assetOverride = UdsIcon.Add.iconRes,
                contentDescription = null,
                type = IconButtonType.Large(),
                enabled = isButtonsEnabled && buttonRightEnabled,
                shape = IconButtonShape.RoundedCorners,
                colors = IconButtonUDSDefaults.outlinedIconButtonColors(),
                testTag = IconButtonUDSTestTag(testTags.errorTag),
                onClick = onRightButtonClick
            )
        }
        // For the Large variant the hint goes under the row instead of beside it, and only when
        // that hint is non-null.
        if (variant is NumberInputContainedVariant.Large) {
            val largeVariant = variant as NumberInputContainedVariant.Large
            largeVariant.hint?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(top = UnifiedDesignSystemTheme.spaces.labelSpacing)
                        .testTag(testTags.clearButtonTag),
                    style = UnifiedDesignSystemTheme.typography.hint,
                    color = state.valueColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Builds the preview gallery and covers each variant, with and without label or hint, in every
 * state that is shown.
 */
@Composable
private fun NumberInputContainedUDSExample() {
    Column {
        // One label string is built here and reused by three of the examples below; intern()
        // returns the canonical instance of that string.
        val label = String(labelChars((0xd34ccf9 xor 0x534ae195) - 61)).intern()
        // ExtraSmall with a label, in the default state, with both buttons enabled.
        NumberInputContainedUDS(
            text = String(firstValueChars((0x67432b1d xor 0x1d87ae41) - 64)).intern(),
            state = NumberInputContainedState.Default,
            variant = NumberInputContainedVariant.ExtraSmall(
                label
            ),
            onTextChange = {},
            onRightButtonClick = {},
            onLeftButtonClick = {}
        )

        // ExtraSmall without a label: buttonLeftEnabled = false disables only the minus button,
        // while Success keeps the plus button and the field enabled.
        NumberInputContainedUDS(
            text = String(secondValueChars((0x97230d2 xor 0x52b78c68) - 16)).intern(),
            buttonLeftEnabled = false,
            state = NumberInputContainedState.Success,
            variant = NumberInputContainedVariant.ExtraSmall(),
            onTextChange = {},
            onRightButtonClick = {},
            onLeftButtonClick = {}
        )

        // The hint is built once and shared by the Small and Large examples that show one.
        val hint = String(hintChars((76 - 674161858) xor 0xf6f56297.toInt())).intern()
        // Small with both label and hint, so the label is drawn above a row that starts with the
        // hint text.
        NumberInputContainedUDS(
            text = String(thirdValueChars(1739266481 - 271962275 + 118)).intern(),
            state = NumberInputContainedState.Default,
            variant = NumberInputContainedVariant.Small(
                label,
                hint,
            ),
            onTextChange = {},
            onRightButtonClick = {},
            onLeftButtonClick = {}
        )

        // Small with only a hint, given by name, so no label row is drawn; Danger gives the hint
        // its state colour.
        NumberInputContainedUDS(
            text = String(fourthValueChars((22 - 22308948) xor 0xe336c2c4.toInt())).intern(),
            state = NumberInputContainedState.Danger,
            variant = NumberInputContainedVariant.Small(
                hint = hint
            ),
            onTextChange = {},
            onRightButtonClick = {},
            onLeftButtonClick = {}
        )

        // Large with a label but no hint, so the field stretches across the row and nothing is
        // drawn below it.
        NumberInputContainedUDS(
            text = String(fifthValueChars(942150262 + 1200213662 - 19)).intern(),
            state = NumberInputContainedState.Default,
            variant = NumberInputContainedVariant.Large(
                label
            ),
            onTextChange = {},
            onRightButtonClick = {},
            onLeftButtonClick = {},
        )

        // Large with both label and hint, so the hint appears under the row in the Success colour.
        NumberInputContainedUDS(
            text = String(sixthValueChars((42 - 1485128479) xor 0xc5a4229f.toInt())).intern(),
            state = NumberInputContainedState.Success,
            variant = NumberInputContainedVariant.Large(
                label,
                hint,
            ),
            onTextChange = {},
            onRightButtonClick = {},
            onLeftButtonClick = {}
        )

        // Large with no label or hint in the Disabled state, so both buttons and the field are
        // turned off.
        NumberInputContainedUDS(
            text = String(seventhValueChars((-118 - 268026445) xor 0x9ce07ef8.toInt())).intern(),
            state = NumberInputContainedState.Disabled,
            variant = NumberInputContainedVariant.Large(),
            onTextChange = {},
            onRightButtonClick = {},
            onLeftButtonClick = {},
        )
    }
}

/**
 * The preview wraps the gallery in designSystemTheme so that the UnifiedDesignSystemTheme values
 * the component reads are provided.
 */
@Preview(showBackground = true)
@Composable
fun NumberInputContainedUDSPreview() {
    designSystemTheme {
        NumberInputContainedUDSExample()
    }
}

// Builders of the example texts shown in the preview.
private fun sixthValueChars(key: Int): CharArray = charArrayOf((0xffff9fa4.toInt() xor key).toChar())

/**
 * Each one-character builder XORs the key with a single constant and wraps the result, truncated
 * to a Char, in a one-element array.
 */
private fun fifthValueChars(key: Int): CharArray = charArrayOf((0xffffe131.toInt() xor key).toChar())

private fun firstValueChars(key: Int): CharArray = charArrayOf((0xffff852c.toInt() xor key).toChar())

/**
 * The eight slots are filled out of index order, and each one after the first is derived from a
 * slot set earlier, so the order of these assignments cannot change.
 */
private fun hintChars(key: Int): CharArray {
    val chars = CharArray(8)
    chars[1] = (0x7931 xor key).toChar()
    // chars[6] must be set before chars[3] and chars[7], which both read it.
    chars[6] = (chars[1].code xor 0x76).toChar()
    chars[4] = (chars[1].code xor 0xc).toChar()
    chars[3] = (chars[6].code xor 0x6a).toChar()
    chars[7] = (chars[6].code xor 0x11).toChar()
    chars[0] = (chars[7].code xor 0x7b).toChar()
    // XOR with 0 copies chars[3], so slots 2 and 3 always hold the same character.
    chars[2] = (chars[3].code xor 0).toChar()
    chars[5] = (chars[1].code xor 0x6f).toChar()
    return chars
}

private fun seventhValueChars(key: Int): CharArray = charArrayOf((0x43f5 xor key).toChar())

private fun thirdValueChars(key: Int): CharArray = charArrayOf((0x49b4 xor key).toChar())

private fun secondValueChars(key: Int): CharArray = charArrayOf((0xffffbc9a.toInt() xor key).toChar())

/**
 * The same chained scheme as hintChars, but for five slots: slot 4 comes from the key and every
 * other slot comes from one set earlier.
 */
private fun labelChars(key: Int): CharArray {
    val chars = CharArray(5)
    chars[4] = (0x2d43 xor key).toChar()
    chars[2] = (chars[4].code xor 0xe).toChar()
    chars[1] = (chars[2].code xor 3).toChar()
    chars[3] = (chars[1].code xor 4).toChar()
    // chars[0] is derived from chars[2], so it must stay after the line that sets chars[2].
    chars[0] = (chars[2].code xor 0x2e).toChar()
    return chars
}

private fun fourthValueChars(key: Int): CharArray = charArrayOf((0x5536 xor key).toChar())
