/*
 * Builds MobilityCertificationViewModel instances for Dagger from five providers: Context,
 * PowerAuth, MchClientContext, CertificationUseCase and FinalizeMTokenCertification. Each get()
 * resolves them in that order and forwards them to the static newInstance, which calls the
 * constructor. Nothing is stored between calls, so every get() creates a new view model.
 */
package com.evnorix.rbcz.composable.feature.mobility;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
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
public final class MobilityCertificationViewModel_Factory implements Factory<MobilityCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public MobilityCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Each request asks every provider once; whether PowerAuth or the use cases are shared across
   * view models depends on the providers supplied.
   */
  @Override
  public MobilityCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Parameter order mirrors the constructor; adding a dependency requires a new field, a
   * constructor parameter, an extra argument in get() and a change here.
   */
  public static MobilityCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext mchClientContext, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new MobilityCertificationViewModel(context, powerAuth, mchClientContext, certificationUseCase, finalizeMTokenCertification);
  }
}
