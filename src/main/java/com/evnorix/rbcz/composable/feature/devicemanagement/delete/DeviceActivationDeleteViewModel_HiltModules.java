/*
 * Registers DeviceActivationDeleteViewModel with Hilt through two nested Dagger modules.
 * BindsModule puts the view model into a ViewModel map keyed by class in the view model component.
 * KeyModule adds the same class key, with a boolean value, to a key set in the activity-retained
 * component. Both entries name the same class, so they must change together if the view model is
 * moved.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.delete;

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
    topLevelClass = DeviceActivationDeleteViewModel.class
)
public final class DeviceActivationDeleteViewModel_HiltModules {
  private DeviceActivationDeleteViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model type as ViewModel under its class key, so Hilt builds it
     * through its injectable constructor when that class is requested.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeviceActivationDeleteViewModel.class)
    public abstract ViewModel binds(DeviceActivationDeleteViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks presence. The class key is what lists this view model in Hilt's
     * key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeviceActivationDeleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
