/*
 * Builds PreferredDeviceViewModel from six providers covering a Context, PowerAuth, the client
 * context, the mobile token repository and two certification use cases. The constructor stores the
 * providers, and get resolves them all on each call and passes them to newInstance. Each get call
 * therefore constructs a fresh view model, while the dependencies it receives are whatever
 * instances the injection graph hands out.
 */
package com.evnorix.rbcz.composable.feature.settings;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferredDeviceViewModel_Factory implements Factory<PreferredDeviceViewModel> {
  private Provider<Context> contextProvider;

  // Kept as a provider like the others, so PowerAuth is resolved only when a view model is
  // actually requested.
  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<MobileTokenRepository> mobileTokenRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Only stores the providers; no dependency is created while the factory itself is being built.
  public PreferredDeviceViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<MobileTokenRepository> mobileTokenRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.mobileTokenRepositoryProvider = mobileTokenRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  @Override
  public PreferredDeviceViewModel get() {
    // Arguments are evaluated in parameter order, from context to FinalizeMTokenCertification; an
    // exception from any provider aborts construction before the view model is created.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), mobileTokenRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Accepts already resolved dependencies in the same order as the view model's constructor and
  // calls that constructor directly.
  public static PreferredDeviceViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext clientContext, MobileTokenRepository mobileTokenRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new PreferredDeviceViewModel(context, powerAuth, clientContext, mobileTokenRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
