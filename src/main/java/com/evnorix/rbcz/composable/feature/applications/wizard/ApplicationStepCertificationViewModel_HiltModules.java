/*
 * Registers ApplicationStepCertificationViewModel with Hilt through two modules that share one
 * class key. KeyModule adds the class to the key set in the activity-retained component, and
 * BindsModule maps the key to the injected instance, typed as ViewModel, in the view model
 * component.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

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
    topLevelClass = ApplicationStepCertificationViewModel.class
)
public final class ApplicationStepCertificationViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class as a pure container for the two nested modules.
   */
  private ApplicationStepCertificationViewModel_HiltModules() {
  }

  /**
   * Binds this view model into Hilt's view-model map, in the view-model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ApplicationStepCertificationViewModel.class)
    public abstract ViewModel binds(ApplicationStepCertificationViewModel vm);
  }

  /**
   * Static and final with a static provide(), so Dagger needs no instance of this module.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApplicationStepCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
