/*
 * Registers SpokEditRuleCertificationViewModel with Hilt's view model lookup through two nested
 * modules. BindsModule, installed in ViewModelComponent, adds the concrete view model to the
 * ViewModel map. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the
 * key set, so the two keys must be changed together.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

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
    topLevelClass = SpokEditRuleCertificationViewModel.class
)
public final class SpokEditRuleCertificationViewModel_HiltModules {
  private SpokEditRuleCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * There is no body: the concrete view model becomes a ViewModel map entry under a key taken
     * from its class name, so the class is not loaded just to build the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SpokEditRuleCertificationViewModel.class)
    public abstract ViewModel binds(SpokEditRuleCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true; the class key is what makes this key set entry distinct.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpokEditRuleCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
