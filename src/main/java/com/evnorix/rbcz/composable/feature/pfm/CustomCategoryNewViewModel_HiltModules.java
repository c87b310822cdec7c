/*
 * Registers CustomCategoryNewViewModel with Hilt. KeyModule, in the activity-retained component,
 * adds the class to the view model key set. BindsModule, in the view model component, binds the
 * built instance under the same class key as a ViewModel, so Hilt can locate it by class.
 */
package com.evnorix.rbcz.composable.feature.pfm;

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
    topLevelClass = CustomCategoryNewViewModel.class
)
public final class CustomCategoryNewViewModel_HiltModules {
  private CustomCategoryNewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map key matters here. The constant true merely marks the class as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomCategoryNewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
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
    @LazyClassKey(CustomCategoryNewViewModel.class)
    public abstract ViewModel binds(CustomCategoryNewViewModel vm);
  }
}
