/*
 * Binds one banner item to a click callback, exposing it as a parameterless function that forwards
 * that item.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BannerItem

private class TopBannerItemClickAction(
    private val onBannerClick: (BannerItem) -> Unit,
    private val bannerItem: BannerItem
) : () -> Unit {
    override fun invoke() {
        onBannerClick(bannerItem)
    }
}
