/*
 * Creates ApplicationStepCertificationViewModel for Dagger from six dependencies: an Android
 * Context, PowerAuth, MchClientContext, BannersRepository, CertificationUseCase and
 * FinalizeMTokenCertification. The constructor only stores one provider per dependency. get()
 * resolves all six and newInstance passes them to the view model constructor, so each call builds
 * a new view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationStepCertificationViewModel_Factory implements Factory<ApplicationStepCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<BannersRepository> bannersRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Parameter order is the same in this constructor, in get() and in newInstance, and
   * newInstance's order must match the view model constructor's.
   */
  public ApplicationStepCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  @Override
  public ApplicationStepCertificationViewModel get() {
    // Java evaluates these provider calls left to right, so if one of them throws, the later
    // dependencies are never created and no view model is returned.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), bannersRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Usable without providers when all six dependencies are already at hand, for example when
   * building the view model by hand.
   */
  public static ApplicationStepCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext, BannersRepository bannersRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new ApplicationStepCertificationViewModel(context, powerAuth, clientContext, bannersRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
