/*
 * Lets Retrofit use NetworkCallAdapter for service methods that return Call<ApiResponse<T>>,
 * taking T as the body type. Any other return type gets null, so Retrofit moves on to the next
 * factory.
 */
package com.evnorix.rbcz.api.retrofit

import android.content.Context
import com.evnorix.rbcz.network.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkCallAdapterFactory(
    private val context: Context
) : CallAdapter.Factory() {

    override fun get(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // The ParameterizedType check is needed because a raw Call has no type argument to read.
        if (getRawType(type) == Call::class.java && type is ParameterizedType) {
            val callInnerType = getParameterUpperBound(0, type)
            if (getRawType(callInnerType) == ApiResponse::class.java) {
                // Example: for Call<ApiResponse<User>>, callInnerType is ApiResponse<User> and
                // responseType is User.
                val responseType = getParameterUpperBound(0, callInnerType as ParameterizedType)
                return NetworkCallAdapter(context, responseType)
            }
        }
        return null
    }
}
