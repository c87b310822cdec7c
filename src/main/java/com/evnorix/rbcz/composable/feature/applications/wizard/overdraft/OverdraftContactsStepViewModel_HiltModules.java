/*
 * Registers OverdraftContactsStepViewModel with Hilt's view model lookup. BindsModule, installed
 * in ViewModelComponent, puts the view model into the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, puts the same class key into the key set with
 * value true. The two keys must name the same class for the view model to be found.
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
    topLevelClass = OverdraftContactsStepViewModel.class
)
public final class OverdraftContactsStepViewModel_HiltModules {
  private OverdraftContactsStepViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OverdraftContactsStepViewModel.class)
    public abstract ViewModel binds(OverdraftContactsStepViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OverdraftContactsStepViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // true only flags membership; it is the keys of this map that mark which classes Hilt may
      // create through the view model map.
      return true;
    }
  }
}
