/*
 * Assembles a VirtualAssistantHelper from six dependencies held as providers, among them a TLS
 * trust manager and an SSL socket factory next to the session manager, repository and language
 * preferences. get() resolves all six at call time and passes them in a fixed order to the
 * module's provide method on INSTANCE. The static create mirrors the constructor for component
 * code, and a null from the module is rejected by checkNotNullFromProvides.
 */
package com.evnorix.rbcz.di.virtualassistant;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.VirtualAssistantRepository;
import com.evnorix.rbcz.composable.feature.virtualassistant.VirtualAssistantHelper;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VirtualAssistantModule_ProvideVirtualAssistantHelperFactory implements Factory<VirtualAssistantHelper> {
  private Provider<MchClientContext> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<VirtualAssistantRepository> repositoryProvider;

  private Provider<X509TrustManager> trustManagerProvider;

  private Provider<SSLSocketFactory> socketFactoryProvider;

  private Provider<LanguagePreferencesProvider> preferencesProvider;

  /**
   * The constructor only stores the providers; none is resolved until get(), so building the
   * factory does not need the session, TLS objects or preferences to exist yet.
   */
  public VirtualAssistantModule_ProvideVirtualAssistantHelperFactory(
      Provider<MchClientContext> contextProvider, Provider<ISessionManager> sessionManagerProvider,
      Provider<VirtualAssistantRepository> repositoryProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> socketFactoryProvider,
      Provider<LanguagePreferencesProvider> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.trustManagerProvider = trustManagerProvider;
    this.socketFactoryProvider = socketFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static VirtualAssistantModule_ProvideVirtualAssistantHelperFactory create(
      Provider<MchClientContext> contextProvider, Provider<ISessionManager> sessionManagerProvider,
      Provider<VirtualAssistantRepository> repositoryProvider,
      Provider<X509TrustManager> trustManagerProvider,
      Provider<SSLSocketFactory> socketFactoryProvider,
      Provider<LanguagePreferencesProvider> preferencesProvider) {
    return new VirtualAssistantModule_ProvideVirtualAssistantHelperFactory(contextProvider, sessionManagerProvider, repositoryProvider, trustManagerProvider, socketFactoryProvider, preferencesProvider);
  }

  @Override
  public VirtualAssistantHelper get() {
    // Every call resolves each provider again and runs the module method anew, so this factory
    // itself caches no helper between calls.
    return provideVirtualAssistantHelper(contextProvider.get(), sessionManagerProvider.get(), repositoryProvider.get(), trustManagerProvider.get(), socketFactoryProvider.get(), preferencesProvider.get());
  }

  public static VirtualAssistantHelper provideVirtualAssistantHelper(MchClientContext context,
      ISessionManager sessionManager, VirtualAssistantRepository repository,
      X509TrustManager trustManager, SSLSocketFactory socketFactory,
      LanguagePreferencesProvider preferences) {
    // The trust manager and socket factory are passed through untouched; how they are used for
    // connections is decided by the module and the helper, not here.
    return Preconditions.checkNotNullFromProvides(VirtualAssistantModule.INSTANCE.provideVirtualAssistantHelper(context, sessionManager, repository, trustManager, socketFactory, preferences));
  }
}
