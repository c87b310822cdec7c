/*
 * Registers ReactivationVerificationOtpCodeViewModel with Hilt's view model lookup in two halves
 * that must agree on the same class key. BindsModule, installed in ViewModelComponent, adds the
 * view model to the class-keyed map of ViewModel bindings. KeyModule, installed in
 * ActivityRetainedComponent, adds that class key to the key set that Hilt checks to decide whether
 * a requested view model comes from its own map.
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
    topLevelClass = ReactivationVerificationOtpCodeViewModel.class
)
public final class ReactivationVerificationOtpCodeViewModel_HiltModules {
  private ReactivationVerificationOtpCodeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReactivationVerificationOtpCodeViewModel.class)
    public abstract ViewModel binds(ReactivationVerificationOtpCodeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReactivationVerificationOtpCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key counts in this set; the value true carries no further
      // meaning.
      return true;
    }
  }
}
