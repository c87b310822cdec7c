/*
 * Builds ChangeEmailViewModel instances from a Context and an MchClientContext. Both are held as
 * Providers and resolved only inside get(). They are then passed through newInstance to the
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  public ChangeEmailViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
  }

  /**
   * Static wrapper around the constructor. Neither provider is resolved here.
   */
  public static ChangeEmailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider) {
    return new ChangeEmailViewModel_Factory(contextProvider, clientContextProvider);
  }

  /**
   * Resolves the context, then the client context, and returns a new view model each time.
   */
  @Override
  public ChangeEmailViewModel get() {
    return newInstance(contextProvider.get(), clientContextProvider.get());
  }

  public static ChangeEmailViewModel newInstance(Context context, MchClientContext clientContext) {
    return new ChangeEmailViewModel(context, clientContext);
  }
}
