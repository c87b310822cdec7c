/*
 * Registers CloseAccountCheckViewModel with Hilt's view model lookup through two map entries that
 * share one class key. BindsModule is installed in each view model component and maps the key to
 * the injected instance, typed as ViewModel. KeyModule is installed in the retained activity
 * component and puts true under the same key in the key set that marks the class as Hilt-provided.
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
    topLevelClass = CloseAccountCheckViewModel.class
)
public final class CloseAccountCheckViewModel_HiltModules {
  /**
   * The outer class only groups the two modules, and its private constructor keeps it from being
   * instantiated.
   */
  private CloseAccountCheckViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CloseAccountCheckViewModel.class)
    public abstract ViewModel binds(CloseAccountCheckViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CloseAccountCheckViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
