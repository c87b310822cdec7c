/*
 * Registers RbKeyReactivationCertificationViewModel with Hilt's view model support through two
 * modules that only work together. BindsModule adds the view model to the ViewModel map of each
 * ViewModelComponent, keyed by its class, so it can receive that component's SavedStateHandle.
 * KeyModule adds the same class key to the key set in ActivityRetainedComponent, which marks the
 * class as creatable by a Hilt view model factory. The outer class cannot be instantiated.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation;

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
    topLevelClass = RbKeyReactivationCertificationViewModel.class
)
public final class RbKeyReactivationCertificationViewModel_HiltModules {
  private RbKeyReactivationCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method is never invoked; it only declares that the view model instance is the
     * map value under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RbKeyReactivationCertificationViewModel.class)
    public abstract ViewModel binds(RbKeyReactivationCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RbKeyReactivationCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
