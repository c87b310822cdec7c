/*
 * Registers CreditCardBonusViewModel with Hilt. BindsModule, in ViewModelComponent, binds the
 * concrete ViewModel as ViewModel into the HiltViewModelMap map under its class key. KeyModule, in
 * ActivityRetainedComponent, adds true under the same class key to the key set.
 */
package com.evnorix.rbcz.composable.feature.card.bonuses;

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
    topLevelClass = CreditCardBonusViewModel.class
)
public final class CreditCardBonusViewModel_HiltModules {
  /**
   * Private, so this outer class, which only groups the two modules, cannot be instantiated from
   * outside.
   */
  private CreditCardBonusViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ ViewModelComponent.class })
  public abstract static class BindsModule {
    // No instance is needed, because the only member is an abstract @Binds method.
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreditCardBonusViewModel.class)
    public abstract ViewModel binds(CreditCardBonusViewModel vm);
  }

  @Module
  @InstallIn({ ActivityRetainedComponent.class })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreditCardBonusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
