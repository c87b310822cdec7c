/*
 * Builds WidgetSavingAccountSettingsViewModel instances for the dependency graph. The constructor
 * only stores four javax.inject Providers. Each get() asks every provider for a value, in the
 * order context, client context, movements repository, dashboard settings repository, and passes
 * them to newInstance, which calls the view model constructor directly. Nothing is cached, so
 * every get() returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.MovementsRepository;
import com.evnorix.rbcz.repository.DashboardSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetSavingAccountSettingsViewModel_Factory implements Factory<WidgetSavingAccountSettingsViewModel> {
  /**
   * Providers are kept instead of resolved values so that each dependency is looked up again on
   * every get() call.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  private Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider;

  public WidgetSavingAccountSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.dashboardSettingsRepositoryProvider = dashboardSettingsRepositoryProvider;
  }

  @Override
  public WidgetSavingAccountSettingsViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), movementsRepositoryProvider.get(), dashboardSettingsRepositoryProvider.get());
  }

  /**
   * Static construction path for callers that already hold resolved dependencies; the argument
   * order matches the view model constructor.
   */
  public static WidgetSavingAccountSettingsViewModel newInstance(Context context,
      MchClientContext mchClientContext, MovementsRepository movementsRepository,
      DashboardSettingsRepository dashboardSettingsRepository) {
    return new WidgetSavingAccountSettingsViewModel(context, mchClientContext, movementsRepository, dashboardSettingsRepository);
  }
}
