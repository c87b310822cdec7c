/*
 * Registers CurrentAccountStep1ViewModel with Hilt through two modules sharing one class key.
 * BindsModule, in the ViewModel component, maps the key to the injected instance. KeyModule, in
 * the activity-retained component, puts true under the same key into the key set, which marks the
 * class as one Hilt builds by injection.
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
    topLevelClass = CurrentAccountStep1ViewModel.class
)
public final class CurrentAccountStep1ViewModel_HiltModules {
  private CurrentAccountStep1ViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The value is the ViewModel produced by its factory, upcast to ViewModel; Dagger writes the
     * body.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CurrentAccountStep1ViewModel.class)
    public abstract ViewModel binds(CurrentAccountStep1ViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CurrentAccountStep1ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
