/*
 * Builds BiometrySettingsScreenViewModel for dependency injection from a Context provider and a
 * session-manager provider. Construction only stores the two providers. Each get call queries both
 * providers and hands the results to newInstance, so every call yields a new ViewModel.
 */
package com.evnorix.rbcz.composable.feature.biometry;

import android.content.Context;

import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometrySettingsScreenViewModel_Factory implements Factory<BiometrySettingsScreenViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  public BiometrySettingsScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static BiometrySettingsScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    return new BiometrySettingsScreenViewModel_Factory(contextProvider, sessionManagerProvider);
  }

  @Override
  public BiometrySettingsScreenViewModel get() {
    // The Context is fetched before the session manager because Java evaluates arguments left to
    // right.
    return newInstance(contextProvider.get(), sessionManagerProvider.get());
  }

  // Builds the ViewModel directly from values already in hand, without going through the
  // providers.
  public static BiometrySettingsScreenViewModel newInstance(Context context,
      ISessionManager sessionManager) {
    return new BiometrySettingsScreenViewModel(context, sessionManager);
  }
}
