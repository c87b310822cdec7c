/*
 * Renders the client-number text input, bound to two shared states: the typed value and the
 * keyboard type. Each composition reads both states and builds keyboard options and a
 * keyboard-icon trailing action for TextInputGeneric. Edits go back through writeClientNumber.
 * Tapping the icon switches the keyboard type through writeKeyboardType.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.garmeren.mobrix.design.input.TextInputGeneric
import com.garmeren.mobrix.design.input.TextInputTrailing
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import cz.rb.app.smartphonebanking.R

/**
 * Composable for Reactivation Client Number TextInput.
 *
 * @param keyboardType The current keyboard type.
 * @param clientNumber The current client number value.
 */
internal class ReactivationClientNumberField(private val keyboardType: MutableState<KeyboardType>, private val clientNumber: MutableState<String>) {
    @Composable
    fun Content(focusRequester: FocusRequester) {
        // The caller's FocusRequester is attached here, so the caller can move focus into this
        // input.
        val modifier: Modifier = Modifier.focusRequester(focusRequester)
        val label: String = stringResource(R.string.spb_reactivation_identification_label_client_number)
        // The options are rebuilt from the current keyboard type on every composition.
        val options = KeyboardOptions(keyboardType = readKeyboardType(keyboardType))
        val clientNumberValue: String = readClientNumber(clientNumber)
        val ui_ic_keyboard_raw: Int = R.drawable.ui_ic_keyboard
        val painterResource: Painter = painterResource(ui_ic_keyboard_raw)
        // Switches the keyboard between numeric and text input
        val invoke = remember {
            object : () -> Unit {
                override fun invoke() {
                    // Number becomes Text, and any other type becomes Number. For example, a field
                    // that opens as Text switches to Number on the first tap.
                    writeKeyboardType(
                        keyboardType,
                        if (readKeyboardType(keyboardType) == KeyboardType.Number) KeyboardType.Text else KeyboardType.Number
                    )
                }
            }
        }
        // The keyboard icon becomes a trailing action whose click runs the remembered toggle.
        val action = TextInputTrailing.Action(painterResource, null, onClick = invoke)
        val textInputBackgroundColor: TextInputBackgroundColor = TextInputBackgroundColor.OnBaseline
        // Because remember has no keys, this call site keeps a single callback that captures this
        // instance's clientNumber state.
        val onClientNumberChange = remember<(String) -> Unit> {
            { value -> writeClientNumber(clientNumber, value) }
        }
        TextInputGeneric(
            clientNumberValue,
            onClientNumberChange,
            label,
            modifier,
            keyboardOptions = options,
            trailing = action,
            backgroundColor = textInputBackgroundColor
        )
    }
}
