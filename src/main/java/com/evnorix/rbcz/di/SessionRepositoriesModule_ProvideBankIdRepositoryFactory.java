/*
 * Supplies BankIdRepository from one MchApi. get() resolves the API, and the static
 * provideBankIdRepository calls SessionRepositoriesModule.INSTANCE and rejects a null result with
 * NullPointerException.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.BankIdRepository;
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
public final class SessionRepositoriesModule_ProvideBankIdRepositoryFactory implements Factory<BankIdRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvideBankIdRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public BankIdRepository get() {
    // The MchApi lookup and the module call both repeat on every invocation.
    return provideBankIdRepository(mchApiProvider.get());
  }

  public static BankIdRepository provideBankIdRepository(MchApi mchApi) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideBankIdRepository(mchApi));
  }
}
