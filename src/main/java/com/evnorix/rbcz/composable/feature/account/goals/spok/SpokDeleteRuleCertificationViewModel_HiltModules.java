/*
 * Registers SpokDeleteRuleCertificationViewModel for Hilt's view model lookup with two nested
 * modules. BindsModule, installed in ViewModelComponent, contributes the concrete view model to
 * the ViewModel map. KeyModule, installed in ActivityRetainedComponent, contributes the same class
 * key to the key set, so the keys in both modules must stay identical.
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
    topLevelClass = SpokDeleteRuleCertificationViewModel.class
)
public final class SpokDeleteRuleCertificationViewModel_HiltModules {
  private SpokDeleteRuleCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * There is no body: the concrete view model is bound as a ViewModel map entry under a key
     * built from its class name, which avoids loading the class just to fill the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SpokDeleteRuleCertificationViewModel.class)
    public abstract ViewModel binds(SpokDeleteRuleCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true, so only the class key sets this entry apart.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpokDeleteRuleCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
