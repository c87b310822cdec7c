/*
 * Hooks SavingsGoalNewCertificationViewModel into Hilt. BindsModule maps the class key to the view
 * model inside ViewModelComponent. KeyModule lists the same class key in the activity-retained key
 * set, where each value is true. If either key were changed alone, Hilt would not resolve this
 * view model.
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
    topLevelClass = SavingsGoalNewCertificationViewModel.class
)
public final class SavingsGoalNewCertificationViewModel_HiltModules {
  /**
   * The outer class is only a container for the modules, so it is never instantiated.
   */
  private SavingsGoalNewCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binding that Dagger satisfies with its existing
     * SavingsGoalNewCertificationViewModel binding, exposed as a ViewModel map value.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SavingsGoalNewCertificationViewModel.class)
    public abstract ViewModel binds(SavingsGoalNewCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true. The map key under the key-set annotation is what Hilt reads.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SavingsGoalNewCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      return true;
    }
  }
}
