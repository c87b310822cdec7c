/*
 * Renders the email input of the change-contacts form and wires it to state owned by the caller.
 * The text and validity live in MutableState objects passed in. Each edit goes to an
 * EmailChangeValidation built from onValidate, email and isValid, and the field reads those states
 * back to show its value and style. Focus events are handed to a FocusEventHandler together with
 * parentPlaced and the shared requester. An error resource id, when present, adds a message and
 * forces the danger style.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputState

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.CoroutineScope

internal class EmailFieldContent(
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val errorMessage: Int?,
    private val email: MutableState<String>,
    private val onValidate: (String) -> Boolean,
    private val coroutineScope: CoroutineScope,
    private val parentPlaced: MutableState<Boolean>,
    private val isValid: MutableState<Boolean>
) {
    @Composable
    fun renderEmailField(focusRequester: FocusRequester) {
        // Scrolls the field into view once it gains focus
        val eventHandler = FocusEventHandler(
            coroutineScope = coroutineScope,
            parentPlaced = parentPlaced,
            bringIntoViewRequester = bringIntoViewRequester
        )

        val modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester = focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester = bringIntoViewRequester)
            .onFocusEvent(eventHandler)
        
        val inputValue = readEmail(inputValueStateHolder = email)
        // A null errorMessage leaves the field without any message.
        val message = errorMessage?.let { TextInputMessage.InfoMessage(text = stringResource(it)) }

        TextInputUDS(
            input = inputValue,
            label = stringResource(R.string.contacts_change_label_email),
            modifier = modifier,
            enabled = true,
            readOnly = false,
            onInputChange = remember(email, onValidate) {
                // The handler is remembered only by email and onValidate, so a different isValid
                // state passed later keeps the old handler until one of those keys changes.
                EmailChangeValidation(
                    onValidate = onValidate,
                    email = email,
                    isValid = isValid
                )
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            message = message,
            textInputState = when {
                // The order matters: an error id shows Danger even when isValid is true, and
                // Success appears only when there is no error and readIsValid returns true.
                errorMessage != null -> TextInputState.Danger
                readIsValid(valueStateHolder = isValid) -> TextInputState.Success
                else -> TextInputState.Default
            }
        )
    }
}
