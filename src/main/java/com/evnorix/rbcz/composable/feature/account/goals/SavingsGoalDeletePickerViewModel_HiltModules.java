/*
 * Makes SavingsGoalDeletePickerViewModel available to Hilt. BindsModule maps the view model class
 * to the view model in ViewModelComponent. KeyModule records the same class key in the
 * activity-retained key set. A class-key mismatch between the two would leave Hilt unable to
 * resolve this view model.
 */
package com.evnorix.rbcz.composable.feature.account.goals;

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
    topLevelClass = SavingsGoalDeletePickerViewModel.class
)
public final class SavingsGoalDeletePickerViewModel_HiltModules {
  /**
   * The class is never instantiated; it only hosts the nested modules.
   */
  private SavingsGoalDeletePickerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding needs no body. Dagger supplies the SavingsGoalDeletePickerViewModel
     * binding and stores it under the ViewModel map key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SavingsGoalDeletePickerViewModel.class)
    public abstract ViewModel binds(SavingsGoalDeletePickerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key-set entry carries the constant true, and Hilt consults the key, not the value, when
     * deciding whether it can create this class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SavingsGoalDeletePickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      return true;
    }
  }
}
