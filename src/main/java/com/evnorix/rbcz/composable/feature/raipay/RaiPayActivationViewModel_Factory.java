/*
 * Creates RaiPayActivationViewModel from a Context and an ISessionManager supplied by Dagger
 * providers. get() resolves both on every call and hands them to newInstance(), so this class
 * caches no instance.
 */
package com.evnorix.rbcz.composable.feature.raipay;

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
public final class RaiPayActivationViewModel_Factory implements Factory<RaiPayActivationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  public RaiPayActivationViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RaiPayActivationViewModel get() {
    // The Context provider is resolved before the session manager because Java evaluates arguments
    // left to right.
    return newInstance(contextProvider.get(), sessionManagerProvider.get());
  }

  public static RaiPayActivationViewModel newInstance(Context context,
      ISessionManager sessionManager) {
    return new RaiPayActivationViewModel(context, sessionManager);
  }
}
