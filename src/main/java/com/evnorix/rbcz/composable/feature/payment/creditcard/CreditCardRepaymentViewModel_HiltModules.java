/*
 * Registers CreditCardRepaymentViewModel with Hilt. BindsModule binds the view model into the view
 * model component's ViewModel map by class key. KeyModule marks the same key as present in the
 * activity-retained key set, which Hilt reads to decide whether it owns the creation of that
 * class.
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
    topLevelClass = CreditCardRepaymentViewModel.class
)
public final class CreditCardRepaymentViewModel_HiltModules {
  /**
   * Never instantiated; the class only holds the nested modules.
   */
  private CreditCardRepaymentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreditCardRepaymentViewModel.class)
    public abstract ViewModel binds(CreditCardRepaymentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditCardRepaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
