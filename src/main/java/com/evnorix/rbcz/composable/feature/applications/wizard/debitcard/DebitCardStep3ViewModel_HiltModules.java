/*
 * Registers DebitCardStep3ViewModel with Hilt. BindsModule adds it to the ViewModelComponent's
 * ViewModel map under its class key. KeyModule adds that class key to the activity-retained
 * component's key set. The outer class cannot be instantiated and only holds the modules.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard;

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
    topLevelClass = DebitCardStep3ViewModel.class
)
public final class DebitCardStep3ViewModel_HiltModules {
  private DebitCardStep3ViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Passes the view model through as a ViewModel for the map; no copy or new instance is
     * involved.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DebitCardStep3ViewModel.class)
    public abstract ViewModel binds(DebitCardStep3ViewModel vm);
  }

  /**
   * A private constructor, because only the static provide() method is used.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model class to Hilt's view-model key set in the activity-retained component. Only the
     * key matters, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(
        DebitCardStep3ViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
