/*
 * Registers FpoPaymentSummaryViewModel with Hilt. BindsModule adds it, keyed by its class, to the
 * view-model-scoped ViewModel map. KeyModule adds the same class to the activity-retained key set,
 * which Hilt checks before looking in the map.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo;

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
    topLevelClass = FpoPaymentSummaryViewModel.class
)
public final class FpoPaymentSummaryViewModel_HiltModules {
  private FpoPaymentSummaryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FpoPaymentSummaryViewModel.class)
    public abstract ViewModel binds(FpoPaymentSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters; true is a fixed marker.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(FpoPaymentSummaryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
