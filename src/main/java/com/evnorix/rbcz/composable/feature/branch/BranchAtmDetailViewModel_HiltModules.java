/*
 * Hooks BranchAtmDetailViewModel into Hilt's ViewModel lookup. BindsModule adds the ViewModel to
 * the map in the ViewModel component, and KeyModule adds its class key to the key set held by the
 * activity-retained component.
 */
package com.evnorix.rbcz.composable.feature.branch;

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
    topLevelClass = BranchAtmDetailViewModel.class
)
public final class BranchAtmDetailViewModel_HiltModules {
  private BranchAtmDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same LazyClassKey as the KeySet entry below, so the two entries refer to one
     * ViewModel class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BranchAtmDetailViewModel.class)
    public abstract ViewModel binds(BranchAtmDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BranchAtmDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value is fixed; the key set uses only the key.
      return true;
    }
  }
}
