/*
 * Supplies ApplicationsRepository from one MchApi via SessionRepositoriesModule.INSTANCE. The
 * lookup happens in get() and the null check in the static method.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.ApplicationsRepository;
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
public final class SessionRepositoriesModule_ProvideApplicationsRepositoryFactory implements Factory<ApplicationsRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideApplicationsRepositoryFactory(
      Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public ApplicationsRepository get() {
    // ApplicationsRepository is also one of the six inputs of the BadgeIndication factory. If
    // bound through this class, a failure here can surface there too.
    return provideApplicationsRepository(mchApiProvider.get());
  }

  public static ApplicationsRepository provideApplicationsRepository(MchApi mchApi) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideApplicationsRepository(mchApi));
  }
}
