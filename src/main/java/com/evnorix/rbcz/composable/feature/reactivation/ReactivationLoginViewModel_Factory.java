/*
 * Produces ReactivationLoginViewModel instances for injection. The constructor keeps providers for
 * the context, the session manager and the SDK manager. get() resolves all three and passes them
 * to newInstance, which calls the view model constructor with them in the same order. Each get()
 * yields a new view model.
 */
package com.evnorix.rbcz.composable.feature.reactivation;

import android.content.Context;

import com.dortevik.revelocksdklib.SdkManager;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReactivationLoginViewModel_Factory implements Factory<ReactivationLoginViewModel> {
  private Provider<Context> context;

  private Provider<ISessionManager> sessionManager;

  private Provider<SdkManager> sdkManager;

  public ReactivationLoginViewModel_Factory(Provider<Context> context,
      Provider<ISessionManager> sessionManager,
      Provider<SdkManager> sdkManager) {
    this.context = context;
    this.sessionManager = sessionManager;
    this.sdkManager = sdkManager;
  }

  @Override
  public ReactivationLoginViewModel get() {
    // All three providers are resolved on each call, so the values come from whatever the
    // providers return at that moment.
    return newInstance(context.get(), sessionManager.get(), sdkManager.get());
  }

  /**
   * A static entry point that builds the view model from values the caller supplies, without going
   * through providers.
   */
  public static ReactivationLoginViewModel newInstance(Context context,
      ISessionManager sessionManager, SdkManager sdkManager) {
    return new ReactivationLoginViewModel(context, sessionManager, sdkManager);
  }
}
