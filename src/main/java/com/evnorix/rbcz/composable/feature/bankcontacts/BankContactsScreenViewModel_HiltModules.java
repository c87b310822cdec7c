/*
 * Registers BankContactsScreenViewModel with Hilt through two modules that share the same class
 * key. The binds module, installed in the view model component, puts the view model into the
 * HiltViewModelMap-qualified map. The key module, installed in the activity-retained component,
 * adds the same key to the key set that tells Hilt this class can be created.
 */
package com.evnorix.rbcz.composable.feature.bankcontacts;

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
    topLevelClass = BankContactsScreenViewModel.class
)
public final class BankContactsScreenViewModel_HiltModules {
  private BankContactsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BankContactsScreenViewModel.class)
    public abstract ViewModel binds(BankContactsScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BankContactsScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
