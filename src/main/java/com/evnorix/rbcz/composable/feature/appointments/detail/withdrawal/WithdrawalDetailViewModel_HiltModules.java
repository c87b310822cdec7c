/*
 * Registers WithdrawalDetailViewModel with Hilt through two modules. One binds it into the
 * ViewModel map in the view-model component, and the other adds a class-key entry to the
 * activity-retained component's key set.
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
    topLevelClass = WithdrawalDetailViewModel.class
)
public final class WithdrawalDetailViewModel_HiltModules {
  private WithdrawalDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This binds method is abstract, so no body runs; Dagger routes requests for the map entry to
     * the view model's own binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WithdrawalDetailViewModel.class)
    public abstract ViewModel binds(WithdrawalDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The provides method is static, so Dagger calls it without a module instance; the constant
     * true is the entry's value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WithdrawalDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
