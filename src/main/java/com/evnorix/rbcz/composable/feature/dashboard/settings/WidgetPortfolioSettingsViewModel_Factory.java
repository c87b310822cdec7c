/*
 * Builds WidgetPortfolioSettingsViewModel from a Context, the MchClientContext, a
 * MovementsRepository, an InvestmentsRepository and the DashboardSettingsRepository. The
 * constructor stores one provider for each dependency. get() resolves them and passes them, in one
 * fixed order, to newInstance(), which calls the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.InvestmentsRepository;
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
public final class WidgetPortfolioSettingsViewModel_Factory implements Factory<WidgetPortfolioSettingsViewModel> {
  /**
   * The fields are written only by the constructor and read only in get(). Their order matches the
   * parameter lists.
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  private Provider<InvestmentsRepository> investmentsRepositoryProvider;

  private Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider;

  public WidgetPortfolioSettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<InvestmentsRepository> investmentsRepositoryProvider,
      Provider<DashboardSettingsRepository> dashboardSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.investmentsRepositoryProvider = investmentsRepositoryProvider;
    this.dashboardSettingsRepositoryProvider = dashboardSettingsRepositoryProvider;
  }

  @Override
  public WidgetPortfolioSettingsViewModel get() {
    // Resolves the five providers left to right and returns a new view model every time. If a
    // provider throws, the later lookups and the construction are skipped.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), movementsRepositoryProvider.get(), investmentsRepositoryProvider.get(), dashboardSettingsRepositoryProvider.get());
  }

  /**
   * Calls the view model constructor with the five arguments unchanged. The MovementsRepository
   * comes before the InvestmentsRepository, and any reordering must be mirrored in get().
   */
  public static WidgetPortfolioSettingsViewModel newInstance(Context context,
      MchClientContext mchClientContext, MovementsRepository movementsRepository,
      InvestmentsRepository investmentsRepository,
      DashboardSettingsRepository dashboardSettingsRepository) {
    return new WidgetPortfolioSettingsViewModel(context, mchClientContext, movementsRepository, investmentsRepository, dashboardSettingsRepository);
  }
}
