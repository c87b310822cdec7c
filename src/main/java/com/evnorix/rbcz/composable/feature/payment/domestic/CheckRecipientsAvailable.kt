/*
 * Requests user info for the view model's customer and page ids through its user repository,
 * returning the response as is.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.UserInfoResponse

internal suspend fun checkRecipientsAvailable(
    model: DomesticPaymentViewModel
): RepositoryResponse<UserInfoResponse> = model.userRepository.getUserInfo(
    accountId = model.getCustomerId(),
    pageId = model.getPageId(),
)
