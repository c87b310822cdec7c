/*
 * Renders a read-only select field that looks like a text input and reports taps through onClick
 * instead of accepting typing. The three overloads form a chain. SelectInputWithMessage turns
 * plain message text into a SelectInputMessage based on the state and delegates to the short
 * SelectInputUDS. That overload passes true for both padding flags and showLabel and calls the
 * full overload. The full overload maps the state, builds the value text and the leading and
 * trailing slots, and hands everything to containedFieldDecoration inside a clickable Box. A
 * preview shows an example field inside AllThemesColumnUDS.
 */
package com.garmeren.mobrix.design.input.select

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.input.TextInputUDSTestTag
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.textstylecommon.containedFieldDecoration
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

@Composable
fun SelectInputWithMessage(
    value: String?,
    label: String,
    modifier: Modifier = Modifier,
    messageText: String? = null,
    enabled: Boolean = true,
    showMessageIcon: Boolean = false,
    mandatory: Boolean = false,
    placeHolder: String? = null,
    state: SelectInputState = SelectInputState.Default,
    leading: SelectInputLeading? = null,
    trailing: SelectInputTrailing? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    backgroundColor: TextInputBackgroundColor = TextInputBackgroundColor.OnBackground,
    maxLines: Int = Int.MAX_VALUE,
    testTags: SelectInputUDSTestTag = SelectInputUDSTestTag(),
    onClick: () -> Unit,
) {
    // Builds the helper message shown below the field from the plain message text.
    val message = messageText?.let {
        // A null messageText yields no message at all, so showMessageIcon then has no effect.
        // Default, Success and Selected all give an info message, which carries the info icon and
        // its description only when showMessageIcon is set.
        when (state) {
            SelectInputState.Default, SelectInputState.Success, SelectInputState.Selected ->
                if (showMessageIcon) {
                    SelectInputMessage.InfoMessage(
                        it,
                        R.drawable.ui_ic_info_filled,
                        stringResource(R.string.input_helper_info_icon_content_description),
                    )
                } else {
                    SelectInputMessage.InfoMessage(it)
                }

            // Danger always gives an error message with the danger icon description, whatever
            // showMessageIcon says.
            SelectInputState.Danger -> SelectInputMessage.ErrorMessage(
                it,
                stringResource(R.string.input_helper_danger_icon_content_description),
            )
        }
    }
    // The arguments are positional. enabled and mandatory are both Booleans, so swapping them
    // would still compile, and the order must track the overload's parameter list.
    SelectInputUDS(
        value,
        label,
        modifier,
        enabled,
        message,
        mandatory,
        placeHolder,
        state,
        leading,
        trailing,
        visualTransformation,
        backgroundColor,
        maxLines,
        testTags,
        onClick,
    )
}

@Composable
fun SelectInputUDS(
    value: String?,
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    message: SelectInputMessage? = null,
    mandatory: Boolean = false,
    placeHolder: String? = null,
    state: SelectInputState = SelectInputState.Default,
    leading: SelectInputLeading? = null,
    trailing: SelectInputTrailing? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    backgroundColor: TextInputBackgroundColor = TextInputBackgroundColor.OnBackground,
    maxLines: Int = Int.MAX_VALUE,
    testTags: SelectInputUDSTestTag = SelectInputUDSTestTag(),
    onClick: () -> Unit,
) {
    // The three trues fill horizontalPaddings, verticalPaddings and showLabel, in that order.
    SelectInputUDS(
        value,
        label,
        modifier,
        enabled,
        message,
        mandatory,
        placeHolder,
        state,
        leading,
        trailing,
        visualTransformation,
        backgroundColor,
        maxLines,
        true,
        true,
        true,
        testTags,
        onClick,
    )
}

/**
 * This overload is the only one that lets callers turn off the paddings or the label, and it
 * declares no defaults apart from testTags.
 */
@Composable
fun SelectInputUDS(
    value: String?,
    label: String,
    modifier: Modifier,
    enabled: Boolean,
    message: SelectInputMessage?,
    mandatory: Boolean,
    placeHolder: String?,
    state: SelectInputState,
    leading: SelectInputLeading?,
    trailing: SelectInputTrailing?,
    visualTransformation: VisualTransformation,
    backgroundColor: TextInputBackgroundColor,
    maxLines: Int,
    horizontalPaddings: Boolean,
    verticalPaddings: Boolean,
    showLabel: Boolean,
    testTags: SelectInputUDSTestTag = SelectInputUDSTestTag(),
    onClick: () -> Unit,
) {
    // A selected value is rendered with the default text input look.
    val textInputState = when (state) {
        SelectInputState.Default -> TextInputState.Default
        SelectInputState.Success -> TextInputState.Success
        // The selected flag still reaches the decoration, as the state == Selected argument passed
        // to containedFieldDecoration.
        SelectInputState.Selected -> TextInputState.Default
        SelectInputState.Danger -> TextInputState.Danger
    }
    // A null value becomes "", and that same string feeds both the displayed Text and the
    // decoration's value argument.
    val valueText = value ?: ""
    val innerTextField = @Composable {
        // Only the transformed text is kept and the offset mapping is discarded, because this Text
        // has no cursor. With VisualTransformation.None, "abc" stays "abc".
        val text = visualTransformation.filter(AnnotatedString(valueText)).text
        Text(
            text = text,
            style = UnifiedDesignSystemTheme.typography.inputValue,
            color = UnifiedDesignSystemTheme.colors.inputValue.applyDisabledColor(enabled),
            modifier = Modifier.semantics { testTag = testTags.value },
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
    }
    // The caller's modifier comes first, then the container tag, then the click. With enabled
    // false, the clickable ignores taps.
    Box(
        modifier = modifier
            .testTag(testTags.container)
            .clickable(enabled = enabled, onClick = onClick),
    ) {
        // The slot is built only when leading is non-null. The wrapping Box gives it its own test
        // tag, and the content is told whether the field is enabled.
        val leadingComposable = leading?.let {
            @Composable {
                Box(modifier = Modifier.testTag(testTags.leading)) {
                    leading.content(enabled)
                }
            }
        }
        val trailingComposable = trailing?.let {
            @Composable {
                Box(modifier = Modifier.testTag(testTags.trailing)) {
                    trailing.content(enabled)
                }
            }
        }
        // Arguments stay positional up to the named padding and colour ones, so their order must
        // match containedFieldDecoration's parameters.
        containedFieldDecoration(
            innerTextField,
            state == SelectInputState.Selected,
            label,
            valueText,
            textInputState,
            mandatory,
            message?.let {
                // content() returns a composable function that takes a tag, and here it is called
                // with the message tag.
                @Composable {
                    message.content()(testTags.message)
                }
            },
            placeHolder,
            false,
            enabled,
            leadingComposable,
            trailingComposable,
            Int.MAX_VALUE,
            maxLines,
            {},
            false,
            true,
            true,
            showLabel,
            TextInputUDSTestTag(
                tagPart1 = testTags.container,
                tagPart2 = testTags.label,
                tagPart3 = testTags.message,
                tagPart4 = testTags.leading,
                tagPart5 = testTags.mandatory,
                tagPart6 = testTags.placeholder,
                tagPart7 = testTags.value,
            ),
            horizontalPaddings = horizontalPaddings,
            verticalPaddings = verticalPaddings,
            backgroundColor = backgroundColor,
        )
    }
}

@Composable
fun SelectInputUDSExample() {
    // The example is a mandatory field with fixed value and label strings and a click handler that
    // does nothing.
    SelectInputUDS(
        value = String(unscramble5E((-110 - 1453277374) xor 0xe7319250.toInt())).intern(),
        label = String(unscramble5F(1655059770 - 1652104562 + 39)).intern(),
        mandatory = true,
        onClick = {},
    )
}

@Preview
@Composable
fun SelectInputUDSExamplePreview() {
    // The example is wrapped in AllThemesColumnUDS so the preview shows it inside that themed
    // column.
    AllThemesColumnUDS {
        SelectInputUDSExample()
    }
}

// Decodes an obfuscated string from the given seed.
private fun unscramble5E(seed: Int): CharArray { val chars = CharArray(5)
    // Only chars[4] depends on the seed. Each later slot is XORed from one already set, in the
    // order 4, 3, 0, 1, 2, so reordering these lines would read unset characters.
    chars[4] = (11489 xor seed).toChar()
    chars[3] = (chars[4].code xor 16).toChar()
    chars[0] = (chars[3].code xor 3).toChar()
    chars[1] = (chars[0].code xor 23).toChar()
    chars[2] = (chars[1].code xor 13).toChar()
    return chars
}

// Decodes an obfuscated string from the given seed.
private fun unscramble5F(seed: Int): CharArray { val chars = CharArray(5)
    // chars[1] comes from the seed. Slots 2, 3 and 4 chain from it one after another, and chars[0]
    // also derives from chars[1], so chars[1] must be assigned first.
    chars[1] = (6030 xor seed).toChar()
    chars[2] = (chars[1].code xor 3).toChar()
    chars[3] = (chars[2].code xor 7).toChar()
    chars[4] = (chars[3].code xor 9).toChar()
    chars[0] = (chars[1].code xor 45).toChar()
    return chars
}
