/*
 * Creates RbKeyOfflineViewModel objects for the Dagger graph from two providers, Context and
 * PowerAuth. The constructor and create store the providers. get() resolves both, Context first,
 * and passes them to newInstance, which calls the view model constructor. The two-argument order
 * must match that constructor.
 */
package com.evnorix.rbcz.composable.feature.rbkey.offline;

import android.content.Context;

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
public final class RbKeyOfflineViewModel_Factory implements Factory<RbKeyOfflineViewModel> {
  // Both provider fields are written only by the constructor and read only in get().
  private Provider<Context> contextProvider;

  private Provider<PowerAuth> powerAuthProvider;

  public RbKeyOfflineViewModel_Factory(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider) {
    this.contextProvider = contextProvider;
    this.powerAuthProvider = powerAuthProvider;
  }

  public static RbKeyOfflineViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PowerAuth> powerAuthProvider) {
    return new RbKeyOfflineViewModel_Factory(contextProvider, powerAuthProvider);
  }

  // Resolves Context before PowerAuth; if either provider throws, the view model is not created.
  @Override
  public RbKeyOfflineViewModel get() {
    return newInstance(contextProvider.get(), powerAuthProvider.get());
  }

  // Builds the view model directly from resolved dependencies, with no checks of its own.
  public static RbKeyOfflineViewModel newInstance(Context context, PowerAuth powerAuth) {
    return new RbKeyOfflineViewModel(context, powerAuth);
  }
}
