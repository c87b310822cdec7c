/*
 * Turns a tapped notice-period card's index into a selection by looking it up in the current
 * option list and passing that option to the view model.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.State
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel

class NoticePeriodCardSelection(
    private val noticePeriodOptions: State<List<NoticePeriodOptionModel>?>,
    private val viewModel: PriceProgramIntroViewModel,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // A null option list makes the tap do nothing; a non-null list needs the index to be
        // within its bounds.
        noticePeriodOptions.value?.get(index)?.let {
            viewModel.selectNoticePeriod(noticePeriodOption = it)
        }
    }

}
