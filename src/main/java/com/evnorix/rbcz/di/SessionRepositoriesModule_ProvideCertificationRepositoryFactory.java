/*
 * Builds a CertificationsRepository for injection: get() pulls an MchApi from the stored provider
 * and hands it to the static provide, which calls the module's provideCertificationsRepository and
 * rejects a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.CertificationsRepository;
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
public final class SessionRepositoriesModule_ProvideCertificationRepositoryFactory implements Factory<CertificationsRepository> {
  private Provider<MchApi> apiProvider;

  public SessionRepositoriesModule_ProvideCertificationRepositoryFactory(
      Provider<MchApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CertificationsRepository get() {
    // The API is resolved again on every call, and this factory keeps no cached repository.
    return provide(apiProvider.get());
  }

  /**
   * Named just provide, yet it forwards to provideCertificationsRepository, so static callers must
   * use this name.
   */
  public static CertificationsRepository provide(MchApi api) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideCertificationsRepository(api));
  }
}
