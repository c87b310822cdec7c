/*
 * Registers PhoneNumberRegistrationCertificationViewModel with Hilt's view model lookup through
 * two nested modules keyed by the same class. The outer class cannot be instantiated and serves
 * only to group them.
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
    topLevelClass = PhoneNumberRegistrationCertificationViewModel.class
)
public final class PhoneNumberRegistrationCertificationViewModel_HiltModules {
  private PhoneNumberRegistrationCertificationViewModel_HiltModules() {
  }

  /**
   * Lives in ActivityRetainedComponent and contributes true to the HiltViewModelMap key set under
   * the view model class, which lets Hilt know this class can be created.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneNumberRegistrationCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Lives in ViewModelComponent and binds the injected view model as a ViewModel into
   * HiltViewModelMap. Its class key has to equal the one used in KeyModule.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PhoneNumberRegistrationCertificationViewModel.class)
    public abstract ViewModel binds(PhoneNumberRegistrationCertificationViewModel vm);
  }
}
