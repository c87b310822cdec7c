/*
 * Registers BankIdConsentViewModel with Hilt using two modules keyed by the same class. The binds
 * module in the view model component maps the class to the view model under the HiltViewModelMap
 * qualifier. The key module in the activity-retained component adds that class to the key set Hilt
 * reads to know this view model is injectable.
 */
package com.evnorix.rbcz.composable.feature.bankid;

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
    topLevelClass = BankIdConsentViewModel.class
)
public final class BankIdConsentViewModel_HiltModules {
  private BankIdConsentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BankIdConsentViewModel.class)
    public abstract ViewModel binds(BankIdConsentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankIdConsentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
