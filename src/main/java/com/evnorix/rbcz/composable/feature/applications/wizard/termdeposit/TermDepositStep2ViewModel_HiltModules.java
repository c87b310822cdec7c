/*
 * Adds TermDepositStep2ViewModel to Hilt's view-model lookup. BindsModule, in the view-model
 * component, registers the instance in the ViewModel map under its class key. KeyModule, in the
 * activity-retained component, adds that key to the key set. Private constructors stop the holder
 * class and both modules from being instantiated, so they act only as binding declarations.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit;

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
    topLevelClass = TermDepositStep2ViewModel.class
)
public final class TermDepositStep2ViewModel_HiltModules {
  private TermDepositStep2ViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Upcasts the view model to ViewModel for the map, keyed by TermDepositStep2ViewModel's class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TermDepositStep2ViewModel.class)
    public abstract ViewModel binds(TermDepositStep2ViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Key-set contribution: the key records the view model, and the constant true value carries no
     * extra information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TermDepositStep2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
