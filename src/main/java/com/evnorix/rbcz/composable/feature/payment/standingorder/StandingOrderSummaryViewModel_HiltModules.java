/*
 * Makes StandingOrderSummaryViewModel available to Hilt through two class-keyed map entries.
 * KeyModule records the class in the key set of the activity-retained component. BindsModule, in
 * the view model component, binds the concrete view model as a ViewModel, so a lookup by its class
 * returns it.
 */
package com.evnorix.rbcz.composable.feature.payment.standingorder;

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
    topLevelClass = StandingOrderSummaryViewModel.class
)
public final class StandingOrderSummaryViewModel_HiltModules {
  /**
   * The class is never instantiated and only groups the two modules.
   */
  private StandingOrderSummaryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StandingOrderSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(StandingOrderSummaryViewModel.class)
    public abstract ViewModel binds(StandingOrderSummaryViewModel vm);
  }
}
