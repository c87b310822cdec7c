/*
 * Builds DashboardSettingsViewModel from a Context, the MchClientContext, an InvestmentsRepository
 * and the DashboardSettingsRepository. Providers are stored by the constructor or by the static
 * create(), which only wraps the constructor. get() resolves them, and newInstance() calls the
 * view model constructor with them in the same order.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.InvestmentsRepository;
import com.evnorix.rbcz.repository.DashboardSettingsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardSettingsViewModel_Factory implements Factory<DashboardSettingsViewModel> {
  /**
   * The fields are assigned once in the constructor and read only in get(), in declaration order.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<InvestmentsRepository> investmentsRepositoryProvider;

  private Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider;

  public DashboardSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<InvestmentsRepository> investmentsRepositoryProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.investmentsRepositoryProvider = investmentsRepositoryProvider;
    this.dashboardSettingsRepositoryProvider = dashboardSettingsRepositoryProvider;
  }

  /**
   * Static alternative to the constructor with the identical parameter order. It adds no caching,
   * so each call yields a separate factory.
   */
  public static DashboardSettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<InvestmentsRepository> investmentsRepositoryProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    return new DashboardSettingsViewModel_Factory(contextProvider, mchClientContextProvider,
        investmentsRepositoryProvider, dashboardSettingsRepositoryProvider);
  }

  @Override
  public DashboardSettingsViewModel get() {
    // Resolves the four providers left to right and returns a new view model on every call. An
    // exception from any provider stops the build before the constructor runs.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), investmentsRepositoryProvider.get(), dashboardSettingsRepositoryProvider.get());
  }

  /**
   * Direct construction path that takes ready dependencies. Its parameter order must match both
   * get() and the view model constructor.
   */
  public static DashboardSettingsViewModel newInstance(Context context,
      MchClientContext mchClientContext, InvestmentsRepository investmentsRepository,
      DashboardSettingsRepository dashboardSettingsRepository) {
    return new DashboardSettingsViewModel(context, mchClientContext, investmentsRepository, dashboardSettingsRepository);
  }
}
