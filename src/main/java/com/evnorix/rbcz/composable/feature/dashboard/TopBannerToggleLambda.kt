/*
 * Passes the banner on the pager's current page to the hide toggle, or null when the list is null
 * or empty.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.pager.PagerState
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.XmlBanner

private class TopBannerToggleLambda(
    private val banners: List<XmlBanner>?,
    private val pagerState: PagerState,
    private val onToggleHidden: (BannerItem?) -> Unit
) {

    fun invoke() {
        val banner = if (banners.isNullOrEmpty()) {
            null
        } else {
            // Uses the same page-to-index mapping as the page renderer, so for the same list it
            // picks the banner that page shows.
            val page = pageToBannerIndex(pagerState.currentPage, banners.size)
            banners[page].getLocalizedBannerItem()
        }
        onToggleHidden(banner)
    }
}
