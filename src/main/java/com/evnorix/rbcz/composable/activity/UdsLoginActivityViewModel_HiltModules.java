/*
 * Makes UdsLoginActivityViewModel available through Hilt's view-model lookup by using two modules.
 * BindsModule lives in ViewModelComponent and puts the view model into the ViewModel map under its
 * class key. KeyModule lives in ActivityRetainedComponent and adds that same class key to the key
 * set. Both modules must use the same class key.
 */
package com.evnorix.rbcz.composable.activity;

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
    topLevelClass = UdsLoginActivityViewModel.class
)
public final class UdsLoginActivityViewModel_HiltModules {
  private UdsLoginActivityViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(UdsLoginActivityViewModel.class)
    public abstract ViewModel binds(UdsLoginActivityViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map value is always true. Here only the presence of the key matters, not the value it
     * holds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(UdsLoginActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
