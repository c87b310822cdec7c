/*
 * Registers PaymentLimitCertificationViewModel with Hilt's view model lookup through two modules
 * that must both be present. KeyModule, installed in the activity-retained component, adds the
 * class to Hilt's key set of view models. BindsModule, installed in the view model component, maps
 * the same class key to the instance Dagger builds, typed as ViewModel.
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
    topLevelClass = PaymentLimitCertificationViewModel.class
)
public final class PaymentLimitCertificationViewModel_HiltModules {
  private PaymentLimitCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentLimitCertificationViewModel.class)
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

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentLimitCertificationViewModel.class)
    public abstract ViewModel binds(PaymentLimitCertificationViewModel vm);
  }
}
