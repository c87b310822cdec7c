/*
 * Callback that runs prepareToLeaveScreen and then onContinue, always in that order.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic.frequent

class PrepareAndContinueAction(
    private val prepareToLeaveScreen: () -> Unit,
    private val onContinue: () -> Unit
) : () -> Unit {

    override fun invoke() {
        prepareToLeaveScreen()
        onContinue()
    }
}
