/*
 * Connects RstsDomesticPaymentViewModel to Hilt's view model lookup through two modules.
 * BindsModule, in the view model component, contributes the instance to a ViewModel map keyed by
 * the class. KeyModule, in the activity-retained component, contributes a true entry under the
 * same class key to Hilt's key set.
 */
package com.evnorix.rbcz.composable.feature.payment.rsts.domestic;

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
    topLevelClass = RstsDomesticPaymentViewModel.class
)
public final class RstsDomesticPaymentViewModel_HiltModules {
  /**
   * A private constructor keeps the outer class uninstantiable; only the nested modules are
   * consumed.
   */
  private RstsDomesticPaymentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsDomesticPaymentViewModel.class)
    public abstract ViewModel binds(RstsDomesticPaymentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key's presence in the set is used.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RstsDomesticPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
