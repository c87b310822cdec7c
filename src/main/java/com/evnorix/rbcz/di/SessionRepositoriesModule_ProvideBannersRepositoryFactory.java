/*
 * get() resolves MchApi, OffersRepository and PowerAuth in that order and passes them to the
 * static provideBannersRepository. Its null check guards the returned repository.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.OffersRepository;
import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds BannersRepository from MchApi, OffersRepository and PowerAuth, via
 * SessionRepositoriesModule.INSTANCE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideBannersRepositoryFactory implements Factory<BannersRepository> {
  private Provider<MchApi> mchApiProvider;

  private Provider<OffersRepository> offersRepositoryProvider;

  /**
   * PowerAuth comes from the mobiletoken package, so building banners also needs that component to
   * be resolvable.
   */
  private Provider<PowerAuth> powerAuthProvider;

  public SessionRepositoriesModule_ProvideBannersRepositoryFactory(Provider<MchApi> mchApiProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<PowerAuth> powerAuthProvider) {
    this.mchApiProvider = mchApiProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.powerAuthProvider = powerAuthProvider;
  }

  @Override
  public BannersRepository get() {
    // BannersRepository is also an input of the DeeplinkDataManager factory, so an error here can
    // appear as a failure there.
    return provideBannersRepository(mchApiProvider.get(), offersRepositoryProvider.get(), powerAuthProvider.get());
  }

  public static BannersRepository provideBannersRepository(MchApi mchApi,
      OffersRepository offersRepository, PowerAuth powerAuth) {
    // NullPointerException is thrown if the module yields null.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideBannersRepository(mchApi, offersRepository, powerAuth));
  }
}
