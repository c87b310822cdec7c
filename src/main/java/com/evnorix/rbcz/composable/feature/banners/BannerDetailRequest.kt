package com.evnorix.rbcz.composable.feature.banners

/**
 * Loads the Banner detail from the MCH backend.
 *
 * @param placeholder The placeholder the banner is requested for.
 * @param offerId The identifier of the offer behind the Banner.
 */
internal suspend fun PopupBannerViewModel.loadBannerDetail(placeholder: String, offerId: String) =
    bannersRepository.getBanner(placeholder, mchClientContext.clientId2, offerId, PopupBannerViewModel.pageId())
