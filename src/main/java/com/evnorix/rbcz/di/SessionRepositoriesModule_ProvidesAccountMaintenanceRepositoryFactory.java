/*
 * Supplies an AccountMaintenanceRepository from an MchApi obtained through its provider. The
 * static helper is named createAccountMaintenanceRepository but calls the module's
 * provideAccountMaintenanceRepository, and create() builds the factory itself from a provider.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.AccountMaintenanceRepository;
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
public final class SessionRepositoriesModule_ProvidesAccountMaintenanceRepositoryFactory implements Factory<AccountMaintenanceRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvidesAccountMaintenanceRepositoryFactory(Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  /**
   * Returns a new factory each time; it does not look up the MchApi until get() is called.
   */
  public static SessionRepositoriesModule_ProvidesAccountMaintenanceRepositoryFactory create(Provider<MchApi> mchApiProvider) {
    return new SessionRepositoriesModule_ProvidesAccountMaintenanceRepositoryFactory(mchApiProvider);
  }

  @Override
  public AccountMaintenanceRepository get() {
    // A fresh provider lookup and module call on each invocation; nothing is cached.
    return createAccountMaintenanceRepository(mchApiProvider.get());
  }

  public static AccountMaintenanceRepository createAccountMaintenanceRepository(MchApi mchApi) {
    // Throws NullPointerException if the module returns null rather than passing a null repository
    // on.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideAccountMaintenanceRepository(mchApi));
  }
}
