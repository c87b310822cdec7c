/*
 * Builds ActivationChooseTypeViewModel objects for Dagger from an ISessionManager provider and a
 * ReactivationManager provider. get() resolves both and hands them through newInstance to the view
 * model constructor, so each call yields a new view model. The factory itself keeps only the two
 * provider references.
 */
package com.evnorix.rbcz.composable.feature.activation;

import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.ReactivationManager;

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
public final class ActivationChooseTypeViewModel_Factory implements Factory<ActivationChooseTypeViewModel> {
  // Provider handles stored unresolved. Values are pulled from them only when get() runs.
  private Provider<ISessionManager> iSessionManagerProvider;

  private Provider<ReactivationManager> reactivationManagerProvider;

  // Assigns the two providers without calling or null-checking them.
  public ActivationChooseTypeViewModel_Factory(Provider<ISessionManager> iSessionManagerProvider,
      Provider<ReactivationManager> reactivationManagerProvider) {
    this.iSessionManagerProvider = iSessionManagerProvider;
    this.reactivationManagerProvider = reactivationManagerProvider;
  }

  public static ActivationChooseTypeViewModel_Factory create(
      Provider<ISessionManager> iSessionManagerProvider,
      Provider<ReactivationManager> reactivationManagerProvider) {
    return new ActivationChooseTypeViewModel_Factory(iSessionManagerProvider, reactivationManagerProvider);
  }

  @Override
  public ActivationChooseTypeViewModel get() {
    // Resolves the session manager first, then the reactivation manager. A failure in either stops
    // creation before the constructor runs.
    return newInstance(iSessionManagerProvider.get(), reactivationManagerProvider.get());
  }

  // Pass-through to the view model constructor when both managers are already at hand.
  public static ActivationChooseTypeViewModel newInstance(ISessionManager iSessionManager,
      ReactivationManager reactivationManager) {
    return new ActivationChooseTypeViewModel(iSessionManager, reactivationManager);
  }
}
