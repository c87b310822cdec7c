/*
 * Handles each edit of the template name: the text is written to the shared templateName state,
 * the view model clears its date error and resets validation, and the template-change check runs
 * last.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState

internal class TemplateNameChanged(
    private val viewModel: PaymentViewModel,
    private val checkTemplateDataChanged: () -> Unit,
    private val templateName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newName: String) {
        templateName.value = newName
        viewModel.hideDateError()
        viewModel.resetValidation()
        checkTemplateDataChanged()
    }
}
