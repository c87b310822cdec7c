/*
 * A click callback that always marks a change as in progress by calling setChangeInProgress(true).
 */
package com.evnorix.rbcz.composable.feature.card.transaction

internal class SetChangeInProgressAction(
    private val viewModel: CardTransactionDetailViewModel
) : OnClickAction {
    override fun invoke() {
        viewModel.setChangeInProgress(true)
    }
}
