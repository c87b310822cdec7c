/*
 * Registers DeveloperMenuViewModel with Hilt's view model lookup. BindsModule, in the view model
 * component, maps its class key to the instance as a ViewModel. KeyModule, in the
 * activity-retained component, adds the same class key to the key set, so the two LazyClassKey
 * values must match.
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
 * Hilt modules generated for {@link DeveloperMenuViewModel}.
 */
@OriginatingElement(
    topLevelClass = DeveloperMenuViewModel.class
)
public final class DeveloperMenuViewModel_HiltModules {
  private DeveloperMenuViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeveloperMenuViewModel.class)
    public abstract ViewModel binds(DeveloperMenuViewModel vm);
  }

  /**
   * Activity-retained so DeveloperMenuViewModel's key joins the set before any view model is
   * requested.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeveloperMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the class key is what the key set records.
      return true;
    }
  }
}
