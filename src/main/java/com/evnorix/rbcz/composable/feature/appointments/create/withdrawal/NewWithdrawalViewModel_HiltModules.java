/*
 * Registers NewWithdrawalViewModel with Hilt's ViewModel lookup. BindsModule, in
 * ViewModelComponent, binds the ViewModel into the @HiltViewModelMap map under its class key so
 * Hilt can build it. KeyModule, in ActivityRetainedComponent, adds that class key to the key set
 * Hilt consults before it accepts the ViewModel as injectable.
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
    topLevelClass = NewWithdrawalViewModel.class
)
public final class NewWithdrawalViewModel_HiltModules {
  private NewWithdrawalViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NewWithdrawalViewModel.class)
    public abstract ViewModel binds(NewWithdrawalViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewWithdrawalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key is used by the key set; the value returned is always true.
      return true;
    }
  }
}
