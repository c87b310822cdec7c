/*
 * Wraps a repository call's outcome as a success with a value, a success that may carry none, or a
 * failure holding an exception. Each callback below runs on the main dispatcher only when its case
 * matches, then returns the same response so calls can be chained.
 */
package com.evnorix.rbcz.api

import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

sealed class RepositoryResponse<out T> : Serializable {
    sealed class BaseSuccess<T> : RepositoryResponse<T>() {
        abstract val response: T?
    }

    class Success<T>(override val response: T) : BaseSuccess<T>()
    /**
     * Matched by onAnySuccess but not by onSuccess.
     */
    class EmptySuccess<T>(override val response: T? = null) : BaseSuccess<T>()
    /**
     * Typed as Nothing so that, through the out variance, a Failure fits any
     * RepositoryResponse<T>.
     */
    class Failure(val exception: Exception) : RepositoryResponse<Nothing>()

    val isBaseSuccess
        get() = this is BaseSuccess<*>
    val isEmptySuccess
        get() = this is EmptySuccess<*>
    val isFailure
        get() = this is Failure

    suspend fun onSuccess(function: suspend (T) -> Unit): RepositoryResponse<T> {
        if (this is Success) withContext(Dispatchers.Main) { function(response) }
        return this
    }

    suspend fun onAnySuccess(function: suspend (T?) -> Unit): RepositoryResponse<T> {
        if (this is BaseSuccess) withContext(Dispatchers.Main) { function(response) }
        return this
    }

    suspend fun onFailure(function: suspend (Exception) -> Unit): RepositoryResponse<T> {
        if (this is Failure) withContext(Dispatchers.Main) { function(exception) }
        return this
    }
}
