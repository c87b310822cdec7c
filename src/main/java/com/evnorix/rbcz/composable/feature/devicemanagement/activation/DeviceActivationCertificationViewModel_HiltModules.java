/*
 * Makes DeviceActivationCertificationViewModel available through Hilt's view model map.
 * BindsModule, installed in ViewModelComponent, maps the view model's class to the instance,
 * upcast to ViewModel. KeyModule, installed in ActivityRetainedComponent, adds true for the same
 * class to the key set. The lookup relies on both entries carrying the same LazyClassKey.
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
    topLevelClass = DeviceActivationCertificationViewModel.class
)
public final class DeviceActivationCertificationViewModel_HiltModules {
  /**
   * Private, so only the nested modules are used and the outer class is never instantiated.
   */
  private DeviceActivationCertificationViewModel_HiltModules() {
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
    @LazyClassKey(DeviceActivationCertificationViewModel.class)
    public abstract ViewModel binds(DeviceActivationCertificationViewModel vm);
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
    @LazyClassKey(DeviceActivationCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
