/*
 * Registers ReactivationCancelableViewModel with Hilt's view model lookup. BindsModule places it
 * under its class key in the ViewModel map of ViewModelComponent, while KeyModule places the same
 * key in the key set of ActivityRetainedComponent; Hilt needs both to build this view model from
 * its map.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.common;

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
    topLevelClass = ReactivationCancelableViewModel.class
)
public final class ReactivationCancelableViewModel_HiltModules {
  private ReactivationCancelableViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReactivationCancelableViewModel.class)
    public abstract ViewModel binds(ReactivationCancelableViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReactivationCancelableViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key's presence is what counts; the value true is a constant marker.
      return true;
    }
  }
}
