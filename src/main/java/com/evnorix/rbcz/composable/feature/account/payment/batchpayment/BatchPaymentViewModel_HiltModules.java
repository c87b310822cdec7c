/*
 * Ties BatchPaymentViewModel into Hilt's view model lookup with two Dagger modules keyed by the
 * same class. BindsModule contributes the instance to the ViewModel map of ViewModelComponent.
 * KeyModule contributes a true marker to the key set of ActivityRetainedComponent.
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
    topLevelClass = BatchPaymentViewModel.class
)
public final class BatchPaymentViewModel_HiltModules {
  /**
   * The private constructor blocks instances; the class only groups the modules.
   */
  private BatchPaymentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BatchPaymentViewModel.class)
    public abstract ViewModel binds(BatchPaymentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BatchPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      // The value is only a marker; the class key decides which view model is listed.
      return true;
    }
  }
}
