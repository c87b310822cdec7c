/*
 * Registers DeviceActivationViewModel for Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, puts the view model into the HiltViewModelMap, typed as ViewModel, under its
 * class key. KeyModule, installed in ActivityRetainedComponent, puts true under the same key into
 * the key set. Both entries must keep that shared key to match.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation;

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
    topLevelClass = DeviceActivationViewModel.class
)
public final class DeviceActivationViewModel_HiltModules {
  /**
   * Private constructor; the outer class only serves as a holder for the two modules.
   */
  private DeviceActivationViewModel_HiltModules() {
  }

  @InstallIn(
      value = ViewModelComponent.class
  )
  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeviceActivationViewModel.class)
    public abstract ViewModel binds(DeviceActivationViewModel vm);
  }

  @InstallIn(
      value = ActivityRetainedComponent.class
  )
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeviceActivationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
