/*
 * Registers SpokActivationViewModel with Hilt's view model lookup through two nested modules.
 * BindsModule, installed in ViewModelComponent, contributes the view model to a ViewModel map.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set, so
 * both keys must name the same class.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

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
    topLevelClass = SpokActivationViewModel.class
)
public final class SpokActivationViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a pure container for the two modules.
   */
  private SpokActivationViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method has no body; the concrete view model is exposed as a ViewModel map entry keyed
     * by its class name, so the class need not be loaded just to build the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SpokActivationViewModel.class)
    public abstract ViewModel binds(SpokActivationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true; the entry's key is what distinguishes it in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpokActivationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
