/*
 * Callback that passes a tapped banner item to the view model's onBannerClick, whether it is
 * invoked as a function or through handleBannerClick.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BannerItem

internal class BannerClickHandler (
    private val viewModel: DashboardViewModel
) : Function1<BannerItem, Unit> {

    override fun invoke(item: BannerItem) = handleBannerClick(item)

    fun handleBannerClick(item: BannerItem) {
        viewModel.onBannerClick(item)
    }
}
