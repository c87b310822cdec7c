/*
 * Registers AccountConfirmationDetailViewModel with Hilt in two parts. KeyModule puts the class
 * key into the activity-retained key set, which marks the class as a view model Hilt may create.
 * BindsModule maps the same key to the concrete instance inside the view model component. Both
 * must use the same class key for a lookup to succeed.
 */
package com.evnorix.rbcz.composable.feature.account.confirmations;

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
    topLevelClass = AccountConfirmationDetailViewModel.class
)
public final class AccountConfirmationDetailViewModel_HiltModules {
  private AccountConfirmationDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map value is always true; only the key is read.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountConfirmationDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountConfirmationDetailViewModel.class)
    public abstract ViewModel binds(AccountConfirmationDetailViewModel vm);
  }
}
