/*
 * Registers InAppVerificationCertificationViewModel with Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, places the injected instance into the ViewModel map under its class key.
 * KeyModule, in ActivityRetainedComponent, contributes the same class key to the key set.
 */
package com.evnorix.rbcz.composable.feature.inappverification;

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
    topLevelClass = InAppVerificationCertificationViewModel.class
)
public final class InAppVerificationCertificationViewModel_HiltModules {
  private InAppVerificationCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(InAppVerificationCertificationViewModel.class)
    public abstract ViewModel binds(InAppVerificationCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true; the entry matters for its class key, not its value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InAppVerificationCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
