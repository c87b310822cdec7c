/*
 * Registers NewWithdrawalCertificationViewModel with Hilt's ViewModel lookup. BindsModule,
 * installed in ViewModelComponent, binds the ViewModel into the @HiltViewModelMap map keyed by its
 * class so Hilt can build it. KeyModule, installed in ActivityRetainedComponent, adds the same
 * class key to the key set Hilt checks before treating the ViewModel as injectable, so both keys
 * must name the same class.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal;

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
    topLevelClass = NewWithdrawalCertificationViewModel.class
)
public final class NewWithdrawalCertificationViewModel_HiltModules {
  private NewWithdrawalCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NewWithdrawalCertificationViewModel.class)
    public abstract ViewModel binds(NewWithdrawalCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewWithdrawalCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set uses this entry's key; the value is always true.
      return true;
    }
  }
}
