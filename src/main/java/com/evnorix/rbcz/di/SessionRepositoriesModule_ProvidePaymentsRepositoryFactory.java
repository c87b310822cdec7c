/*
 * Builds a PaymentsRepository for the injection graph. get() pulls an MchApi from its provider and
 * hands it to the static helper, which delegates construction to the SessionRepositoriesModule
 * singleton.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.PaymentsRepository;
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
public final class SessionRepositoriesModule_ProvidePaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvidePaymentsRepositoryFactory(
      Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public PaymentsRepository get() {
    // The provider and the module are both called again on each invocation; any reuse of instances
    // has to come from them, not from this class.
    return providePaymentsRepository(mchApiProvider.get());
  }

  public static PaymentsRepository providePaymentsRepository(MchApi mchApi) {
    // Callers that already hold an MchApi can build the repository through this method without a
    // provider; a null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.providePaymentsRepository(mchApi));
  }
}
