/*
 * Registers AddAddressFormViewModel with Hilt: KeyModule adds its class to the key set held in the
 * activity-retained component, and BindsModule maps the same class key to the injected instance in
 * the view model component, so both entries must use the same key.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AddAddressFormViewModel.class
)
public final class AddAddressFormViewModel_HiltModules {
  private AddAddressFormViewModel_HiltModules() {
  }

  /**
   * Binds this view model into Hilt's view-model map, in the view-model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddAddressFormViewModel.class)
    public abstract ViewModel binds(AddAddressFormViewModel vm);
  }

  /**
   * The key set is built from the map keys, so the returned true carries no other meaning.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddAddressFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
