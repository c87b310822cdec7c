/*
 * Registers RstsDocumentsListViewModel for Hilt's view-model lookup. BindsModule maps the class to
 * the instance inside the view-model component, and KeyModule adds a true entry under the same
 * class key in the activity-retained component to mark the class as injectable.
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
    topLevelClass = RstsDocumentsListViewModel.class
)
public final class RstsDocumentsListViewModel_HiltModules {
  private RstsDocumentsListViewModel_HiltModules() {
  }
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsDocumentsListViewModel.class)
    public abstract ViewModel binds(RstsDocumentsListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RstsDocumentsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
