/*
 * Starts a session on the repository for the given id token, tagged with the login page id.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId

internal suspend fun SessionManager.requestLogin(idToken: String): RepositoryResponse<Unit> {
    return mtRepository.initSession(idToken, PageId.APP_LOGIN)
}
