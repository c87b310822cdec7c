/*
 * Registers RbKeyViewModel with Hilt's view-model lookup. BindsModule, installed in
 * ViewModelComponent, adds the view model to HiltViewModelMap under its class key. KeyModule,
 * installed in ActivityRetainedComponent, adds the same class key to the key set with the value
 * true. Both modules must name the same class in LazyClassKey for the entries to match.
 */
package com.evnorix.rbcz.composable.feature.rbkey;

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
    topLevelClass = RbKeyViewModel.class
)
public final class RbKeyViewModel_HiltModules {
  /**
   * The outer class only groups the two modules; the private constructor keeps it from being
   * instantiated.
   */
  private RbKeyViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbKeyViewModel.class)
    public abstract ViewModel binds(RbKeyViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is a fixed marker; the attached class key is what the key set records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RbKeyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
