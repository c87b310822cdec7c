package com.garmeren.mobrix.network.client

import com.google.gson.reflect.TypeToken
import com.garmeren.mobrix.network.request.NetworkRequest

/**
 * Both calls may return null, so callers must handle a missing result as well as a thrown error.
 */
interface NetworkClient {
    /**
     * Executes a network request, and deserializes the result to the given type [T].
     */
    suspend fun <T> executeRequest(request: NetworkRequest, type: TypeToken<T>): T?

    /**
     * Executes a network request and returns the raw contents of the response.
     */
    suspend fun <T> executeRequestRaw(request: NetworkRequest): T?
}
