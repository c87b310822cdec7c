/*
 * Builds ChangePinRepeatNewPinViewModel objects from seven providers: the context, a
 * SavedStateHandle, PowerAuth, the client context, the auth repository and two certification use
 * cases. The constructor stores the providers untouched. get() resolves all seven in parameter
 * order and hands them to newInstance, which invokes the view model constructor. Nothing is looked
 * up until a view model is actually requested.
 */
package com.evnorix.rbcz.composable.feature.pin;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AuthRepository;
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
public final class ChangePinRepeatNewPinViewModel_Factory implements Factory<ChangePinRepeatNewPinViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  public ChangePinRepeatNewPinViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    // Only assignments happen here; no dependency is resolved while the factory is constructed.
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  @Override
  public ChangePinRepeatNewPinViewModel get() {
    // Seven provider calls per view model, evaluated left to right as Java guarantees for
    // arguments. If one throws, the later providers are not called and no view model is created.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), authRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // CertificationUseCase comes before FinalizeMTokenCertification. The order here, in get() and in
  // the view model constructor must match, because the arguments are positional.
  public static ChangePinRepeatNewPinViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, PowerAuth powerAuth, MchClientContext clientContext,
      AuthRepository authRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new ChangePinRepeatNewPinViewModel(context, savedStateHandle, powerAuth, clientContext, authRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
