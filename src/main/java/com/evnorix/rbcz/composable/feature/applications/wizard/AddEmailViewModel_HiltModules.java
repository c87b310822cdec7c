/*
 * Registers AddEmailViewModel with Hilt in two steps: KeyModule, installed in the
 * activity-retained component, adds the class to Hilt's view model key set, while BindsModule, in
 * the view model component, maps that class key to the injected view model.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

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
    topLevelClass = AddEmailViewModel.class
)
public final class AddEmailViewModel_HiltModules {
  private AddEmailViewModel_HiltModules() {
  }

  /**
   * Binds this view model into Hilt's view-model map, in the view-model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddEmailViewModel.class)
    public abstract ViewModel binds(AddEmailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddEmailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
