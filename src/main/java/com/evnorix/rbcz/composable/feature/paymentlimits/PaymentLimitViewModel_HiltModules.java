/*
 * Makes PaymentLimitViewModel available through Hilt's view model map. KeyModule, installed in the
 * activity-retained component, records the class in the view model key set. BindsModule, installed
 * in the view model component, binds the constructed instance under the same class key as a
 * ViewModel.
 */
package com.evnorix.rbcz.composable.feature.paymentlimits;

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
    topLevelClass = PaymentLimitViewModel.class
)
public final class PaymentLimitViewModel_HiltModules {
  private PaymentLimitViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentLimitViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body. Its parameter only tells Dagger which binding to put into
     * the ViewModel map under this key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentLimitViewModel.class)
    public abstract ViewModel binds(PaymentLimitViewModel vm);
  }
}
