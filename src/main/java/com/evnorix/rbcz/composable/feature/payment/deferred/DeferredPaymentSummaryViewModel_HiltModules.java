/*
 * Registers DeferredPaymentSummaryViewModel with Hilt. BindsModule binds it into the view model
 * component's ViewModel map by class key. KeyModule puts the same key into the activity-retained
 * key set, which Hilt checks to know which classes it should create from that map.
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
    topLevelClass = DeferredPaymentSummaryViewModel.class
)
public final class DeferredPaymentSummaryViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private DeferredPaymentSummaryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeferredPaymentSummaryViewModel.class)
    public abstract ViewModel binds(DeferredPaymentSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeferredPaymentSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
