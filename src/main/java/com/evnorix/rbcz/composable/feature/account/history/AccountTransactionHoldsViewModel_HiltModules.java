/*
 * Registers AccountTransactionHoldsViewModel with Hilt. BindsModule adds it to the ViewModel map
 * of the view model component, keyed by its class. KeyModule puts the same class into the key set
 * of the activity-retained component, which marks it as a Hilt view model.
 */
package com.evnorix.rbcz.composable.feature.account.history;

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

@OriginatingElement(
    topLevelClass = AccountTransactionHoldsViewModel.class
)
public final class AccountTransactionHoldsViewModel_HiltModules {
  /**
   * Private so the class stays a holder for the nested modules and is never instantiated.
   */
  private AccountTransactionHoldsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes the concrete view model available as ViewModel under its own class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountTransactionHoldsViewModel.class)
    public abstract ViewModel binds(AccountTransactionHoldsViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters; the constant true just fills the map entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountTransactionHoldsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
