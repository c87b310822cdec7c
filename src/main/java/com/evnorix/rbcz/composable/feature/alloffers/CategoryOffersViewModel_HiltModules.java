/*
 * Makes CategoryOffersViewModel available to Hilt's view model creation through two modules keyed
 * by the same class. The activity-retained KeyModule puts the class into Hilt's key set. The
 * ViewModelComponent BindsModule maps that same key to the concrete instance, typed as ViewModel.
 * If the two keys name different classes, Hilt cannot pair the marker with the binding.
 */
package com.evnorix.rbcz.composable.feature.alloffers;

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
    topLevelClass = CategoryOffersViewModel.class
)
public final class CategoryOffersViewModel_HiltModules {
  private CategoryOffersViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CategoryOffersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant marker value. The class key attached to this entry is what Hilt reads, not the
      // boolean.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CategoryOffersViewModel.class)
    public abstract ViewModel binds(CategoryOffersViewModel vm);
  }
}
