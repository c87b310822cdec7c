/*
 * Registers AccountStatementsViewModel with Hilt: BindsModule adds it to the ViewModelComponent
 * map of view models under its class key, and KeyModule puts that class key into the
 * activity-retained key set.
 */
package com.evnorix.rbcz.composable.feature.account;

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
    topLevelClass = AccountStatementsViewModel.class
)
public final class AccountStatementsViewModel_HiltModules {
  private AccountStatementsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed; Dagger stores the injectable AccountStatementsViewModel itself as the
     * value for its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountStatementsViewModel.class)
    public abstract ViewModel binds(AccountStatementsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountStatementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters for this entry; the value is always true.
      return true;
    }
  }
}
