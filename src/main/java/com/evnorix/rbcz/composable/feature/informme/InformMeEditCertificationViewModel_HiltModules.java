/*
 * Makes InformMeEditCertificationViewModel findable by Hilt's view model machinery. BindsModule
 * adds the instance to the view model map, and KeyModule lists its class in the key set; both
 * entries are keyed by that class.
 */
package com.evnorix.rbcz.composable.feature.informme;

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
    topLevelClass = InformMeEditCertificationViewModel.class
)
public final class InformMeEditCertificationViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated.
   */
  private InformMeEditCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: it aliases the injected InformMeEditCertificationViewModel to
     * ViewModel in the map for the view model scope.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(InformMeEditCertificationViewModel.class)
    public abstract ViewModel binds(InformMeEditCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key set records only which classes are present, so this always returns true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InformMeEditCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
