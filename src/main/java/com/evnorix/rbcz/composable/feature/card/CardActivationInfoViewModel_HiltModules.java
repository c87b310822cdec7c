/*
 * Hooks CardActivationInfoViewModel into Hilt. BindsModule adds it to the ViewModel map in the
 * view model component, and KeyModule adds a true entry under the same class key in the
 * activity-retained component.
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
    topLevelClass = CardActivationInfoViewModel.class
)
public final class CardActivationInfoViewModel_HiltModules {
  private CardActivationInfoViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Even with a no-argument constructor, the class goes through the map like the others, keyed
    // lazily by its class.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardActivationInfoViewModel.class)
    public abstract ViewModel binds(CardActivationInfoViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    // Private constructor; the module is reached only through its static provider method.
    private KeyModule() {
    }

    // Registers the view model in Hilt's view model key set.
    @Provides
    @IntoMap
    @LazyClassKey(CardActivationInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
