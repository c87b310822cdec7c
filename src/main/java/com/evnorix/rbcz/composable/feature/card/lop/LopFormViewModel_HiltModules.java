/*
 * Registers LopFormViewModel with Hilt using two nested Dagger modules. BindsModule lives in
 * ViewModelComponent and maps the view model's class key to the injected instance. KeyModule lives
 * in ActivityRetainedComponent and places that class key in the key set. The private outer
 * constructor keeps the holder class from being instantiated.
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
 * Hilt modules registering {@link LopFormViewModel}.
 */
@OriginatingElement(topLevelClass = LopFormViewModel.class)
public final class LopFormViewModel_HiltModules {
  private LopFormViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Contributes the view model to the Hilt map as a plain ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LopFormViewModel.class)
    public abstract ViewModel binds(LopFormViewModel vm);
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
    @LazyClassKey(LopFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      // Always true; the entry's key, not its value, marks the class as a Hilt view model.
      return true;
    }
  }
}
