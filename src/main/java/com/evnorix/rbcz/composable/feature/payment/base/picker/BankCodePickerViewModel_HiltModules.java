/*
 * Registers BankCodePickerViewModel with Hilt in two modules: BindsModule, installed in the view
 * model component, contributes the injected view model as a ViewModel to the Hilt view model map
 * under its class key, and KeyModule, installed in the activity-retained component, adds the same
 * class key to the key set.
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
    topLevelClass = BankCodePickerViewModel.class
)
public final class BankCodePickerViewModel_HiltModules {
  private BankCodePickerViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BankCodePickerViewModel.class)
    public abstract ViewModel binds(BankCodePickerViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so no module instance is needed; the value true only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BankCodePickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
