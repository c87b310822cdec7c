package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import androidx.compose.runtime.State
import com.evnorix.rbcz.applications.utils.SavingOffer

/** Passes the offer at the selected card index to the view model, if there is one. */
class SavingOfferSelectedHandler(
    private val savingVariants: State<List<SavingOffer>>,
    private val viewModel: SavingAccountStep1ViewModel
) : (Int) -> Unit {

    override fun invoke(index: Int) {

        // The index must be a position in the current list, because List.get throws instead of
        // returning null.
        viewModel.selectOffer(savingVariants.value?.get(index) ?: return)
    }

}
