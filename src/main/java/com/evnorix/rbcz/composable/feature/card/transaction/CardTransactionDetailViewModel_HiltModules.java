/*
 * Registers CardTransactionDetailViewModel with Hilt's view model lookup through two nested
 * modules. One module puts the instance into the ViewModel map, and the other marks the class as a
 * key that Hilt is allowed to create.
 */
package com.evnorix.rbcz.composable.feature.card.transaction;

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
    topLevelClass = CardTransactionDetailViewModel.class
)
public final class CardTransactionDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * modules.
   */
  private CardTransactionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardTransactionDetailViewModel.class)
    public abstract ViewModel binds(CardTransactionDetailViewModel vm);
  }

  /**
   * Installed in the activity-retained component. The returned true is only a marker, because the
   * key set is read from the class keys, not from the map values.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardTransactionDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;
    }
  }
}
