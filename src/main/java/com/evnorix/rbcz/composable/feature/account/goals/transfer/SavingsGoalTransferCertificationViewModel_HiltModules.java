/*
 * Registers SavingsGoalTransferCertificationViewModel with Hilt through two modules. BindsModule
 * puts it into the class-keyed ViewModel map of the view model component. KeyModule adds its class
 * to the key set of the activity-retained component, which marks the class as a Hilt view model.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer;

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
    topLevelClass = SavingsGoalTransferCertificationViewModel.class
)
public final class SavingsGoalTransferCertificationViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a plain container for the two nested modules.
   */
  private SavingsGoalTransferCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as ViewModel under its class key, so a lookup by that class
     * gets this binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SavingsGoalTransferCertificationViewModel.class)
    public abstract ViewModel binds(SavingsGoalTransferCertificationViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no information; only the presence of the class key in the key set
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SavingsGoalTransferCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
