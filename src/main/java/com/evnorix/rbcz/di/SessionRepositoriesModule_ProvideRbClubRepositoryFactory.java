/*
 * Supplies the PremiumClubRepository binding from an MchApi taken from its provider. The static
 * helper is named createPremiumClubRepository but calls the module's providePremiumClubRepository.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.PremiumClubRepository;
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
public final class SessionRepositoriesModule_ProvideRbClubRepositoryFactory implements Factory<PremiumClubRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideRbClubRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public PremiumClubRepository get() {
    // The provider is resolved again on each call and no repository is cached here.
    return createPremiumClubRepository(mchApiProvider.get());
  }

  public static PremiumClubRepository createPremiumClubRepository(MchApi mchApi) {
    // Rejects a null from the module with a NullPointerException, so injection sites never see
    // null.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.providePremiumClubRepository(mchApi));
  }
}
