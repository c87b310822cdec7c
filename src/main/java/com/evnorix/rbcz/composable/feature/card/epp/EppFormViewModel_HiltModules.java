/*
 * Registers EppFormViewModel with Hilt's view model lookup. BindsModule places the instance, typed
 * as ViewModel, into the class-keyed view model map, and KeyModule contributes a true flag under
 * the same key to mark the class as injectable.
 */
package com.evnorix.rbcz.composable.feature.card.epp;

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
    topLevelClass = EppFormViewModel.class
)
public final class EppFormViewModel_HiltModules {
  private EppFormViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected form view model to the HiltViewModelMap multibinding under its class key,
     * typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EppFormViewModel.class)
    public abstract ViewModel binds(EppFormViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true only as a membership marker for the form view model's class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EppFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
