/*
 * Gives Hilt two entries for MandatePaymentSummaryViewModel. BindsModule, in ViewModelComponent,
 * adds the view model to the ViewModel map. KeyModule, in ActivityRetainedComponent, adds the same
 * class key to the key set with a true marker. Both LazyClassKey annotations must name the same
 * class so the map entry and the key-set entry match.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate;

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
    topLevelClass = MandatePaymentSummaryViewModel.class
)
public final class MandatePaymentSummaryViewModel_HiltModules {
  private MandatePaymentSummaryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding that Dagger fulfils from the view model's own binding, widened to ViewModel
     * and stored under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MandatePaymentSummaryViewModel.class)
    public abstract ViewModel binds(MandatePaymentSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; Hilt uses only the presence of this key in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MandatePaymentSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
