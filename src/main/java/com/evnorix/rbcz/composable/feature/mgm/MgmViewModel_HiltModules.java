/*
 * Registers MgmViewModel with Hilt's view-model lookup. BindsModule puts the instance into the
 * ViewModel map in ViewModelComponent, and KeyModule adds the same class key to the key set in
 * ActivityRetainedComponent, so the two entries line up.
 */
package com.evnorix.rbcz.composable.feature.mgm;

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
    topLevelClass = MgmViewModel.class
)
public final class MgmViewModel_HiltModules {
  private MgmViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps MgmViewModel onto ViewModel under its class key; the method has no body because the
     * binding is a plain upcast.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MgmViewModel.class)
    public abstract ViewModel binds(MgmViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MgmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideLazyClassKey() {
      // Always true; the map key, not this value, identifies the class.
      return true;
    }
  }
}
