/*
 * Makes RbExchangeFormViewModel available to Hilt's view model machinery. BindsModule, in the view
 * model component, maps the class key to the instance as a ViewModel. KeyModule, in the
 * activity-retained component, lists the same class key in Hilt's key set with a true value.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange;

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
    topLevelClass = RbExchangeFormViewModel.class
)
public final class RbExchangeFormViewModel_HiltModules {
  /**
   * The private constructor stops the outer class from ever being instantiated.
   */
  private RbExchangeFormViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; the received view model is bound unchanged into the ViewModel map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbExchangeFormViewModel.class)
    public abstract ViewModel binds(RbExchangeFormViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the key's presence in the set is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RbExchangeFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
