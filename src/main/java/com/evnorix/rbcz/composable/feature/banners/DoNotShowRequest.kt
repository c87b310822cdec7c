package com.evnorix.rbcz.composable.feature.banners

import com.evnorix.rbcz.data.mch.model.BannerItem

/**
 * Do not show again the offer to the same user.
 * Handles the required API call in MCH backend.
 *
 * @param bannerItem The [BannerItem] whose offer will not be shown again; a missing offer id is sent as empty.
 */
internal suspend fun PopupBannerViewModel.dismissBanner(bannerItem: BannerItem) =
    offersRepository.doNotShowOffer(bannerItem.offerId.orEmpty(), mchClientContext.clientId2, PopupBannerViewModel.pageId())
