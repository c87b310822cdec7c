/*
 * Registers BuildingSavingsScreenViewModel with Hilt in two places that must agree on the same
 * class key. BindsModule adds the instance to the view model map in the view model component.
 * KeyModule adds a marker entry to the key set in the activity-retained component.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings;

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
    topLevelClass = BuildingSavingsScreenViewModel.class
)
public final class BuildingSavingsScreenViewModel_HiltModules {
  private BuildingSavingsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Contributes the concrete class as a ViewModel map entry. The lazy class key stores the key
    // by class name rather than as a loaded Class object.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BuildingSavingsScreenViewModel.class)
    public abstract ViewModel binds(BuildingSavingsScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers the view model in Hilt's view model key set.
    @Provides
    @IntoMap
    @LazyClassKey(BuildingSavingsScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
