/*
 * Invoking it only sets the repository's accounts resource in its local source to loading.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.repository.Resource

internal class LaunchFetchAccountsAction(
    private val repository: AccountsRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.localSource.setAccountsResource(Resource.loading())
    }
}
