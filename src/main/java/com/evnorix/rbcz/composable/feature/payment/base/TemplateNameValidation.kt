/*
 * Validates the current template name through the view model without continuing afterwards, and
 * skips the call when templateNameValidated is already true.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Jednoduchý wrapper :)
 */
internal class TemplateNameValidation(
    private val viewModel: PaymentViewModel,
    private val templateNameValidated: State<Boolean>,
    private val templateName: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (!templateNameValidated.value) {
            // continueWhenValid is false here, while InstantPaymentValidation passes true.
            viewModel.validateTemplateName(templateName.value, continueWhenValid = false)
        }
    }
}
