/*
 * Registers CardInfoViewModel with Hilt's view-model support. BindsModule, in ViewModelComponent,
 * maps the view model's class to the injected instance in the ViewModel map. KeyModule, in
 * ActivityRetainedComponent, adds the same class key with the value true to a key set that names
 * the class without building it.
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
    topLevelClass = CardInfoViewModel.class
)
public final class CardInfoViewModel_HiltModules {
  /**
   * Private constructor, because the class is only a container for the nested modules.
   */
  private CardInfoViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Bodiless binding: Dagger serves the map entry with the CardInfoViewModel itself, typed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardInfoViewModel.class)
    public abstract ViewModel binds(CardInfoViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
