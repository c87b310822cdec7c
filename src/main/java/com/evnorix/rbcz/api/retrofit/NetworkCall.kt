package com.evnorix.rbcz.api.retrofit

import android.content.Context
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.network.ApiResponse
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * Wraps a Retrofit call so that it always completes with an ApiResponse: a body gives Success, a
 * 2xx without body EmptySuccess, an HTTP error a Failure with MchRequestException (which reads the
 * error body), and a transport error a Failure with that exception.
 */
class NetworkCall<T>(
    private val context: Context,
    private val delegate: Call<T>
) : Call<ApiResponse<T>> {

    override fun enqueue(callback: Callback<ApiResponse<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@NetworkCall, Response.success(toApiResponse(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                val exception = t as? Exception ?: IOException(t)
                callback.onResponse(this@NetworkCall, Response.success(ApiResponse.Failure(exception)))
            }
        })
    }

    override fun execute(): Response<ApiResponse<T>> = try {
        Response.success(toApiResponse(delegate.execute()))
    } catch (e: IOException) {
        Response.success(ApiResponse.Failure(e))
    }

    private fun toApiResponse(response: Response<T>): ApiResponse<T> {
        if (response.isSuccessful) {
            val body = response.body()
            return if (body != null) ApiResponse.Success(body) else ApiResponse.EmptySuccess()
        }
        val exception = MchRequestException(
            response.code(),
            context,
            response.errorBody()?.byteStream(),
            null,
            response.headers()
        )
        return ApiResponse.Failure(exception)
    }

    override fun clone(): Call<ApiResponse<T>> = NetworkCall(context, delegate.clone())

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
