/*
 * Makes RbClubTopOffersViewModel available to Hilt's view model creation. BindsModule maps the
 * class to the instance inside ViewModelComponent, and KeyModule records the class in the key set
 * held by ActivityRetainedComponent. Both maps are keyed by the same LazyClassKey.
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
    topLevelClass = RbClubTopOffersViewModel.class
)
public final class RbClubTopOffersViewModel_HiltModules {
  private RbClubTopOffersViewModel_HiltModules() {
  }

  /**
   * Exposes the injected view model as a ViewModel map entry keyed by its class, with no provider
   * method body to write.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbClubTopOffersViewModel.class)
    public abstract ViewModel binds(RbClubTopOffersViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RbClubTopOffersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean keySetEnabled() {
      return true;
    }
  }
}
