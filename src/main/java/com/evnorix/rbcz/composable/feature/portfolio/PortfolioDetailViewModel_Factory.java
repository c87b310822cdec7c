/*
 * Dagger factory that builds PortfolioDetailViewModel from three dependencies: a SavedStateHandle,
 * an InvestmentsRepository and an MchClientContext. Each one arrives as a Provider. The
 * constructor only stores the providers. get() resolves them and passes the results to
 * newInstance, which calls the view model's constructor.
 */
package com.evnorix.rbcz.composable.feature.portfolio;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.InvestmentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PortfolioDetailViewModel_Factory implements Factory<PortfolioDetailViewModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<InvestmentsRepository> repositoryProvider;

  private Provider<MchClientContext> contextProvider;

  public PortfolioDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestmentsRepository> repositoryProvider,
      Provider<MchClientContext> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PortfolioDetailViewModel get() {
    // Providers are queried once per call in the order saved state, repository, client context. A
    // new view model is always returned, but whether the dependencies are shared depends on how
    // each provider is scoped.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), contextProvider.get());
  }

  /**
   * The three parameters have distinct types, so passing them out of order fails to compile
   * instead of wiring the wrong object.
   */
  public static PortfolioDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      InvestmentsRepository repository, MchClientContext context) {
    return new PortfolioDetailViewModel(savedStateHandle, repository, context);
  }
}
