/*
 * Click handler that takes a BannerItem and returns without doing anything. requireBannerItem
 * ignores its argument.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.evnorix.rbcz.data.mch.model.BannerItem

internal object RequireBannerItemAction : Function1<BannerItem, Unit> {
    fun requireBannerItem(bannerItem: BannerItem) = Unit

    override fun invoke(bannerItem: BannerItem) {
        requireBannerItem(bannerItem)
    }
}
