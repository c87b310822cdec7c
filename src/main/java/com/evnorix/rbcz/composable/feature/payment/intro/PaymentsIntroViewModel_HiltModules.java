/*
 * Registers PaymentsIntroViewModel with Hilt through two modules. BindsModule, installed in
 * ViewModelComponent, puts the view model into Hilt's ViewModel map. KeyModule, installed in
 * ActivityRetainedComponent, adds the same class key to the key set. Both use the same
 * LazyClassKey, so they must name the same class.
 */
package com.evnorix.rbcz.composable.feature.payment.intro;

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
    topLevelClass = PaymentsIntroViewModel.class
)
public final class PaymentsIntroViewModel_HiltModules {
  private PaymentsIntroViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract, because Dagger supplies the bound instance from PaymentsIntroViewModel's own
     * binding and widens it to ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentsIntroViewModel.class)
    public abstract ViewModel binds(PaymentsIntroViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is only a marker; Hilt looks at whether the key is present, not at the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentsIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
