/*
 * Wires the app's object graph for Hilt: preferences, the HTTP and certificate-trust stack,
 * session state holders, the session manager, repositories and per-feature coroutine scopes.
 * Network objects start from a shared OkHttpClient, X509TrustManager and SSLSocketFactory, which
 * go into ApiFactory, and the factory creates the public and MT APIs that the repositories wrap.
 * The session manager is the hub: it receives the token, key, client-id and context holders, the
 * cookie manager and jar, and the stop-session handler, and several other providers obtain their
 * objects from it. Two switches, SPBApplication.isDebugOnlyFeatureEnabled() and
 * BuildConfig.enabledFlag, choose mock or real session and time-sync services and the certificate
 * store. Providers without @Singleton build a new instance on each injection.
 */
package com.evnorix.rbcz.di

import android.content.Context
import com.dortevik.revelocksdklib.SdkManager
import com.squareup.otto.Bus
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.activity.StopSessionHandler
import com.evnorix.rbcz.api.Trt
import com.evnorix.rbcz.api.cachesource.AccountsCacheSource
import com.evnorix.rbcz.api.cachesource.CatalogsCacheSource
import com.evnorix.rbcz.api.cert.CertificateStore
import com.evnorix.rbcz.api.cert.ICertificationStore
import com.evnorix.rbcz.api.cert.NoValidationCertificationStore
import com.evnorix.rbcz.api.cert.SpbX509TrustManager
import com.evnorix.rbcz.api.repository.MtRepository
import com.evnorix.rbcz.api.repository.MtRepositoryImpl
import com.evnorix.rbcz.api.repository.OnboardingRepository
import com.evnorix.rbcz.api.repository.OnboardingRepositoryImpl
import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.api.repository.PublicRepositoryImpl
import com.evnorix.rbcz.api.retrofit.ApiFactory
import com.evnorix.rbcz.api.retrofit.HttpClient
import com.evnorix.rbcz.api.retrofit.createTrustedClient
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.di.holder.ClientContextsHolder
import com.evnorix.rbcz.di.holder.ClientIdHolder
import com.evnorix.rbcz.di.holder.IdTokenHolder
import com.evnorix.rbcz.di.holder.SessionKeyHolder
import com.evnorix.rbcz.di.holder.SessionTokenHolder
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.ReactivationManager
import com.evnorix.rbcz.mobiletoken.activation.EdiAppActivationManager
import com.evnorix.rbcz.mobiletoken.activation.RbKeyAppActivationManager
import com.evnorix.rbcz.network.MtApi
import com.evnorix.rbcz.network.PublicApiService
import com.evnorix.rbcz.preference.LanguagePreferencesProviderImpl
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.evnorix.rbcz.service.DateTimeSyncService
import com.evnorix.rbcz.service.MockDateTimeSyncService
import com.evnorix.rbcz.session.MockSessionManager
import com.evnorix.rbcz.session.SessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.JobManager
import com.evnorix.rbcz.utils.JobManagerImpl
import com.evnorix.rbcz.utils.RalderelHelper
import com.evnorix.rbcz.worker.Dispatcher
import cz.rb.app.smartphonebanking.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.CookieJar
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

    @Provides
    @Singleton
    fun providePreferencesProvider(@ApplicationContext context: Context): PreferencesProvider {
        // Obtained through PreferencesProviderImpl.getInstance rather than a constructor, and
        // @Singleton caches whatever that call returns for the graph.
        return PreferencesProviderImpl.getInstance(context)
    }

    @Provides
    fun providePublicApiService(apiFactory: ApiFactory): PublicApiService {
        // Unscoped, so each injection asks the singleton ApiFactory for a new PublicApiService.
        return apiFactory.createPublicApiService()
    }

    @Provides
    fun providePublicRepository(publicApiService: PublicApiService): PublicRepository {
        // Unscoped, so each consumer gets its own PublicRepositoryImpl over a freshly created
        // service.
        return PublicRepositoryImpl(publicApiService)
    }

    @Provides
    fun provideRbKeyAppActivationManager(sessionManager: ISessionManager): RbKeyAppActivationManager {
        // Not constructed here but taken from the session manager, and because the binding is
        // unscoped the getter runs again on every injection.
        return sessionManager.getRbKeyActivationManager()
    }

    @Provides
    @Singleton
    fun provideReactivationManager(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient,
        x509TrustManager: X509TrustManager,
        sslSocketFactory: SSLSocketFactory,
        powerAuth: PowerAuth,
        languagePreferencesProvider: LanguagePreferencesProvider,
    ): ReactivationManager {
        // The shared OkHttpClient is wrapped by createTrustedClient with the same trust manager
        // and socket factory that provideApiFactory passes to ApiFactory.
        return ReactivationManager(context, createTrustedClient(
            client = okHttpClient,
            x509TrustManager = x509TrustManager,
            specSslSocketFactory = sslSocketFactory
        ), powerAuth, languagePreferencesProvider)
    }

    @Provides
    fun provideSdkManager(): SdkManager {
        // Read from the application object on every injection (no scope), so the binding returns
        // whatever sdkManager holds at that moment.
        return SPBApplication.getInstance().sdkManager
    }

    @Provides
    @Singleton
    fun provideSslSocketFactory(x509TrustManager: X509TrustManager): SSLSocketFactory {
        // Builds an SSLContext whose only trust manager is the injected X509TrustManager, with
        // null key managers and a null SecureRandom, so the platform defaults are used for those.
        // Any failure, from an unknown protocol name to an init error, is rethrown as an
        // IOException that carries only the original message and not the exception as its cause.
        return try {
            // The context name is assembled from encoded characters.
            val chars = CharArray(3).apply {
                // The three characters are derived in a chain, index 1 first, then 2 from 1, then
                // 0 from 2, so changing one constant changes every character derived after it.
                this[1] = (0xFFFFAF7A.toInt() xor 0xFFFFAF36.toInt()).toChar()
                this[2] = (this[1].code xor 0x1F).toChar()
                this[0] = (this[2].code xor 0x07).toChar()
            }
            // getInstance looks the joined name up among the installed providers and throws
            // NoSuchAlgorithmException if none supports it, which the catch turns into an
            // IOException.
            val sslContext = SSLContext.getInstance(chars.concatToString().intern())
            sslContext.init(null, arrayOf(x509TrustManager), null)
            // socketFactory has a platform type, and the !! turns an unexpected null into a
            // NullPointerException, which the same catch also rethrows as an IOException.
            sslContext.socketFactory!!
        } catch (e: java.lang.Exception) {
            throw IOException(e.message)
        }
    }

    @Provides
    @Singleton
    fun provideSessionKeyHolder(): SessionKeyHolder {
        // Singleton, so the session manager and every other consumer share one key holder and see
        // each other's writes.
        return SessionKeyHolder()
    }

    @Provides
    @Singleton
    fun provideSessionManager(
        @ApplicationContext context: Context,
        certificationStore: ICertificationStore,
        idTokenHolder: IdTokenHolder,
        sessionTokenHolder: SessionTokenHolder,
        sessionKeyHolder: SessionKeyHolder,
        clientIdHolder: ClientIdHolder,
        mtRepository: MtRepository,
        stopSessionHandler: StopSessionHandler,
        clientContextsHolder: ClientContextsHolder,
        apiFactory: ApiFactory,
        bus: Bus,
        preferencesProvider: PreferencesProvider,
        cookieManager: CookieManager,
        cookieJar: CookieJar,
        powerAuth: PowerAuth,
    ): ISessionManager {
        // In the debug branch MockSessionManager gets only the context, the repository, the
        // holders, the bus and the preferences. The certificate store, cookie objects, ApiFactory,
        // stop-session handler and PowerAuth go unused there, yet Hilt still builds them because
        // they are parameters of this method.
        return if (SPBApplication.isDebugOnlyFeatureEnabled()) {
            MockSessionManager(
                context, mtRepository,
                idTokenHolder, sessionKeyHolder,
                sessionTokenHolder, clientIdHolder,
                clientContextsHolder, bus,
                preferencesProvider,
            )
        } else {
            // The real manager gets the same holder singletons as the other providers here, plus
            // the CookieManager and the CookieJar that wraps it, so cookies stored through the MT
            // API's jar land in the CookieManager instance this manager holds.
            SessionManager(
                context, certificationStore,
                idTokenHolder, sessionKeyHolder,
                sessionTokenHolder, clientIdHolder,
                mtRepository, stopSessionHandler,
                clientContextsHolder, apiFactory, bus,
                preferencesProvider, cookieManager,
                cookieJar, powerAuth,
            )
        }
    }

    @Provides
    @Singleton
    fun provideSessionTokenHolder(): SessionTokenHolder {
        return SessionTokenHolder()
    }

    @Provides
    @Singleton
    fun provideX509TrustManager(
        @ApplicationContext context: Context,
        certificationStore: ICertificationStore,
    ): X509TrustManager {
        // BuildConfig.enabledFlag is passed into the trust manager and also decides, in
        // provideCertificateStore, which ICertificationStore it receives, so one flag sets both
        // values.
        return SpbX509TrustManager(
            context,
            BuildConfig.enabledFlag,
            certificationStore,
        )
    }

    @Provides
    @Singleton
    fun provideStopSessionHandler(
        accountsScope: AccountsRepositoryCoroutineScope,
        creditCardsScope: CreditCardsRepositoryCoroutineScope,
        debitCardsScope: DebitCardsRepositoryCoroutineScope,
        deferredPaymentsScope: DeferredPaymentsRepositoryCoroutineScope,
        loansScope: LoansRepositoryCoroutineScope,
        badgeIndicationScope: BadgeIndicationCoroutineScope,
    ): StopSessionHandler {
        // Receives the six feature scopes, all singletons below, so it holds the same scope
        // instances that any other injection of those types receives.
        return StopSessionHandler(
            accountsScope, creditCardsScope, debitCardsScope,
            deferredPaymentsScope, loansScope,
            badgeIndicationScope
        )
    }

    @Provides
    fun provideTrt(
        publicRepository: PublicRepository,
        trtCoroutineScope: TrtCoroutineScope,
        sessionManager: ISessionManager,
    ): Trt {
        // Unscoped, so each injection gets a new Trt, while every Trt shares the single
        // TrtCoroutineScope.
        return Trt(publicRepository, trtCoroutineScope, sessionManager)
    }

    @Singleton
    @Provides
    fun provideTrtCoroutineScope(): TrtCoroutineScope {
        // Created with a SupervisorJob, under which a failing child does not cancel its siblings,
        // and with Dispatchers.IO, whereas the repository and badge scopes below get
        // Dispatchers.Main.
        return TrtCoroutineScope(SupervisorJob(), Dispatchers.IO)
    }

    @Provides
    fun provideTrtManager(
        sessionManager: ISessionManager,
        idTokenHolder: IdTokenHolder,
        clientContextsHolder: ClientContextsHolder,
        trt: Trt,
    ): TrtManager {
        // Unscoped and built from an unscoped Trt, so each TrtManager gets its own Trt instance.
        return TrtManager(sessionManager, idTokenHolder, clientContextsHolder, trt)
    }

    @Provides
    @Singleton
    fun provideRalderelHelper(sessionManager: ISessionManager): RalderelHelper {
        // Singleton wrapping the singleton session manager, so all injections share one helper.
        return RalderelHelper(sessionManager)
    }

    @Provides
    @Singleton
    fun provideMtApi(
        apiFactory: ApiFactory,
        cookieJar: CookieJar,
    ): MtApi {
        // The first argument is passed as null, and the cookie jar is the singleton
        // JavaNetCookieJar, so MT requests read and write cookies through the shared
        // CookieManager.
        return apiFactory.createMtApi(
            null,
            sessionCookieJar = cookieJar
        )
    }

    @Provides
    @Singleton
    fun provideAccountsCacheSource(@ApplicationContext context: Context): AccountsCacheSource {
        return AccountsCacheSource(context)
    }

    @Provides
    @Singleton
    fun provideAccountsRepositoryCoroutineScope(): AccountsRepositoryCoroutineScope {
        // Lives for the whole component, and nothing in this module cancels it.
        return AccountsRepositoryCoroutineScope(SupervisorJob(), Dispatchers.Main)
    }

    @Provides
    @Singleton
    fun provideApiFactory(
        @ApplicationContext context: Context,
        okHttpClient: OkHttpClient,
        x509TrustManager: X509TrustManager,
        sslSocketFactory: SSLSocketFactory,
    ): ApiFactory {
        // Singleton, so provideMtApi, providePublicApiService and provideReactivationManager's
        // dependencies all draw on one factory built from the shared client, trust manager and
        // socket factory.
        return ApiFactory(context, okHttpClient, x509TrustManager, sslSocketFactory)
    }

    @Provides
    @Singleton
    fun provideBadgeIndicationCoroutineScope(): BadgeIndicationCoroutineScope {
        return BadgeIndicationCoroutineScope(SupervisorJob(), Dispatchers.Main)
    }

    @Provides
    @Singleton
    fun provideBus(): Bus {
        // One Otto Bus for the whole graph, so a post reaches only subscribers registered on this
        // same instance.
        return Bus()
    }

    @Provides
    @Singleton
    fun provideCatalogsCacheSource(@ApplicationContext context: Context): CatalogsCacheSource {
        return CatalogsCacheSource(context)
    }

    @Provides
    @Singleton
    fun provideCertificateStore(@ApplicationContext context: Context): ICertificationStore {
        // When the flag is true the real CertificateStore is used, and when it is false
        // NoValidationCertificationStore. The chosen store feeds the trust manager, the session
        // manager and PowerAuth's validation strategy.
        return if (BuildConfig.enabledFlag) {
            CertificateStore(context)
        } else {
            NoValidationCertificationStore()
        }
    }

    @Provides
    @Singleton
    fun provideClientContextsHolder(): ClientContextsHolder {
        return ClientContextsHolder()
    }

    @Provides
    @Singleton
    fun provideClientIdHolder(): ClientIdHolder {
        return ClientIdHolder()
    }

    @Provides
    @Singleton
    fun provideCookieJar(cookieManager: CookieManager): CookieJar {
        // Wraps the singleton CookieManager, so cookies saved through the jar can be read through
        // the manager and the other way round.
        return JavaNetCookieJar(cookieManager)
    }

    @Provides
    @Singleton
    fun provideCookieManager(): CookieManager {
        // A null store selects the default in-memory CookieStore, and ACCEPT_ORIGINAL_SERVER
        // accepts a cookie only when its domain matches the server that sent it.
        return CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER)
    }

    @Provides
    @Singleton
    fun provideCreditCardsRepositoryCoroutineScope(): CreditCardsRepositoryCoroutineScope {
        return CreditCardsRepositoryCoroutineScope(SupervisorJob(), Dispatchers.Main)
    }

    @Provides
    @Singleton
    fun provideDateTimeSyncService(
        @ApplicationContext context: Context,
        preferencesProvider: PreferencesProvider,
    ): DateTimeSyncService {
        // Uses the same debug switch as provideSessionManager, so the mock session and the mock
        // time sync are always chosen together.
        return if (SPBApplication.isDebugOnlyFeatureEnabled()) {
            MockDateTimeSyncService(context, preferencesProvider)
        } else {
            DateTimeSyncService(context, preferencesProvider)
        }
    }

    @Provides
    @Singleton
    fun provideDebitCardsRepositoryCoroutineScope(): DebitCardsRepositoryCoroutineScope {
        return DebitCardsRepositoryCoroutineScope(SupervisorJob(), Dispatchers.Main)
    }

    @Provides
    @Singleton
    fun provideDeferredPaymentsRepositoryCoroutineScope(): DeferredPaymentsRepositoryCoroutineScope {
        return DeferredPaymentsRepositoryCoroutineScope(SupervisorJob(), Dispatchers.Main)
    }

    @Provides
    @Singleton
    fun provideDispatcher(): Dispatcher {
        return Dispatcher()
    }

    @Provides
    fun provideEdiAppActivationManager(sessionManager: ISessionManager): EdiAppActivationManager {
        // Like the RbKey binding, this is read from the session manager on each injection.
        return sessionManager.getEdiActivationManager()
    }

    @Provides
    @Singleton
    fun provideIdTokenHolder(): IdTokenHolder {
        return IdTokenHolder()
    }

    @Provides
    @Singleton
    fun provideJobManager(preferencesProvider: PreferencesProvider): JobManager {
        return JobManagerImpl(preferencesProvider)
    }

    @Provides
    @Singleton
    fun provideLanguagePreferencesProvider(preferencesProvider: PreferencesProvider): LanguagePreferencesProvider {
        // Wraps the singleton PreferencesProvider, and this one instance feeds the OkHttpClient,
        // ReactivationManager and PowerAuth.
        return LanguagePreferencesProviderImpl(preferencesProvider)
    }

    @Provides
    @Singleton
    fun provideLoansRepositoryCoroutineScope(): LoansRepositoryCoroutineScope {
        return LoansRepositoryCoroutineScope(SupervisorJob(), Dispatchers.Main)
    }

    @Provides
    @Singleton
    fun provideMtRepository(mtApi: MtApi): MtRepository {
        return MtRepositoryImpl(mtApi)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        languagePreferencesProvider: LanguagePreferencesProvider,
    ): OkHttpClient {
        // The base client gets only the context and language preferences, and
        // provideReactivationManager adds the trust manager and socket factory later through
        // createTrustedClient.
        return HttpClient.buildClient(context, languagePreferencesProvider)
    }

    @Provides
    fun provideOnboardingRepository(publicApiService: PublicApiService): OnboardingRepository {
        // Unscoped, and each instance gets its own freshly created PublicApiService.
        return OnboardingRepositoryImpl(publicApiService)
    }

    @Provides
    @Singleton
    fun providePowerAuth(
        @ApplicationContext context: Context,
        certificationStore: ICertificationStore,
        languagePreferencesProvider: LanguagePreferencesProvider,
    ): PowerAuth {
        // PowerAuth receives only the store's validationStrategy, not the store itself.
        return PowerAuth(context, certificationStore.validationStrategy, languagePreferencesProvider)
    }

}
