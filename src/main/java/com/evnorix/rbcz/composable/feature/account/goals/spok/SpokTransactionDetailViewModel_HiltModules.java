/*
 * Registers SpokTransactionDetailViewModel with Hilt's view model lookup through two nested
 * modules. BindsModule, installed in ViewModelComponent, puts the concrete view model into the
 * ViewModel map. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the
 * key set, so the keys in the two modules must stay in step.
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
    topLevelClass = SpokTransactionDetailViewModel.class
)
public final class SpokTransactionDetailViewModel_HiltModules {
  private SpokTransactionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * There is no body: the concrete view model is aliased as a ViewModel under a key built from
     * its class name, so the class is not loaded early.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SpokTransactionDetailViewModel.class)
    public abstract ViewModel binds(SpokTransactionDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true, so the class key alone identifies this entry in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpokTransactionDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
