/*
 * Supplies an AccountsCacheSource built from an Android Context. On every call, get() asks the
 * context provider for a Context and hands it to the static provideAccountsCacheSource, which
 * forwards it to AppModule.INSTANCE.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.api.cachesource.AccountsCacheSource;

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
public final class AppModule_ProvideAccountsCacheSourceFactory implements Factory<AccountsCacheSource> {
  private Provider<Context> context;

  public AppModule_ProvideAccountsCacheSourceFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public AccountsCacheSource get() {
    return provideAccountsCacheSource(context.get());
  }

  // Can be called without a factory instance when a Context is already at hand.
  // checkNotNullFromProvides throws a NullPointerException if the module returns null.
  public static AccountsCacheSource provideAccountsCacheSource(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAccountsCacheSource(context));
  }
}
