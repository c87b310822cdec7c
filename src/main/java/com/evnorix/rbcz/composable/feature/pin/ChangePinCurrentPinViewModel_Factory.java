/*
 * Builds ChangePinCurrentPinViewModel objects from providers of the Android context and the
 * session manager. The constructor stores both providers, and get() resolves them before calling
 * newInstance.
 */
package com.evnorix.rbcz.composable.feature.pin;

import android.content.Context;

import com.evnorix.rbcz.iface.ISessionManager;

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
public final class ChangePinCurrentPinViewModel_Factory implements Factory<ChangePinCurrentPinViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  public ChangePinCurrentPinViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ChangePinCurrentPinViewModel get() {
    // The context is resolved before the session manager, matching the view model constructor's
    // parameter order, and a new view model is returned on every call.
    return newInstance(contextProvider.get(), sessionManagerProvider.get());
  }

  // Static, so a caller holding both objects can build the view model without providers.
  public static ChangePinCurrentPinViewModel newInstance(Context context,
      ISessionManager sessionManager) {
    return new ChangePinCurrentPinViewModel(context, sessionManager);
  }
}
