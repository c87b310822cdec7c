/*
 * Hooks DeveloperLogReaderViewModel into Hilt's view model lookup. BindsModule, in the view model
 * component, adds the view model to the HiltViewModelMap under its class key. KeyModule, in the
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
 * Hilt modules generated for {@link DeveloperLogReaderViewModel}.
 */
@OriginatingElement(
    topLevelClass = DeveloperLogReaderViewModel.class
)
public final class DeveloperLogReaderViewModel_HiltModules {
  private DeveloperLogReaderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body; Dagger supplies the instance under this class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeveloperLogReaderViewModel.class)
    public abstract ViewModel binds(DeveloperLogReaderViewModel vm);
  }

  /**
   * Installed in the activity-retained component so the key set is available before any view model
   * component exists.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeveloperLogReaderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; this method's LazyClassKey becomes the set entry.
      return true;
    }
  }
}
