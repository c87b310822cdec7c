/*
 * Produces MchClientContext from an Android Context plus the IdTokenHolder, SessionKeyHolder,
 * SessionTokenHolder and ClientContextsHolder. create() and the constructor only capture the
 * providers. get() resolves them, and the static provideMchClientContext delegates to
 * SessionModule.INSTANCE and checks the result for null.
 */
package com.evnorix.rbcz.di;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.di.holder.ClientContextsHolder;
import com.evnorix.rbcz.di.holder.IdTokenHolder;
import com.evnorix.rbcz.di.holder.SessionKeyHolder;
import com.evnorix.rbcz.di.holder.SessionTokenHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds MchClientContext from the context and four holders. The holder objects themselves, not
 * values read from them, are handed to SessionModule.INSTANCE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideMchClientContextFactory implements Factory<MchClientContext> {
  private Provider<Context> contextProvider;

  private Provider<IdTokenHolder> idTokenHolderProvider;

  private Provider<SessionKeyHolder> sessionKeyHolderProvider;

  private Provider<SessionTokenHolder> sessionTokenHolderProvider;

  private Provider<ClientContextsHolder> clientContextsHolderProvider;

  public SessionModule_ProvideMchClientContextFactory(Provider<Context> contextProvider,
      Provider<IdTokenHolder> idTokenHolderProvider,
      Provider<SessionKeyHolder> sessionKeyHolderProvider,
      Provider<SessionTokenHolder> sessionTokenHolderProvider,
      Provider<ClientContextsHolder> clientContextsHolderProvider) {
    // The five providers are kept as given, with no null check. A missing one fails only when
    // get() first calls it.
    this.contextProvider = contextProvider;
    this.idTokenHolderProvider = idTokenHolderProvider;
    this.sessionKeyHolderProvider = sessionKeyHolderProvider;
    this.sessionTokenHolderProvider = sessionTokenHolderProvider;
    this.clientContextsHolderProvider = clientContextsHolderProvider;
  }

  /**
   * A static entry point equivalent to the constructor. It adds no caching, so two create() calls
   * give two independent factories over the same providers.
   */
  public static SessionModule_ProvideMchClientContextFactory create(
      Provider<Context> contextProvider, Provider<IdTokenHolder> idTokenHolderProvider,
      Provider<SessionKeyHolder> sessionKeyHolderProvider,
      Provider<SessionTokenHolder> sessionTokenHolderProvider,
      Provider<ClientContextsHolder> clientContextsHolderProvider) {
    return new SessionModule_ProvideMchClientContextFactory(contextProvider, idTokenHolderProvider, sessionKeyHolderProvider, sessionTokenHolderProvider, clientContextsHolderProvider);
  }

  @Override
  public MchClientContext get() {
    // Resolved in the order context, id token, session key, session token, client contexts. Every
    // call repeats all five lookups.
    return provideMchClientContext(contextProvider.get(), idTokenHolderProvider.get(), sessionKeyHolderProvider.get(), sessionTokenHolderProvider.get(), clientContextsHolderProvider.get());
  }

  public static MchClientContext provideMchClientContext(Context context,
      IdTokenHolder idTokenHolder, SessionKeyHolder sessionKeyHolder,
      SessionTokenHolder sessionTokenHolder, ClientContextsHolder clientContextsHolder) {
    // A null from SessionModule becomes a NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideMchClientContext(context, idTokenHolder, sessionKeyHolder, sessionTokenHolder, clientContextsHolder));
  }
}
