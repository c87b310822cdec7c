/*
 * Makes OnboardingStatusViewModel available to Hilt's view model factory through a pair of entries
 * under the same lazy class key. The view model component's map holds the binding that creates the
 * instance. The activity-retained key set holds the marker the factory checks before creating
 * anything.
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
    topLevelClass = OnboardingStatusViewModel.class
)
public final class OnboardingStatusViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, because the class is only a container for the
   * modules.
   */
  private OnboardingStatusViewModel_HiltModules() {
  }

  /**
   * Installed in the view model component; it binds the view model into Hilt's view model map.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OnboardingStatusViewModel.class)
    public abstract ViewModel binds(OnboardingStatusViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingStatusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // True is the value placed under this class key in the key set.
      return true;
    }
  }
}
