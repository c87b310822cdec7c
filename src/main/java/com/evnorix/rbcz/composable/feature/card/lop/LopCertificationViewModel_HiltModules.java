/*
 * Registers LopCertificationViewModel with Hilt through two nested Dagger modules. BindsModule,
 * installed in ViewModelComponent, puts the view model into the Hilt view-model map under its
 * class key. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key
 * set. The outer class only groups the two modules, and its private constructor stops it being
 * instantiated.
 */
package com.evnorix.rbcz.composable.feature.card.lop;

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

/**
 * Hilt modules registering {@link LopCertificationViewModel}.
 */
@OriginatingElement(topLevelClass = LopCertificationViewModel.class)
public final class LopCertificationViewModel_HiltModules {
  private LopCertificationViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model as a ViewModel entry keyed by its class, so Hilt can look it
     * up by class when creating it.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LopCertificationViewModel.class)
    public abstract ViewModel binds(LopCertificationViewModel vm);
  }

  /**
   * Adds this view model's class to the Hilt view model key set.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LopCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKey() {
      // The value is always true. Only the presence of the class key matters here.
      return true;
    }
  }
}
