/*
 * Registers StandingOrderCancelCertificationViewModel with Hilt's view model lookup through two
 * nested modules. BindsModule is installed in the view model component and puts the injected view
 * model into a map keyed by its class. KeyModule is installed in the activity-retained component
 * and adds the same class key, with the value true, to the key set of view models that can be
 * looked up.
 */
package com.evnorix.rbcz.composable.feature.account.payment.standingorder;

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
    topLevelClass = StandingOrderCancelCertificationViewModel.class
)
public final class StandingOrderCancelCertificationViewModel_HiltModules {
  /**
   * Private constructor keeps this outer class from being instantiated; it only groups the two
   * modules.
   */
  private StandingOrderCancelCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(StandingOrderCancelCertificationViewModel.class)
    public abstract ViewModel binds(StandingOrderCancelCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The key set entry is formed by the class key, and true is the value
     * stored under it.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StandingOrderCancelCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
