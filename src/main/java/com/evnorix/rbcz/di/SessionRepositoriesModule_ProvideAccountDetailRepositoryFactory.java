/*
 * Supplies AccountDetailRepository with no dependencies. get() forwards to the static method,
 * which asks SessionRepositoriesModule.INSTANCE for the repository and throws NullPointerException
 * if it gets null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.AccountDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideAccountDetailRepositoryFactory implements Factory<AccountDetailRepository> {
  @Override
  public AccountDetailRepository get() {
    return provideAccountDetailRepository();
  }

  public static AccountDetailRepository provideAccountDetailRepository() {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideAccountDetailRepository());
  }

  /**
   * Holds one shared factory instance. The JVM creates it on first access to InstanceHolder, under
   * its class-initialisation rules.
   */
  private static final class InstanceHolder {
    private static final SessionRepositoriesModule_ProvideAccountDetailRepositoryFactory INSTANCE = new SessionRepositoriesModule_ProvideAccountDetailRepositoryFactory();
  }
}
