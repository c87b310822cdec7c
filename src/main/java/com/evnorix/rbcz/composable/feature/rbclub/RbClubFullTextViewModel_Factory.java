/*
 * Produces RbClubFullTextViewModel from a GetRbClubWhisperUseCase and an MchClientContext.
 * create() wraps the two providers in a new factory, and get() resolves both on each call.
 * newInstance() then calls the constructor, so this class never reuses a ViewModel.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.composable.feature.rbclub.usecase.GetRbClubWhisperUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubFullTextViewModel_Factory implements Factory<RbClubFullTextViewModel> {
  private Provider<GetRbClubWhisperUseCase> useCaseProvider;

  private Provider<MchClientContext> clientContextProvider;

  public RbClubFullTextViewModel_Factory(Provider<GetRbClubWhisperUseCase> useCaseProvider,
      Provider<MchClientContext> clientContextProvider) {
    this.useCaseProvider = useCaseProvider;
    this.clientContextProvider = clientContextProvider;
  }

  /**
   * Each call builds a separate factory; nothing is shared or cached between calls.
   */
  public static RbClubFullTextViewModel_Factory create(
      Provider<GetRbClubWhisperUseCase> useCaseProvider,
      Provider<MchClientContext> clientContextProvider) {
    return new RbClubFullTextViewModel_Factory(useCaseProvider, clientContextProvider);
  }

  @Override
  public RbClubFullTextViewModel get() {
    // The use case is fetched before the client context, and both are new lookups on every call.
    return newInstance(useCaseProvider.get(), clientContextProvider.get());
  }

  public static RbClubFullTextViewModel newInstance(GetRbClubWhisperUseCase useCase,
      MchClientContext clientContext) {
    return new RbClubFullTextViewModel(useCase, clientContext);
  }
}
