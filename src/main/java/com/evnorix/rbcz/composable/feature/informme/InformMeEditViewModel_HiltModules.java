/*
 * Registers InformMeEditViewModel with Hilt through two modules keyed by the same class. One binds
 * the instance into the view model map, and the other adds the class to the key set used to
 * recognise injectable view models.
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
    topLevelClass = InformMeEditViewModel.class
)
public final class InformMeEditViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the nested modules.
   */
  private InformMeEditViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it exposes the injected InformMeEditViewModel as a ViewModel map entry for the
     * view model scope.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(InformMeEditViewModel.class)
    public abstract ViewModel binds(InformMeEditViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only membership in the key set counts, so the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InformMeEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
