/*
 * Registers ClientContactsMenuViewModel with Hilt in two parts. BindsModule, in the view model
 * component, puts the model into the map of view models under its class key. KeyModule, in the
 * singleton component, adds a true entry under the same key to the set that lists Hilt view
 * models.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ClientContactsMenuViewModel.class
)
public final class ClientContactsMenuViewModel_HiltModules {
  private ClientContactsMenuViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: the map value is the model instance that the injection graph has already
     * built.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ClientContactsMenuViewModel.class)
    public abstract ViewModel binds(ClientContactsMenuViewModel vm);
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClientContactsMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value is a fixed marker.
      return true;
    }
  }
}
