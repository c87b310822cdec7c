/*
 * Registers RbExchangeActivationViewModel with Hilt's view-model lookup. BindsModule, in
 * ViewModelComponent, maps the view model's class key to the view model as a ViewModel entry.
 * KeyModule, in ActivityRetainedComponent, puts the same class key into the key set with the value
 * true. The LazyClassKey on both methods must name the same class so the two entries match.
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
    topLevelClass = RbExchangeActivationViewModel.class
)
public final class RbExchangeActivationViewModel_HiltModules {
  /**
   * The outer class only groups the two modules; the private constructor keeps it from being
   * instantiated.
   */
  private RbExchangeActivationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbExchangeActivationViewModel.class)
    public abstract ViewModel binds(RbExchangeActivationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key matters for the key set; the boolean value is a constant marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RbExchangeActivationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
