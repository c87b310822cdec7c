/*
 * Registers RstsDetailViewModel with Hilt's view-model lookup through two map entries keyed by the
 * same class. BindsModule maps the class to the view model itself, and KeyModule adds a true entry
 * marking the class as an injectable view model.
 */
package com.evnorix.rbcz.composable.feature.rsts;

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
    topLevelClass = RstsDetailViewModel.class
)
public final class RstsDetailViewModel_HiltModules {
  private RstsDetailViewModel_HiltModules() {
  }
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsDetailViewModel.class)
    public abstract ViewModel binds(RstsDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RstsDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
