/*
 * Registers LoanInsuranceCertificationViewModel with Hilt's view model map through two Dagger
 * modules. BindsModule, installed in the view model component, binds the instance under its class
 * key. KeyModule, installed in the activity retained component, places the same class key in the
 * key set.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance;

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

@OriginatingElement(topLevelClass = LoanInsuranceCertificationViewModel.class)
public final class LoanInsuranceCertificationViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the nested modules and is never instantiated.
   */
  private LoanInsuranceCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map entry keyed by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LoanInsuranceCertificationViewModel.class)
    public abstract ViewModel binds(LoanInsuranceCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoanInsuranceCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the entry's value; what the key set records is the key.
      return true;
    }
  }
}
