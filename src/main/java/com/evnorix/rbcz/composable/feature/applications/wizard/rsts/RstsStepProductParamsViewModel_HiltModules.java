/*
 * Registers RstsStepProductParamsViewModel for Hilt's view model lookup. BindsModule, in the view
 * model component, contributes it to the ViewModel map. KeyModule, in the activity-retained
 * component, adds its class key to the key set.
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
    topLevelClass = RstsStepProductParamsViewModel.class
)
public final class RstsStepProductParamsViewModel_HiltModules {
  private RstsStepProductParamsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsStepProductParamsViewModel.class)
    public abstract ViewModel binds(RstsStepProductParamsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. The key matches BindsModule's class key so the key set and the map
     * line up.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RstsStepProductParamsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
