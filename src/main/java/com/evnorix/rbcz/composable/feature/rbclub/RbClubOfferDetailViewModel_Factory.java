/*
 * Builds RbClubOfferDetailViewModel from a SavedStateHandle, a PremiumClubRepository, a
 * CertificationUseCase and an MchClientContext. get() resolves the four stored providers in that
 * order and passes the results to newInstance(), which calls the constructor. Every call therefore
 * yields a new ViewModel. The handle comes from a provider like the other dependencies, so the
 * ViewModel gets whichever handle that provider returns when get() runs.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PremiumClubRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubOfferDetailViewModel_Factory implements Factory<RbClubOfferDetailViewModel> {
  /**
   * Resolved first in get(), ahead of the repository, the use case and the client context.
   */
  private Provider<SavedStateHandle> handleProvider;

  private Provider<PremiumClubRepository> repositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<MchClientContext> clientContextProvider;

  public RbClubOfferDetailViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<PremiumClubRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<MchClientContext> clientContextProvider) {
    this.handleProvider = handleProvider;
    this.repositoryProvider = repositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.clientContextProvider = clientContextProvider;
  }

  @Override
  public RbClubOfferDetailViewModel get() {
    return newInstance(handleProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), clientContextProvider.get());
  }

  /**
   * Public and static, so the ViewModel can be built with explicit dependencies, for example a
   * handle created by hand. The argument order follows the constructor.
   */
  public static RbClubOfferDetailViewModel newInstance(SavedStateHandle handle,
      PremiumClubRepository repository, CertificationUseCase certificationUseCase,
      MchClientContext clientContext) {
    return new RbClubOfferDetailViewModel(handle, repository, certificationUseCase, clientContext);
  }
}
