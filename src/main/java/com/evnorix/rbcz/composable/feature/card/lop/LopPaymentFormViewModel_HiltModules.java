/*
 * Registers LopPaymentFormViewModel with Hilt through two nested Dagger modules. BindsModule,
 * installed in ViewModelComponent, maps the class key to the injected view model. KeyModule,
 * installed in ActivityRetainedComponent, adds that class key to the key set with a true value.
 * The outer class only groups them and cannot be instantiated.
 */
package com.evnorix.rbcz.composable.feature.card.lop;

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
 * Hilt modules registering {@link LopPaymentFormViewModel}.
 */
@OriginatingElement(topLevelClass = LopPaymentFormViewModel.class)
public final class LopPaymentFormViewModel_HiltModules {
  private LopPaymentFormViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected view model as a ViewModel in the Hilt map under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LopPaymentFormViewModel.class)
    public abstract ViewModel binds(LopPaymentFormViewModel vm);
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
    @LazyClassKey(LopPaymentFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      // The returned value is always true. Hilt relies on the key being present, not on this
      // value.
      return true;
    }
  }
}
