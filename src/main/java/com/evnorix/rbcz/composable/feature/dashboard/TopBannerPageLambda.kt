/*
 * Renders one pager page as a top banner: the page number is mapped to a banner index, that
 * banner's localized item is drawn with the click handler, and its display is reported.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.XmlBanner

private class TopBannerPageLambda(
    private val banners: List<XmlBanner>,
    private val isDarkMode: Boolean,
    private val onBannerClick: (BannerItem) -> Unit,
    private val onBannerDisplay: (BannerItem) -> Unit
) {

    @Composable
    fun PagerScope.composeBannerPage(page: Int) {
        val banner = banners[pageToBannerIndex(page, banners.size)].getLocalizedBannerItem()!!

        TopBannerItem(isDarkMode, banner, onBannerClick)

        // Keyed on the banner, so the display callback runs when the page first composes or its
        // banner changes, not on every recomposition.
        LaunchedEffect(banner) {
            onBannerDisplay(banner)
        }
    }
}
