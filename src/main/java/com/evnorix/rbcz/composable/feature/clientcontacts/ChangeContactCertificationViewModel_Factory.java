/*
 * Builds ChangeContactCertificationViewModel instances for Hilt from eight dependencies. These are
 * a Context, an ISessionManager, a PowerAuth, an MchClientContext, a SavedStateHandle, a
 * ContactsRepository, a CertificationUseCase and a FinalizeMTokenCertification. Each dependency is
 * stored as an unresolved Provider. get() resolves all eight in constructor order and forwards
 * them through newInstance, which holds the single constructor call. Any constructor change has to
 * be reflected in the fields, the constructor, create, get() and newInstance alike.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ContactsRepository;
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
public final class ChangeContactCertificationViewModel_Factory implements Factory<ChangeContactCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> clientContextProvider;

  /**
   * Hilt's ViewModelComponent supplies a SavedStateHandle for each view model. Reading this
   * provider inside get() lets every view model receive the handle for its own instance.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  /**
   * The two certification dependencies are injected as separate objects. Each is resolved on every
   * get() call, like the other providers.
   */
  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Stores the eight providers without resolving them. The parameter order follows the view model
   * constructor.
   */
  public ChangeContactCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Static wrapper around the constructor with the same eight providers in the same order.
   */
  public static ChangeContactCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<ISessionManager> sessionManagerProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new ChangeContactCertificationViewModel_Factory(contextProvider, sessionManagerProvider, powerAuthProvider, clientContextProvider, savedStateHandleProvider, contactsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  /**
   * Resolves the providers in field order, from context through to FinalizeMTokenCertification. If
   * any provider throws, the rest are skipped and no view model is created. A successful call
   * always returns a new instance.
   */
  @Override
  public ChangeContactCertificationViewModel get() {
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), savedStateHandleProvider.get(), contactsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * The parameter order matches the ChangeContactCertificationViewModel constructor. All eight
   * types differ, so a mismatch fails at compile time.
   */
  public static ChangeContactCertificationViewModel newInstance(Context context,
      ISessionManager sessionManager, PowerAuth powerAuth, MchClientContext clientContext,
      SavedStateHandle savedStateHandle, ContactsRepository contactsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new ChangeContactCertificationViewModel(context, sessionManager, powerAuth, clientContext, savedStateHandle, contactsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
