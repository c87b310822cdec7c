/*
 * Sends a NetworkRequest through a Retrofit client and returns the raw response. execute appends
 * the request params to the URL and adds one header whose name and value are built at runtime from
 * XOR-derived characters. It then picks a RetrofitAPI call by HTTP method. The Retrofit client is
 * created once, on the first execute call, and every later request reuses it.
 */
package com.garmeren.mobrix.network

import com.garmeren.mobrix.network.client.OkHttpProvider
import com.garmeren.mobrix.network.model.NetworkConfig
import com.garmeren.mobrix.network.request.ContentType
import com.garmeren.mobrix.network.request.HttpMethod
import com.garmeren.mobrix.network.request.NetworkRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The lazily built Retrofit client is the only state shared across execute calls, and Kotlin's
 * default lazy is synchronized, so concurrent first calls still build it once.
 */
class MobrixRetrofitExecutor(
    private val okHttpProvider: OkHttpProvider,
    private val networkConfig: NetworkConfig
) {
    /**
     * The client is built lazily on the first execute call. At that point okHttpProvider.get() and
     * networkConfig.baseUrl are read once, and later changes are not picked up. Scalars must stay
     * before Gson, because Retrofit uses the first converter that accepts a type and Gson accepts
     * String. With that order, String bodies are sent as plain text rather than JSON-quoted.
     */
    private val retrofitApi: RetrofitAPI by lazy {
        Retrofit
            .Builder()
            .client(okHttpProvider.get())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(networkConfig.baseUrl)
            .build()
            .create(RetrofitAPI::class.java)
    }

    /**
     * Returns Retrofit's Response without checking the status, so a non-2xx result comes back as a
     * Response rather than an exception. Transport failures from the suspend call propagate to the
     * caller.
     */
    suspend fun execute(request: NetworkRequest): Response<ResponseBody> {
        // A null params value becomes empty, so the URL is sent unchanged. Params is concatenated
        // directly onto the URL, so it must carry its own separators.
        val params = request.params.orEmpty()
        // Header name and values are assembled from encoded characters
        val headerNameChars = CharArray(12)
        // This slot is seeded from two constants, and every later slot is XOR-derived from a slot
        // assigned on an earlier line. Each of the 12 slots is written exactly once. Moving a line
        // above the one it reads from would read the default zero character and silently change
        // the name.
        headerNameChars[11] = (0x6b3b xor 0x6b5e).toChar()
        headerNameChars[8] = (headerNameChars[11].code xor 0x31).toChar()
        headerNameChars[1] = (headerNameChars[8].code xor 0x3b).toChar()
        headerNameChars[10] = (headerNameChars[11].code xor 0x15).toChar()
        headerNameChars[3] = (headerNameChars[1].code xor 0x1b).toChar()
        headerNameChars[2] = (headerNameChars[11].code xor 0xb).toChar()
        headerNameChars[4] = (headerNameChars[1].code xor 0xa).toChar()
        headerNameChars[9] = (headerNameChars[8].code xor 0x2d).toChar()
        headerNameChars[7] = (headerNameChars[8].code xor 0x79).toChar()
        headerNameChars[6] = (headerNameChars[9].code xor 0xd).toChar()
        headerNameChars[5] = (headerNameChars[4].code xor 0xb).toChar()
        headerNameChars[0] = (headerNameChars[6].code xor 0x37).toChar()
        // The header value is chosen by request.contentType. Because this when is used as a value,
        // it must cover every ContentType, so adding a constant there will not compile until a
        // branch is added here.
        val contentTypePair = String(headerNameChars).intern() to when (request.contentType) {
            ContentType.JSON -> {
                val chars = CharArray(16)
                // Both literals exceed the Int range, so they are Long values. Their high bits
                // cancel in the XOR, and toInt narrows the result before it becomes a Char. The
                // same one-write-per-slot ordering rule holds for all 16 slots.
                chars[3] = (0xffffaa62 xor 0xffffaa0e).toInt().toChar()
                chars[5] = (chars[3].code xor 0xf).toChar()
                chars[1] = (chars[5].code xor 0x13).toChar()
                chars[10] = (chars[3].code xor 2).toChar()
                chars[8] = (chars[10].code xor 7).toChar()
                chars[11] = (chars[1].code xor 0x5f).toChar()
                chars[7] = (chars[10].code xor 0x1a).toChar()
                chars[14] = (chars[5].code xor 0xc).toChar()
                chars[0] = (chars[14].code xor 0xe).toChar()
                chars[4] = (chars[10].code xor 7).toChar()
                chars[9] = (chars[7].code xor 0x1b).toChar()
                chars[13] = (chars[7].code xor 7).toChar()
                chars[6] = (chars[7].code xor 0x15).toChar()
                chars[2] = (chars[9].code xor 0x1f).toChar()
                chars[12] = (chars[9].code xor 5).toChar()
                chars[15] = (chars[14].code xor 1).toChar()
                String(chars).intern()
            }
            ContentType.FORM_URLENCODED -> {
                // All 33 slots are written once each, in dependency order, and the next line seeds
                // them the same way as the 16-slot value.
                val chars = CharArray(33)
                chars[10] = (0xffff8fba xor 0xffff8fd4).toInt().toChar()
                chars[14] = (chars[10].code xor 0x19).toChar()
                chars[7] = (chars[10].code xor 0x1a).toChar()
                chars[0] = (chars[7].code xor 0x15).toChar()
                chars[24] = (chars[7].code xor 6).toChar()
                chars[25] = (chars[24].code xor 0x1e).toChar()
                chars[3] = (chars[24].code xor 0x1e).toChar()
                chars[26] = (chars[0].code xor 4).toChar()
                chars[4] = (chars[14].code xor 0x1e).toChar()
                chars[32] = (chars[4].code xor 0xd).toChar()
                chars[28] = (chars[10].code xor 0xd).toChar()
                chars[21] = (chars[25].code xor 1).toChar()
                chars[13] = (chars[28].code xor 0x4e).toChar()
                chars[29] = (chars[10].code xor 1).toChar()
                chars[31] = (chars[0].code xor 4).toChar()
                chars[22] = (chars[28].code xor 0x4e).toChar()
                chars[6] = (chars[25].code xor 0xd).toChar()
                chars[27] = (chars[25].code xor 2).toChar()
                chars[23] = (chars[22].code xor 0x58).toChar()
                chars[18] = (chars[24].code xor 0x14).toChar()
                chars[15] = (chars[7].code xor 3).toChar()
                chars[16] = (chars[29].code xor 0x18).toChar()
                chars[2] = (chars[25].code xor 0x1c).toChar()
                chars[8] = (chars[16].code xor 0x1e).toChar()
                chars[5] = (chars[23].code xor 0x16).toChar()
                chars[20] = (chars[10].code xor 0x1c).toChar()
                chars[1] = (chars[3].code xor 0x1c).toChar()
                chars[17] = (chars[31].code xor 0x48).toChar()
                chars[11] = (chars[31].code xor 0x4a).toChar()
                chars[19] = (chars[18].code xor 9).toChar()
                chars[12] = (chars[22].code xor 0x55).toChar()
                chars[9] = (chars[1].code xor 0x1f).toChar()
                chars[30] = (chars[31].code xor 1).toChar()
                String(chars).intern()
            }
        }
        // Adding the pair yields a new map in which this pair replaces any caller header with the
        // same name, so the caller cannot override it.
        val headers = request.headers + contentTypePair
        // Every branch sends the same concatenated URL and merged headers. GET_FILE still sends
        // GET but goes to the streaming endpoint.
        return when (request.method) {
            HttpMethod.GET -> retrofitApi.getData(url = request.url + params, headerMap = headers)
            HttpMethod.GET_FILE -> retrofitApi.downloadFile(url = request.url + params, headerMap = headers)
            HttpMethod.PUT -> retrofitApi.putData(
                url = request.url + params,
                body = request.body,
                headerMap = headers
            )
            // DELETE sends no body, even when request.body is set.
            HttpMethod.DELETE -> retrofitApi.delData(url = request.url + params, headerMap = headers)
            HttpMethod.POST -> {
                // A null body selects the overload declared without @Body, so the POST goes out
                // with no body.
                if (request.body == null) {
                    retrofitApi.postData(url = request.url + params, headerMap = headers)
                } else {
                    retrofitApi.postData(url = request.url + params, body = request.body, headerMap = headers)
                }
            }
            HttpMethod.PATCH -> retrofitApi.patchData(
                url = request.url + params,
                body = request.body,
                headerMap = headers
            )
        }
    }
}
