package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount.VariantPagerItem
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount.VariantPagerScreenContent
import com.evnorix.rbcz.util.modifyIf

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

/**
 * One card in the notice period list. Both states are read while composing, so a change to either
 * recomposes the card.
 */
class NoticePeriodOptionCard(
    private val noticePeriodOptions: State<List<NoticePeriodOptionModel>?>,
    private val actualNoticePeriodTypeId: State<Int?>,
) {
    @Composable
    operator fun invoke(
        index: Int,
    ) {
        // The options must be non-null and index must be inside the list here, otherwise this
        // throws.
        val option = noticePeriodOptions.value!![index]
        WidgetUDSCard(
            modifier = Modifier.modifyIf(
                predicate = noticePeriodOptions.value!!.size == 1,
            ) { NoticePeriodItemModifier },
            style = WidgetStyle.Card,
            isSelected = false,
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.verticalSpacing))
                // The current notice period type id may be null and is passed on as is.
                ActualNoticePeriod(actualNoticePeriodTypeId.value, option)
                VariantPagerScreenContent(
                    isBonusAvailable = option.isBonusAvailable,
                    bonusInterestRate = option.bonusInterestRate,
                    interestRate = option.interestRate,
                    currency = option.currency,
                    linkUrl = option.detailUrl,
                )
            }
        }
    }

}
