/*
 * Registers DeveloperHttpViewModel with Hilt through two nested modules. BindsModule, in the view
 * model component, maps its class key to the instance as a ViewModel. KeyModule, in the
 * activity-retained component, adds the same class key to the key set, so the two LazyClassKey
 * values must stay the same.
 */
package com.evnorix.rbcz.composable.feature.developer;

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
 * Hilt modules generated for {@link DeveloperHttpViewModel}.
 */
@OriginatingElement(
    topLevelClass = DeveloperHttpViewModel.class
)
public final class DeveloperHttpViewModel_HiltModules {
  private DeveloperHttpViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeveloperHttpViewModel.class)
    public abstract ViewModel binds(DeveloperHttpViewModel vm);
  }

  /**
   * Activity-retained module contributing this view model's class key to the key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeveloperHttpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the class key on this method is what the key set records.
      return true;
    }
  }
}
