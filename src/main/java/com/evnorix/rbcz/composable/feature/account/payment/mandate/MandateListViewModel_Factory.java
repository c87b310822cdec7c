/*
 * Builds MandateListViewModel from three providers, for the context, the client context and the
 * mandates repository. The providers are kept as given and are resolved only when get() runs, so
 * each ViewModel receives the values the providers return at that time. get() passes these values
 * to newInstance, which calls the constructor, so each call produces a separate ViewModel.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.MandatesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MandateListViewModel_Factory implements Factory<MandateListViewModel> {
  /**
   * None of the three providers is read during construction, only in get().
   */
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<MandatesRepository> mandatesRepositoryProvider;

  public MandateListViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<MandatesRepository> mandatesRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.mandatesRepositoryProvider = mandatesRepositoryProvider;
  }

  /**
   * Static entry point that takes the same three providers as the constructor and returns a new
   * factory.
   */
  public static MandateListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<MandatesRepository> mandatesRepositoryProvider) {
    return new MandateListViewModel_Factory(contextProvider, clientContextProvider, mandatesRepositoryProvider);
  }

  @Override
  public MandateListViewModel get() {
    // Arguments are evaluated left to right, so the context is resolved first. An exception from
    // any provider stops the call before construction.
    return newInstance(contextProvider.get(), clientContextProvider.get(), mandatesRepositoryProvider.get());
  }

  /**
   * Construction from values that are already resolved, used by get() and usable without
   * providers.
   */
  public static MandateListViewModel newInstance(Context context, MchClientContext clientContext,
      MandatesRepository mandatesRepository) {
    return new MandateListViewModel(context, clientContext, mandatesRepository);
  }
}
