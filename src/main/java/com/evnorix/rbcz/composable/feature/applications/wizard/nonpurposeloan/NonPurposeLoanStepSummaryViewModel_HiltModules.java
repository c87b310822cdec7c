/*
 * Adds NonPurposeLoanStepSummaryViewModel to Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, binds the concrete class into the HiltViewModelMap. KeyModule, in
 * ActivityRetainedComponent, adds its class key to the key set. The outer class only nests the two
 * modules.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NonPurposeLoanStepSummaryViewModel.class
)
public final class NonPurposeLoanStepSummaryViewModel_HiltModules {
  private NonPurposeLoanStepSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry's key is the class given in LazyClassKey, and its value is this concrete view
     * model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NonPurposeLoanStepSummaryViewModel.class)
    public abstract ViewModel binds(NonPurposeLoanStepSummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true value; its map key marks the summary view model in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NonPurposeLoanStepSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
