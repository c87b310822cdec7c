/*
 * Registers PriceProgramCertificationViewModel with Hilt's view-model lookup through two modules
 * keyed by the same class. BindsModule is installed in the view-model component and adds the
 * concrete type to the map of ViewModel bindings. KeyModule is installed in the activity-retained
 * component and adds that class to the key set. The outer class only groups the two modules and
 * cannot be instantiated.
 */
package com.evnorix.rbcz.composable.feature.account.priceprogram;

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
    topLevelClass = PriceProgramCertificationViewModel.class
)
public final class PriceProgramCertificationViewModel_HiltModules {
  private PriceProgramCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel under its class key. That key has to match
     * the one used in KeyModule.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PriceProgramCertificationViewModel.class)
    public abstract ViewModel binds(PriceProgramCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PriceProgramCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key matters for the key set; the Boolean value is the constant true.
      return true;
    }
  }
}
