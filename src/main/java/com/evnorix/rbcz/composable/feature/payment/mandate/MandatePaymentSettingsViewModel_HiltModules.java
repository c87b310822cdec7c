/*
 * Wires MandatePaymentSettingsViewModel into Hilt's ViewModel map and key set. BindsModule,
 * installed in ViewModelComponent, contributes the view model itself. KeyModule, installed in
 * ActivityRetainedComponent, contributes only a boolean under the same class key. Both annotations
 * must reference the same class for the two entries to line up.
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
    topLevelClass = MandatePaymentSettingsViewModel.class
)
public final class MandatePaymentSettingsViewModel_HiltModules {
  private MandatePaymentSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this abstract binding by widening the view model's own binding to
     * ViewModel and placing it in the map under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MandatePaymentSettingsViewModel.class)
    public abstract ViewModel binds(MandatePaymentSettingsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map value is always true. What Hilt relies on is the presence of the key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MandatePaymentSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
