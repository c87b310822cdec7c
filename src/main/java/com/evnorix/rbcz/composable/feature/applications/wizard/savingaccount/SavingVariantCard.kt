package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnorix.rbcz.applications.utils.SavingOffer

/** Pager page content that shows the saving offer at the given page index. */
class SavingVariantCard(

    private val savingVariants: State<List<SavingOffer>>
) {

    @Composable
    operator fun invoke(page: Int) {

        // Reading the State here makes the page recompose when the offer list changes. The page
        // must be below the list size, or the lookup throws.
        val offer = savingVariants.value[page]
        // An offer with a total rate with bonus is a bonus offer; its note is the detail link.
        VariantPagerScreenContent(
            isBonusAvailable = offer.hasAmount(),
            bonusInterestRate = offer.amount,
            interestRate = offer.rate,
            currencyId = offer.currency,
            detailUrl = offer.note
        )
    }
}
