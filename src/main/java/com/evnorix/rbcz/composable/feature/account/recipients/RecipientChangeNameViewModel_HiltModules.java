/*
 * Registers RecipientChangeNameViewModel with Hilt's view-model lookup. BindsModule, in the
 * view-model component, binds the concrete type into the ViewModel map. KeyModule, in the
 * activity-retained component, adds the same class key to the key set. A mismatch between the two
 * keys would break the link between them.
 */
package com.evnorix.rbcz.composable.feature.account.recipients;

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
    topLevelClass = RecipientChangeNameViewModel.class
)
public final class RecipientChangeNameViewModel_HiltModules {
  private RecipientChangeNameViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete instance as a ViewModel, keyed by RecipientChangeNameViewModel.class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RecipientChangeNameViewModel.class)
    public abstract ViewModel binds(RecipientChangeNameViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecipientChangeNameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present in the key set.
      return true;
    }
  }
}
