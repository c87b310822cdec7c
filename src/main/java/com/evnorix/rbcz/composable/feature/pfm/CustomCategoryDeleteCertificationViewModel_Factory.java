/*
 * Creates CustomCategoryDeleteCertificationViewModel objects for Dagger out of six dependencies,
 * including a PfmRepository and two certification use cases. The constructor keeps the six
 * Providers without calling them. get() asks each provider for a value, in the constructor's
 * parameter order, and forwards the values to the static newInstance, which invokes the view model
 * constructor. A caller that already holds the values can call newInstance directly and skip the
 * providers.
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
public final class CustomCategoryDeleteCertificationViewModel_Factory implements Factory<CustomCategoryDeleteCertificationViewModel> {
  // Only the Provider is stored. The Context is fetched again on each get(), and whether it is the
  // same object each time depends on the provider's binding.
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<PfmRepository> repositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  public CustomCategoryDeleteCertificationViewModel_Factory(Provider<Context> contextProvider,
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
  public CustomCategoryDeleteCertificationViewModel get() {
    // Every call returns a fresh view model, because newInstance always runs the constructor.
    // Sharing between instances comes only from what the providers hand back.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  public static CustomCategoryDeleteCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext, PfmRepository repository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCertification) {
    return new CustomCategoryDeleteCertificationViewModel(context, powerAuth, clientContext, repository, certificationUseCase, finalizeCertification);
  }
}
