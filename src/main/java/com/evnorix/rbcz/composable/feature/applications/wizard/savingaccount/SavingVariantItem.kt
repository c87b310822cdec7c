package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.garmeren.mobrix.design.banner.BannerBackground
import com.evnorix.rbcz.applications.utils.SavingOffer

@Composable
internal fun SavingVariantItem(index: Int, savingVariants: State<List<SavingOffer>>) {
    // Reading the State recomposes this item when the list changes; index must stay within the
    // list.
    val offer = savingVariants.value[index]

    // The banner's title is the notice period's description; an offer with a bonus total gets
    // the bonus banner.
    VariantPagerItem(
        noticePeriodName = offer.description.orEmpty(),
        isBonusAvailable = offer.hasAmount(),
        bannerBackgroundColor = BannerBackground.InfoSurface,
    )
}
