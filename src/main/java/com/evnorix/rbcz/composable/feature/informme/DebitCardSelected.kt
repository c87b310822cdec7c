/*
 * Handles a debit card picked in the bottom sheet: the card goes to the view model's selectCard
 * and the sheet is then collapsed.
 */
package com.evnorix.rbcz.composable.feature.informme

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class DebitCardSelected(
    private val viewModel: InformMeEditViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
) : (DebitCard) -> Unit {
    override fun invoke(card: DebitCard) {
        viewModel.selectCard(card)
        // Collapses only after the card is handed over.
        collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
    }
}
