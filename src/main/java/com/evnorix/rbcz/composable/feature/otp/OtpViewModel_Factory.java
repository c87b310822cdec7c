/*
 * Builds OtpViewModel instances for injection: the constructor stores a Context provider and a
 * session manager provider, and each get() call takes one value from each and hands both to
 * newInstance, which calls the view model's constructor.
 */
package com.evnorix.rbcz.composable.feature.otp;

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
    "KotlinInternalInJava",
    "cast"
})
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  public OtpViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OtpViewModel get() {
    // Arguments are evaluated left to right, so the context is requested before the session
    // manager, and each call returns a new view model.
    return newInstance(contextProvider.get(), sessionManagerProvider.get());
  }

  public static OtpViewModel newInstance(Context context, ISessionManager sessionManager) {
    return new OtpViewModel(context, sessionManager);
  }
}
