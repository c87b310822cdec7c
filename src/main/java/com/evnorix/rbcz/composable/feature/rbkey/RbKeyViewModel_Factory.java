/*
 * Creates RbKeyViewModel objects for the Dagger graph from three providers: Context, PowerAuth and
 * SdkManager. The constructor and create only store these providers. get() resolves all three and
 * passes them to newInstance, which calls the view model constructor. The argument order must stay
 * the same in every method and in the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.rbkey;

import android.content.Context;

import com.dortevik.revelocksdklib.SdkManager;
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
        "KotlinInternalInJava",
        "cast",
        "deprecation"
})
public final class RbKeyViewModel_Factory implements Factory<RbKeyViewModel> {
  // These fields are set once by the constructor and read only in get().
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  private Provider<SdkManager> sdkManagerProvider;

  public RbKeyViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<SdkManager> sdkManagerProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  public static RbKeyViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider, Provider<SdkManager> sdkManagerProvider) {
    return new RbKeyViewModel_Factory(contextProvider, powerAuthProvider, sdkManagerProvider);
  }

  // Resolves Context, then PowerAuth, then SdkManager. If one of them throws, the view model is
  // not built.
  @Override
  public RbKeyViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get(), sdkManagerProvider.get());
  }

  // Static route for callers that already hold the three dependencies; no null checks happen here.
  public static RbKeyViewModel newInstance(Context context, PowerAuth powerAuth,
      SdkManager sdkManager) {
    return new RbKeyViewModel(context, powerAuth, sdkManager);
  }
}
