package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.repository.Resource

/**
 * Stores [Resource.loading] state.
 */
internal suspend fun AccountsRepositoryImpl.storeLoadingState() {
    // Uses the same setAccountsResource call as responses, passing a loading resource.
    localSource.setAccountsResource(Resource.loading())
}
