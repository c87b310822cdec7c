/*
 * Loads the clients linked to an ID token in one repository call.
 */
package com.evnorix.rbcz.session

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId

internal suspend fun fetchClients(
    sessionManager: SessionManager,
    idToken: String
): RepositoryResponse<List<Client>> {
    // Returns the repository response unchanged, with the request made under PageId.APP_LOGIN.
    return sessionManager.getMtRepository().getClients(idToken, PageId.APP_LOGIN)
}
