/*
 * Registers WidgetSavingAccountSettingsViewModel with Hilt's view model lookup through two nested
 * modules. BindsModule, in the view model component, puts the instance into the HiltViewModelMap
 * as a ViewModel under its class key. KeyModule, in the activity-retained component, adds that
 * same class key to the key set, so both modules must use the same LazyClassKey for the entries to
 * match.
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

/**
 * Hilt modules generated for {@link WidgetSavingAccountSettingsViewModel}.
 */
@OriginatingElement(
    topLevelClass = WidgetSavingAccountSettingsViewModel.class
)
public final class WidgetSavingAccountSettingsViewModel_HiltModules {
  private WidgetSavingAccountSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WidgetSavingAccountSettingsViewModel.class)
    public abstract ViewModel binds(WidgetSavingAccountSettingsViewModel vm);
  }

  /**
   * Installed in the activity-retained component, so the key set exists before any view model component is
   * created.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetSavingAccountSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the LazyClassKey on this method is what becomes the key set entry.
      return true;
    }
  }
}
