/*
 * Adapts a Retrofit call into a NetworkCall that yields ApiResponse, and reports the declared body
 * type so Retrofit can convert it.
 */
package com.evnorix.rbcz.api.retrofit

import android.content.Context
import com.evnorix.rbcz.network.ApiResponse
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class NetworkCallAdapter(
    private val context: Context,
    private val responseType: Type
) : CallAdapter<Type, Call<ApiResponse<Type>>> {

    override fun adapt(call: Call<Type>): Call<ApiResponse<Type>> {
        return NetworkCall(context, call)
    }

    /**
     * Retrofit uses this type to choose the converter for the response body.
     */
    override fun responseType(): Type {
        return responseType
    }
}
