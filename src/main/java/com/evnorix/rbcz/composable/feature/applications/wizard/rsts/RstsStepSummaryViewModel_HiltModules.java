/*
 * Registers RstsStepSummaryViewModel with Hilt's view model lookup. BindsModule, in the view model
 * component, adds it to the ViewModel map. KeyModule, in the activity-retained component, places
 * the same class key in the key set.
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
    topLevelClass = RstsStepSummaryViewModel.class
)
public final class RstsStepSummaryViewModel_HiltModules {
  private RstsStepSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsStepSummaryViewModel.class)
    public abstract ViewModel binds(RstsStepSummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true; only the class key, shared with BindsModule, matters to the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RstsStepSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
