/*
 * Takes a BannerItem and hands it to the view model's trackBannerView, so callers can report it
 * through a plain function type.
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.data.mch.model.BannerItem

private class OnBannerDisplayRef(
    private val viewModel: CardDetailViewModel
) : (BannerItem) -> Unit {
    override fun invoke(bannerItem: BannerItem) = viewModel.trackBannerView(bannerItem)
}
