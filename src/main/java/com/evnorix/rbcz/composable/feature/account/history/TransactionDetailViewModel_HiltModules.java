/*
 * Registers TransactionDetailViewModel with Hilt. BindsModule binds it into the class-keyed
 * ViewModel map of the view model component. KeyModule adds its class to the key set of the
 * activity-retained component, which marks it as a Hilt view model.
 */
package com.evnorix.rbcz.composable.feature.account.history;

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
    topLevelClass = TransactionDetailViewModel.class
)
public final class TransactionDetailViewModel_HiltModules {
  /**
   * Private so that this container for the two nested modules is never instantiated.
   */
  private TransactionDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete type as ViewModel, keyed by the class, for lookup in the ViewModel map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TransactionDetailViewModel.class)
    public abstract ViewModel binds(TransactionDetailViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true has no meaning of its own; only the presence of the key counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TransactionDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
