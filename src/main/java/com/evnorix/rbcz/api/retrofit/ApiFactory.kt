/*
 * Builds Retrofit service interfaces for several bank backends, all sharing one Gson with a Date
 * deserializer and a NetworkCallAdapterFactory bound to the given context. Each create method
 * picks its base URL in a fixed order: a SystemParamsResponse field where one is accepted, then
 * the bank.server.url system property plus a backend path, then a built-in default rebuilt from
 * character arithmetic. Five services get their client from configureClient with a token provider
 * and cookie jar. The public service uses createTrustedClient and, when the property is set, an
 * interceptor that sends requests for other hosts to the local server. The factory keeps only
 * constructor values and the Gson, so each call builds its own Retrofit instance.
 */
package com.evnorix.rbcz.api.retrofit

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evnorix.rbcz.api.DateDeserializer
import com.evnorix.rbcz.data.mch.model.response.SystemParamsResponse
import com.evnorix.rbcz.network.AwsApi
import com.evnorix.rbcz.network.AwsProxyApi
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.network.MtApi
import com.evnorix.rbcz.network.PublicApiService
import com.evnorix.rbcz.network.RaiaApi
import com.evnorix.rbcz.utils.IdToken

import java.util.Date

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The base OkHttpClient and TLS pieces go to configureClient or createTrustedClient on every
 * create call, so one factory instance serves every backend.
 */
class ApiFactory(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val trustManager: X509TrustManager,
    private val sslSocketFactory: SSLSocketFactory
) {
    /**
     * Every GsonConverterFactory below wraps this one instance. Date fields go through
     * DateDeserializer, and lenient mode lets the parser accept JSON that strict mode would
     * reject.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .setLenient()
        .create()

    /**
     * With the system property bank.server.url set, every backend is reached under it
     * (mch/, mt/, public/, aws/, awsproxy/, raia/); unset, the built-in addresses stay in use.
     */
    private fun serverUrl(path: String): String? =
        System.getProperty(BANK_SERVER_URL)?.let { "$it$path/" }

    /**
     * Base URL precedence: bamanUrl from systemParams, else the property with aws/, else the
     * built-in default. A null systemParams, or a null bamanUrl, just moves on to the next choice.
     */
    fun createAwsApi(
        tokenProvider: IdToken,
        sessionCookieJar: CookieJar,
        systemParams: SystemParamsResponse?
    ): AwsApi {
        // The seed expression is evaluated here and passed in. The helper XORs it with its own
        // constant to get the first character and derives the rest from that.
        var baseUrl = systemParams?.bamanUrl ?: serverUrl("aws") ?: String(defaultBamanUrlChars((0x15f1b787 xor 0x39acf956) + 112)).intern()
        // Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in a
        // slash. A property-based URL always passes this test because serverUrl ends with '/'. Any
        // other URL that fails it gets the one character from bamanUrlSuffixChars appended.
        if (!baseUrl.endsWith("/")) {
            baseUrl += String(bamanUrlSuffixChars((0x3134402f xor 0x427538b9) + 101)).intern()
        }
        // The client carries this call's token provider and cookie jar, so services created with
        // different tokens do not share them through this factory.
        return Retrofit.Builder()
            .client(configureClient(okHttpClient, context, trustManager, sslSocketFactory, tokenProvider, sessionCookieJar))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkCallAdapterFactory(context))
            .build()
            .create(AwsApi::class.java)
    }

    /**
     * extraInterceptors defaults to null and is passed straight to configureClient, which
     * alone decides how null or an empty list is handled.
     */
    fun createAwsProxyApi(
        tokenProvider: IdToken,
        sessionCookieJar: CookieJar,
        systemParams: SystemParamsResponse?,
        extraInterceptors: List<Interceptor>? = null
    ): AwsProxyApi {
        // This uses the same three-way precedence with awsProxyUrl and awsproxy/. The run block
        // runs only when both earlier choices are null.
        var baseUrl = systemParams?.awsProxyUrl ?: serverUrl("awsproxy") ?: run {
            // Each slot is set from constants or from a slot assigned earlier, so the statements
            // must keep this order. Moving one ahead of its source would read the array's default
            // zero character and corrupt the URL.
            val cs = CharArray(27)
            // Both literals are Long, so the XOR is a Long. toInt then toChar keeps only the low
            // 16 bits, and the matching high bits cancel.
            cs[26] = (0xfffffc0c xor 0xfffffc3f).toInt().toChar()
            cs[17] = (cs[26].code xor 0x1d).toChar()
            cs[22] = (cs[26].code xor 0x49).toChar()
            cs[15] = (cs[22].code xor 0xd).toChar()
            cs[18] = (cs[17].code xor 0x5c).toChar()
            cs[2] = (cs[26].code xor 0x47).toChar()
            cs[13] = (cs[18].code xor 0x5c).toChar()
            cs[16] = (cs[18].code xor 1).toChar()
            cs[8] = (cs[22].code xor 0x18).toChar()
            cs[0] = (cs[8].code xor 0xa).toChar()
            cs[25] = (cs[18].code xor 0x46).toChar()
            cs[5] = (cs[0].code xor 0x52).toChar()
            cs[6] = (cs[2].code xor 0x5b).toChar()
            cs[10] = (cs[16].code xor 0x1e).toChar()
            cs[11] = (cs[16].code xor 0x12).toChar()
            cs[24] = (cs[2].code xor 0x40).toChar()
            cs[4] = (cs[17].code xor 0x5d).toChar()
            cs[9] = (cs[11].code xor 0).toChar()
            cs[3] = (cs[22].code xor 0xa).toChar()
            cs[20] = (cs[3].code xor 0x5e).toChar()
            cs[21] = (cs[22].code xor 0x19).toChar()
            cs[14] = (cs[8].code xor 3).toChar()
            cs[12] = (cs[15].code xor 0x19).toChar()
            cs[1] = (cs[22].code xor 0xe).toChar()
            cs[7] = (cs[14].code xor 0x4e).toChar()
            cs[23] = (cs[20].code xor 0x14).toChar()
            cs[19] = (cs[17].code xor 0x4c).toChar()
            String(cs).intern()
        }
        // As in createAwsApi, a URL whose path lacks a trailing slash gets a single character
        // appended, here built inline.
        if (!baseUrl.endsWith("/")) {
            baseUrl += String(charArrayOf((0xffffd305 xor 0xffffd32a).toInt().toChar())).intern()
        }
        // Only this service forwards extraInterceptors to configureClient.
        return Retrofit.Builder()
            .client(configureClient(okHttpClient, context, trustManager, sslSocketFactory, tokenProvider, sessionCookieJar, extraInterceptors))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkCallAdapterFactory(context))
            .build()
            .create(AwsProxyApi::class.java)
    }

    /**
     * This follows the same pattern as createAwsApi, using raiaRestUri, raia/ and the RAIA
     * helpers.
     */
    fun createRaiaApi(
        tokenProvider: IdToken,
        sessionCookieJar: CookieJar,
        systemParams: SystemParamsResponse?
    ): RaiaApi {
        // The seed is computed by plain Int arithmetic at the call. Any change to it changes every
        // character the helper produces, because all of them derive from the first.
        var baseUrl = systemParams?.raiaRestUri ?: serverUrl("raia") ?: String(defaultRaiaRestUriChars(1419633248 - 1093284266 - 24)).intern()
        // Appending happens only when the trailing-slash check fails, so a URL that already passes
        // is left unchanged.
        if (!baseUrl.endsWith("/")) {
            baseUrl += String(raiaRestUriSuffixChars(945956662 - 570598929 - 7)).intern()
        }
        return Retrofit.Builder()
            .client(configureClient(okHttpClient, context, trustManager, sslSocketFactory, tokenProvider, sessionCookieJar))
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkCallAdapterFactory(context))
            .build()
            .create(RaiaApi::class.java)
    }

    /**
     * MCH takes no SystemParamsResponse. Its base URL is either the property plus mch/ or the
     * built-in default.
     */
    fun createMchApi(
        tokenProvider: IdToken,
        sessionCookieJar: CookieJar
    ): MchApi {
        // NullOnEmptyConverterFactory is registered before GsonConverterFactory. Retrofit asks
        // converter factories in registration order, so it gets the first chance at every response
        // body type.
        return Retrofit.Builder()
            .client(configureClient(okHttpClient, context, trustManager, sslSocketFactory, tokenProvider, sessionCookieJar))
            .baseUrl(serverUrl("mch") ?: run {
                // The fallback is built only when serverUrl("mch") returns null. The ordering rule
                // of the createAwsProxyApi block applies here too.
                val cs = CharArray(25)
                cs[9] = (0xffffb09c xor 0xffffb0f2).toInt().toChar()
                cs[8] = (cs[9].code xor 1).toChar()
                cs[13] = (cs[8].code xor 0xa).toChar()
                cs[24] = (cs[9].code xor 0x41).toChar()
                cs[5] = (cs[8].code xor 0x55).toChar()
                cs[14] = (cs[5].code xor 0x14).toChar()
                cs[10] = (cs[8].code xor 3).toChar()
                cs[2] = (cs[9].code xor 0x1a).toChar()
                cs[3] = (cs[9].code xor 0x1e).toChar()
                cs[0] = (cs[5].code xor 0x52).toChar()
                cs[1] = (cs[9].code xor 0x1a).toChar()
                cs[15] = (cs[10].code xor 0x1e).toChar()
                cs[7] = (cs[15].code xor 0x5d).toChar()
                cs[11] = (cs[15].code xor 0x1b).toChar()
                cs[20] = (cs[9].code xor 0x41).toChar()
                cs[18] = (cs[11].code xor 0xa).toChar()
                cs[23] = (cs[8].code xor 0x1c).toChar()
                cs[12] = (cs[1].code xor 0x1a).toChar()
                cs[19] = (cs[20].code xor 0x55).toChar()
                cs[4] = (cs[3].code xor 3).toChar()
                cs[16] = (cs[4].code xor 0x11).toChar()
                cs[6] = (cs[2].code xor 0x5b).toChar()
                cs[17] = (cs[3].code xor 0x5e).toChar()
                cs[21] = (cs[16].code xor 0xb).toChar()
                cs[22] = (cs[19].code xor 0x18).toChar()
                String(cs).intern()
            })
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkCallAdapterFactory(context))
            .build()
            .create(MchApi::class.java)
    }

    /**
     * tokenProvider is nullable here, unlike in the other factory methods. It is passed unchanged
     * to configureClient, which decides how null is handled.
     */
    fun createMtApi(tokenProvider: IdToken?, sessionCookieJar: CookieJar): MtApi {
        return Retrofit.Builder()
            .client(configureClient(okHttpClient, context, trustManager, sslSocketFactory, tokenProvider, sessionCookieJar))
            .baseUrl(serverUrl("mt") ?: run {
                // This array is built only when the property is unset. Slots depend on slots set
                // before them, so the statements must not be reordered.
                val cs = CharArray(25)
                cs[12] = (0x4651 xor 0x463f).toChar()
                cs[7] = (cs[12].code xor 0x41).toChar()
                cs[1] = (cs[12].code xor 0x1a).toChar()
                cs[16] = (cs[12].code xor 0xc).toChar()
                cs[3] = (cs[12].code xor 0x1e).toChar()
                cs[22] = (cs[1].code xor 0x16).toChar()
                cs[0] = (cs[1].code xor 0x1c).toChar()
                cs[8] = (cs[12].code xor 1).toChar()
                cs[19] = (cs[3].code xor 0xa).toChar()
                cs[14] = (cs[3].code xor 0x5e).toChar()
                cs[17] = (cs[16].code xor 0x4c).toChar()
                cs[18] = (cs[16].code xor 1).toChar()
                cs[20] = (cs[12].code xor 0x41).toChar()
                cs[23] = (cs[19].code xor 9).toChar()
                cs[9] = (cs[7].code xor 0x41).toChar()
                cs[6] = (cs[22].code xor 0x4d).toChar()
                cs[24] = (cs[12].code xor 0x41).toChar()
                cs[11] = (cs[12].code xor 7).toChar()
                cs[15] = (cs[6].code xor 0x5d).toChar()
                cs[5] = (cs[22].code xor 0x58).toChar()
                cs[10] = (cs[6].code xor 0x43).toChar()
                cs[4] = (cs[7].code xor 0x5c).toChar()
                cs[21] = (cs[6].code xor 0x46).toChar()
                cs[13] = (cs[24].code xor 0x4a).toChar()
                cs[2] = (cs[18].code xor 0x17).toChar()
                String(cs).intern()
            })
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkCallAdapterFactory(context))
            .build()
            .create(MtApi::class.java)
    }

    /**
     * No token provider or cookie jar is involved. The client comes from createTrustedClient, and
     * no NullOnEmptyConverterFactory is added.
     */
    fun createPublicApiService(): PublicApiService {
        // The client is wrapped only when serverUrl("public") is non-null. Otherwise return@let
        // hands back the trusted client unchanged.
        return Retrofit.Builder()
            .client(createTrustedClient(okHttpClient, trustManager, sslSocketFactory).let { client ->
                // Calls that name a whole address of another host (the onboarding server) go to public/ of the
                // local server too.
                val local = serverUrl("public")?.toHttpUrl() ?: return@let client
                // Example: for a property value of B/, local is B/public/ and its encodedPath is
                // /public/. A request to another host with path /v1/x and a query keeps the query.
                // It takes the local scheme, host and port, and its path becomes /public/ plus
                // v1/x, giving /public/v1/x.
                client.newBuilder().addInterceptor { chain ->
                    val url = chain.request().url
                    // Only host and port are compared, not scheme or path. A request already aimed
                    // at the local server, including every base-URL call, passes through untouched
                    // and is never prefixed twice.
                    chain.proceed(
                        if (url.host == local.host && url.port == local.port) chain.request()
                        else chain.request().newBuilder().url(
                            url.newBuilder().scheme(local.scheme).host(local.host).port(local.port)
                                .encodedPath(local.encodedPath + url.encodedPath.removePrefix("/")).build()
                        ).build()
                    )
                }.build()
            })
            .baseUrl(serverUrl("public") ?: run {
                // With no property, this default is the base URL and no rewriting interceptor is
                // installed.
                val cs = CharArray(25)
                cs[20] = (0x6e08 xor 0x6e27).toChar()
                cs[6] = (cs[20].code xor 0).toChar()
                cs[11] = (cs[6].code xor 0x46).toChar()
                cs[19] = (cs[11].code xor 0x13).toChar()
                cs[22] = (cs[19].code xor 0x18).toChar()
                cs[14] = (cs[19].code xor 0x54).toChar()
                cs[17] = (cs[6].code xor 1).toChar()
                cs[2] = (cs[17].code xor 0x5a).toChar()
                cs[1] = (cs[11].code xor 0x1d).toChar()
                cs[4] = (cs[1].code xor 7).toChar()
                cs[16] = (cs[17].code xor 0x4c).toChar()
                cs[21] = (cs[6].code xor 0x46).toChar()
                cs[23] = (cs[22].code xor 0x11).toChar()
                cs[15] = (cs[17].code xor 0x5c).toChar()
                cs[5] = (cs[23].code xor 0x49).toChar()
                cs[13] = (cs[14].code xor 0x4b).toChar()
                cs[3] = (cs[13].code xor 0x15).toChar()
                cs[8] = (cs[14].code xor 0x41).toChar()
                cs[18] = (cs[21].code xor 0xa).toChar()
                cs[0] = (cs[22].code xor 0xa).toChar()
                cs[9] = (cs[5].code xor 0x54).toChar()
                cs[24] = (cs[1].code xor 0x5b).toChar()
                cs[12] = (cs[15].code xor 0x1c).toChar()
                cs[10] = (cs[14].code xor 0x42).toChar()
                cs[7] = (cs[13].code xor 0x4a).toChar()
                String(cs).intern()
            })
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkCallAdapterFactory(context))
            .build()
            .create(PublicApiService::class.java)
    }

    // Each helper rebuilds an encoded string's characters from the given seed.
    private companion object {
        /**
         * serverUrl reads this property on every call, so changing it affects only services
         * created afterwards. Its value is concatenated directly with the path, so it must end in
         * a slash for the path to form its own segment, for example base/ plus mch giving
         * base/mch/.
         */
        const val BANK_SERVER_URL = "bank.server.url"

        /**
         * Fills all 27 slots. Only slot 16 uses the seed, and every other slot derives from it
         * through a chain of earlier slots. The same seed always yields the same characters.
         */
        fun defaultBamanUrlChars(seed: Int): CharArray {
            val cs = CharArray(27)
            // toChar keeps the low 16 bits of the XOR, so only the seed's low 16 bits affect the
            // result.
            cs[16] = (0x4f32 xor seed).toChar()
            cs[2] = (cs[16].code xor 7).toChar()
            cs[3] = (cs[2].code xor 4).toChar()
            cs[13] = (cs[2].code xor 0x5a).toChar()
            cs[23] = (cs[2].code xor 0x4e).toChar()
            cs[5] = (cs[2].code xor 0x4e).toChar()
            cs[6] = (cs[5].code xor 0x15).toChar()
            cs[7] = (cs[5].code xor 0x15).toChar()
            cs[10] = (cs[2].code xor 0x19).toChar()
            cs[14] = (cs[6].code xor 0x4e).toChar()
            cs[22] = (cs[2].code xor 0xe).toChar()
            cs[12] = (cs[3].code xor 0x1e).toChar()
            cs[21] = (cs[23].code xor 0x59).toChar()
            cs[11] = (cs[6].code xor 0x4e).toChar()
            cs[20] = (cs[23].code xor 0x14).toChar()
            cs[0] = (cs[2].code xor 0x1c).toChar()
            cs[24] = (cs[7].code xor 0x1b).toChar()
            cs[9] = (cs[21].code xor 2).toChar()
            cs[19] = (cs[5].code xor 0x58).toChar()
            cs[17] = (cs[10].code xor 0x43).toChar()
            cs[1] = (cs[2].code xor 0).toChar()
            cs[25] = (cs[7].code xor 0x1b).toChar()
            cs[26] = (cs[16].code xor 0x40).toChar()
            cs[15] = (cs[13].code xor 0x59).toChar()
            cs[4] = (cs[7].code xor 0x5c).toChar()
            cs[18] = (cs[24].code xor 0x46).toChar()
            cs[8] = (cs[3].code xor 0x12).toChar()
            return cs
        }

        /**
         * Returns exactly one character, the seed XORed with a fixed constant and truncated by
         * toChar to 16 bits.
         */
        fun bamanUrlSuffixChars(seed: Int): CharArray {
            return charArrayOf((0x78d4 xor seed).toChar())
        }

        /**
         * Fills all 44 slots. Slot 19 comes from the seed, and every other slot derives from a
         * slot assigned before it, so reordering breaks the result.
         */
        fun defaultRaiaRestUriChars(seed: Int): CharArray {
            val cs = CharArray(44)
            // The constant is a Long literal converted with toInt, which gives a negative Int. Its
            // high bits are discarded by toChar, so only the low 16 bits of the XOR matter.
            cs[19] = (0xffffb0e6.toInt() xor seed).toChar()
            cs[27] = (cs[19].code xor 0x1b).toChar()
            cs[31] = (cs[19].code xor 0x4b).toChar()
            cs[22] = (cs[19].code xor 8).toChar()
            cs[14] = (cs[22].code xor 0x1c).toChar()
            cs[4] = (cs[14].code xor 0x1f).toChar()
            cs[24] = (cs[4].code xor 0x11).toChar()
            cs[3] = (cs[4].code xor 3).toChar()
            cs[26] = (cs[24].code xor 0xb).toChar()
            cs[12] = (cs[27].code xor 0x17).toChar()
            cs[17] = (cs[24].code xor 0x10).toChar()
            cs[16] = (cs[17].code xor 2).toChar()
            cs[5] = (cs[17].code xor 0x48).toChar()
            cs[36] = (cs[19].code xor 0xf).toChar()
            cs[39] = (cs[14].code xor 0xf).toChar()
            cs[20] = (cs[16].code xor 9).toChar()
            cs[34] = (cs[3].code xor 0x12).toChar()
            cs[6] = (cs[27].code xor 0x4c).toChar()
            cs[41] = (cs[16].code xor 0x5f).toChar()
            cs[40] = (cs[24].code xor 0x18).toChar()
            cs[38] = (cs[5].code xor 0x14).toChar()
            cs[8] = (cs[26].code xor 0xd).toChar()
            cs[21] = (cs[24].code xor 0x4c).toChar()
            cs[42] = (cs[19].code xor 0x1b).toChar()
            cs[28] = (cs[12].code xor 0x5a).toChar()
            cs[18] = (cs[3].code xor 0x1f).toChar()
            cs[43] = (cs[8].code xor 0xb).toChar()
            cs[7] = (cs[40].code xor 0x55).toChar()
            cs[10] = (cs[31].code xor 0x54).toChar()
            cs[25] = (cs[38].code xor 0x42).toChar()
            cs[30] = (cs[12].code xor 0x41).toChar()
            cs[23] = (cs[6].code xor 0x5a).toChar()
            cs[29] = (cs[6].code xor 0x5d).toChar()
            cs[32] = (cs[40].code xor 0x54).toChar()
            cs[35] = (cs[27].code xor 2).toChar()
            cs[33] = (cs[22].code xor 2).toChar()
            cs[0] = (cs[21].code xor 0x46).toChar()
            cs[9] = (cs[43].code xor 6).toChar()
            cs[11] = (cs[5].code xor 0x53).toChar()
            cs[15] = (cs[18].code xor 0x42).toChar()
            cs[2] = (cs[42].code xor 0x17).toChar()
            cs[1] = (cs[24].code xor 0x16).toChar()
            cs[13] = (cs[12].code xor 0x15).toChar()
            cs[37] = (cs[28].code xor 0x5d).toChar()
            return cs
        }

        /**
         * Like bamanUrlSuffixChars, this yields a single character. The Long constant is narrowed
         * by toInt, and the XOR with the seed is then cut to 16 bits by toChar.
         */
        fun raiaRestUriSuffixChars(seed: Int): CharArray {
            return charArrayOf((0xffff8131.toInt() xor seed).toChar())
        }
    }
}
