/*
 * Adds AmlDetailViewModel to Hilt's view model registry through two modules that share one class
 * key. KeyModule, in ActivityRetainedComponent, marks the class as available. BindsModule, in
 * ViewModelComponent, binds the concrete view model as a ViewModel for that key, and Hilt's
 * factory uses that binding to create it.
 */
package com.evnorix.rbcz.composable.feature.amlform;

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
    topLevelClass = AmlDetailViewModel.class
)
public final class AmlDetailViewModel_HiltModules {
  private AmlDetailViewModel_HiltModules() {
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
    @LazyClassKey(AmlDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant marker. The LazyClassKey on this method is the data Hilt reads, not the
      // boolean value.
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
    @LazyClassKey(AmlDetailViewModel.class)
    public abstract ViewModel binds(AmlDetailViewModel vm);
  }
}
