/*
 * Builds StandingOrderCertificationViewModel instances. The constructor stores eight providers,
 * and get() resolves them and hands the results to newInstance(). newInstance() passes them
 * unchanged, in the same order, to the view model constructor. Nothing is cached, so each get()
 * call produces a separate view model, while the dependency objects are whatever their providers
 * return.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;
import com.evnorix.rbcz.api.repository.UserRepository;
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase;
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification;
import com.evnorix.rbcz.mobiletoken.PowerAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is attached, so every request for this view model goes through get()
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StandingOrderCertificationViewModel_Factory implements Factory<StandingOrderCertificationViewModel> {
  /**
   * Each provider is stored unresolved, so PowerAuth and the certification use cases are obtained
   * only when get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  /**
   * Stores the providers without calling them. The parameter order mirrors newInstance() and the
   * view model constructor.
   */
  public StandingOrderCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  /**
   * Arguments are evaluated left to right, so contextProvider is called first and
   * finalizeMTokenCertificationProvider last. An exception from any provider stops the sequence,
   * and no view model is returned.
   */
  @Override
  public StandingOrderCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), paymentsRepositoryProvider.get(), userRepositoryProvider.get(), contactsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing the
   * providers.
   */
  public static StandingOrderCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository, UserRepository userRepository,
      ContactsRepository contactsRepository, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new StandingOrderCertificationViewModel(context, powerAuth, mchClientContext, paymentsRepository, userRepository, contactsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
