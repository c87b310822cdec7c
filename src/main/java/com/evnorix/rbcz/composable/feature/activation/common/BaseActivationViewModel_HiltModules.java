/*
 * Registers BaseActivationViewModel with Hilt's view model support using two cooperating modules.
 * BindsModule adds the view model to the ViewModel map of each ViewModelComponent, keyed by its
 * class. KeyModule adds that class key to the key set in ActivityRetainedComponent, which marks
 * the class as one a Hilt view model factory may create. The outer class only groups them and has
 * a private constructor.
 */
package com.evnorix.rbcz.composable.feature.activation.common;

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
    topLevelClass = BaseActivationViewModel.class
)
public final class BaseActivationViewModel_HiltModules {
  private BaseActivationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BaseActivationViewModel.class)
    public abstract ViewModel binds(BaseActivationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here; the boolean value is a fixed marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BaseActivationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
