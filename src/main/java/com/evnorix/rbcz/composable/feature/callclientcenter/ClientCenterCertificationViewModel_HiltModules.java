/*
 * Registers ClientCenterCertificationViewModel with Hilt. BindsModule puts the view model into the
 * ViewModel map of each view model component. KeyModule puts a true marker under the same class
 * key in the activity-retained component, where Hilt looks up which classes it can create.
 */
package com.evnorix.rbcz.composable.feature.callclientcenter;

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
    topLevelClass = ClientCenterCertificationViewModel.class
)
public final class ClientCenterCertificationViewModel_HiltModules {
  /**
   * The private constructor keeps the holder class from being instantiated outside itself.
   */
  private ClientCenterCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ClientCenterCertificationViewModel.class)
    public abstract ViewModel binds(ClientCenterCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers the view model in Hilt's view model key set.
    @Provides
    @IntoMap
    @LazyClassKey(ClientCenterCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters to Hilt; the boolean value is a fixed marker.
      return true;
    }
  }
}
