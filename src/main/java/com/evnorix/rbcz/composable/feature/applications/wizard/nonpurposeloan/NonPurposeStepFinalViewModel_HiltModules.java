/*
 * Registers NonPurposeStepFinalViewModel for Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, maps the class key to the concrete view model. KeyModule, installed in
 * ActivityRetainedComponent, adds the same key to the HiltViewModelMap key set.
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
    topLevelClass = NonPurposeStepFinalViewModel.class
)
public final class NonPurposeStepFinalViewModel_HiltModules {
  private NonPurposeStepFinalViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete type as ViewModel lets the map hold it alongside the other step view
     * models.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NonPurposeStepFinalViewModel.class)
    public abstract ViewModel binds(NonPurposeStepFinalViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true for the final step's class key in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NonPurposeStepFinalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
