/*
 * Registers RbClubOfferDetailViewModel with Hilt through two modules. BindsModule, in the
 * ViewModel component, contributes the ViewModel to the Hilt ViewModel map under its class key.
 * KeyModule, in the activity-retained component, contributes a true value under the same key,
 * which marks the class as injectable. The lazy class key names the class without loading it, and
 * both modules must keep the same key.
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
    topLevelClass = RbClubOfferDetailViewModel.class
)
public final class RbClubOfferDetailViewModel_HiltModules {
  private RbClubOfferDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Only routes the ViewModel's own binding into the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbClubOfferDetailViewModel.class)
    public abstract ViewModel binds(RbClubOfferDetailViewModel vm);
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
    @LazyClassKey(RbClubOfferDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
