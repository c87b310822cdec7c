/*
 * Registers RstsStepPersonalViewModel with Hilt's view model lookup. BindsModule, in the view
 * model component, puts it in the ViewModel map. KeyModule, in the activity-retained component,
 * adds the same class key to the key set.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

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
    topLevelClass = RstsStepPersonalViewModel.class
)
public final class RstsStepPersonalViewModel_HiltModules {
  private RstsStepPersonalViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsStepPersonalViewModel.class)
    public abstract ViewModel binds(RstsStepPersonalViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A constant true; the class key, shared with BindsModule, is what the key set records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RstsStepPersonalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
