/*
 * Assembles BadgeIndication from the client context, the applications, documents and messages
 * repositories, the session manager and a BadgeIndicationCoroutineScope. Each get() takes one
 * value from each of the six providers. It hands them, in constructor order, to
 * SessionModule.INSTANCE through the static provideBadgeIndication, which checks the result for
 * null.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.BadgeIndication;
import com.evnorix.rbcz.api.repository.ApplicationsRepository;
import com.evnorix.rbcz.api.repository.DocumentsRepository;
import com.evnorix.rbcz.api.repository.MessagesRepository;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies BadgeIndication from SessionModule.INSTANCE. It keeps no reference to what it returns,
 * so nothing here reuses an earlier result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideBadgeIndicationFactory implements Factory<BadgeIndication> {
  private Provider<MchClientContext> clientContextProvider;

  private Provider<ApplicationsRepository> applicationsRepositoryProvider;

  private Provider<DocumentsRepository> documentsRepositoryProvider;

  private Provider<MessagesRepository> messagesRepositoryProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  /**
   * The scope type has no import, so it lives in this package. The factory passes it through
   * unchanged and neither starts nor cancels it.
   */
  private Provider<BadgeIndicationCoroutineScope> badgeIndicationCoroutineScopeProvider;

  public SessionModule_ProvideBadgeIndicationFactory(
      Provider<MchClientContext> clientContextProvider,
      Provider<ApplicationsRepository> applicationsRepositoryProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<BadgeIndicationCoroutineScope> badgeIndicationCoroutineScopeProvider) {
    // Providers are only stored here and nothing is resolved yet, so building the factory cannot
    // fail because of a dependency.
    this.clientContextProvider = clientContextProvider;
    this.applicationsRepositoryProvider = applicationsRepositoryProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.badgeIndicationCoroutineScopeProvider = badgeIndicationCoroutineScopeProvider;
  }

  @Override
  public BadgeIndication get() {
    // Lookups run left to right, client context first and coroutine scope last. An exception from
    // any lookup stops the ones after it.
    return provideBadgeIndication(clientContextProvider.get(), applicationsRepositoryProvider.get(), documentsRepositoryProvider.get(), messagesRepositoryProvider.get(), sessionManagerProvider.get(), badgeIndicationCoroutineScopeProvider.get());
  }

  public static BadgeIndication provideBadgeIndication(MchClientContext clientContext,
      ApplicationsRepository applicationsRepository, DocumentsRepository documentsRepository,
      MessagesRepository messagesRepository, ISessionManager sessionManager,
      BadgeIndicationCoroutineScope badgeIndicationCoroutineScope) {
    // Static, so callers holding all six values can build the object without providers. A null
    // result from SessionModule throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideBadgeIndication(clientContext, applicationsRepository, documentsRepository, messagesRepository, sessionManager, badgeIndicationCoroutineScope));
  }
}
