/*
 * Registers CardBlockCertificationViewModel with Hilt using two modules on the same class key.
 * BindsModule contributes the instance to the ViewModel map of the view model component. KeyModule
 * contributes a true marker to the key set in the activity-retained component.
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
    topLevelClass = CardBlockCertificationViewModel.class
)
public final class CardBlockCertificationViewModel_HiltModules {
  private CardBlockCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Abstract Binds method: Hilt supplies the concrete view model from its injectable constructor
    // and exposes it as ViewModel.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardBlockCertificationViewModel.class)
    public abstract ViewModel binds(CardBlockCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers the view model in Hilt's view model key set.
    @Provides
    @IntoMap
    @LazyClassKey(CardBlockCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; only the key's presence in the set matters.
      return true;
    }
  }
}
