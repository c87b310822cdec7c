/*
 * Creates DocumentCertificationViewModel instances for Dagger. Seven providers are stored by the
 * constructor. Each get() call resolves all of them and passes the values to the static
 * newInstance, which calls the view model constructor. The order runs Context, PowerAuth,
 * MchClientContext, DocumentsRepository, BadgeIndication, CertificationUseCase and
 * FinalizeMTokenCertification. It must match the constructor, and any new dependency needs a
 * field, a constructor parameter, and an entry in both calls.
 */
package com.evnorix.rbcz.composable.feature.documents;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.BadgeIndication;
import com.evnorix.rbcz.api.repository.DocumentsRepository;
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
public final class DocumentCertificationViewModel_Factory implements Factory<DocumentCertificationViewModel> {
  /**
   * Each provider is stored once and read on every get(). Whether repeated lookups share an
   * instance depends on that provider's binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PowerAuth> powerAuthProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<DocumentsRepository> repositoryProvider;

  private final Provider<BadgeIndication> badgeIndicationProvider;

  private final Provider<CertificationUseCase> certificationUseCaseProvider;

  private final Provider<FinalizeMTokenCertification> finalizeCertificationProvider;

  /**
   * Stores the providers without calling them, so none of the seven dependencies is created until
   * get().
   */
  public DocumentCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<MchClientContext> clientContextProvider,
      Provider<DocumentsRepository> repositoryProvider,
      Provider<BadgeIndication> badgeIndicationProvider,
      Provider<CertificationUseCase> certificationUseCaseProvider,
      Provider<FinalizeMTokenCertification> finalizeCertificationProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
    this.badgeIndicationProvider = badgeIndicationProvider;
    this.certificationUseCaseProvider = certificationUseCaseProvider;
    this.finalizeCertificationProvider = finalizeCertificationProvider;
  }

  @Override
  public DocumentCertificationViewModel get() {
    // Resolves the seven providers left to right. An exception from any one stops the remaining
    // lookups, and no view model is returned.
    return newInstance(contextProvider.get(), powerAuthProvider.get(), clientContextProvider.get(), repositoryProvider.get(), badgeIndicationProvider.get(), certificationUseCaseProvider.get(), finalizeCertificationProvider.get());
  }

  /**
   * Direct construction path taking already-resolved values. Arguments reach the constructor
   * unchanged and unchecked.
   */
  public static DocumentCertificationViewModel newInstance(Context context, PowerAuth powerAuth,
      MchClientContext clientContext, DocumentsRepository repository,
      BadgeIndication badgeIndication, CertificationUseCase certificationUseCase,
      FinalizeMTokenCertification finalizeCertification) {
    return new DocumentCertificationViewModel(context, powerAuth, clientContext, repository, badgeIndication, certificationUseCase, finalizeCertification);
  }
}
