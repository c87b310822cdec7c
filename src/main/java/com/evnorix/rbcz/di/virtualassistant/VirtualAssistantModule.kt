/*
 * Hilt module that builds the VirtualAssistantHelper from injected dependencies, namely the client
 * context, session manager, repository, TLS trust manager, socket factory and language
 * preferences, plus an UpdateVoiceServiceUseCaseImpl it creates itself.
 */
package com.evnorix.rbcz.di.virtualassistant

import com.garmeren.mobrix.virtualassistant.remote.useCases.UpdateVoiceServiceUseCaseImpl
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.VirtualAssistantRepository
import com.evnorix.rbcz.composable.feature.virtualassistant.VirtualAssistantHelper
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

@InstallIn(ActivityRetainedComponent::class)
@Module
object VirtualAssistantModule {

    /**
     * Activity-retained scope gives every injection point in one retained component the same
     * helper, which survives configuration changes such as rotation.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideVirtualAssistantHelper(
        context: MchClientContext,
        sessionManager: ISessionManager,
        vaRepository: VirtualAssistantRepository,
        trustManager: X509TrustManager,
        socketFactory: SSLSocketFactory,
        languagePreferencesProvider: LanguagePreferencesProvider
    ): VirtualAssistantHelper {
        // The use case is constructed here instead of injected, so each helper gets its own
        // instance, and the arguments are passed by position in constructor order.
        return VirtualAssistantHelper(
            context,
            sessionManager,
            vaRepository,
            UpdateVoiceServiceUseCaseImpl(),
            trustManager,
            socketFactory,
            languagePreferencesProvider
            )


    }
}
