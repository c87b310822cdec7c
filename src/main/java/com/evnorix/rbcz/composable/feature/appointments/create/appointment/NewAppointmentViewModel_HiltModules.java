/*
 * Registers NewAppointmentViewModel with Hilt's ViewModel lookup. BindsModule, in
 * ViewModelComponent, binds the ViewModel into the @HiltViewModelMap map under its class key so
 * Hilt can construct it. KeyModule, in ActivityRetainedComponent, puts the same class key into the
 * key set that Hilt consults to accept this ViewModel as injectable.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.appointment;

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
    topLevelClass = NewAppointmentViewModel.class
)
public final class NewAppointmentViewModel_HiltModules {
  private NewAppointmentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NewAppointmentViewModel.class)
    public abstract ViewModel binds(NewAppointmentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewAppointmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key of this entry matters to the key set; the value is always true.
      return true;
    }
  }
}
