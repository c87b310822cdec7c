/*
 * Refreshes the session's auth inside repositoryRequest and maps the result onto statusLiveData:
 * success becomes Activated, a 429 status becomes Throttling, and any other failure becomes
 * UnknownError.
 */
package com.evnorix.rbcz.composable.feature.login

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R

internal suspend fun SplashScreenViewModel.loginAfterInitialize() {
    when (val response = repositoryRequest { sessionManager.refreshGaasAuth() }) {
        is RepositoryResponse.BaseSuccess -> statusLiveData.value = SplashStatus.Activated
        is RepositoryResponse.Failure -> {
            // For a non-Mch exception the cast gives null, so null == 429 is false and
            // UnknownError is chosen.
            val mchFailure = response.exception as? MchRequestException
            statusLiveData.value = if (mchFailure?.statusCode == 429) {
                SplashStatus.Throttling
            } else {
                SplashStatus.UnknownError(context.getString(R.string.unknown_error_occurred))
            }
        }
    }
}
