/*
 * Makes CallMeBackViewModel known to Hilt through two modules keyed by the same class. BindsModule
 * adds it to the view model component's ViewModel map. KeyModule adds a true marker to the key set
 * held in the activity-retained component.
 */
package com.evnorix.rbcz.composable.feature.callmeback;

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
    topLevelClass = CallMeBackViewModel.class
)
public final class CallMeBackViewModel_HiltModules {
  private CallMeBackViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds is enough here because the concrete view model is built through its own injectable
    // constructor, so no creation code is written in this module.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CallMeBackViewModel.class)
    public abstract ViewModel binds(CallMeBackViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers the view model in Hilt's view model key set.
    @Provides
    @IntoMap
    @LazyClassKey(CallMeBackViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
