/*
 * Hooks DeveloperSharedPrefViewModel into Hilt's view model lookup. BindsModule, in the view model
 * component, puts the view model into the HiltViewModelMap under its class key. KeyModule, in the
 * activity-retained component, contributes the same class key to the key set, so both annotations
 * must name the same class.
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
 * Hilt modules generated for {@link DeveloperSharedPrefViewModel}.
 */
@OriginatingElement(
    topLevelClass = DeveloperSharedPrefViewModel.class
)
public final class DeveloperSharedPrefViewModel_HiltModules {
  private DeveloperSharedPrefViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the instance and files it under this class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeveloperSharedPrefViewModel.class)
    public abstract ViewModel binds(DeveloperSharedPrefViewModel vm);
  }

  /**
   * Activity-retained module adding DeveloperSharedPrefViewModel to the view model key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeveloperSharedPrefViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the LazyClassKey on this method is what becomes the key set entry.
      return true;
    }
  }
}
