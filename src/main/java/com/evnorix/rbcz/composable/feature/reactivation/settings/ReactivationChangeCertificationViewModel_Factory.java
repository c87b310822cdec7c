/*
 * Builds ReactivationChangeCertificationViewModel for injection from six providers: the Android
 * context, PowerAuth, MchClientContext, MobileTokenRepository, CertificationUseCase and
 * FinalizeMTokenCertification. The constructor only stores the providers. get() resolves each one
 * when it is called and hands the values to newInstance, which passes them unchanged to the view
 * model constructor. Nothing but the providers is held, so each get() yields a new view model
 * built from what the providers return at that moment.
 */
package com.evnorix.rbcz.composable.feature.reactivation.settings;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.MobileTokenRepository;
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
public final class ReactivationChangeCertificationViewModel_Factory implements Factory<ReactivationChangeCertificationViewModel> {
  private Provider<Context> context;

  private Provider<PowerAuth> auth;

  private Provider<MchClientContext> mchClientContext;

  private Provider<MobileTokenRepository> repository;

  private Provider<CertificationUseCase> certificationUseCase;

  private Provider<FinalizeMTokenCertification> finalizeCertification;

  /**
   * The parameters follow the view model constructor's order, and get() relies on that order when
   * it resolves them.
   */
  public ReactivationChangeCertificationViewModel_Factory(Provider<Context> context,
      Provider<PowerAuth> auth,
      Provider<MchClientContext> mchClientContext,
      Provider<MobileTokenRepository> repository,
      Provider<CertificationUseCase> certificationUseCase,
      Provider<FinalizeMTokenCertification> finalizeCertification) {
    this.context = context;
    this.auth = auth;
    this.mchClientContext = mchClientContext;
    this.repository = repository;
    this.certificationUseCase = certificationUseCase;
    this.finalizeCertification = finalizeCertification;
  }

  @Override
  public ReactivationChangeCertificationViewModel get() {
    // The arguments must stay in constructor order. Each of the six has a distinct type, so a
    // swapped pair fails to compile instead of passing silently.
    return newInstance(context.get(), auth.get(), mchClientContext.get(), repository.get(), certificationUseCase.get(), finalizeCertification.get());
  }

  /**
   * Lets callers build the view model from already resolved dependencies, with no providers
   * involved.
   */
  public static ReactivationChangeCertificationViewModel newInstance(Context context, PowerAuth auth,
      MchClientContext mchClientContext, MobileTokenRepository repository,
      CertificationUseCase certificationUseCase, FinalizeMTokenCertification finalizeCertification) {
    return new ReactivationChangeCertificationViewModel(context, auth, mchClientContext, repository, certificationUseCase, finalizeCertification);
  }
}
