/*
 * Dagger factory that creates InstrumentDetailViewModel from an InvestmentsRepository reached
 * through a Provider. get() asks the provider for a repository on every call and passes it to
 * newInstance, so every call returns a new view model. newInstance also lets callers build one
 * from a repository they already hold.
 */
package com.evnorix.rbcz.composable.feature.portfolio;

import com.evnorix.rbcz.api.repository.InvestmentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstrumentDetailViewModel_Factory implements Factory<InstrumentDetailViewModel> {
  private Provider<InvestmentsRepository> repositoryProvider;

  public InstrumentDetailViewModel_Factory(Provider<InvestmentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InstrumentDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InstrumentDetailViewModel newInstance(InvestmentsRepository repository) {
    return new InstrumentDetailViewModel(repository);
  }
}
