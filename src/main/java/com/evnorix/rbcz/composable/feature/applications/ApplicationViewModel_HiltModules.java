/*
 * Registers ApplicationViewModel with Hilt's view model machinery through two modules that share
 * one class key. KeyModule puts the class into the set of known view model keys in the
 * activity-retained component, and BindsModule maps that key to an instance in the view model
 * component.
 */
package com.evnorix.rbcz.composable.feature.applications;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ApplicationViewModel.class
)
public final class ApplicationViewModel_HiltModules {
  /**
   * Private so the outer class only groups the nested modules and cannot be instantiated.
   */
  private ApplicationViewModel_HiltModules() {
  }

  /**
   * Binds this view model into Hilt's view model map, in the view model component.
   */
  @dagger.Module
  @InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ApplicationViewModel.class)
    public abstract ViewModel binds(ApplicationViewModel vm);
  }

  /**
   * Only the class key added to the key set matters here, so the boolean value carries no other
   * data.
   */
  @dagger.Module
  @InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApplicationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
