/*
 * Produces CustomCategoryEditCertificationViewModel instances for Dagger from six dependencies: a
 * context, PowerAuth, the client context, a PfmRepository and two certification use cases. The
 * constructor only saves the Providers. Each get() resolves all six in the constructor's parameter
 * order and passes them to the static newInstance, which calls the view model constructor.
 * newInstance takes ready values, so the view model can also be built directly, without providers.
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
public final class CustomCategoryEditCertificationViewModel_Factory implements Factory<CustomCategoryEditCertificationViewModel> {
  // Storing the Provider postpones obtaining the Context until get(), and the provider's binding
  // alone decides whether successive calls receive the same object.
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<PfmRepository> repositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  public CustomCategoryEditCertificationViewModel_Factory(Provider<Context> contextProvider,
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
  public CustomCategoryEditCertificationViewModel get() {
    // A new view model is built on every call, since newInstance always uses the constructor.
    // Repeated calls share only what the providers return.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), repositoryProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  public static CustomCategoryEditCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext clientContext, PfmRepository repository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCertification) {
    return new CustomCategoryEditCertificationViewModel(context, powerAuth, clientContext, repository, certificationUseCase, finalizeCertification);
  }
}
