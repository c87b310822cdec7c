/*
 * Registers CurrentAccountStep2ViewModel with Hilt through two modules sharing one class key.
 * BindsModule, in the ViewModel component, maps the key to the injected instance. KeyModule, in
 * the activity-retained component, adds true under the same key to the key set that Hilt checks
 * before creating the class by injection.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount;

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
    topLevelClass = CurrentAccountStep2ViewModel.class
)
public final class CurrentAccountStep2ViewModel_HiltModules {
  private CurrentAccountStep2ViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the body, storing the ViewModel from its factory upcast to ViewModel under
     * the class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CurrentAccountStep2ViewModel.class)
    public abstract ViewModel binds(CurrentAccountStep2ViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CurrentAccountStep2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
