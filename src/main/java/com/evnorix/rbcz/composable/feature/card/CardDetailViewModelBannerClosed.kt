/*
 * Closes a banner, then reloads transactions with banners disabled in the transaction source.
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.data.mch.model.BannerItem

suspend fun CardDetailViewModel.onBannerClosed(bannerItem: BannerItem) {
	// Dismissal is skipped when the banner or its placeholder is null.
	bannerItem.banner?.placeholder?.let { bannersRepository.dismissBanner(it) }
	deepLinkHandler.handleBannerLink(bannerItem)
	bannerLoading.value = false

	transactionsSource?.disableBanners()

	reloadTransactions()
}
