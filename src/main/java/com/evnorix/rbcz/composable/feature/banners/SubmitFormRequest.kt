package com.evnorix.rbcz.composable.feature.banners

import org.json.JSONObject

/**
 * Submits the certification form for a specific banner.
 * Handles the required API call to submit the banner certification form.
 *
 * @param formData Form data represented as a [JSONObject].
 */
internal suspend fun PopupBannerViewModel.submitBannerForm(formData: JSONObject) =
    bannersRepository.certifyBannerForm(mchClientContext.clientId2, formData, PopupBannerViewModel.pageId())
