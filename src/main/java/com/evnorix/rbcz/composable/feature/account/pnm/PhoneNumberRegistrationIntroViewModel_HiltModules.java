/*
 * Registers PhoneNumberRegistrationIntroViewModel for Hilt's view model lookup through a key
 * module and a binds module, both keyed by the same class.
 */
package com.evnorix.rbcz.composable.feature.account.pnm;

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
    topLevelClass = PhoneNumberRegistrationIntroViewModel.class
)
public final class PhoneNumberRegistrationIntroViewModel_HiltModules {
  private PhoneNumberRegistrationIntroViewModel_HiltModules() {
  }

  /**
   * In ActivityRetainedComponent, this module puts true into the HiltViewModelMap key set under
   * the view model class, so the class is listed as creatable.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneNumberRegistrationIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * In ViewModelComponent, this module binds the injected view model as a ViewModel into
   * HiltViewModelMap. Its key must match the class used by KeyModule.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PhoneNumberRegistrationIntroViewModel.class)
    public abstract ViewModel binds(PhoneNumberRegistrationIntroViewModel vm);
  }
}
