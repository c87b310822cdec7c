/*
 * Builds MessagesViewModel instances for Dagger. The factory stores providers for
 * MessagesRepository, BadgeIndication and MchClientContext; each get() resolves all three in that
 * order and passes them to the static newInstance, which calls the constructor. Nothing is cached
 * here, so every get() returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.messages;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.BadgeIndication;
import com.evnorix.rbcz.api.repository.MessagesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private Provider<MessagesRepository> messagesRepositoryProvider;

  private Provider<BadgeIndication> badgeIndicationProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  public MessagesViewModel_Factory(Provider<MessagesRepository> messagesRepositoryProvider,
      Provider<BadgeIndication> badgeIndicationProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.badgeIndicationProvider = badgeIndicationProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  /**
   * Each provider is asked once per request; if any of them throws, no view model is built and the
   * exception propagates to the caller.
   */
  @Override
  public MessagesViewModel get() {
    return newInstance(messagesRepositoryProvider.get(), badgeIndicationProvider.get(), mchClientContextProvider.get());
  }

  /**
   * Entry point for callers that already hold the three dependencies, bypassing the providers.
   */
  public static MessagesViewModel newInstance(MessagesRepository messagesRepository,
      BadgeIndication badgeIndication, MchClientContext mchClientContext) {
    return new MessagesViewModel(messagesRepository, badgeIndication, mchClientContext);
  }
}
