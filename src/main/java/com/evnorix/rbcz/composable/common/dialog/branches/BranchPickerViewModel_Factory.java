/*
 * Builds BranchPickerViewModel objects from two Providers, one for the client context and one for
 * the branch repository. Each get() pulls both values and passes them to newInstance in
 * constructor order. Callers can get a factory either through the constructor or through the
 * static create method.
 */
package com.evnorix.rbcz.composable.common.dialog.branches;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.BranchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BranchPickerViewModel_Factory implements Factory<BranchPickerViewModel> {
  private Provider<MchClientContext> contextProvider;

  private Provider<BranchRepository> repositoryProvider;

  public BranchPickerViewModel_Factory(Provider<MchClientContext> contextProvider,
      Provider<BranchRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A static alternative to the constructor that only wraps the two Providers. It checks neither
   * of them, so a null Provider only throws later, when get() calls it.
   */
  public static BranchPickerViewModel_Factory create(Provider<MchClientContext> contextProvider,
      Provider<BranchRepository> repositoryProvider) {
    return new BranchPickerViewModel_Factory(contextProvider, repositoryProvider);
  }

  @Override
  public BranchPickerViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static BranchPickerViewModel newInstance(MchClientContext context,
      BranchRepository repository) {
    // The arguments follow the BranchPickerViewModel constructor's order: context first, then
    // repository.
    return new BranchPickerViewModel(context, repository);
  }
}
