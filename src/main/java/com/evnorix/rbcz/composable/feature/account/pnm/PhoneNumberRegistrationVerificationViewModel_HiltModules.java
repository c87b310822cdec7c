/*
 * Registers PhoneNumberRegistrationVerificationViewModel with Hilt's view model lookup through two
 * nested modules that use one class key.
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
    topLevelClass = PhoneNumberRegistrationVerificationViewModel.class
)
public final class PhoneNumberRegistrationVerificationViewModel_HiltModules {
  private PhoneNumberRegistrationVerificationViewModel_HiltModules() {
  }

  /**
   * Installed in ActivityRetainedComponent, this module adds true under the view model class to
   * the HiltViewModelMap key set, marking the class as creatable by Hilt.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneNumberRegistrationVerificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed in ViewModelComponent, this module binds the injected view model as a ViewModel into
   * HiltViewModelMap. It needs the same class key as KeyModule.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PhoneNumberRegistrationVerificationViewModel.class)
    public abstract ViewModel binds(PhoneNumberRegistrationVerificationViewModel vm);
  }
}
