/*
 * Makes CustomCategorySettingsViewModel reachable through Hilt's view model map. KeyModule,
 * installed in the activity-retained component, records the class in the key set. BindsModule,
 * installed in the view model component, maps the same class key to the constructed instance as a
 * ViewModel.
 */
package com.evnorix.rbcz.composable.feature.pfm;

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
    topLevelClass = CustomCategorySettingsViewModel.class
)
public final class CustomCategorySettingsViewModel_HiltModules {
  private CustomCategorySettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this class's key to the key-set map. The value is a presence marker and is
     * otherwise unused here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomCategorySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CustomCategorySettingsViewModel.class)
    public abstract ViewModel binds(CustomCategorySettingsViewModel vm);
  }
}
