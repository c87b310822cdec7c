package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BannerItem

/**
 * Adapts a banner click into a tracking call on the view model.
 */
internal class BannerClickReference (
    private val viewModel: DashboardViewModel
) : Function1<BannerItem, Unit> {

    override fun invoke(item: BannerItem) {
        viewModel.trackBannerItem(item)
    }
}
