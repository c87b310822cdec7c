/*
 * Builds DeveloperHttpViewModel instances from a context Provider and a session manager Provider.
 * get() resolves both providers on each call and passes them to newInstance, which calls the view
 * model constructor, so every call returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.developer;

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
public final class DeveloperHttpViewModel_Factory implements Factory<DeveloperHttpViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  public DeveloperHttpViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public DeveloperHttpViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static path for callers that already hold the context and the session manager.
   */
  public static DeveloperHttpViewModel newInstance(Context context,
      ISessionManager sessionManager) {
    return new DeveloperHttpViewModel(context, sessionManager);
  }
}
