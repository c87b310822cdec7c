/*
 * Registers RbExchangeActivationCertificationViewModel with Hilt's view-model lookup through two
 * nested modules. BindsModule, installed in ViewModelComponent, places the view model into the
 * HiltViewModelMap under its class key. KeyModule, installed in ActivityRetainedComponent, places
 * the same class key into the key set with the value true. Both modules must use the same
 * LazyClassKey, or the map entry and the key-set entry will not line up.
 */
package com.evnorix.rbcz.composable.feature.rbexchange;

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
    topLevelClass = RbExchangeActivationCertificationViewModel.class
)
public final class RbExchangeActivationCertificationViewModel_HiltModules {
  /**
   * The outer class only groups the two modules; the private constructor keeps it from being
   * instantiated.
   */
  private RbExchangeActivationCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbExchangeActivationCertificationViewModel.class)
    public abstract ViewModel binds(RbExchangeActivationCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned boolean is only a marker; the class key attached to it is what the key set
     * records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RbExchangeActivationCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
