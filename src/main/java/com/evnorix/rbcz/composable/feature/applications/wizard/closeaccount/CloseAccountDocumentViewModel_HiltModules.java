/*
 * Registers CloseAccountDocumentViewModel with Hilt's view model lookup through two map entries
 * keyed by the same class. BindsModule lives in each view model component and exposes the injected
 * instance as a ViewModel under that key. KeyModule lives in the retained activity component and
 * adds true under the key to the set that marks the class as Hilt-provided.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount;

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
    topLevelClass = CloseAccountDocumentViewModel.class
)
public final class CloseAccountDocumentViewModel_HiltModules {
  /**
   * The holder only groups the two modules, and its private constructor prevents instances.
   */
  private CloseAccountDocumentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CloseAccountDocumentViewModel.class)
    public abstract ViewModel binds(CloseAccountDocumentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CloseAccountDocumentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
