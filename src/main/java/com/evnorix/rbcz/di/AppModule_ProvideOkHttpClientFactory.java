/*
 * Builds the OkHttpClient from a Context and a LanguagePreferencesProvider. get() resolves the
 * Context first, then the language preferences. The static provideOkHttpClient forwards both to
 * AppModule.INSTANCE and null-checks the client.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private Provider<Context> context;

  // Despite the field name, this supplies a LanguagePreferencesProvider, not the general
  // PreferencesProvider taken by other factories here.
  private Provider<LanguagePreferencesProvider> preferencesProvider;

  public AppModule_ProvideOkHttpClientFactory(Provider<Context> context,
      Provider<LanguagePreferencesProvider> preferencesProvider) {
    this.context = context;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(context.get(), preferencesProvider.get());
  }

  // A null client from the module throws a NullPointerException here instead of reaching callers.
  public static OkHttpClient provideOkHttpClient(Context context,
      LanguagePreferencesProvider preferencesProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(context, preferencesProvider));
  }
}
