/*
 * Registers NonPurposeLoanContactsStepViewModel with Hilt's view model lookup through two nested
 * Dagger modules. BindsModule, installed in ViewModelComponent, puts the view model into the
 * HiltViewModelMap under its class key. KeyModule, installed in ActivityRetainedComponent, adds
 * the same class key to the key set. The private constructor keeps the outer class from being
 * created; it only groups the two modules.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NonPurposeLoanContactsStepViewModel.class
)
public final class NonPurposeLoanContactsStepViewModel_HiltModules {
  private NonPurposeLoanContactsStepViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel entry, so the map can return it by class
     * without a separate provider method.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NonPurposeLoanContactsStepViewModel.class)
    public abstract ViewModel binds(NonPurposeLoanContactsStepViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the lazy class key on this map entry is what records the view model in
     * the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NonPurposeLoanContactsStepViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
