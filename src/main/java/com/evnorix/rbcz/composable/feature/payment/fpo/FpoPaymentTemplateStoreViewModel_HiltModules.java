/*
 * Registers FpoPaymentTemplateStoreViewModel with Hilt. BindsModule puts it, keyed by its class,
 * into the ViewModel map of the view model scope. KeyModule adds the same class to the
 * activity-retained key set that tells Hilt this class is managed by Hilt.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo;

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
    topLevelClass = FpoPaymentTemplateStoreViewModel.class
)
public final class FpoPaymentTemplateStoreViewModel_HiltModules {
  private FpoPaymentTemplateStoreViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FpoPaymentTemplateStoreViewModel.class)
    public abstract ViewModel binds(FpoPaymentTemplateStoreViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is a marker; Hilt uses only the key.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(FpoPaymentTemplateStoreViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
