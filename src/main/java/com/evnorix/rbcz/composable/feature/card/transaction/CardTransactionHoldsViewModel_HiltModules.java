/*
 * Registers CardTransactionHoldsViewModel with Hilt's view model lookup. One module binds the
 * instance into the ViewModel map, and the other adds the class to the key set that tells Hilt it
 * may create the class.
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
    topLevelClass = CardTransactionHoldsViewModel.class
)
public final class CardTransactionHoldsViewModel_HiltModules {
  /**
   * The private constructor prevents instances; the outer class exists only to hold the two
   * modules.
   */
  private CardTransactionHoldsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the injected view model as the ViewModel value stored under the
     * CardTransactionHoldsViewModel class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardTransactionHoldsViewModel.class)
    public abstract ViewModel binds(CardTransactionHoldsViewModel vm);
  }

  /**
   * Installed in the activity-retained component. Only the class key matters here, and the
   * constant true marks membership in the key set.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardTransactionHoldsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;
    }
  }
}
