package com.evnorix.rbcz.utils

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.repository.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a repository call off the main thread; an exception it throws, or no response at all, comes
 * back as a Failure.
 */
suspend fun <T> repositoryRequest(request: suspend () -> RepositoryResponse<T>?): RepositoryResponse<T> =
    withContext(Dispatchers.IO) {
        try {
            request() ?: RepositoryResponse.Failure(IllegalStateException("No response"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            RepositoryResponse.Failure(e)
        }
    }

/**
 * The response of a successful repository call, or null when it failed.
 */
suspend fun <T> repositoryRequestSuccessResponse(request: suspend () -> RepositoryResponse<T>?): T? =
    (repositoryRequest(request) as? RepositoryResponse.BaseSuccess<T>)?.response

/**
 * Runs a call that answers a Resource off the main thread; the Resource when it succeeded, null
 * when it failed or threw.
 */
suspend fun <T> apiRequestSuccessResponse(request: suspend () -> Resource<T>?): Resource<T>? =
    withContext(Dispatchers.IO) {
        try {
            request()?.takeIf { it.isSuccess }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
