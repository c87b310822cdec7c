package com.evnorix.rbcz.composable.feature.applications.wizard;

import dagger.Provides;
import dagger.hilt.InstallIn;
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
   * Declares no bindings. It only installs a module for this view model in the singleton
   * component.
   */
  @dagger.Module
  @InstallIn({dagger.hilt.components.SingletonComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddAddressFormViewModel.class)
    public abstract ViewModel binds(AddAddressFormViewModel vm);
  }

  @dagger.Module
  @InstallIn({dagger.hilt.components.SingletonComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // The lazy class key holds the view model class by name, so registering it here does not load
    // that class. The value is always true.
    @Provides
    @IntoMap
    @LazyClassKey(AddAddressFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
