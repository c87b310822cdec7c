/*
 * Sends a logout call through the auth repository, tagged APP_LOGOUT, and hands the
 * RepositoryResponse back to the caller unchanged.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.LogoutResponse

internal suspend fun UdsActivityViewModel.logoutRequest(): RepositoryResponse<LogoutResponse> =
    getAuthRepository().logout(PageId.APP_LOGOUT)
