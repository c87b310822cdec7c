/*
 * Wires SavingsGoalDetailViewModel into Hilt's view model map. BindsModule, installed in
 * ViewModelComponent, maps the class key to the view model. KeyModule, installed in
 * ActivityRetainedComponent, adds the matching key with the value true to the key set Hilt checks
 * before creating it.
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
    topLevelClass = SavingsGoalDetailViewModel.class
)
public final class SavingsGoalDetailViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; the class serves only as a namespace for the
   * modules.
   */
  private SavingsGoalDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A body-less binding that reuses Dagger's existing SavingsGoalDetailViewModel binding as a
     * ViewModel map value.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SavingsGoalDetailViewModel.class)
    public abstract ViewModel binds(SavingsGoalDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true. The LazyClassKey entry is what places this class in Hilt's key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SavingsGoalDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      return true;
    }
  }
}
