package com.evnorix.rbcz.composable.feature.banners

/**
 * Sends the Banner consent request to the MCH backend.
 */
internal suspend fun PopupBannerViewModel.saveConsentRequest() =
    consentsRepository.getConsent(mchClientContext.clientId(), PopupBannerViewModel.pageId())
