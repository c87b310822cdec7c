/*
 * Registers CancelWithdrawalCertificationViewModel with Hilt. BindsModule puts it into the
 * ViewModel map of the view-model component, and KeyModule adds its class key to a key set in the
 * activity-retained component.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal;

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
    topLevelClass = CancelWithdrawalCertificationViewModel.class
)
public final class CancelWithdrawalCertificationViewModel_HiltModules {
  /**
   * Private constructors on the outer class and on both modules stop them from being instantiated;
   * they only carry declarations.
   */
  private CancelWithdrawalCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the entry by this class, so the map can be looked up by view model type.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CancelWithdrawalCertificationViewModel.class)
    public abstract ViewModel binds(CancelWithdrawalCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CancelWithdrawalCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
