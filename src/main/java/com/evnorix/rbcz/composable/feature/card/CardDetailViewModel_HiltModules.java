/*
 * Registers CardDetailViewModel with Hilt's view-model support through two nested modules.
 * BindsModule, installed in ViewModelComponent, adds the injected view model to a ViewModel map
 * keyed by its class. KeyModule, installed in ActivityRetainedComponent, adds the same class key
 * with the value true to a key set, so that component can tell the class has a binding without
 * building it.
 */
package com.evnorix.rbcz.composable.feature.card;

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
    topLevelClass = CardDetailViewModel.class
)
public final class CardDetailViewModel_HiltModules {
  /**
   * Private constructor, because this class only groups the two nested modules.
   */
  private CardDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This method has no body. Dagger serves the map entry with the injected CardDetailViewModel
     * itself, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardDetailViewModel.class)
    public abstract ViewModel binds(CardDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
