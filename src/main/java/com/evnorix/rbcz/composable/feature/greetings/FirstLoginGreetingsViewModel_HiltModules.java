/*
 * Registers FirstLoginGreetingsViewModel for Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, maps the class key to the injected instance as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, adds the same class key to the key set.
 */
package com.evnorix.rbcz.composable.feature.greetings;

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
    topLevelClass = FirstLoginGreetingsViewModel.class
)
public final class FirstLoginGreetingsViewModel_HiltModules {
  private FirstLoginGreetingsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FirstLoginGreetingsViewModel.class)
    public abstract ViewModel binds(FirstLoginGreetingsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is the constant true; what this entry contributes is its class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FirstLoginGreetingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
