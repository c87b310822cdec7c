package com.garmeren.mobrix.network.client

import com.google.gson.reflect.TypeToken
import com.garmeren.mobrix.network.request.NetworkRequest

/**
 * Executes a network request, and deserializes the result to the given type [T].
 */
suspend inline fun <reified T> NetworkClient.executeRequest(request: NetworkRequest): T? =
    executeRequest(request, genericType<T>())

/**
 * The reified parameter lets the anonymous subclass record the concrete type, e.g. List<String>
 * rather than a bare T, so Gson can deserialize generic containers.
 */
inline fun <reified T> genericType(): TypeToken<T> {

    return object : TypeToken<T>() {} // must be inline, and this returns the correct parameterized type
}
