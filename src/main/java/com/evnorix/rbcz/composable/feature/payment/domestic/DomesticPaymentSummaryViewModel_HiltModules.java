/*
 * Registers DomesticPaymentSummaryViewModel with Hilt through two modules. BindsModule maps the
 * view model into the ViewModel map of the view model component, and KeyModule records the same
 * LazyClassKey in the key set of the activity-retained component, so both lookups use matching
 * keys.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic;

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
    topLevelClass = DomesticPaymentSummaryViewModel.class
)
public final class DomesticPaymentSummaryViewModel_HiltModules {
  private DomesticPaymentSummaryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DomesticPaymentSummaryViewModel.class)
    public abstract ViewModel binds(DomesticPaymentSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DomesticPaymentSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters here; the constant true just marks the class as a Hilt view
      // model.
      return true;
    }
  }
}
