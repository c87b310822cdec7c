/*
 * Wraps a call result as Success with a body, EmptySuccess with an optional body, or Failure
 * carrying the exception.
 */
package com.evnorix.rbcz.network

import java.io.Serializable

sealed class ApiResponse<out T>: Serializable {
    sealed class BaseSuccess<out T> : ApiResponse<T>() {
        abstract val response: T?
    }

    class Success<T>(override val response: T) : BaseSuccess<T>()
    class EmptySuccess<T>(override val response: T? = null) : BaseSuccess<T>()
    class Failure(val exception: Exception) : ApiResponse<Nothing>()
}
