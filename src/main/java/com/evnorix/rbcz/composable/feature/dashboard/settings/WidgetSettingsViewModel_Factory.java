/*
 * Creates WidgetSettingsViewModel objects from three javax.inject Providers: the Android context,
 * the client context and the dashboard settings repository. The factory can be built with its
 * constructor or create(), and neither call resolves a provider. get() resolves each provider on
 * every call and forwards the values to newInstance, which calls the view model constructor, so
 * each get() returns a fresh view model.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.repository.DashboardSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetSettingsViewModel_Factory implements Factory<WidgetSettingsViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider;

  public WidgetSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.dashboardSettingsRepositoryProvider = dashboardSettingsRepositoryProvider;
  }

  /**
   * Static alternative to the constructor; it only stores the providers, so nothing is resolved
   * until get() runs.
   */
  public static WidgetSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    return new WidgetSettingsViewModel_Factory(contextProvider, mchClientContextProvider, dashboardSettingsRepositoryProvider);
  }

  @Override
  public WidgetSettingsViewModel get() {
    // Providers are called in constructor-argument order, so any side effects of resolving them
    // happen in that order.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), dashboardSettingsRepositoryProvider.get());
  }

  public static WidgetSettingsViewModel newInstance(Context context,
      MchClientContext mchClientContext,
      DashboardSettingsRepository dashboardSettingsRepository) {
    return new WidgetSettingsViewModel(context, mchClientContext, dashboardSettingsRepository);
  }
}
