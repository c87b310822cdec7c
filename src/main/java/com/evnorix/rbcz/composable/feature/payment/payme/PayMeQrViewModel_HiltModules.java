/*
 * Registers PayMeQrViewModel with Hilt's view-model lookup in two halves. BindsModule lives in the
 * per-view-model component and puts the injected instance into a map keyed by the view-model
 * class. KeyModule lives in the activity-retained component and adds the same class key, with the
 * value true, to a key set that marks the class as one Hilt can supply.
 */
package com.evnorix.rbcz.composable.feature.payment.payme;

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
    topLevelClass = PayMeQrViewModel.class
)
public final class PayMeQrViewModel_HiltModules {
  /**
   * Only the nested modules are used, so the outer class cannot be instantiated.
   */
  private PayMeQrViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Needs no body: Dagger uses the injected PayMeQrViewModel itself as the map value under its
     * class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PayMeQrViewModel.class)
    public abstract ViewModel binds(PayMeQrViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PayMeQrViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
