/*
 * Registers AccountInsuranceAgreementViewModel with Hilt's view model lookup through two Dagger
 * modules keyed by the same class. BindsModule adds the instance to the ViewModel map in
 * ViewModelComponent. KeyModule adds a true flag to the key set in ActivityRetainedComponent. The
 * matching LazyClassKey lets the key set line up with the map entry that supplies the instance.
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
    topLevelClass = AccountInsuranceAgreementViewModel.class
)
public final class AccountInsuranceAgreementViewModel_HiltModules {
  /**
   * The private constructor blocks instances, so the class only groups its two nested modules.
   */
  private AccountInsuranceAgreementViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountInsuranceAgreementViewModel.class)
    public abstract ViewModel binds(AccountInsuranceAgreementViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountInsuranceAgreementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      // The value only marks presence; the class key on this method carries the real information.
      return true;
    }
  }
}
