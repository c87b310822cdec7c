package com.garmeren.mobrix.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garmeren.mobrix.network.client.NetworkClient
import com.garmeren.mobrix.network.client.NetworkErrorMapperImpl
import com.garmeren.mobrix.network.client.NetworkErrorMapperInterface
import com.garmeren.mobrix.network.request.NetworkRequest
import java.io.IOException

/**
 * Runs requests through the executor and reads the bodies with [gson]; an unsuccessful status or
 * an IO failure is thrown as the exception the error mapper makes of it.
 */
class NetworkClientImpl(
    private val retrofitExecutor: MobrixRetrofitExecutor,
    private val gson: Gson,
    private val errorMapper: NetworkErrorMapperInterface = NetworkErrorMapperImpl(),
) : NetworkClient {

    override suspend fun <T> executeRequest(request: NetworkRequest, type: TypeToken<T>): T? {
        val body = execute(request) ?: return null
        return body.use { gson.fromJson(it.charStream(), type.type) }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> executeRequestRaw(request: NetworkRequest): T? =
        execute(request)?.use { it.string() } as T?

    private suspend fun execute(request: NetworkRequest) = try {
        val response = retrofitExecutor.execute(request)
        if (!response.isSuccessful) {
            throw errorMapper.mapHttpErrorToException(
                body = response.errorBody(),
                gson = gson,
                statusCode = response.code(),
                fallbackMessage = response.message(),
            )
        }
        response.body()
    } catch (e: IOException) {
        throw errorMapper.mapIOException(e)
    }
}
