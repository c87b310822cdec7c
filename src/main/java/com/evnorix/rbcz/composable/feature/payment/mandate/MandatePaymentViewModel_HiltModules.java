/*
 * Registers MandatePaymentViewModel with Hilt's view-model lookup. BindsModule, in
 * ViewModelComponent, adds the view model to the ViewModel map. KeyModule, in
 * ActivityRetainedComponent, adds the same class key to the key set. Both entries use matching
 * LazyClassKey annotations, which must stay on the same class.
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
    topLevelClass = MandatePaymentViewModel.class
)
public final class MandatePaymentViewModel_HiltModules {
  private MandatePaymentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MandatePaymentViewModel.class)
    public abstract ViewModel binds(MandatePaymentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker; Hilt reads whether the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MandatePaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
