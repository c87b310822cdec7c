/*
 * Registers AllOffersViewModel with Hilt's view model lookup through two modules that use the same
 * class key. KeyModule, installed in ActivityRetainedComponent, adds the class to the set of keys
 * Hilt may create. BindsModule, installed in ViewModelComponent, maps that key to the concrete
 * view model bound as a ViewModel.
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
    topLevelClass = AllOffersViewModel.class
)
public final class AllOffersViewModel_HiltModules {
  private AllOffersViewModel_HiltModules() {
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
    @LazyClassKey(AllOffersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true and carries no data. Only the map key matters, because it marks
      // AllOffersViewModel as creatable.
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
    @LazyClassKey(AllOffersViewModel.class)
    public abstract ViewModel binds(AllOffersViewModel vm);
  }
}
