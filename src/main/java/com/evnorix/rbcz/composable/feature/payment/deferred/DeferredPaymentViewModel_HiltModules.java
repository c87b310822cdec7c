/*
 * Registers DeferredPaymentViewModel with Hilt. BindsModule adds the view model to the view model
 * component's ViewModel map under its class key. KeyModule enters the same key into the
 * activity-retained key set, which Hilt consults to decide whether it creates that class.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred;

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
    topLevelClass = DeferredPaymentViewModel.class
)
public final class DeferredPaymentViewModel_HiltModules {
  /**
   * Private; only the nested modules are used.
   */
  private DeferredPaymentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeferredPaymentViewModel.class)
    public abstract ViewModel binds(DeferredPaymentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeferredPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
