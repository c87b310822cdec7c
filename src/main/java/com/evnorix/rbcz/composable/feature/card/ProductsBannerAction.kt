/*
 * Banner click handler that hands the tapped BannerItem to CardDetailViewModel.onBannerAction and
 * does not navigate on its own.
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.data.mch.model.BannerItem

internal class ProductsBannerAction(
    private val viewModel: CardDetailViewModel
) : (BannerItem) -> Unit {
    override fun invoke(banner: BannerItem) {
        // Only forwards, so callers can use the function type or the named method.
        onBannerClick(banner)
    }

    fun onBannerClick(banner: BannerItem) {
        viewModel.onBannerAction(banner)
    }
}
