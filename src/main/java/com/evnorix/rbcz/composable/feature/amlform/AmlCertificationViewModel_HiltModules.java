/*
 * Connects AmlCertificationViewModel to Hilt's map-based view model lookup. KeyModule lives in
 * ActivityRetainedComponent and contributes a key-set entry for the class. BindsModule lives in
 * ViewModelComponent and binds the injected AmlCertificationViewModel as a ViewModel under the
 * same class key, so Hilt can find and create it by class.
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
    topLevelClass = AmlCertificationViewModel.class
)
public final class AmlCertificationViewModel_HiltModules {
  private AmlCertificationViewModel_HiltModules() {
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
    @LazyClassKey(AmlCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true. The entry exists only so its LazyClassKey lands in Hilt's key set.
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
    @LazyClassKey(AmlCertificationViewModel.class)
    public abstract ViewModel binds(AmlCertificationViewModel vm);
  }
}
