package com.evnorix.rbcz.api

import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.ApiResponse

/**
 * Converts an api result to the repository form: a body gives Success, no body EmptySuccess, and a
 * failure keeps its exception.
 */
fun <T> ApiResponse<T>.toRepositoryResponse(): RepositoryResponse<T> = when (this) {
    is ApiResponse.Success -> RepositoryResponse.Success(response)
    is ApiResponse.EmptySuccess -> RepositoryResponse.EmptySuccess(response)
    is ApiResponse.Failure -> RepositoryResponse.Failure(exception)
}

@JvmName("repositoryResponseOf")
fun <T> toRepositoryResponse(apiResponse: ApiResponse<T>): RepositoryResponse<T> =
    apiResponse.toRepositoryResponse()

/**
 * Like toRepositoryResponse, but a body is first passed through mapper; EmptySuccess stays empty.
 */
suspend fun <T, R> ApiResponse<T>.mapToRepositoryResponse(mapper: suspend (T) -> R): RepositoryResponse<R> =
    when (this) {
        is ApiResponse.Success -> try {
            RepositoryResponse.Success(mapper(response))
        } catch (e: Exception) {
            RepositoryResponse.Failure(e)
        }
        is ApiResponse.EmptySuccess -> RepositoryResponse.EmptySuccess()
        is ApiResponse.Failure -> RepositoryResponse.Failure(exception)
    }

/**
 * A 400 failure whose body lists validation results becomes a RequestExceptionWithValidationResults,
 * so the caller can read which field the server refused. Every other result passes unchanged.
 */
fun <T> ApiResponse<T>.mapValidationFailure(): ApiResponse<T> {
    val failure = this as? ApiResponse.Failure ?: return this
    val exception = failure.exception
    if (exception is RequestExceptionWithValidationResults) return this
    if (exception is RequestException && exception.statusCode == 400) {
        (exception as? com.evnorix.rbcz.exc.MchRequestException)?.toValidationResults()?.let {
            if (it.validationCodes.isNotEmpty()) return ApiResponse.Failure(it)
        }
    }
    return this
}
