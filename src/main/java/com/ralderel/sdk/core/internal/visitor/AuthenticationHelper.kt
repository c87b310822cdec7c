/*
 * Authenticates with the configured access token, then passes the caller a configuration that also
 * carries the returned cookies. The request uses a base URL resolved from the API type and
 * language. Its response arrives in a lambda: a failure is logged and sent to onError, and a
 * success goes to onResult.
 */
package com.ralderel.sdk.core.internal.visitor

import com.ralderel.sdk.core.configuration.RalderelClientConfiguration
import com.ralderel.sdk.core.internal.IRalderelCoreApiDelegate
import com.ralderel.sdk.core.internal.callback.RalderelCallback
import com.ralderel.sdk.core.internal.networking.RequestHelper
import com.ralderel.sdk.core.internal.utils.HTTPResponse
import com.ralderel.sdk.core.internal.utils.HttpRequestUtil
import com.ralderel.sdk.core.internal.utils.Logger

private val tag = "AuthenticationHelper"

internal fun authenticateWithAccessToken(
    configuration: RalderelClientConfiguration,
    callback: RalderelCallback<RalderelClientConfiguration>,
    type: IRalderelCoreApiDelegate.RalderelApiType
) {
    val baseUrl = RequestHelper.resolveBaseUrl(type, configuration.language);
    HttpRequestUtil.doAccessTokenAuthRequest(
        configuration.siteUrl,
        baseUrl,
        configuration.appKey,
        configuration.accessTokenValue,
        configuration.clientCertRequestData
    ) {
        when (it) {
            is HTTPResponse.Failure -> {
                Logger.logErrorMessage(tag, it.message)
                callback.onError(it.message)
            }
            is HTTPResponse.Success -> {
                // Adds the cookies returned by the authentication to the configured ones
                val cookies = HashSet(configuration.cookies)
                // HashSet union means a returned cookie equal to a configured one appears only
                // once.
                cookies.addAll(it.value.cookies)
                // Built from the original configuration with only the cookie set replaced.
                val modifiedConfig = RalderelClientConfiguration.Builder(configuration)
                    .withCookies(cookies)
                    .build()
                callback.onResult(modifiedConfig)
            }
        }
    }
}
