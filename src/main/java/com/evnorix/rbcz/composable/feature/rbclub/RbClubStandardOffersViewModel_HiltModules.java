/*
 * Registers RbClubStandardOffersViewModel with Hilt's view model lookup through two Dagger
 * modules. One module binds the instance into the ViewModel map of the view model component. The
 * other adds the class key to a boolean key set in the activity-retained component. Both use the
 * same LazyClassKey, so the two entries refer to the same class.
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
    topLevelClass = RbClubStandardOffersViewModel.class
)
public final class RbClubStandardOffersViewModel_HiltModules {
  private RbClubStandardOffersViewModel_HiltModules() {
  }

  /**
   * Binds this view model into Hilt's view model map, in the view model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbClubStandardOffersViewModel.class)
    public abstract ViewModel binds(RbClubStandardOffersViewModel vm);
  }

  /**
   * Adds this view model's class to the key set that Hilt's view model factory checks to recognise
   * classes it should create itself.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RbClubStandardOffersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean keySetEnabled() {
      // The value is a fixed true, so each entry only records its class key.
      return true;
    }
  }
}
