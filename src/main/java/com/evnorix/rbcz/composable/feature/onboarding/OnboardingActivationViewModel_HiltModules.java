/*
 * Registers OnboardingActivationViewModel with Hilt. BindsModule adds the instance to the view
 * model map, and KeyModule adds the class to the activity-retained key set, both under a lazy
 * class key. Hilt's view model factory uses the key set to decide which classes it serves and the
 * map to build them.
 */
package com.evnorix.rbcz.composable.feature.onboarding;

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
    topLevelClass = OnboardingActivationViewModel.class
)
public final class OnboardingActivationViewModel_HiltModules {
  /**
   * The outer class only groups the nested modules and cannot be instantiated.
   */
  private OnboardingActivationViewModel_HiltModules() {
  }

  /**
   * View model component module; it binds the view model into Hilt's view model map.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OnboardingActivationViewModel.class)
    public abstract ViewModel binds(OnboardingActivationViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingActivationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is stored as the value for this class key in the key set.
      return true;
    }
  }
}
