/*
 * Maps a chosen pager index to its card and hands that card to the view model as the selected
 * type.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.runtime.snapshots.SnapshotStateList

class CardSelectedListener(
    private val viewModel: DebitCardStep2ViewModel,
    private val cards: SnapshotStateList<PossibleDebitCardTypeModel>
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // An index outside the list's range throws here.
        viewModel.setSelectedCardType(cards[index])
    }

}
