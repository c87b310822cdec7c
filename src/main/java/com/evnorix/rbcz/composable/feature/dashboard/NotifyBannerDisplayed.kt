/*
 * Suspending wrapper that passes the banner item straight to the supplied display callback.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BannerItem
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.notifyBannerDisplayed(
    onBannerDisplay: (BannerItem) -> Unit,
    bannerItem: BannerItem
) {
    onBannerDisplay(bannerItem)
}
