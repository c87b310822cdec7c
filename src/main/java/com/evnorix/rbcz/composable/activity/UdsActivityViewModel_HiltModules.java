/*
 * Two Hilt modules register UdsActivityViewModel under one class key. KeyModule adds a true entry
 * to the view-model key set in the activity-retained component. BindsModule maps the same key to
 * the view model, as a ViewModel, in the view-model component. Both annotations must name the same
 * class.
 */
package com.evnorix.rbcz.composable.activity;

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
    topLevelClass = UdsActivityViewModel.class
)
public final class UdsActivityViewModel_HiltModules {
  /**
   * Private, because the outer class only holds the two modules.
   */
  private UdsActivityViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UdsActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the key's presence in the map matters.
      return true;
    }
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(UdsActivityViewModel.class)
    public abstract ViewModel binds(UdsActivityViewModel vm);
  }
}
