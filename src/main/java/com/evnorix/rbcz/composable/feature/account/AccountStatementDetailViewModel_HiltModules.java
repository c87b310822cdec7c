/*
 * Registers AccountStatementDetailViewModel with Hilt through two modules: one binds it into the
 * ViewModelComponent map of view models keyed by class, the other contributes the same class key
 * to the activity-retained key set.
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
    topLevelClass = AccountStatementDetailViewModel.class
)
public final class AccountStatementDetailViewModel_HiltModules {
  private AccountStatementDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method has no body; the injectable AccountStatementDetailViewModel is itself stored as
     * the value under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountStatementDetailViewModel.class)
    public abstract ViewModel binds(AccountStatementDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountStatementDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is significant; the value is fixed at true.
      return true;
    }
  }
}
