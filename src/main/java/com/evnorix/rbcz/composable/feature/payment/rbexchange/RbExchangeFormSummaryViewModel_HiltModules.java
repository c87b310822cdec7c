/*
 * Hooks RbExchangeFormSummaryViewModel into Hilt's view model lookup. One module, installed in the
 * view model component, maps the class to the instance as a ViewModel. The other module, installed
 * in the activity-retained component, records the same class in Hilt's key set with the value
 * true.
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
    topLevelClass = RbExchangeFormSummaryViewModel.class
)
public final class RbExchangeFormSummaryViewModel_HiltModules {
  /**
   * Private, so the outer holder is never created; Dagger reads only the nested modules.
   */
  private RbExchangeFormSummaryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbExchangeFormSummaryViewModel.class)
    public abstract ViewModel binds(RbExchangeFormSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is always true; the key set needs an entry for the class, not a meaningful
     * value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RbExchangeFormSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
