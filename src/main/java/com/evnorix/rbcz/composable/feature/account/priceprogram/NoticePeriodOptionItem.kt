package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount.VariantPagerItem
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel

private class NoticePeriodOptionItem(
    private val noticePeriodOptions: State<List<NoticePeriodOptionModel>>,
) {
    @Composable
    operator fun invoke(idx: Int) {
        // Throws IndexOutOfBoundsException if idx is outside the current list. A null name shows
        // as empty.
        val option = noticePeriodOptions.value[idx]
        VariantPagerItem(
            label = option.noticePeriodName ?: "",
            isRecommended = option.isBonusAvailable,
        )
    }
}
