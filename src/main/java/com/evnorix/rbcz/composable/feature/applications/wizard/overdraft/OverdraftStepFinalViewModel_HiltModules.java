/*
 * Registers OverdraftStepFinalViewModel with Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, enters the view model into the ViewModel map under its class key. KeyModule,
 * in ActivityRetainedComponent, enters the same class key with value true into the key set. Both
 * entries must keep the same key.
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
    topLevelClass = OverdraftStepFinalViewModel.class
)
public final class OverdraftStepFinalViewModel_HiltModules {
  private OverdraftStepFinalViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OverdraftStepFinalViewModel.class)
    public abstract ViewModel binds(OverdraftStepFinalViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OverdraftStepFinalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; true merely records that the class is present.
      return true;
    }
  }
}
