/*
 * Registers RbClubIntroViewModel with Hilt through two modules. BindsModule, in the ViewModel
 * component, adds the ViewModel to the Hilt ViewModel map under its class key. KeyModule, in the
 * activity-retained component, adds a true marker under the same key, which tells Hilt the class
 * is injectable. The lazy class key refers to the class by name, so the class is not loaded while
 * the bindings are built.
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
    topLevelClass = RbClubIntroViewModel.class
)
public final class RbClubIntroViewModel_HiltModules {
  private RbClubIntroViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Routes the ViewModel's own binding into the map; it creates nothing itself.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbClubIntroViewModel.class)
    public abstract ViewModel binds(RbClubIntroViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RbClubIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
