/*
 * Creates AmlCertificationViewModel objects from six providers: an Android Context, PowerAuth, the
 * client context, the questionnaire repository and two certification use cases. The constructor
 * stores the providers without calling them. get() resolves each provider and hands the values to
 * newInstance, which invokes the view model constructor. Work done inside a provider, such as
 * building PowerAuth, runs only when a view model is requested.
 */
package com.evnorix.rbcz.composable.feature.amlform;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.QuestionnaireRepository;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AmlCertificationViewModel_Factory implements Factory<AmlCertificationViewModel> {
  private final Provider<Context> contextProvider;

  // Resolved only inside get(), so any cost or failure of supplying PowerAuth shows up when a view
  // model is created, not when this factory is constructed.
  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<QuestionnaireRepository> questionnaireRepositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public AmlCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<QuestionnaireRepository> questionnaireRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.questionnaireRepositoryProvider = questionnaireRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  @Override
  public AmlCertificationViewModel get() {
    // Providers are called in parameter order. An exception from any of them, for example from a
    // later provider such as the use-case providers, means no view model is returned.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), questionnaireRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Builds the view model from objects the caller already holds. The argument order must match the
  // AmlCertificationViewModel constructor, and the distinct parameter types let the compiler catch
  // a swap.
  public static AmlCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext clientContext, QuestionnaireRepository questionnaireRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new AmlCertificationViewModel(context, powerAuth, clientContext, questionnaireRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
