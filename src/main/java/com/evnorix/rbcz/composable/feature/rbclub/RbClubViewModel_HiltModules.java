/*
 * Registers RbClubViewModel with Hilt's view model lookup. BindsModule places the instance in the
 * ViewModel map of ViewModelComponent. KeyModule adds the class to the key set in
 * ActivityRetainedComponent. Both entries share one LazyClassKey for RbClubViewModel.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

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
    topLevelClass = RbClubViewModel.class
)
public final class RbClubViewModel_HiltModules {
  private RbClubViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbClubViewModel.class)
    public abstract ViewModel binds(RbClubViewModel vm);
  }

  /**
   * Marks RbClubViewModel as a class that Hilt's view model factory should build. The value is a
   * fixed true, and only the class key distinguishes the entry.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RbClubViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean keySetEnabled() {
      return true;
    }
  }
}
