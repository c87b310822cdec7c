/*
 * Connects ReactivationChangeCertificationViewModel to Hilt's view model lookup. KeyModule,
 * installed in the activity-retained component, adds the class to the key set so the view model is
 * recognised. BindsModule, installed in the view model component, binds the concrete instance as a
 * ViewModel under the same class key, and the view model component resolves it from there.
 */
package com.evnorix.rbcz.composable.feature.reactivation.settings;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ReactivationChangeCertificationViewModel.class
)
public final class ReactivationChangeCertificationViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated from outside.
   */
  private ReactivationChangeCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReactivationChangeCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key matters in the key set; the value returned is always true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReactivationChangeCertificationViewModel.class)
    public abstract ViewModel binds(ReactivationChangeCertificationViewModel vm);
  }
}
