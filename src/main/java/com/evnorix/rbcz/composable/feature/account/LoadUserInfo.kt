package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.api.RepositoryResponse

import com.evnorix.rbcz.data.mch.model.response.UserInfoResponse

/**
 * The account detail page is passed as the page; callers see the outcome through the returned
 * ApiResult.
 */
suspend fun LoadUserInfo(
    accountDetailViewModel: AccountDetailViewModel
): RepositoryResponse<UserInfoResponse> {
    // Requested without the view model's screen source
    return accountDetailViewModel.userRepository.getUserInfo(accountDetailViewModel.mchClientContext.clientId2, accountDetailViewModel.screenSource)
}
