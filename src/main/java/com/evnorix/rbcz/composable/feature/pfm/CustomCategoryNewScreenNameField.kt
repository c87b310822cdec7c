/*
 * Renders the new-category name input, reading and writing the name through a caller-owned state.
 * Each edit stores the text and calls the reset callback, and the caller-supplied validity state
 * drives the error message and visual state.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputState

import cz.rb.app.smartphonebanking.R

internal class CustomCategoryNewScreenNameField(
    private val nameDelegate: MutableState<String>,
    private val onResetValidation: () -> Unit,
    private val isValidDelegate: State<Boolean?>
) {

    /**
     * Delegated property: reads and writes go straight to nameDelegate, so the caller sees every
     * keystroke.
     */
    private var name by nameDelegate

    // null means the name has not been validated yet
    private val isValid by isValidDelegate

    @Composable
    fun NameTextField(nameFocusRequester: FocusRequester) {
        TextInputUDS(
            modifier = Modifier
                .focusRequester(nameFocusRequester)
                .fillMaxWidth(),
            label = stringResource(R.string.pfm_transaction_category_new_label_name),
            value = name,
            onValueChange = { value: String ->
                name = value
                onResetValidation()
            },
            message = if (isValid == false) {
                // Only an explicit false shows the not-unique error; true and null both show no
                // message.
                TextInputMessage.ErrorMessage(
                    title = stringResource(R.string.pfm_transaction_category_validation_name_not_unique),
                    detail = ""
                )
            } else {
                null
            },
            state = if (isValid == false) {
                // A failed validation outranks content; for example, a non-blank name marked
                // invalid still shows Danger rather than Success.
                TextInputState.Danger
            } else if (name.isNotBlank()) {
                TextInputState.Success
            } else {
                // Empty or whitespace-only names that have not failed validation fall back to
                // Default.
                TextInputState.Default
            }
        )
    }
}
