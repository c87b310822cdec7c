package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.ApiResult
import com.evnorix.rbcz.data.mch.model.response.UserInfoResponse
import callback.ResponseCallback

/**
 * ResponseCallback.EMPTY is passed as the callback; callers see the outcome through the returned
 * ApiResult.
 */
suspend fun LoadUserInfo(
    accountDetailViewModel: AccountDetailViewModel
): ApiResult<UserInfoResponse> {
    // Requested without the view model's screen source
    return accountDetailViewModel.userRepository.getUserInfo(accountDetailViewModel.mchClientContext.clientId2, ResponseCallback.EMPTY)
}
