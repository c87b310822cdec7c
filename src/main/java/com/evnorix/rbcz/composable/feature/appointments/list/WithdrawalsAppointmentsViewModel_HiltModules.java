/*
 * Registers WithdrawalsAppointmentsViewModel with Hilt. BindsModule maps its class to the
 * ViewModel in the view-model component, and KeyModule records the class in the activity-retained
 * component's key set.
 */
package com.evnorix.rbcz.composable.feature.appointments.list;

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
    topLevelClass = WithdrawalsAppointmentsViewModel.class
)
public final class WithdrawalsAppointmentsViewModel_HiltModules {
  private WithdrawalsAppointmentsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * HiltViewModelMap qualifies the map, so this entry joins Hilt's view model map and not a
     * plain ViewModel map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WithdrawalsAppointmentsViewModel.class)
    public abstract ViewModel binds(WithdrawalsAppointmentsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is what Hilt reads; the boolean value is fixed at true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WithdrawalsAppointmentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
