/*
 * Registers AccountMoreDetailViewModel with Hilt: BindsModule puts it into the ViewModelComponent
 * map of view models under its class key, and KeyModule adds that class key to the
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
    topLevelClass = AccountMoreDetailViewModel.class
)
public final class AccountMoreDetailViewModel_HiltModules {
  private AccountMoreDetailViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body; Dagger maps the injectable AccountMoreDetailViewModel itself under
     * its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AccountMoreDetailViewModel.class)
    public abstract ViewModel binds(AccountMoreDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AccountMoreDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's key is what counts; the value is always true.
      return true;
    }
  }
}
