/*
 * Registers CreditCardRepaymentSummaryViewModel with Hilt. BindsModule binds the concrete view
 * model into the ViewModel map of the view model component under its class key. KeyModule records
 * the same key in the activity-retained key set, which Hilt checks before it looks a view model up
 * in that map.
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
    topLevelClass = CreditCardRepaymentSummaryViewModel.class
)
public final class CreditCardRepaymentSummaryViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never created.
   */
  private CreditCardRepaymentSummaryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreditCardRepaymentSummaryViewModel.class)
    public abstract ViewModel binds(CreditCardRepaymentSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditCardRepaymentSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
