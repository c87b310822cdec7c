/*
 * Builds RbClubVoucherViewModel for Dagger from an Android Context, an MchClientContext, a premium
 * club repository and a CertificationUseCase. The constructor keeps the four providers. Each get()
 * resolves them in that order and passes the results to newInstance, which forwards them unchanged
 * to the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import android.content.Context;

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
public final class RbClubVoucherViewModel_Factory implements Factory<RbClubVoucherViewModel> {
  private Provider<Context> contextProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PremiumClubRepository> repositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs, so building this
   * factory never creates a repository or use case.
   */
  public RbClubVoucherViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<PremiumClubRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
  }

  @Override
  public RbClubVoucherViewModel get() {
    // Resolves all four providers on each call, from left to right. A failing provider aborts
    // creation before the view model constructor runs, and a successful call returns a new
    // instance.
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get());
  }

  /**
   * Lets a caller that already holds the dependencies create the view model without providers. The
   * parameter order must match the view model constructor.
   */
  public static RbClubVoucherViewModel newInstance(Context context, MchClientContext mchClientContext,
      PremiumClubRepository repository, CertificationUseCase certificationUseCase) {
    return new RbClubVoucherViewModel(context, mchClientContext, repository, certificationUseCase);
  }
}
