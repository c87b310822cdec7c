/*
 * Registers CreditCardRepaymentCertificationViewModel with Hilt in two parts. BindsModule puts the
 * view model into the ViewModel map of the view model component, keyed by its class. KeyModule
 * adds the same class key to the key set of the activity-retained component, which Hilt consults
 * to decide which view models it creates through that map.
 */
package com.evnorix.rbcz.composable.feature.payment.creditcard;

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
    topLevelClass = CreditCardRepaymentCertificationViewModel.class
)
public final class CreditCardRepaymentCertificationViewModel_HiltModules {
  /**
   * Private so the outer holder is never instantiated; only its nested modules are used.
   */
  private CreditCardRepaymentCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreditCardRepaymentCertificationViewModel.class)
    public abstract ViewModel binds(CreditCardRepaymentCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditCardRepaymentCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
