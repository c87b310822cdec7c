/*
 * Registers OnboardingViewModel with Hilt under one lazy class key. The view model component's map
 * gets the instance binding, and the activity-retained key set gets the class marker. The view
 * model factory reads the key set to decide whether it handles the class.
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
    topLevelClass = OnboardingViewModel.class
)
public final class OnboardingViewModel_HiltModules {
  /**
   * The outer class only holds the two nested modules and is never created.
   */
  private OnboardingViewModel_HiltModules() {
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
    @LazyClassKey(OnboardingViewModel.class)
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The method returns the fixed value true for this class key in the key set.
      return true;
    }
  }
}
