/*
 * Registers AccountInsuranceDetailViewModel with Hilt's view model lookup. BindsModule adds the
 * instance under its class key to the ViewModel map in ViewModelComponent. KeyModule adds a true
 * marker under the same key to the key set in ActivityRetainedComponent, so both lookups name the
 * same class.
 */
package com.evnorix.rbcz.composable.feature.account.insurance;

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
    topLevelClass = AccountInsuranceDetailViewModel.class
)
public final class AccountInsuranceDetailViewModel_HiltModules {
  /**
   * Non-instantiable container, used only to group the two modules.
   */
  private AccountInsuranceDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountInsuranceDetailViewModel.class)
    public abstract ViewModel binds(AccountInsuranceDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountInsuranceDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      // Only the presence of the key matters; the value true carries no further meaning.
      return true;
    }
  }
}
