/*
 * Registers PaymentTemplateDetailViewModel with Hilt's view model lookup. BindsModule, installed
 * in the view model component, puts the injected instance into the ViewModel map under its class
 * key. KeyModule, installed in the activity-retained component, puts the same class key with the
 * value true into the key set.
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
    topLevelClass = PaymentTemplateDetailViewModel.class
)
public final class PaymentTemplateDetailViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the nested modules.
   */
  private PaymentTemplateDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The injected PaymentTemplateDetailViewModel is bound as the map value under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentTemplateDetailViewModel.class)
    public abstract ViewModel binds(PaymentTemplateDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the key set entry is formed by the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentTemplateDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
