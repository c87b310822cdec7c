/*
 * Registers AccountFullTextViewModel with Hilt via two modules: BindsModule adds it to the
 * ViewModelComponent map of view models keyed by class, and KeyModule records the same class key
 * in the activity-retained key set.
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
    topLevelClass = AccountFullTextViewModel.class
)
public final class AccountFullTextViewModel_HiltModules {
  private AccountFullTextViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed; the injectable AccountFullTextViewModel itself becomes the map value
     * under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountFullTextViewModel.class)
    public abstract ViewModel binds(AccountFullTextViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountFullTextViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is used; the value stays constant at true.
      return true;
    }
  }
}
