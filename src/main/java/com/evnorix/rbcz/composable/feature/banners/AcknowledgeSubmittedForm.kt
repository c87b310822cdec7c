/*
 * Forwards submitted form JSON to the banners repository with the client id and page id, returning
 * its response as is.
 */
package com.evnorix.rbcz.composable.feature.banners

import com.evnorix.rbcz.api.RepositoryResponse
import org.json.JSONObject

internal suspend fun PopupBannerViewModel.acknowledgeSubmittedForm(formData: JSONObject): RepositoryResponse<Unit> {
    return bannersRepository.acknowledgeBanner(mchClientContext.clientId2, formData, PopupBannerViewModel.pageId())
}
