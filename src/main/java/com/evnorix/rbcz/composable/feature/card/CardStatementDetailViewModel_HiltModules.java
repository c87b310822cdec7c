/*
 * Registers CardStatementDetailViewModel with Hilt's ViewModel lookup through two modules.
 * BindsModule, installed in ViewModelComponent, puts the concrete ViewModel into the
 * HiltViewModelMap map of ViewModel bindings, keyed by its class. KeyModule, installed in
 * ActivityRetainedComponent, adds the same class key with the value true to the
 * HiltViewModelMap.KeySet map. Both modules use the same key, so they must name the same class.
 */
package com.evnorix.rbcz.composable.feature.card;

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
    topLevelClass = CardStatementDetailViewModel.class
)
public final class CardStatementDetailViewModel_HiltModules {
  private CardStatementDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ ViewModelComponent.class })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardStatementDetailViewModel.class)
    public abstract ViewModel binds(CardStatementDetailViewModel vm);
  }

  @Module
  @InstallIn({ ActivityRetainedComponent.class })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardStatementDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
