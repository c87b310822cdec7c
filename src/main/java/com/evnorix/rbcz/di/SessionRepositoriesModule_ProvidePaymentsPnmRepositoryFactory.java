/*
 * Supplies a PaymentsPnmRepository on demand. get() takes an MchApi from its provider and passes
 * it to the static helper, which asks the shared SessionRepositoriesModule instance to build the
 * repository and rejects a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.PaymentsPnmRepository;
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
public final class SessionRepositoriesModule_ProvidePaymentsPnmRepositoryFactory implements Factory<PaymentsPnmRepository> {
  private Provider<MchApi> mchApiProvider;

  public SessionRepositoriesModule_ProvidePaymentsPnmRepositoryFactory(
      Provider<MchApi> mchApiProvider) {
    this.mchApiProvider = mchApiProvider;
  }

  @Override
  public PaymentsPnmRepository get() {
    // A new MchApi is requested from the provider on every call, and nothing is stored here, so
    // each get() calls the module again.
    return providePaymentsPnmRepository(mchApiProvider.get());
  }

  public static PaymentsPnmRepository providePaymentsPnmRepository(MchApi mchApi) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives null from this factory.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.providePaymentsPnmRepository(mchApi));
  }
}
