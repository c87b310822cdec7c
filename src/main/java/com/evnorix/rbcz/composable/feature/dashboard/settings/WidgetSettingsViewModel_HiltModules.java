/*
 * Declares both Hilt bindings for WidgetSettingsViewModel. BindsModule, installed in the view
 * model component, adds the view model to the HiltViewModelMap under its class key. KeyModule,
 * installed in the activity-retained component, adds the same class key to the key set.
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
 * Hilt modules generated for {@link WidgetSettingsViewModel}.
 */
@OriginatingElement(
    topLevelClass = WidgetSettingsViewModel.class
)
public final class WidgetSettingsViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the nested modules.
   */
  private WidgetSettingsViewModel_HiltModules() {
  }
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding to the ViewModel type lets the map hold every view model under one value type.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WidgetSettingsViewModel.class)
    public abstract ViewModel binds(WidgetSettingsViewModel vm);
  }

  /**
   * Placed in the activity-retained component, where Hilt's view model factory reads the set of keys.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
