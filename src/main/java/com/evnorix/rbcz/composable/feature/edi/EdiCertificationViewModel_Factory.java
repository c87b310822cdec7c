/*
 * Creates EdiCertificationViewModel instances for Dagger. The constructor and create() store six
 * providers: context, session manager, PowerAuth, client context, certification use case and
 * token-certification finalizer. Each get() reads all six once, in that order, and passes them to
 * newInstance, which forwards them positionally to the view model constructor. Because the
 * providers are stored and read late, none of these dependencies is resolved until a view model is
 * actually requested.
 */
package com.evnorix.rbcz.composable.feature.edi;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdiCertificationViewModel_Factory implements Factory<EdiCertificationViewModel> {
  /**
   * Each field holds one provider; a provider is read once per get() call, never here.
   */
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> iSessionManagerProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Stores the providers only; no dependency is fetched and nothing is validated.
   */
  public EdiCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> iSessionManagerProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.iSessionManagerProvider = iSessionManagerProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Same result as the constructor; kept static so callers can build the factory without naming
   * the constructor.
   */
  public static EdiCertificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> iSessionManagerProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new EdiCertificationViewModel_Factory(contextProvider, iSessionManagerProvider, powerAuthProvider, mchClientContextProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  /**
   * Each call builds a separate view model. If any of the six providers throws, the later
   * providers are not read and no view model is created.
   */
  @Override
  public EdiCertificationViewModel get() {
    return newInstance(contextProvider.get(), iSessionManagerProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * The parameter names iSession and finalizeCert are shorter than the field names, but the
   * positions line up with the factory fields. The order must match the EdiCertificationViewModel
   * constructor, and nulls are passed on unchecked.
   */
  public static EdiCertificationViewModel newInstance(Context context, ISessionManager iSession,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCert) {
    return new EdiCertificationViewModel(context, iSession, powerAuth, mchClientContext, certificationUseCase, finalizeCert);
  }
}
