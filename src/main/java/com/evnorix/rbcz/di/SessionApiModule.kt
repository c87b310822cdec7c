package com.evnorix.rbcz.di

import android.content.Context
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.api.retrofit.ApiFactory
import com.evnorix.rbcz.api.retrofit.RetryWithDelayInterceptor
import com.evnorix.rbcz.di.holder.IdTokenHolder
import com.evnorix.rbcz.network.AwsApi
import com.evnorix.rbcz.network.AwsProxyApi
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.network.RaiaApi
import com.evnorix.rbcz.utils.IdToken
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Named
import okhttp3.CookieJar

/** Qualifier of the AwsProxyApi the session repositories use. */
const val AWS_PROXY_API = "awsProxyApi"

/** Qualifier of the AwsProxyApi whose calls are retried after a short delay. */
const val AWS_PROXY_API_WITH_DELAYED_RETRY = "awsProxyApiWithDelayedRetry"

/**
 * The bank APIs of a logged-in session: each is built with the session's id token and cookie
 * jar, the Aws ones also with the system parameters the application holds.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
object SessionApiModule {

    private fun idToken(idTokenHolder: IdTokenHolder): IdToken =
        checkNotNull(idTokenHolder.idToken)

    private fun systemParams(context: Context) =
        (context.applicationContext as SPBApplication).systemParams

    @Provides
    @ActivityRetainedScoped
    fun provideMchApi(apiFactory: ApiFactory, idTokenHolder: IdTokenHolder, cookieJar: CookieJar): MchApi =
        apiFactory.createMchApi(idToken(idTokenHolder), cookieJar)

    @Provides
    @ActivityRetainedScoped
    fun provideAwsApi(
        @ApplicationContext context: Context,
        apiFactory: ApiFactory,
        idTokenHolder: IdTokenHolder,
        cookieJar: CookieJar,
    ): AwsApi = apiFactory.createAwsApi(idToken(idTokenHolder), cookieJar, systemParams(context))

    @Provides
    @ActivityRetainedScoped
    @Named(AWS_PROXY_API)
    fun provideAwsProxyApi(
        @ApplicationContext context: Context,
        apiFactory: ApiFactory,
        idTokenHolder: IdTokenHolder,
        cookieJar: CookieJar,
    ): AwsProxyApi = apiFactory.createAwsProxyApi(idToken(idTokenHolder), cookieJar, systemParams(context))

    @Provides
    @ActivityRetainedScoped
    @Named(AWS_PROXY_API_WITH_DELAYED_RETRY)
    fun provideRetryingAwsProxyApi(
        @ApplicationContext context: Context,
        apiFactory: ApiFactory,
        idTokenHolder: IdTokenHolder,
        cookieJar: CookieJar,
    ): AwsProxyApi = apiFactory.createAwsProxyApi(
        idToken(idTokenHolder), cookieJar, systemParams(context), listOf(RetryWithDelayInterceptor())
    )

    @Provides
    @ActivityRetainedScoped
    fun provideRaiaApi(
        @ApplicationContext context: Context,
        apiFactory: ApiFactory,
        idTokenHolder: IdTokenHolder,
        cookieJar: CookieJar,
    ): RaiaApi = apiFactory.createRaiaApi(idToken(idTokenHolder), cookieJar, systemParams(context))
}
