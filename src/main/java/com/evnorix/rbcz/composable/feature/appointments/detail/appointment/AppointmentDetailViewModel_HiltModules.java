/*
 * Registers AppointmentDetailViewModel with Hilt through two Dagger modules. One adds the view
 * model to the ViewModel map of the view-model component, and the other adds its class key to a
 * key set in the activity-retained component.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.appointment;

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
    topLevelClass = AppointmentDetailViewModel.class
)
public final class AppointmentDetailViewModel_HiltModules {
  private AppointmentDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel entry keyed by its class, so a lookup by that
     * key returns the instance built from its own binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AppointmentDetailViewModel.class)
    public abstract ViewModel binds(AppointmentDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters here; the value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AppointmentDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
