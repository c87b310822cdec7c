/*
 * Registers CloseAccountStep2ViewModel with Hilt's view model lookup through two map entries under
 * the same class key. BindsModule lives in each view model component and maps the key to the
 * injected instance as a ViewModel. KeyModule lives in the retained activity component and adds
 * true under the key to the set marking the class as Hilt-provided.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CloseAccountStep2ViewModel.class
)
public final class CloseAccountStep2ViewModel_HiltModules {
  /**
   * The holder only groups the two modules, and its private constructor prevents instances.
   */
  private CloseAccountStep2ViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CloseAccountStep2ViewModel.class)
    public abstract ViewModel binds(CloseAccountStep2ViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CloseAccountStep2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
