/*
 * Registers StandingOrderDetailViewModel for Hilt's view model lookup. BindsModule, installed in
 * the view model component, binds the injected instance as a ViewModel in a map keyed by its
 * class. KeyModule, installed in the activity-retained component, contributes the same class key
 * with the value true to the key set.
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
    topLevelClass = StandingOrderDetailViewModel.class
)
public final class StandingOrderDetailViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the nested modules and has no instances.
   */
  private StandingOrderDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(StandingOrderDetailViewModel.class)
    public abstract ViewModel binds(StandingOrderDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the key set entry is formed by the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StandingOrderDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
