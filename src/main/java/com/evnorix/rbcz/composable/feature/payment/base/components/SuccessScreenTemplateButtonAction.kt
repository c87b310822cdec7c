/*
 * A named () -> Unit action that forwards each call to the template button lambda.
 */
package com.evnorix.rbcz.composable.feature.payment.base.components

class SuccessScreenTemplateButtonAction (private val onTemplateButtonClick : () -> Unit) : Function0<Unit>, Function<Unit> {
    override fun invoke() {
        onTemplateButtonClick()
    }
}
