/*
 * Registers PaymentToMobileSummaryViewModel with Hilt. BindsModule, in ViewModelComponent, maps
 * the class key to the view model as a ViewModel. KeyModule, in ActivityRetainedComponent, lists
 * the same key in the Hilt view model key set. Both entries are needed for Hilt to recognise and
 * build this view model.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile;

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
    topLevelClass = PaymentToMobileSummaryViewModel.class
)
public final class PaymentToMobileSummaryViewModel_HiltModules {
  private PaymentToMobileSummaryViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentToMobileSummaryViewModel.class)
    public abstract ViewModel binds(PaymentToMobileSummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true every time; the class key, not this value, carries the meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentToMobileSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
