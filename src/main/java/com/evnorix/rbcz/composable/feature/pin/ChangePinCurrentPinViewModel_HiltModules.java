/*
 * Registers ChangePinCurrentPinViewModel through two map entries keyed by the same class.
 * BindsModule, in ViewModelComponent, maps the key to the view model. KeyModule, in
 * ActivityRetainedComponent, maps the same key to a true marker. Both keys must name the same
 * class.
 */
package com.evnorix.rbcz.composable.feature.pin;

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
    topLevelClass = ChangePinCurrentPinViewModel.class
)
public final class ChangePinCurrentPinViewModel_HiltModules {
  /**
   * A private constructor prevents instances of this grouping class.
   */
  private ChangePinCurrentPinViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class BindsModule {
    private BindsModule() {
    }

    // Abstract binding: the parameter type selects the object placed under the class key, and the
    // return type exposes it as ViewModel.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChangePinCurrentPinViewModel.class)
    public abstract ViewModel binds(ChangePinCurrentPinViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangePinCurrentPinViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, so only the key's presence matters.
      return true;
    }
  }
}
