/*
 * Handles a debit card holder picked in a bottom sheet, as an object usable wherever a
 * (DebitCardHolder) -> Unit callback is expected.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.response.DebitCardHolder
import com.evnorix.rbcz.utils.collapseBottomSheet
import kotlinx.coroutines.CoroutineScope

class DebitCardStep1OnHolderSelected(
    private val viewModel: DebitCardStep1ViewModel,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : (DebitCardHolder) -> Unit {

    override fun invoke(selectedHolder: DebitCardHolder) {
        // Unlike the account handler, there is no comparison with the current holder, so every
        // pick reaches the view model, even a repeat.
        viewModel.selectHolder(selectedHolder)
        bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
    }

}
