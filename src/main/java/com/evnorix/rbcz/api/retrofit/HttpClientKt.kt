/*
 * Derives per-use clients from the base client through newBuilder, so each derived client shares
 * the base client's connection pool and dispatcher. configureClient swaps in the given TLS socket
 * factory and trust manager, adds a cookie jar and appends auth, logout-on-unauthorized and any
 * extra interceptors. createTrustedClient swaps in only the TLS settings.
 */
package com.evnorix.rbcz.api.retrofit

import android.content.Context
import com.evnorix.rbcz.utils.IdToken
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun configureClient(
    client: OkHttpClient,
    context: Context,
    x509TrustManager: X509TrustManager,
    specSslSocketFactory: SSLSocketFactory,
    idToken: IdToken?,
    cookieJar: CookieJar,
    interceptors: List<Interceptor>? = null
): OkHttpClient {
    val authInterceptor = AuthInterceptor(idToken)
    val unauthorizedInterceptor = UnauthorizedLogoutInterceptor(context)
    // The new interceptors go after the ones the base client already has, in the order they are
    // added here.
    val builder = client.newBuilder()
            .sslSocketFactory(specSslSocketFactory, x509TrustManager)
            .cookieJar(cookieJar)
            .addInterceptor(authInterceptor)
            .addInterceptor(unauthorizedInterceptor)

    // A null or empty list adds nothing, and the extras run after the auth and unauthorized
    // interceptors.
    if (interceptors != null) {
        for (interceptor in interceptors) {
            builder.addInterceptor(interceptor)
        }
    }

    return builder.build()
}

fun createTrustedClient(
    client: OkHttpClient,
    x509TrustManager: X509TrustManager,
    specSslSocketFactory: SSLSocketFactory
): OkHttpClient =
    client.newBuilder()
            .sslSocketFactory(specSslSocketFactory, x509TrustManager)
            .build()
