/*
 * Registers RbExchangeFormCertificationViewModel with Hilt's view model lookup through two nested
 * Dagger modules. BindsModule, installed in the view model component, puts the instance into a
 * ViewModel map keyed by the class. KeyModule, installed in the activity-retained component, adds
 * a true entry under the same class key to Hilt's key set.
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
    topLevelClass = RbExchangeFormCertificationViewModel.class
)
public final class RbExchangeFormCertificationViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being created; only its nested modules are
   * used.
   */
  private RbExchangeFormCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbExchangeFormCertificationViewModel.class)
    public abstract ViewModel binds(RbExchangeFormCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true on every call, so only the presence of the key in the set carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RbExchangeFormCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
