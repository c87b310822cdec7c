/*
 * Builds the DateTimeSyncService from a Context and a PreferencesProvider. get() resolves the
 * Context first and the preferences second, since arguments are evaluated left to right. The
 * static method then forwards both to AppModule.INSTANCE and rejects a null service.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.service.DateTimeSyncService;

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
public final class AppModule_ProvideDateTimeSyncServiceFactory implements Factory<DateTimeSyncService> {
  private Provider<Context> context;

  // Like context, this provider is stored at construction and only queried inside get().
  private Provider<PreferencesProvider> preferencesProvider;

  public AppModule_ProvideDateTimeSyncServiceFactory(Provider<Context> context,
      Provider<PreferencesProvider> preferencesProvider) {
    this.context = context;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DateTimeSyncService get() {
    return provideDateTimeSyncService(context.get(), preferencesProvider.get());
  }

  // The parameter order matches the module method; swapping the two arguments would not compile,
  // because their types differ.
  public static DateTimeSyncService provideDateTimeSyncService(Context context,
      PreferencesProvider preferencesProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDateTimeSyncService(context, preferencesProvider));
  }
}
