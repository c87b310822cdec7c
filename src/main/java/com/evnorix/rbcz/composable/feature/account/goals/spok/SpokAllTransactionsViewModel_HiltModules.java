/*
 * Makes SpokAllTransactionsViewModel available to Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, maps the class key to the concrete view model as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, adds that same key to the key set, so renaming the class means both
 * annotations must change together.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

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
    topLevelClass = SpokAllTransactionsViewModel.class
)
public final class SpokAllTransactionsViewModel_HiltModules {
  private SpokAllTransactionsViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method with no body aliases the concrete view model as a ViewModel. The map
     * entry is keyed by class name, so the class is not loaded just to build the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SpokAllTransactionsViewModel.class)
    public abstract ViewModel binds(SpokAllTransactionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is the only value; the key is what marks this class in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpokAllTransactionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
