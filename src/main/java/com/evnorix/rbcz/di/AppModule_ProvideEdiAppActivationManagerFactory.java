/*
 * Builds the EdiAppActivationManager from an ISessionManager. On every call, get() resolves the
 * session manager from its provider and passes it through the static method to AppModule.INSTANCE,
 * which must return non-null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.activation.EdiAppActivationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class AppModule_ProvideEdiAppActivationManagerFactory implements Factory<EdiAppActivationManager> {
  // Queried only when get() runs, so constructing the factory does not create a session manager.
  private Provider<ISessionManager> sessionManager;

  public AppModule_ProvideEdiAppActivationManagerFactory(Provider<ISessionManager> sessionManager) {
    this.sessionManager = sessionManager;
  }

  @Override
  public EdiAppActivationManager get() {
    return provideEdiAppActivationManager(sessionManager.get());
  }

  // Lets callers that already hold an ISessionManager skip the provider. A null result throws a
  // NullPointerException.
  public static EdiAppActivationManager provideEdiAppActivationManager(
      ISessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEdiAppActivationManager(sessionManager));
  }
}
