/*
 * Registers RstsStepAmlViewModel with Hilt's view model lookup. BindsModule, in the view model
 * component, adds it to the ViewModel map. KeyModule, in the activity-retained component, lists
 * its class key in the key set.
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
    topLevelClass = RstsStepAmlViewModel.class
)
public final class RstsStepAmlViewModel_HiltModules {
  private RstsStepAmlViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No construction happens here: the map entry reuses the graph's RstsStepAmlViewModel binding,
     * upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsStepAmlViewModel.class)
    public abstract ViewModel binds(RstsStepAmlViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes a constant true under the same class key as BindsModule; only the key is
     * meaningful.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RstsStepAmlViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
