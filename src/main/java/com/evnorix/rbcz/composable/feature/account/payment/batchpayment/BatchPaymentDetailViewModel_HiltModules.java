/*
 * Makes BatchPaymentDetailViewModel available to Hilt's view model lookup. BindsModule puts the
 * instance under its class key into the ViewModel map of ViewModelComponent. KeyModule puts a true
 * marker under the same key into the key set of ActivityRetainedComponent.
 */
package com.evnorix.rbcz.composable.feature.account.payment.batchpayment;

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
    topLevelClass = BatchPaymentDetailViewModel.class
)
public final class BatchPaymentDetailViewModel_HiltModules {
  /**
   * Non-instantiable holder that only groups the two nested modules.
   */
  private BatchPaymentDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BatchPaymentDetailViewModel.class)
    public abstract ViewModel binds(BatchPaymentDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BatchPaymentDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      // The boolean is a presence marker; the LazyClassKey carries the real information.
      return true;
    }
  }
}
