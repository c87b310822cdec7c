/*
 * Registers CreditCardBonusCertificationViewModel with Hilt's ViewModel machinery. BindsModule,
 * installed in ViewModelComponent, is abstract because its @Binds method only aliases the concrete
 * ViewModel to the ViewModel type in the HiltViewModelMap map, keyed by class. KeyModule,
 * installed in ActivityRetainedComponent, supplies true under the same key in the key set.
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
    topLevelClass = CreditCardBonusCertificationViewModel.class
)
public final class CreditCardBonusCertificationViewModel_HiltModules {
  private CreditCardBonusCertificationViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ ViewModelComponent.class })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreditCardBonusCertificationViewModel.class)
    public abstract ViewModel binds(CreditCardBonusCertificationViewModel vm);
  }

  @Module
  @InstallIn({ ActivityRetainedComponent.class })
  public static final class KeyModule {
    private KeyModule() {
    }

    // The value is the constant true, so the entry tells only that this class key is present in
    // the key set.
    @Provides
    @IntoMap
    @LazyClassKey(CreditCardBonusCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
