/*
 * Makes RaiPayActivationCertificationViewModel available through Hilt's ViewModel lookup.
 * BindsModule, installed in the ViewModel component, contributes the ViewModel to the Hilt
 * ViewModel map under its class key. KeyModule, installed in the activity-retained component, puts
 * a true entry under the same key so Hilt can tell that this class is injectable. The lazy class
 * key refers to the class by name, so the class is not loaded just to build the map.
 */
package com.evnorix.rbcz.composable.feature.raipay;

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
    topLevelClass = RaiPayActivationCertificationViewModel.class
)
public final class RaiPayActivationCertificationViewModel_HiltModules {
  private RaiPayActivationCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The ViewModel itself comes from its own Dagger binding; this method only routes it into the
     * map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RaiPayActivationCertificationViewModel.class)
    public abstract ViewModel binds(RaiPayActivationCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RaiPayActivationCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
