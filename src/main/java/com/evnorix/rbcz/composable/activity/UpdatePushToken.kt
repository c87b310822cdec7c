/*
 * Sends a push token to the spb repository for the current client, tagged APP_LOGIN.
 */
package com.evnorix.rbcz.composable.activity

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * The caller's mobileTokenId is sent as the deviceId argument.
 */
internal suspend fun UdsActivityViewModel.updatePushToken(
    mobileTokenId: String,
    pushToken: String,
): RepositoryResponse<Unit> = spbRepository.putPushToken(
    deviceId = mobileTokenId,
    clientId = clientContext.clientId,
    pushToken = pushToken,
    pageId = PageId.APP_LOGIN,
)
