/*
 * Declares the Retrofit endpoints that MobrixRetrofitExecutor calls, one per HTTP verb. Each takes
 * a URL and a header map and returns the raw response body.
 */
package com.garmeren.mobrix.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface RetrofitAPI {

    @GET
    suspend fun getData(@Url url: String, @HeaderMap headerMap: Map<String, String>?): Response<ResponseBody>

    @GET
    @Streaming // Don't buffer the whole file in memory
    suspend fun downloadFile(@Url url: String, @HeaderMap headerMap: Map<String, String>?): Response<ResponseBody>

    @POST
    suspend fun postData(@Url url: String, @Body body: String? = null, @HeaderMap headerMap: Map<String, String>?): Response<ResponseBody>

    /**
     * Body-less overload, chosen when a POST has no body.
     */
    @POST
    suspend fun postData(@Url url: String, @HeaderMap headerMap: Map<String, String>?): Response<ResponseBody>

    @PUT
    suspend fun putData(@Url url: String, @Body body: String? = null, @HeaderMap headerMap: Map<String, String>?): Response<ResponseBody>

    @DELETE
    suspend fun delData(@Url url: String, @HeaderMap headerMap: Map<String, String>?): Response<ResponseBody>

    @PATCH
    suspend fun patchData(@Url url: String, @Body body: String? = null, @HeaderMap headerMap: Map<String, String>?): Response<ResponseBody>
}
