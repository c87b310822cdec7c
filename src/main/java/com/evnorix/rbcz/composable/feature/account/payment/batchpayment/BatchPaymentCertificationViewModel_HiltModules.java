/*
 * Connects BatchPaymentCertificationViewModel to Hilt's view model lookup through two Dagger
 * modules under one LazyClassKey. BindsModule places the instance in the ViewModel map of
 * ViewModelComponent. KeyModule places a true marker in the key set of ActivityRetainedComponent,
 * so both entries refer to the same class.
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
    topLevelClass = BatchPaymentCertificationViewModel.class
)
public final class BatchPaymentCertificationViewModel_HiltModules {
  /**
   * The private constructor blocks instances; the class is only a container for the modules.
   */
  private BatchPaymentCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BatchPaymentCertificationViewModel.class)
    public abstract ViewModel binds(BatchPaymentCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BatchPaymentCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKey() {
      // Only the presence of the key matters; the value carries no further meaning.
      return true;
    }
  }
}
