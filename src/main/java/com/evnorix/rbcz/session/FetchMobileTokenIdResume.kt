/*
 * Resuming reruns fetchMobileTokenId, and the request calls getMobileTokenId with authHeader() for
 * the APP_LOGIN page.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.data.mch.model.PageId

internal suspend fun SessionManager.resumeFetchMobileTokenId() = fetchMobileTokenId()

internal suspend fun SessionManager.requestMobileTokenId() =
    mtRepository().getMobileTokenId(authHeader(), PageId.APP_LOGIN)
