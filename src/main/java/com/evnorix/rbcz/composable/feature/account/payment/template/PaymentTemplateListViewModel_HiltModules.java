/*
 * Registers PaymentTemplateListViewModel for Hilt's view model lookup. BindsModule, in the view
 * model component, maps the class key to the injected view model as a ViewModel. KeyModule, in the
 * activity-retained component, contributes the same class key with the value true to the key set.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template;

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
    topLevelClass = PaymentTemplateListViewModel.class
)
public final class PaymentTemplateListViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the nested modules.
   */
  private PaymentTemplateListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentTemplateListViewModel.class)
    public abstract ViewModel binds(PaymentTemplateListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the class key is what the key set records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentTemplateListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
