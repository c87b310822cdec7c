/*
 * Registers InAppVerificationViewModel for Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, maps the class key to the injected instance as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, adds the same key to the key set.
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
    topLevelClass = InAppVerificationViewModel.class
)
public final class InAppVerificationViewModel_HiltModules {
  private InAppVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(InAppVerificationViewModel.class)
    public abstract ViewModel binds(InAppVerificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the entry contributes its class key to the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InAppVerificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
