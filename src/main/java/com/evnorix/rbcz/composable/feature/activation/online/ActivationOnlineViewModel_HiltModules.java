/*
 * Registers ActivationOnlineViewModel with Hilt's view model support through two modules that must
 * both exist. BindsModule contributes the view model to the ViewModel map of each
 * ViewModelComponent, keyed by its class. KeyModule contributes the same class key to the key set
 * in ActivityRetainedComponent, letting a Hilt view model factory recognise the class. The outer
 * class is a non-instantiable container.
 */
package com.evnorix.rbcz.composable.feature.activation.online;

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
    topLevelClass = ActivationOnlineViewModel.class
)
public final class ActivationOnlineViewModel_HiltModules {
  private ActivationOnlineViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ActivationOnlineViewModel.class)
    public abstract ViewModel binds(ActivationOnlineViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a placeholder; the entry's key is what registers the class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ActivationOnlineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
