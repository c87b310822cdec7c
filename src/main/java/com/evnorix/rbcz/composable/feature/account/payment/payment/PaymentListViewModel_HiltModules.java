/*
 * Registers PaymentListViewModel with Hilt's ViewModel lookup under a single class key.
 * BindsModule, installed in ViewModelComponent, adds the ViewModel to the ViewModel binding map.
 * KeyModule, installed in ActivityRetainedComponent, adds the same key to the key set. Changing
 * the key in one module but not the other would break the match between them.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment;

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
    topLevelClass = PaymentListViewModel.class
)
public final class PaymentListViewModel_HiltModules {
  private PaymentListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The parameter names the binding to reuse, so Dagger needs no method body.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentListViewModel.class)
    public abstract ViewModel binds(PaymentListViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the key is what the set records.
      return true;
      }
  }
}
