/*
 * Registers FpoPaymentDetailsViewModel with Hilt in two places. BindsModule adds it, keyed by its
 * class, to the ViewModel map in the view model scope. KeyModule adds that class to the
 * activity-retained key set that Hilt consults first.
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
    topLevelClass = FpoPaymentDetailsViewModel.class
)
public final class FpoPaymentDetailsViewModel_HiltModules {
  private FpoPaymentDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This entry only resolves because the view model can be built by its own factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FpoPaymentDetailsViewModel.class)
    public abstract ViewModel binds(FpoPaymentDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is a marker; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(FpoPaymentDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
