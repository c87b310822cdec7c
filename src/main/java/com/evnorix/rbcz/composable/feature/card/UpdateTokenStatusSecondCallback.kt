/*
 * A callback object that reports a failed token status update to the view model.
 */
package com.evnorix.rbcz.composable.feature.card

internal class UpdateTokenStatusSecondCallback(
    private val model: CardDetailViewModel
) : () -> Unit {

    override fun invoke() {

        model.onTokenStatusUpdateFailed()
    }
}
