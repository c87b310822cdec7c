/*
 * Builds NoteEditViewModel objects from two injected providers. The constructor only stores the
 * providers. Each get() call resolves both providers and passes the results to newInstance, which
 * calls the view model constructor directly.
 */
package com.evnorix.rbcz.composable.feature.pfm;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PfmRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoteEditViewModel_Factory implements Factory<NoteEditViewModel> {
  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<PfmRepository> pfmRepositoryProvider;

  public NoteEditViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<PfmRepository> pfmRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.pfmRepositoryProvider = pfmRepositoryProvider;
  }

  @Override
  public NoteEditViewModel get() {
    // Resolves the client context before the repository, in the view model constructor's parameter
    // order, and returns a new view model on every call.
    return newInstance(clientContextProvider.get(), pfmRepositoryProvider.get());
  }

  // Static, so a caller that already holds both dependencies can build the view model without any
  // providers.
  public static NoteEditViewModel newInstance(MchClientContext clientContext,
      PfmRepository pfmRepository) {
    return new NoteEditViewModel(clientContext, pfmRepository);
  }
}
