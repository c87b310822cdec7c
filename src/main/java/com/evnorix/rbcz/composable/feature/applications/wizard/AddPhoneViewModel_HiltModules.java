/*
 * Registers AddPhoneViewModel with Hilt: KeyModule places its class in the key set of the
 * activity-retained component, and BindsModule maps the same class key to the injected
 * AddPhoneViewModel in the view model component.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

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
    topLevelClass = AddPhoneViewModel.class
)
public final class AddPhoneViewModel_HiltModules {
  private AddPhoneViewModel_HiltModules() {
  }

  /**
   * Binds this view model into Hilt's view-model map, in the view-model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddPhoneViewModel.class)
    public abstract ViewModel binds(AddPhoneViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPhoneViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
