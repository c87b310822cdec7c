/*
 * Registers InformMeCancelViewModel with Hilt's view model lookup through two nested modules. One
 * puts the instance into the view model map, and the other adds the class to the key set that
 * marks it as injectable; both use the same class key.
 */
package com.evnorix.rbcz.composable.feature.informme;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = InformMeCancelViewModel.class
)
public final class InformMeCancelViewModel_HiltModules {
  /**
   * Private so that the outer class only groups the two modules and is never instantiated.
   */
  private InformMeCancelViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: the binding exposes the injected InformMeCancelViewModel as a ViewModel entry
     * under its class key in the view model scope.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(InformMeCancelViewModel.class)
    public abstract ViewModel binds(InformMeCancelViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the key set matters, so the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InformMeCancelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
