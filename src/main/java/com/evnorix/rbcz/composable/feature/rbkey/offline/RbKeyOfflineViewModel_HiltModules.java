/*
 * Registers RbKeyOfflineViewModel with Hilt's view-model lookup. BindsModule, installed in
 * ViewModelComponent, maps the view model's class key to the view model as a ViewModel entry.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set with
 * the value true. Both modules must share the same LazyClassKey so the map entry and the key-set
 * entry refer to one class.
 */
package com.evnorix.rbcz.composable.feature.rbkey.offline;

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
    topLevelClass = RbKeyOfflineViewModel.class
)
public final class RbKeyOfflineViewModel_HiltModules {
  /**
   * The outer class only groups the two modules; the private constructor keeps it from being
   * instantiated.
   */
  private RbKeyOfflineViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbKeyOfflineViewModel.class)
    public abstract ViewModel binds(RbKeyOfflineViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true only marks presence; the class key carries the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RbKeyOfflineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
