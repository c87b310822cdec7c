/*
 * Supplies AlertsRepository from a single MchApi. get() resolves the API, and the static
 * provideAlertsRepository hands it to SessionRepositoriesModule.INSTANCE, throwing
 * NullPointerException if the module returns null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.AlertsRepository;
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
public final class SessionRepositoriesModule_ProvideAlertsRepositoryFactory implements Factory<AlertsRepository> {
  private Provider<MchApi> mchApiProvider;

  /**
   * Only stores the provider. MchApi is not requested until get().
   */
  public SessionRepositoriesModule_ProvideAlertsRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public AlertsRepository get() {
    return provideAlertsRepository(mchApiProvider.get());
  }

  public static AlertsRepository provideAlertsRepository(MchApi mchApi) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideAlertsRepository(mchApi));
  }
}
