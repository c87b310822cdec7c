package com.evnorix.rbcz.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a call that answers with a Result off the main thread; an exception it throws comes back as
 * a failed Result.
 */
suspend fun <T> asyncRequest(request: suspend () -> Result<T>): Result<T> =
    withContext(Dispatchers.IO) {
        try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

/**
 * The value of a successful call, or null when it failed.
 */
suspend fun <T> asyncRequestSuccessResponse(request: suspend () -> Result<T>): T? =
    asyncRequest(request).getOrNull()
