/*
 * Builds RbExchangeFormSummaryViewModel, whose only dependency is a CalendarRepository. The
 * constructor stores that provider. Each get() fetches a repository from it and passes it to
 * newInstance, which returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange;

import com.evnorix.rbcz.api.repository.CalendarRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbExchangeFormSummaryViewModel_Factory implements Factory<RbExchangeFormSummaryViewModel> {
  private Provider<CalendarRepository> calendarRepositoryProvider;

  public RbExchangeFormSummaryViewModel_Factory(
      Provider<CalendarRepository> calendarRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public RbExchangeFormSummaryViewModel get() {
    // Asks the provider on every call rather than caching the repository, so the provider's
    // binding decides whether view models share one instance.
    return newInstance(calendarRepositoryProvider.get());
  }

  public static RbExchangeFormSummaryViewModel newInstance(CalendarRepository calendarRepository) {
    return new RbExchangeFormSummaryViewModel(calendarRepository);
  }
}
