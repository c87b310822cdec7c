/*
 * Supplies MandatePaymentCertificationViewModel objects to the dependency graph from seven
 * providers, one for each constructor argument. The constructor or create() records the providers.
 * Each get() call asks every provider for a value, in the view model's parameter order, and hands
 * the values to newInstance(), which does the construction. The factory keeps no instance of its
 * own, so whether PowerAuth or the certification use cases are shared depends entirely on how
 * their providers are bound.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.ContactsRepository;
import com.evnorix.rbcz.api.repository.MandatesRepository;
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
public final class MandatePaymentCertificationViewModel_Factory implements Factory<MandatePaymentCertificationViewModel> {
  // Set only in the constructor and read only in get(). No provider is called until a view model
  // is requested.
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<MandatesRepository> mandatesRepositoryProvider;

  private Provider<ContactsRepository> contactsRepositoryProvider;

  private Provider<CertificationUseCase> certificationUseCaseProvider;

  private Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider;

  // Nothing is validated here. A null provider is stored as given and fails with a
  // NullPointerException once get() dereferences it.
  public MandatePaymentCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> mchClientContextProvider,
      Provider<MandatesRepository> mandatesRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.mandatesRepositoryProvider = mandatesRepositoryProvider;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeMTokenCertificationProvider = finalizeMTokenCertificationProvider;
  }

  // Static wrapper over the constructor with the same parameter order. The provider types all
  // differ, so passing two of them in swapped positions would not compile.
  public static MandatePaymentCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<PowerAuth> powerAuthProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<MandatesRepository> mandatesRepositoryProvider,
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeMTokenCertificationProvider) {
    return new MandatePaymentCertificationViewModel_Factory(contextProvider, powerAuthProvider, mchClientContextProvider, mandatesRepositoryProvider, contactsRepositoryProvider, certificationUseCaseProvider, finalizeMTokenCertificationProvider);
  }

  // Each call builds a new view model. The providers are invoked left to right, from
  // contextProvider to finalizeMTokenCertificationProvider, and an exception from one stops the
  // rest.
  @Override
  public MandatePaymentCertificationViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), mchClientContextProvider.get(), mandatesRepositoryProvider.get(), contactsRepositoryProvider.get(), certificationUseCaseProvider.get(), finalizeMTokenCertificationProvider.get());
  }

  // Constructs without providers. Adding a dependency to the view model means changing this
  // signature, get(), create() and the constructor together.
  public static MandatePaymentCertificationViewModel newInstance(Context context,
      PowerAuth powerAuth, MchClientContext mchClientContext,
      MandatesRepository mandatesRepository, ContactsRepository contactsRepository,
      CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeMTokenCertification) {
    return new MandatePaymentCertificationViewModel(context, powerAuth, mchClientContext, mandatesRepository, contactsRepository, certificationUseCase, finalizeMTokenCertification);
  }
}
