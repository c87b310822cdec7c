package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.feature.pfm.MonthChip

// Stores the clicked category with the selected product and month, then notifies the caller.
internal class EsgOverviewTabOverviewLambda(
    private val selectedProduct: EsgProduct,
    private val selectedMonth: MutableState<MonthChip?>,
    private val onCategoryClick: () -> Unit
) : (String) -> Unit {

    override fun invoke(esgTitle: String) {
        EsgScreenData.reportTitle = esgTitle
        EsgScreenData.consent = selectedProduct.isEligible
        EsgScreenData.productFilter = selectedProduct.productCode
        // Null when no month chip is selected.
        EsgScreenData.reportDate = selectedMonth.value?.month
        // Runs only after all EsgScreenData fields are set, so the caller reads this click's
        // values.
        onCategoryClick()
    }
}
