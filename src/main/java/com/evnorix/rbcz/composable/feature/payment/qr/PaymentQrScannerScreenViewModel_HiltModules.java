/*
 * Registers PaymentQrScannerScreenViewModel with Hilt's view-model support through two modules.
 * BindsModule, installed in the per-view-model component, contributes the injected instance to a
 * map under its class key. KeyModule, installed in the activity-retained component, contributes
 * the same key with the value true to a key set, so the factory can tell that this class is one
 * Hilt provides.
 */
package com.evnorix.rbcz.composable.feature.payment.qr;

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
    topLevelClass = PaymentQrScannerScreenViewModel.class
)
public final class PaymentQrScannerScreenViewModel_HiltModules {
  /**
   * The enclosing class only holds the nested modules, so construction is prevented.
   */
  private PaymentQrScannerScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills this abstract binding itself, storing the injected view model as the map value
     * under the PaymentQrScannerScreenViewModel key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentQrScannerScreenViewModel.class)
    public abstract ViewModel binds(PaymentQrScannerScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentQrScannerScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
