/*
 * Registers AirportLoungeViewModel with Hilt through two nested Dagger modules. BindsModule,
 * installed in ViewModelComponent, maps the view model's class key to the injected instance.
 * KeyModule, installed in ActivityRetainedComponent, adds that class key to the key set. The outer
 * class is only a holder and has a private constructor.
 */
package com.evnorix.rbcz.composable.feature.card.lounge;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules registering {@link AirportLoungeViewModel}.
 */
@OriginatingElement(topLevelClass = AirportLoungeViewModel.class)
public final class AirportLoungeViewModel_HiltModules {
  private AirportLoungeViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes the injected view model available in the Hilt map as a ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AirportLoungeViewModel.class)
    public abstract ViewModel binds(AirportLoungeViewModel vm);
  }

  /**
   * Adds this view model's class to the Hilt view model key set.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AirportLoungeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      // Always true. The map key marks the class as a Hilt view model, and the value carries no
      // information.
      return true;
    }
  }
}
