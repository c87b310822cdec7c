/*
 * Supplies PrepareAndInitializeCertification by feeding a GetCertificationMethod, a
 * CertificationsRepository and a PowerAuth object into the module instance. Its
 * GetCertificationMethod input is the type built by the no-argument factory in this package, and
 * its output is one input of the CertificationUseCase factory, so it sits between the two in the
 * resolution chain.
 */
package com.evnorix.rbcz.di.usecase.certification;

import com.evnorix.rbcz.api.repository.CertificationsRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.GetCertificationMethod;
import com.evnorix.rbcz.composable.feature.certification.usecase.PrepareAndInitializeCertification;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificationUseCaseModule_ProvideInitializeCertificationFactory implements Factory<PrepareAndInitializeCertification> {
  private Provider<GetCertificationMethod> methodProvider;

  private Provider<CertificationsRepository> repositoryProvider;

  private Provider<PowerAuth> authProvider;

  public CertificationUseCaseModule_ProvideInitializeCertificationFactory(
      Provider<GetCertificationMethod> methodProvider,
      Provider<CertificationsRepository> repositoryProvider,
      Provider<PowerAuth> authProvider) {
    this.methodProvider = methodProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public PrepareAndInitializeCertification get() {
    // The three providers are asked in argument order on every call: method, then repository, then
    // auth.
    return providePrepareAndInitializeCertification(methodProvider.get(), repositoryProvider.get(), authProvider.get());
  }

  public static PrepareAndInitializeCertification providePrepareAndInitializeCertification(
      GetCertificationMethod method, CertificationsRepository repository, PowerAuth auth) {
    // The method name uses Prepare while the class name uses Initialize; the null check turns a
    // null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(CertificationUseCaseModule.INSTANCE.providePrepareAndInitializeCertification(method, repository, auth));
  }
}
