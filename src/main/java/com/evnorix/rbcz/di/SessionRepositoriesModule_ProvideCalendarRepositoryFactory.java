/*
 * Supplies CalendarRepository from one MchApi. The lookup happens in get(), and the static
 * provideCalendarRepository calls SessionRepositoriesModule.INSTANCE and throws
 * NullPointerException on a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CalendarRepository;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideCalendarRepositoryFactory implements Factory<CalendarRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideCalendarRepositoryFactory(
      Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public CalendarRepository get() {
    // Every call repeats the lookup and the module call. Nothing is stored between calls.
    return provideCalendarRepository(mchApiProvider.get());
  }

  public static CalendarRepository provideCalendarRepository(MchApi mchApi) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideCalendarRepository(mchApi));
  }
}
