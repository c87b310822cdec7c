/*
 * Builds ClientCenterCertificationViewModel instances from four providers: a SavedStateHandle, an
 * Android Context, the client context and the session manager. The constructor stores the
 * providers. get() resolves each one and forwards the values to newInstance, which calls the view
 * model constructor directly.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClientCenterCertificationViewModel_Factory implements Factory<ClientCenterCertificationViewModel> {
  /**
   * The saved-state handle comes from the view model component, so each view model instance
   * receives the handle tied to its own owner.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<Context> contextProvider;

  private Provider<MchClientContext> clientContextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  public ClientCenterCertificationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static ClientCenterCertificationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    return new ClientCenterCertificationViewModel_Factory(savedStateHandleProvider, contextProvider, clientContextProvider, sessionManagerProvider);
  }

  @Override
  public ClientCenterCertificationViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order, once per call, so
    // two calls produce two separate view models.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), clientContextProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Bypasses the providers; the argument order must match the view model constructor.
   */
  public static ClientCenterCertificationViewModel newInstance(SavedStateHandle savedStateHandle,
      Context context, MchClientContext clientContext, ISessionManager sessionManager) {
    return new ClientCenterCertificationViewModel(savedStateHandle, context, clientContext, sessionManager);
  }
}
