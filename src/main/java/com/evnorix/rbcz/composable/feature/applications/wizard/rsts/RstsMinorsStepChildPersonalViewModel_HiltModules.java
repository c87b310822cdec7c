/*
 * Registers RstsMinorsStepChildPersonalViewModel for Hilt's view model lookup. BindsModule, in the
 * view model component, contributes the instance to the ViewModel map under its class key.
 * KeyModule, in the activity-retained component, marks the same class in the key set.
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
    topLevelClass = RstsMinorsStepChildPersonalViewModel.class
)
public final class RstsMinorsStepChildPersonalViewModel_HiltModules {
  /**
   * Private so this holder, which only groups the two modules, cannot be created from outside.
   */
  private RstsMinorsStepChildPersonalViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsMinorsStepChildPersonalViewModel.class)
    public abstract ViewModel binds(RstsMinorsStepChildPersonalViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes a constant true under the same class key as BindsModule, so the key set and the
     * map agree.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RstsMinorsStepChildPersonalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
