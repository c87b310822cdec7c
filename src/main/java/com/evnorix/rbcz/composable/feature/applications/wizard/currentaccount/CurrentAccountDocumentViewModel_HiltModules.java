/*
 * Registers CurrentAccountDocumentViewModel with Hilt's ViewModel support through two modules.
 * BindsModule, installed in the ViewModel component, maps the class key to the injected instance.
 * KeyModule, installed in the activity-retained component, adds a true entry under the same key to
 * the key set, which Hilt checks before creating a ViewModel by injection.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount;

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
    topLevelClass = CurrentAccountDocumentViewModel.class
)
public final class CurrentAccountDocumentViewModel_HiltModules {
  private CurrentAccountDocumentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body. Dagger supplies the value from the ViewModel's own factory and stores it upcast
     * to ViewModel, keyed by the class named in LazyClassKey.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CurrentAccountDocumentViewModel.class)
    public abstract ViewModel binds(CurrentAccountDocumentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CurrentAccountDocumentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
