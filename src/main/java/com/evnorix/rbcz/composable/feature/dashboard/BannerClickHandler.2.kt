package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BannerItem

/**
 * Used as a plain function value. Each click is forwarded unchanged to the view model.
 */
class BannerClickHandler(
    private val viewModel: DashboardViewModel
) : (BannerItem) -> Unit {
    override fun invoke(item: BannerItem) = handleBannerClick(item)

    fun handleBannerClick(item: BannerItem) {
        viewModel.onBannerClick(item)
    }
}
