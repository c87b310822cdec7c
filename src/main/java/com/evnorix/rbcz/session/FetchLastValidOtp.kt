/*
 * Fetches the last valid OTP for an ID token in one repository call.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.OtpData
import com.evnorix.rbcz.data.mch.model.PageId

internal suspend fun fetchLastValidOtp(
    sessionManager: SessionManager, idToken: String
): RepositoryResponse<OtpData> {
    // Returns the response unchanged, made under PageId.APP_LOGIN.
    return sessionManager.getMtRepository().getLastValidOtp(idToken, PageId.APP_LOGIN)
}
