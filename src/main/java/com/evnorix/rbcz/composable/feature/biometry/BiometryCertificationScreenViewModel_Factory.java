/*
 * Builds BiometryCertificationScreenViewModel instances for dependency injection from eight
 * providers, one per constructor argument. The constructor or the static create method only stores
 * the providers. Each later get call pulls one value from every provider and passes them, in the
 * ViewModel's constructor order, to newInstance. The providers are kept and queried again on every
 * get, so no dependency is resolved when the factory itself is built.
 */
package com.evnorix.rbcz.composable.feature.biometry;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.SpbRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory contract, so the injection graph can call get whenever it needs a
 * new ViewModel for this screen.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometryCertificationScreenViewModel_Factory implements Factory<BiometryCertificationScreenViewModel> {
  // Each provider field is read only inside get. There is one field per ViewModel constructor
  // parameter, kept in the same order as the newInstance parameters.
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<SpbRepository> spbRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public BiometryCertificationScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpbRepository> spbRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.spbRepositoryProvider = spbRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  // Static entry point equivalent to the constructor. It forwards the eight providers unchanged
  // and does no checking, so a null provider only shows up later as a NullPointerException in get.
  public static BiometryCertificationScreenViewModel_Factory create(
      Provider<Context> contextProvider, Provider<ISessionManager> sessionManagerProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SpbRepository> spbRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new BiometryCertificationScreenViewModel_Factory(contextProvider, sessionManagerProvider, powerAuthProvider, mchClientContextProvider, savedStateHandleProvider, spbRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  @Override
  public BiometryCertificationScreenViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. An
    // exception from any provider stops the build before the later providers are asked.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), savedStateHandleProvider.get(), spbRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Lets a caller that already holds all eight dependencies build the ViewModel directly, without
  // going through any provider.
  public static BiometryCertificationScreenViewModel newInstance(Context context,
      ISessionManager sessionManager, PowerAuth powerAuth, MchClientContext mchClientContext,
      SavedStateHandle savedStateHandle, SpbRepository spbRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new BiometryCertificationScreenViewModel(context, sessionManager, powerAuth, mchClientContext, savedStateHandle, spbRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
