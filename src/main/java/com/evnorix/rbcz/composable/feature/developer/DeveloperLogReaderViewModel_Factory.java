/*
 * Builds DeveloperLogReaderViewModel instances from a single context Provider; get() resolves the
 * provider on each call and passes the context to newInstance, which calls the view model
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.developer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeveloperLogReaderViewModel_Factory implements Factory<DeveloperLogReaderViewModel> {
  private final Provider<Context> contextProvider;

  public DeveloperLogReaderViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static alternative to the constructor; the provider is stored, not resolved.
   */
  public static DeveloperLogReaderViewModel_Factory create(Provider<Context> contextProvider) {
    return new DeveloperLogReaderViewModel_Factory(contextProvider);
  }

  @Override
  public DeveloperLogReaderViewModel get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Usable directly when a Context is already at hand.
   */
  public static DeveloperLogReaderViewModel newInstance(Context context) {
    return new DeveloperLogReaderViewModel(context);
  }
}
