/*
 * Registers ClientNumberScreenViewModel with Hilt through a pair of modules. BindsModule, in the
 * view model component, maps the class key to the injected model. KeyModule puts a true marker
 * under the same key into the view model key set, but it is installed in the activity-retained
 * component.
 */
package com.evnorix.rbcz.composable.feature.clientnumber;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ClientNumberScreenViewModel.class
)
public final class ClientNumberScreenViewModel_HiltModules {
  private ClientNumberScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ClientNumberScreenViewModel.class)
    public abstract ViewModel binds(ClientNumberScreenViewModel vm);
  }

  /**
   * This key entry is contributed at the activity-retained level, not with the view model binding.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClientNumberScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed marker; the key's presence is what matters.
      return true;
    }
  }
}
