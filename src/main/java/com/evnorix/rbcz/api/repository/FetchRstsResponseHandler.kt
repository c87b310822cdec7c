package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands a fetched building saving response to the repository on the main dispatcher.
 */
private class FetchRstsResponseHandler(private val repository: RstsRepositoryImpl) {
    suspend operator fun invoke(response: BuildingSavingResponse) {
        // The caller resumes only after the repository handler has finished on the main
        // dispatcher.
        withContext(Dispatchers.Main) {
            repository.storeFetchedRsts(response)
        }
    }
}
