/*
 * Handles a PIN submit. When strength checking is on, it launches a coroutine that passes the pin
 * to PinStrengthValidator and sets isCheckingPin through the start and result callbacks. A weak
 * result opens the strength dialog instead of validating, using the same showPinStrengthDialog
 * flag that the confirm and dismiss actions clear.
 */
package com.evnorix.rbcz.composable.feature.pin

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.utils.PinStrengthValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PinSubmitAction(
    private val checkPinStrength: Boolean,
    private val coroutineScope: CoroutineScope,
    private val validate: () -> Unit,
    private val pin: String,
    private val isCheckingPin: MutableState<Boolean>,
    private val showPinStrengthDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (checkPinStrength) {
            coroutineScope.launch {
                // isCheckingPin is cleared only in onResult, so it stays true if that
                // callback never runs.
                PinStrengthValidator.checkPinStrength(
                    pin = pin,
                    onStart = { isCheckingPin.value = true },
                    onResult = { isWeak ->
                        isCheckingPin.value = false
                        // A weak PIN asks the user to confirm it first
                        if (isWeak) {
                            showPinStrengthDialog.value = true
                        } else {
                            validate()
                        }
                    }
                )
            }
        } else {
            // With checking off, validation runs at once, and neither the loading flag nor the
            // dialog flag is touched.
            validate()
        }
    }
}
