/*
 * Reports the template name as invalid with onTemplateNameValidate(false), but only when it is not
 * yet validated and the template is not made from the done screen.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.State

class TemplateNameValidationAction(
        private val isTemplateFromDoneScreenMode: Boolean,
        private val onTemplateNameValidate: (Boolean) -> Unit,
        private val templateNameValidated: State<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        if (!templateNameValidated.value && !isTemplateFromDoneScreenMode) {
            onTemplateNameValidate(false)
        }
    }
}
