/*
 * Registers ReactivationVerificationViewModel with Hilt's view model lookup. BindsModule puts it,
 * keyed by its class, into the ViewModel map of ViewModelComponent, and KeyModule adds the same
 * class key to the key set in ActivityRetainedComponent. Both entries are needed for Hilt to
 * resolve this view model from its own map.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification;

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
    topLevelClass = ReactivationVerificationViewModel.class
)
public final class ReactivationVerificationViewModel_HiltModules {
  private ReactivationVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReactivationVerificationViewModel.class)
    public abstract ViewModel binds(ReactivationVerificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReactivationVerificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present in the set.
      return true;
    }
  }
}
