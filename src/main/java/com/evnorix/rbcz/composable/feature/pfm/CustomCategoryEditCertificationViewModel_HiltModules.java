/*
 * Registers CustomCategoryEditCertificationViewModel with Hilt in two parts that must both exist.
 * KeyModule, in the activity-retained component, lists the class in Hilt's view model key set.
 * BindsModule, in the view model component, binds the instance Dagger builds into the ViewModel
 * map under the same class key.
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
    topLevelClass = CustomCategoryEditCertificationViewModel.class
)
public final class CustomCategoryEditCertificationViewModel_HiltModules {
  private CustomCategoryEditCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts an entry for this class into the key-set map. The value true only signals that the key
     * is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomCategoryEditCertificationViewModel.class)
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

    /**
     * Dagger treats the abstract method as a declaration, upcasting the concrete view model to
     * ViewModel for the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CustomCategoryEditCertificationViewModel.class)
    public abstract ViewModel binds(CustomCategoryEditCertificationViewModel vm);
  }
}
