/*
 * Registers CardActivationCertificationViewModel with Hilt's view model lookup. BindsModule in the
 * view model component maps the class to a ViewModel binding. KeyModule in the activity-retained
 * component records the class in the key set with a true marker.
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
    topLevelClass = CardActivationCertificationViewModel.class
)
public final class CardActivationCertificationViewModel_HiltModules {
  private CardActivationCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The @HiltViewModelMap qualifier keeps this map separate from any other Map<Class<?>,
    // ViewModel> bindings in the graph.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardActivationCertificationViewModel.class)
    public abstract ViewModel binds(CardActivationCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers the view model in Hilt's view model key set.
    @Provides
    @IntoMap
    @LazyClassKey(CardActivationCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed marker; Hilt reads the key, not this value.
      return true;
    }
  }
}
