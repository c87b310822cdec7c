/*
 * Registers BankIdViewModel with Hilt via two modules sharing one class key. The binds module,
 * installed in the view model component, maps the class to the view model instance under
 * HiltViewModelMap. The key module, installed in the activity-retained component, adds the same
 * key to the key set by which Hilt recognizes injectable view models.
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
    topLevelClass = BankIdViewModel.class
)
public final class BankIdViewModel_HiltModules {
  private BankIdViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BankIdViewModel.class)
    public abstract ViewModel binds(BankIdViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankIdViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
