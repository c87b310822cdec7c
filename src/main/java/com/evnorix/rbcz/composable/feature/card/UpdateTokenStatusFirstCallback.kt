/*
 * A callback object that makes the view model refresh the card status.
 */
package com.evnorix.rbcz.composable.feature.card

internal class UpdateTokenStatusFirstCallback(
    private val model: CardDetailViewModel
) : () -> Unit {

    override fun invoke() {

        model.refreshCardStatus()
    }
}
