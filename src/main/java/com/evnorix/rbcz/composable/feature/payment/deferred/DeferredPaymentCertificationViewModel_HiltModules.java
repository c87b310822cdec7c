/*
 * Registers DeferredPaymentCertificationViewModel with Hilt. BindsModule adds it to the view model
 * component's ViewModel map under its class key. KeyModule adds that key to the activity-retained
 * key set, which Hilt uses to recognize the class as one it should build from the map.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred;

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
    topLevelClass = DeferredPaymentCertificationViewModel.class
)
public final class DeferredPaymentCertificationViewModel_HiltModules {
  /**
   * Private so the grouping class is never instantiated.
   */
  private DeferredPaymentCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeferredPaymentCertificationViewModel.class)
    public abstract ViewModel binds(DeferredPaymentCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeferredPaymentCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
