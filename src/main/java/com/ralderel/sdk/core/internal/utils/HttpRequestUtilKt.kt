/*
 * Sends one asynchronous HTTP request for the SDK and offers small helpers for the content type,
 * the log tag and status checks. executeRequest opens a shared-preferences storage and, if it
 * holds client-certificate data as JSON, reads it. It copies stored cookies into a cookie helper
 * for the target URL and builds an OkHttp client, using a certificate-aware builder when that data
 * exists. It then sends the HTML-escaped body with cache, content-type and auth-token headers, and
 * OkHttp delivers the outcome to the caller's callback on a background thread.
 */
package com.ralderel.sdk.core.internal.utils

import android.content.Context
import com.ralderel.sdk.core.model.RalderelClientCertRequestData
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.text.StringEscapeUtils
import org.riversun.okhttp3.OkHttp3CookieHelper

/**
 * Value sent with the cache header that executeRequest builds.
 */
private const val cacheControlNoCache = "no-cache"
/**
 * Content type set on each request from executeRequest; it differs from jsonContentType, which is
 * only returned by getJsonContentType.
 */
private const val ralderelSerializedContentType = "application/ralderel-serialized-object-plain"

private const val jsonContentType = "application/json;charset=UTF-8"
/**
 * Header that carries the caller's token exactly as given, including when it is empty.
 */
private const val authTokenHeader = "x-ralderel-auth-token"
private const val logTag = "HttpRequestUtil"

/**
 * Executes a request with the given [url], [rawBody] and [authToken].
 * The [callback] contains the response.
 */
internal fun executeRequest(context: Context, url: String, rawBody: String, authToken: String, callback: Callback) {
    // The storage name is built character by character at run time; every entry after the first is
    // derived from one set earlier, so the assignments cannot be reordered freely.
    val storageName = CharArray(24)
    storageName[4] = (0x50e9 xor 0x509c).toChar()
    storageName[10] = (storageName[4].code xor 0x1b).toChar()
    storageName[6] = (storageName[4].code xor 0x1b).toChar()
    storageName[9] = (storageName[10].code xor 0x1c).toChar()
    storageName[1] = (storageName[4].code xor 0x1b).toChar()
    storageName[20] = (storageName[4].code xor 0x1b).toChar()
    storageName[7] = (storageName[20].code xor 0x1a).toChar()
    storageName[12] = (storageName[7].code xor 0x18).toChar()
    storageName[18] = (storageName[20].code xor 0x1c).toChar()
    storageName[0] = (storageName[20].code xor 0x3b).toChar()
    storageName[14] = (storageName[18].code xor 0).toChar()
    storageName[23] = (storageName[20].code xor 0x1d).toChar()
    storageName[2] = (storageName[14].code xor 0x10).toChar()
    storageName[17] = (storageName[18].code xor 0x17).toChar()
    storageName[19] = (storageName[17].code xor 0).toChar()
    storageName[3] = (storageName[19].code xor 9).toChar()
    storageName[16] = (storageName[1].code xor 8).toChar()
    storageName[22] = (storageName[17].code xor 0).toChar()
    storageName[21] = (storageName[0].code xor 0x36).toChar()
    storageName[13] = (storageName[10].code xor 0x3e).toChar()
    storageName[15] = (storageName[10].code xor 0xb).toChar()
    storageName[8] = (storageName[10].code xor 0xb).toChar()
    storageName[5] = (storageName[15].code xor 0x2c).toChar()
    storageName[11] = (storageName[0].code xor 0x34).toChar()
    // This one storage instance supplies the certificate data, the cookies and
    // RalderelStorageHelper's value, so all three come from the same preferences file.
    val sharedPreferencesStorage = SharedPreferencesStorage(context, String(storageName).intern())
    // Key of the stored client-certificate JSON, built the same way as the storage name.
    val certDataKey = CharArray(10)
    certDataKey[0] = (0x619f xor 0x61fc).toChar()
    certDataKey[4] = (certDataKey[0].code xor 0xd).toChar()
    certDataKey[5] = (certDataKey[0].code xor 0x17).toChar()
    certDataKey[2] = (certDataKey[0].code xor 0xa).toChar()
    certDataKey[7] = (certDataKey[0].code xor 6).toChar()
    certDataKey[8] = (certDataKey[0].code xor 0x11).toChar()
    certDataKey[6] = (certDataKey[7].code xor 0x26).toChar()
    certDataKey[3] = (certDataKey[6].code xor 0x26).toChar()
    certDataKey[1] = (certDataKey[0].code xor 0xf).toChar()
    certDataKey[9] = (certDataKey[5].code xor 0).toChar()
    // A missing entry gives null and the request uses a default client; a malformed entry makes
    // Gson throw before any request is sent.
    val ralderelClientCertRequestData: RalderelClientCertRequestData? = sharedPreferencesStorage.get(
        String(certDataKey).intern()
    )?.let { JsonUtils.fromJson(it, RalderelClientCertRequestData::class.java) }
    // The body is HTML-escaped before sending, so for example "a<b" is sent as "a&lt;b".
    val bodyWithEscapedHtml = StringEscapeUtils.escapeHtml4(rawBody)
    val okHttp3CookieHelper = OkHttp3CookieHelper()
    // Cookies that CookieUtils returns from the stored state are registered for this exact url, so
    // the cookie jar attaches them to matching requests; an empty result leaves the jar without
    // cookies.
    CookieUtils.withStoredCookie(
        sharedPreferencesStorage,
        emptySet(),
        RalderelStorageHelper.readStorageValueTwo(sharedPreferencesStorage)
    ).forEach { cookie ->
        okHttp3CookieHelper.setCookie(url, cookie.name, cookie.value)
    }
    // With certificate data, the builder from HttpRequestUtil.createSslClientBuilder is used;
    // without it, a plain OkHttpClient.Builder is used and the request still goes out.
    val sslParams = ralderelClientCertRequestData?.let {
        HttpRequestUtil.createSslClientBuilder(it)
    } ?: OkHttpClient.Builder()

    // A new client is built on each call, so connection pools and cookie state are not shared
    // between requests.
    val client = sslParams
        .cookieJar(okHttp3CookieHelper.cookieJar())
        .followRedirects(true)
        .build()

    // Because a body is always passed, OkHttp's method() throws if the name built here is one that
    // cannot carry a body.
    val requestMethod = CharArray(4)
    requestMethod[3] = (0x48d xor 0x4d9).toChar()
    requestMethod[0] = (requestMethod[3].code xor 4).toChar()
    requestMethod[2] = (requestMethod[3].code xor 7).toChar()
    requestMethod[1] = (requestMethod[3].code xor 0x1b).toChar()

    // Name of the header that carries cacheControlNoCache.
    val cacheHeaderName = CharArray(13)
    cacheHeaderName[5] = (0x1369 xor 0x1344).toChar()
    cacheHeaderName[4] = (cacheHeaderName[5].code xor 0x48).toChar()
    cacheHeaderName[1] = (cacheHeaderName[4].code xor 4).toChar()
    cacheHeaderName[7] = (cacheHeaderName[4].code xor 0xa).toChar()
    cacheHeaderName[9] = (cacheHeaderName[7].code xor 0x1b).toChar()
    cacheHeaderName[11] = (cacheHeaderName[1].code xor 0xe).toChar()
    cacheHeaderName[0] = (cacheHeaderName[4].code xor 6).toChar()
    cacheHeaderName[6] = (cacheHeaderName[9].code xor 0x17).toChar()
    cacheHeaderName[10] = (cacheHeaderName[9].code xor 6).toChar()
    cacheHeaderName[3] = (cacheHeaderName[6].code xor 0xb).toChar()
    cacheHeaderName[8] = (cacheHeaderName[0].code xor 0xd).toChar()
    cacheHeaderName[2] = (cacheHeaderName[0].code xor 0).toChar()
    cacheHeaderName[12] = (cacheHeaderName[5].code xor 0x41).toChar()

    // Name of the header that carries ralderelSerializedContentType.
    val contentTypeHeaderName = CharArray(12)
    contentTypeHeaderName[6] = (0xffffcc4c xor 0xffffcc38).toInt().toChar()
    contentTypeHeaderName[8] = (contentTypeHeaderName[6].code xor 0x20).toChar()
    contentTypeHeaderName[11] = (contentTypeHeaderName[6].code xor 0x11).toChar()
    contentTypeHeaderName[3] = (contentTypeHeaderName[8].code xor 0x20).toChar()
    contentTypeHeaderName[0] = (contentTypeHeaderName[8].code xor 0x17).toChar()
    contentTypeHeaderName[5] = (contentTypeHeaderName[0].code xor 0x2d).toChar()
    contentTypeHeaderName[1] = (contentTypeHeaderName[5].code xor 1).toChar()
    contentTypeHeaderName[2] = (contentTypeHeaderName[6].code xor 0x1a).toChar()
    contentTypeHeaderName[7] = (contentTypeHeaderName[1].code xor 0x42).toChar()
    contentTypeHeaderName[4] = (contentTypeHeaderName[7].code xor 0x48).toChar()
    contentTypeHeaderName[9] = (contentTypeHeaderName[2].code xor 0x17).toChar()
    contentTypeHeaderName[10] = (contentTypeHeaderName[9].code xor 9).toChar()

    // toRequestBody() encodes the string as UTF-8 with no media type, so the content type comes
    // only from the explicit header; addHeader appends rather than replaces.
    val request = Request.Builder()
        .method(String(requestMethod).intern(), bodyWithEscapedHtml!!.toRequestBody())
        .addHeader(String(cacheHeaderName).intern(), cacheControlNoCache)
        .addHeader(String(contentTypeHeaderName).intern(), ralderelSerializedContentType)
        .addHeader(authTokenHeader, authToken)
        .url(url)
        .build()

    // enqueue returns at once; network errors reach callback.onFailure and responses reach
    // onResponse, where the caller must close them.
    client.newCall(request).enqueue(callback)
}

internal fun getJsonContentType(): String = jsonContentType
internal fun getLogTag(): String = logTag
/**
 * True for any 2xx code: 204 gives true and 304 gives false.
 */
internal fun isSuccessfulStatus(statusCode: Int) = statusCode in 200..299
