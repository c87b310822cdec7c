/*
 * Registers WidgetCurrentAccountSettingsViewModel for Hilt's view model lookup using two modules
 * with the same class key. KeyModule, installed in the activity-retained component, adds the class
 * to the key set. BindsModule, installed in the view model component, binds the instance into the
 * ViewModel map under that key. A lookup succeeds only when both entries use the same class.
 */
package com.evnorix.rbcz.composable.feature.dashboard.settings;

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
    topLevelClass = WidgetCurrentAccountSettingsViewModel.class
)
public final class WidgetCurrentAccountSettingsViewModel_HiltModules {
  private WidgetCurrentAccountSettingsViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetCurrentAccountSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, and only the key's presence matters to the key set.
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WidgetCurrentAccountSettingsViewModel.class)
    public abstract ViewModel binds(WidgetCurrentAccountSettingsViewModel vm);
  }
}
