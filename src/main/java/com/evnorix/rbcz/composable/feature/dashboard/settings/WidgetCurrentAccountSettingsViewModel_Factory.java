/*
 * Builds WidgetCurrentAccountSettingsViewModel from a Context, the MchClientContext, a
 * MovementsRepository and the DashboardSettingsRepository. The constructor, or create() which
 * delegates to it, keeps one provider for each dependency. get() resolves them in order and hands
 * them to newInstance(), the only caller of the view model constructor.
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
public final class WidgetCurrentAccountSettingsViewModel_Factory implements Factory<WidgetCurrentAccountSettingsViewModel> {
  /**
   * The fields are set only in the constructor and read only in get(). Keep their order aligned
   * with the parameter lists.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  private Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider;

  public WidgetCurrentAccountSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.dashboardSettingsRepositoryProvider = dashboardSettingsRepositoryProvider;
  }

  /**
   * Same parameters and order as the constructor. It only forwards to the constructor and keeps no
   * shared instance.
   */
  public static WidgetCurrentAccountSettingsViewModel_Factory create(
      Provider<Context> contextProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    return new WidgetCurrentAccountSettingsViewModel_Factory(contextProvider, mchClientContextProvider, movementsRepositoryProvider, dashboardSettingsRepositoryProvider);
  }

  @Override
  public WidgetCurrentAccountSettingsViewModel get() {
    // Resolves the four providers left to right on each call, so every call produces a distinct
    // view model. A failing provider prevents construction.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), movementsRepositoryProvider.get(), dashboardSettingsRepositoryProvider.get());
  }

  /**
   * A direct construction path with ready dependencies. Its argument order must stay in step with
   * get() and the view model constructor.
   */
  public static WidgetCurrentAccountSettingsViewModel newInstance(Context context,
      MchClientContext mchClientContext, MovementsRepository movementsRepository,
      DashboardSettingsRepository dashboardSettingsRepository) {
    return new WidgetCurrentAccountSettingsViewModel(context, mchClientContext, movementsRepository, dashboardSettingsRepository);
  }
}
