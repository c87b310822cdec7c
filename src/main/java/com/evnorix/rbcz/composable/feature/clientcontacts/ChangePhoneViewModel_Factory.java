/*
 * Builds ChangePhoneViewModel instances for Hilt's view model map. The two providers are stored at
 * construction. Each get call asks both of them for a value, context first and then client
 * context, and passes the pair to newInstance. newInstance also lets callers build the model
 * straight from objects they already have.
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
public final class ChangePhoneViewModel_Factory implements Factory<ChangePhoneViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  public ChangePhoneViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  /**
   * Static entry point that only wraps the constructor, so the graph can make the factory through
   * a method call.
   */
  public static ChangePhoneViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    return new ChangePhoneViewModel_Factory(contextProvider, mchClientContextProvider);
  }

  @Override
  public ChangePhoneViewModel get() {
    // Providers are queried on every call and nothing is cached here, so each provider's own scope
    // decides whether instances are shared.
    return newInstance(contextProvider.get(), mchClientContextProvider.get());
  }

  public static ChangePhoneViewModel newInstance(Context context,
      MchClientContext mchClientContext) {
    return new ChangePhoneViewModel(context, mchClientContext);
  }
}
