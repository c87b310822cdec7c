/*
 * Wires DeeplinkLoadingViewModel into Hilt's view model lookup. BindsModule, in the view model
 * component, maps the view model's class key to the instance typed as ViewModel. KeyModule, in the
 * activity-retained component, contributes the same class key to the key set.
 */
package com.evnorix.rbcz.composable.feature.deeplink;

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
 * Hilt modules generated for {@link DeeplinkLoadingViewModel}.
 */
@OriginatingElement(
    topLevelClass = DeeplinkLoadingViewModel.class
)
public final class DeeplinkLoadingViewModel_HiltModules {
  private DeeplinkLoadingViewModel_HiltModules() {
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
    @LazyClassKey(DeeplinkLoadingViewModel.class)
    public abstract ViewModel binds(DeeplinkLoadingViewModel vm);
  }

  /**
   * Activity-retained so the key set is known before any DeeplinkLoadingViewModel is requested.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeeplinkLoadingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; this method's LazyClassKey is what forms the key set entry.
      return true;
    }
  }
}
