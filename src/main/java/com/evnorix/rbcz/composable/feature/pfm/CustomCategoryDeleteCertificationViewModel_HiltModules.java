/*
 * Wires CustomCategoryDeleteCertificationViewModel into Hilt's view model lookup. KeyModule lives
 * in the activity-retained component and adds the class to the key set of Hilt view models.
 * BindsModule lives in the view model component and maps the same class key to the built instance,
 * typed as ViewModel, so Hilt can find it by class.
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
    topLevelClass = CustomCategoryDeleteCertificationViewModel.class
)
public final class CustomCategoryDeleteCertificationViewModel_HiltModules {
  private CustomCategoryDeleteCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one entry to a map keyed by the view model class. The boolean value is a marker
     * that only shows the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CustomCategoryDeleteCertificationViewModel.class)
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
     * Exposes the concrete view model as a ViewModel map entry. The method needs no body, because
     * Dagger reads it only as a declaration.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CustomCategoryDeleteCertificationViewModel.class)
    public abstract ViewModel binds(CustomCategoryDeleteCertificationViewModel vm);
  }
}
