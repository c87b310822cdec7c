/*
 * Registers SetCurrencyFolderViewModel with Hilt. KeyModule adds its class to the
 * activity-retained key set, which tells Hilt the view model may be injected. BindsModule binds
 * the concrete instance into the ViewModel map of the view model component under the same class
 * key.
 */
package com.evnorix.rbcz.composable.feature.account.currencyfolder;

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
    topLevelClass = SetCurrencyFolderViewModel.class
)
public final class SetCurrencyFolderViewModel_HiltModules {
  private SetCurrencyFolderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value is always true; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SetCurrencyFolderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SetCurrencyFolderViewModel.class)
    public abstract ViewModel binds(SetCurrencyFolderViewModel vm);
  }
}
