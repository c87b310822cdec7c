package com.evnorix.rbcz.composable.feature.banners

/**
 * Sends the Banner consent request to the MCH backend.
 */
internal suspend fun PopupBannerViewModel.saveConsentRequest() =
    consentsRepository.getConsent(mchClientContext.clientId2, PopupBannerViewModel.pageId())
