/*
 * Yields an InsuranceRepository by resolving an MchApi in get() and passing it to the static
 * provideInsuranceRepository, which calls the module and null-checks the result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.InsuranceRepository;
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
public final class SessionRepositoriesModule_ProvideInsuranceRepositoryFactory implements Factory<InsuranceRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideInsuranceRepositoryFactory(Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InsuranceRepository get() {
    return provideInsuranceRepository(apiProvider.get());
  }

  /**
   * Static, so an InsuranceRepository can be built from an MchApi already in hand without creating
   * this factory.
   */
  public static InsuranceRepository provideInsuranceRepository(MchApi api) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideInsuranceRepository(api));
  }
}
