/*
 * Registers DomesticPaymentViewModel with Hilt through two modules. BindsModule places the view
 * model into the ViewModel map of the view model component, and KeyModule records the same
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
    topLevelClass = DomesticPaymentViewModel.class
)
public final class DomesticPaymentViewModel_HiltModules {
  private DomesticPaymentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DomesticPaymentViewModel.class)
    public abstract ViewModel binds(DomesticPaymentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DomesticPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no meaning; the key on this method is what lists the class as a
      // Hilt view model.
      return true;
    }
  }
}
