/*
 * Makes SpokNewRuleCertificationViewModel available to Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, binds the concrete view model into the ViewModel map under its class key.
 * KeyModule, in ActivityRetainedComponent, contributes that same key to the key set, so both must
 * name the same class.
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
    topLevelClass = SpokNewRuleCertificationViewModel.class
)
public final class SpokNewRuleCertificationViewModel_HiltModules {
  private SpokNewRuleCertificationViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method with no body exposes the concrete view model as a ViewModel. The entry
     * is keyed by class name, so the class is not loaded just to build the map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SpokNewRuleCertificationViewModel.class)
    public abstract ViewModel binds(SpokNewRuleCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true; only the class key sets this entry apart in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpokNewRuleCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
