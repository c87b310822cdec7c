/*
 * Renders notice period options for a pager: a small item showing an option's name and bonus flag,
 * and a fuller card that adds a banner marking the account's current option plus the option's
 * rates, currency and detail link. Both read their data from Compose State inside composition. The
 * card expects the list to be present and the index to be in range.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount.VariantPagerItem
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import com.garmeren.mobrix.design.banner.BannerBackground
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount.VariantPagerScreenContent
import com.evnorix.rbcz.util.modifyIf

/**
 * Shows only the option's name and bonus flag; idx must be a valid index into the current list, or
 * the lookup throws.
 */
private class NoticePeriodOptionItem(
    private val noticePeriodOptions: State<List<NoticePeriodOptionModel>>,
) {
    @Composable
    operator fun invoke(idx: Int) {
        val option = noticePeriodOptions.value[idx]
        VariantPagerItem(
            noticePeriodName = option.noticePeriodTitle ?: "",
            isBonusAvailable = option.bonusRate != null,
        )
    }
}

/**
 * Both states are read during composition, so a new list or a new current notice period id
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
        // The list must be non-null when the card is composed: a null list throws a
        // NullPointerException here, and an out-of-range index throws an
        // IndexOutOfBoundsException.
        val option = noticePeriodOptions.value!![index]
        // With exactly one option the card is widened to full width; with two or more, the
        // modifier is left unchanged.
        WidgetUDSCard(
            modifier = Modifier.modifyIf(
                condition = noticePeriodOptions.value!!.size == 1,
            ) { NoticePeriodItemModifier },
            widgetStyle = WidgetStyle.Card,
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.verticalSpacing))
                ActualNoticePeriod(actualNoticePeriodTypeId.value, option)
                // An option with a bonus rate offers the bonus.
                VariantPagerScreenContent(
                    isBonusAvailable = option.bonusRate != null,
                    bonusInterestRate = option.bonusRate,
                    interestRate = option.interestRate,
                    currencyId = option.accountCurrency,
                    detailUrl = option.detailUrl,
                )
            }
        }
    }

}

/** A single option has no neighbours in the pager, so its card takes the whole width. */
private val NoticePeriodItemModifier: Modifier = Modifier.fillMaxWidth()

/**
 * The option's name on its banner; the option the account has now ([actualNoticePeriodTypeId])
 * is shown on the informative surface.
 */
@Composable
private fun ActualNoticePeriod(actualNoticePeriodTypeId: Int?, option: NoticePeriodOptionModel) {
    // An option without a title still gets a banner, with an empty name.
    VariantPagerItem(
        noticePeriodName = option.noticePeriodTitle ?: "",
        isBonusAvailable = option.bonusRate != null,
        bannerBackgroundColor = if (actualNoticePeriodTypeId != null && option.noticePeriodId == actualNoticePeriodTypeId.toLong()) {
            BannerBackground.InfoSurface
        } else {
            BannerBackground.BaselineSurface
        },
    )
}
