/*
 * Builds ChangeAddressFormViewModel instances from a Context and an MchClientContext. Both are
 * held as Providers and are resolved only when get() runs, then passed through newInstance to the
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
public final class ChangeAddressFormViewModel_Factory implements Factory<ChangeAddressFormViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  public ChangeAddressFormViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
  }

  /**
   * Static wrapper around the constructor. Neither provider is called here.
   */
  public static ChangeAddressFormViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider) {
    return new ChangeAddressFormViewModel_Factory(contextProvider, clientContextProvider);
  }

  /**
   * Resolves the context first and the client context second, and returns a new view model on
   * every call.
   */
  @Override
  public ChangeAddressFormViewModel get() {
    return newInstance(contextProvider.get(), clientContextProvider.get());
  }

  public static ChangeAddressFormViewModel newInstance(Context context,
      MchClientContext clientContext) {
    return new ChangeAddressFormViewModel(context, clientContext);
  }
}
