/*
 * Registers OverdraftStep1ViewModel with Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, adds the view model to the ViewModel map keyed by its class. KeyModule, in
 * ActivityRetainedComponent, adds the same class key with value true to the key set. Both must use
 * the same class key.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft;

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
    topLevelClass = OverdraftStep1ViewModel.class
)
public final class OverdraftStep1ViewModel_HiltModules {
  private OverdraftStep1ViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OverdraftStep1ViewModel.class)
    public abstract ViewModel binds(OverdraftStep1ViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OverdraftStep1ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
