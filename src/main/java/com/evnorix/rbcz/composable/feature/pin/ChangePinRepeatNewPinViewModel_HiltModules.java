/*
 * Registers ChangePinRepeatNewPinViewModel through two map contributions sharing one class key.
 * BindsModule, in ViewModelComponent, maps the key to the view model instance. KeyModule, in
 * ActivityRetainedComponent, maps the same key to a boolean marker.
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
    topLevelClass = ChangePinRepeatNewPinViewModel.class
)
public final class ChangePinRepeatNewPinViewModel_HiltModules {
  /**
   * A private constructor ensures the outer class is never instantiated.
   */
  private ChangePinRepeatNewPinViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class BindsModule {
    private BindsModule() {
    }

    // Abstract method with no body: its parameter states which object is placed under the class
    // key, and its return type exposes it as ViewModel.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChangePinRepeatNewPinViewModel.class)
    public abstract ViewModel binds(ChangePinRepeatNewPinViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangePinRepeatNewPinViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; the key, not this value, is what the entry contributes.
      return true;
    }
  }
}
