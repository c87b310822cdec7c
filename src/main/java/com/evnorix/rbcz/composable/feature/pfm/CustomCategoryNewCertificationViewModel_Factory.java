/*
 * Builds CustomCategoryNewCertificationViewModel objects for Dagger out of six dependencies,
 * including a PfmRepository and two certification use cases. The constructor stores only the
 * Providers. get() calls each provider once, in the constructor's parameter order, and passes the
 * results to the static newInstance, which runs the view model constructor. Code that already has
 * the six values can call newInstance itself and bypass the providers entirely.
 */
package com.evnorix.rbcz.composable.feature.pfm;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PfmRepository;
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
    "KotlinInternalInJava"
})
public final class CustomCategoryNewCertificationViewModel_Factory implements Factory<CustomCategoryNewCertificationViewModel> {
  // Keeping the Provider means the Context is obtained lazily inside get(), and object identity
  // across calls is set by the provider's binding.
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<PfmRepository> repositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  public CustomCategoryNewCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<PfmRepository> repositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeCertificationProvider = finalizeCertificationProvider;
  }

  @Override
  public CustomCategoryNewCertificationViewModel get() {
    // Each invocation makes a separate view model through newInstance. Instances share
    // dependencies only if the providers return shared objects.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  public static CustomCategoryNewCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext, PfmRepository repository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCertification) {
    return new CustomCategoryNewCertificationViewModel(context, powerAuth, clientContext, repository, certificationUseCase, finalizeCertification);
  }
}
