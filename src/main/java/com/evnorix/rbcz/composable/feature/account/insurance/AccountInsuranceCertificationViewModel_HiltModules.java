/*
 * Hooks AccountInsuranceCertificationViewModel into Hilt's view model lookup with two Dagger
 * modules that share one class key. BindsModule binds the concrete view model as a ViewModel into
 * the map of ViewModelComponent. KeyModule contributes a true entry to the key set of
 * ActivityRetainedComponent, and the key set is looked up by the same class.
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
    topLevelClass = AccountInsuranceCertificationViewModel.class
)
public final class AccountInsuranceCertificationViewModel_HiltModules {
  /**
   * The outer class only groups the modules, and its private constructor keeps it from being
   * instantiated.
   */
  private AccountInsuranceCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountInsuranceCertificationViewModel.class)
    public abstract ViewModel binds(AccountInsuranceCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountInsuranceCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      // The flag is a presence marker; the LazyClassKey above is what identifies the view model.
      return true;
    }
  }
}
