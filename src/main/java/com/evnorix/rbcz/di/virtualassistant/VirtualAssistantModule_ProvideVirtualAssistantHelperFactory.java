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

  @Override
  public VirtualAssistantHelper get() {
    return provideVirtualAssistantHelper(contextProvider.get(), sessionManagerProvider.get(), repositoryProvider.get(), trustManagerProvider.get(), socketFactoryProvider.get(), preferencesProvider.get());
  }

  /**
   * The trust manager and socket factory are passed through as given. Nothing here checks that
   * they belong together or that any argument is non-null before the module runs.
   */
  public static VirtualAssistantHelper provideVirtualAssistantHelper(MchClientContext context,
      ISessionManager sessionManager, VirtualAssistantRepository repository,
      X509TrustManager trustManager, SSLSocketFactory socketFactory,
      LanguagePreferencesProvider preferences) {
    return Preconditions.checkNotNullFromProvides(VirtualAssistantModule.INSTANCE.provideVirtualAssistantHelper(context, sessionManager, repository, trustManager, socketFactory, preferences));
  }
}
