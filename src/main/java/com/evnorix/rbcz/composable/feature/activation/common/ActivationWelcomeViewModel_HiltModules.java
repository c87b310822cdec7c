/*
 * Registers ActivationWelcomeViewModel with Hilt's view model support through a pair of modules.
 * BindsModule places the view model into the ViewModel map of each ViewModelComponent under its
 * class key. KeyModule contributes the same class key to the key set in ActivityRetainedComponent,
 * so a Hilt view model factory treats the class as injectable. Both entries are needed. The outer
 * class is only a container and cannot be instantiated.
 */
package com.evnorix.rbcz.composable.feature.activation.common;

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
    topLevelClass = ActivationWelcomeViewModel.class
)
public final class ActivationWelcomeViewModel_HiltModules {
  private ActivationWelcomeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ActivationWelcomeViewModel.class)
    public abstract ViewModel binds(ActivationWelcomeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true carries no information; only the presence of the class key in the set
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ActivationWelcomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
