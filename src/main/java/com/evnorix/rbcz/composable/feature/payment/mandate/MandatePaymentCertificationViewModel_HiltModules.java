/*
 * Adds MandatePaymentCertificationViewModel to Hilt's view-model lookup. BindsModule, in
 * ViewModelComponent, maps the class key to the view model as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, puts the same key into the key set. The two LazyClassKey annotations
 * must agree, otherwise the map entry and the key-set entry name different classes.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate;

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
    topLevelClass = MandatePaymentCertificationViewModel.class
)
public final class MandatePaymentCertificationViewModel_HiltModules {
  private MandatePaymentCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MandatePaymentCertificationViewModel.class)
    public abstract ViewModel binds(MandatePaymentCertificationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters; the true value carries no information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MandatePaymentCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
