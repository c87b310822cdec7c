/*
 * Registers BaseNewWithdrawalAppointmentViewModel with Hilt's ViewModel lookup through two nested
 * modules. BindsModule, installed in ViewModelComponent, puts the ViewModel into the
 * @HiltViewModelMap map keyed by its class, so Hilt can build it. KeyModule, installed in
 * ActivityRetainedComponent, adds the same class key to the key set that Hilt checks to decide
 * that this ViewModel is injectable.
 */
package com.evnorix.rbcz.composable.feature.appointments.create;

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
    topLevelClass = BaseNewWithdrawalAppointmentViewModel.class
)
public final class BaseNewWithdrawalAppointmentViewModel_HiltModules {
  private BaseNewWithdrawalAppointmentViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BaseNewWithdrawalAppointmentViewModel.class)
    public abstract ViewModel binds(BaseNewWithdrawalAppointmentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BaseNewWithdrawalAppointmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key of this map entry carries the meaning; the value returned is always true.
      return true;
    }
  }
}
