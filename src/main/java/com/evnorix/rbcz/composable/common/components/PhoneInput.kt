/*
 * Renders a two-field phone entry, an editable country prefix and the number, inside one
 * MultipleInput with an optional info or error helper line. The prefix decides the number field's
 * length limit and display mask through the two private helpers below. Those values live in
 * remembered state and are recomputed only when the user edits the prefix and onlyCzSkFormat is
 * false. Both fields accept only digits, and each edit is passed straight to the caller, so the
 * caller owns phonePrefix and phoneNumber.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.garmeren.mobrix.design.input.MaskVisualTransformation
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.input.multiple.MultipleInput
import com.garmeren.mobrix.design.input.multiple.MultipleInputField
import com.garmeren.mobrix.design.input.multiple.MultipleInputHelperLeft
import com.garmeren.mobrix.design.util.RequestFocusAfterDelay
import com.evnorix.rbcz.composable.utils.NumberInputFilter
import com.evnorix.rbcz.composable.utils.PrefixTransformation
import com.evnorix.rbcz.util.hasKnownPrefix

@Composable
fun PhoneInput(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    phonePrefix: String,
    phoneNumber: String,
    prefixInputState: TextInputState = TextInputState.Default,
    numberInputState: TextInputState = TextInputState.Default,
    message: String? = null,
    onlyCzSkFormat: Boolean = false,
    helperStyle: HelperStyle = HelperStyle.Info,
    onPhonePrefixChange: (String) -> Unit,
    onPhoneNumberChange: (String) -> Unit,
) {
    // Captured so the Done key on the number field can clear focus.
    val focusManager = LocalFocusManager.current
    // remember has no key, so this starts from the first phonePrefix and does not follow later
    // changes to that parameter; only onPrefixChanged updates it.
    var maxLength by remember { mutableIntStateOf(computeMaxPhoneLength(phonePrefix)) }
    // Same rule as maxLength: set once at first composition and then changed only by
    // onPrefixChanged.
    var mask by remember { mutableStateOf(buildPhoneMask(phonePrefix)) }
    // Keyed on onlyCzSkFormat and the caller's callback, so the lambda is rebuilt only when either
    // changes.
    val onPrefixChanged: (String) -> Unit = remember(onlyCzSkFormat, onPhonePrefixChange) {
        { prefix ->
            if (!onlyCzSkFormat) {
                // With onlyCzSkFormat true this branch is skipped, so the limit and mask stay as
                // computed from the initial prefix.
                maxLength = computeMaxPhoneLength(prefix)
                mask = buildPhoneMask(prefix)
            }
            // Runs whether or not the limit and mask were updated.
            onPhonePrefixChange(prefix)
        }
    }

    // The requester is attached to the whole MultipleInput rather than to one field.
    RequestFocusAfterDelay(100L) { focusRequester ->
        MultipleInput(
            label = label,
            modifier = modifier.focusRequester(focusRequester),
            inputFields = listOf(
                MultipleInputField.TextInput(
                    phonePrefix,
                    null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Next,
                    ),
                    filters = listOf(NumberInputFilter()),
                    maxLength = 3,
                    state = prefixInputState,
                    visualTransformation = PrefixTransformation(),
                    onValueChange = onPrefixChanged,
                ),
                MultipleInputField.TextInput(
                    phoneNumber,
                    null,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    filters = listOf(NumberInputFilter()),
                    maxLength = maxLength,
                    enabled = enabled,
                    visualTransformation = mask,
                    onValueChange = onPhoneNumberChange,
                    state = numberInputState,
                    singleLine = true,
                    required = true,
                    sensitive = true,
                ),
            ),
            helper = message?.let { message ->
                when (helperStyle) {
                    // The helper is built only when message is non-null; helperStyle chooses
                    // between the info and error forms.
                    HelperStyle.Info -> MultipleInputHelperLeft.InfoHelper(message)
                    HelperStyle.Error -> MultipleInputHelperLeft.ErrorHelper(message)
                }
            },
        )
    }
}

/**
 * When the prefix, placed after a fixed one-character lead, passes hasKnownPrefix, the number gets
 * an 11-character MaskVisualTransformation; otherwise it is shown unformatted.
 */
private fun buildPhoneMask(phonePrefix: String): VisualTransformation =
    if ((String(charArrayOf((0x64b9 xor 0x6492).toChar())).intern() + phonePrefix).hasKnownPrefix()) {
        // Every slot is derived from slot 5 by XOR, so changing that one code shifts the whole
        // mask.
        val maskChars = CharArray(11)
        maskChars[5] = (0xffffab7b xor 0xffffab58).toInt().toChar()
        maskChars[9] = (maskChars[5].code xor 0).toChar()
        maskChars[3] = (maskChars[5].code xor 3).toChar()
        maskChars[2] = (maskChars[5].code xor 0).toChar()
        maskChars[7] = (maskChars[3].code xor 0).toChar()
        maskChars[8] = (maskChars[9].code xor 0).toChar()
        maskChars[0] = (maskChars[3].code xor 3).toChar()
        maskChars[10] = (maskChars[9].code xor 0).toChar()
        maskChars[6] = (maskChars[2].code xor 0).toChar()
        maskChars[1] = (maskChars[6].code xor 0).toChar()
        maskChars[4] = (maskChars[2].code xor 0).toChar()
        MaskVisualTransformation(String(maskChars).intern())
    } else
        VisualTransformation.None

/**
 * Checks hasKnownPrefix on the same one-character lead plus prefix that buildPhoneMask uses, so
 * the mask and the length limit change together.
 */
private fun computeMaxPhoneLength(phonePrefix: String): Int =
    if ((String(charArrayOf((0xffffbfcd xor 0xffffbfe6).toInt().toChar())).intern() + phonePrefix).hasKnownPrefix())
        /**
         * Known prefixes cap the number at 9 digits.
         */
        9
    else
        3 - phonePrefix.length + 12
