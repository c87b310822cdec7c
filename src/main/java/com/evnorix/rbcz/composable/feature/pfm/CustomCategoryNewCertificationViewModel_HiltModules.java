/*
 * Connects CustomCategoryNewCertificationViewModel to Hilt's view model lookup. KeyModule,
 * installed in the activity-retained component, marks the class as a Hilt view model in the key
 * set. BindsModule, installed in the view model component, maps the same class key to the
 * constructed instance as a ViewModel, so Hilt can resolve it by class.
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
    topLevelClass = CustomCategoryNewCertificationViewModel.class
)
public final class CustomCategoryNewCertificationViewModel_HiltModules {
  private CustomCategoryNewCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this class's key to the key-set map. The boolean value carries no information beyond
     * presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomCategoryNewCertificationViewModel.class)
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
     * The body-less method tells Dagger to expose the concrete view model as a ViewModel map value
     * under this class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CustomCategoryNewCertificationViewModel.class)
    public abstract ViewModel binds(CustomCategoryNewCertificationViewModel vm);
  }
}
