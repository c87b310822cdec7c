/*
 * Registers DeletePhoneNumberRegistrationCertificationViewModel with Hilt's view model lookup
 * through two nested modules that share one class key. The private outer constructor means the
 * holder class only groups them.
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
    topLevelClass = DeletePhoneNumberRegistrationCertificationViewModel.class
)
public final class DeletePhoneNumberRegistrationCertificationViewModel_HiltModules {
  private DeletePhoneNumberRegistrationCertificationViewModel_HiltModules() {
  }

  /**
   * Installed in ActivityRetainedComponent, this module adds the value true under the view model
   * class into the HiltViewModelMap key set, which marks the class as one Hilt may create.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeletePhoneNumberRegistrationCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Installed in ViewModelComponent, this module binds the injected view model as a ViewModel in
   * HiltViewModelMap. It uses the same class key as the key set entry, so both keys must name the
   * same class.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DeletePhoneNumberRegistrationCertificationViewModel.class)
    public abstract ViewModel binds(DeletePhoneNumberRegistrationCertificationViewModel vm);
  }
}
