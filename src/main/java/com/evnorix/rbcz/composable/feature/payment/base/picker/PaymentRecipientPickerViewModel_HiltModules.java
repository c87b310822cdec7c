/*
 * Registers PaymentRecipientPickerViewModel with Hilt: BindsModule, installed in the view model
 * component, binds the injected view model into the Hilt view model map as a ViewModel under its
 * class key, and KeyModule, installed in the activity-retained component, puts the same key into
 * the key set so Hilt treats the class as injectable.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker;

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
    topLevelClass = PaymentRecipientPickerViewModel.class
)
public final class PaymentRecipientPickerViewModel_HiltModules {
  private PaymentRecipientPickerViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body: the map entry is the existing PaymentRecipientPickerViewModel
     * binding, seen as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentRecipientPickerViewModel.class)
    public abstract ViewModel binds(PaymentRecipientPickerViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentRecipientPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
