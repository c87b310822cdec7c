/*
 * Registers SpinChangeSuccessViewModel with Hilt through two Dagger modules installed in different
 * components. BindsModule, in the ViewModelComponent, puts the view model into the ViewModel map
 * that Hilt builds instances from. KeyModule, in the ActivityRetainedComponent, adds the same
 * class key to the key set that marks which classes Hilt may create.
 */
package com.evnorix.rbcz.composable.feature.pin;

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

@OriginatingElement(
    topLevelClass = SpinChangeSuccessViewModel.class
)
public final class SpinChangeSuccessViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class as a holder for the two modules and nothing
   * else.
   */
  private SpinChangeSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger obtains the view model from its own binding and exposes it as a ViewModel under its
     * class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SpinChangeSuccessViewModel.class)
    public abstract ViewModel binds(SpinChangeSuccessViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the class key matters for membership in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpinChangeSuccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
