/*
 * Registers RstsDocumentViewModel with Hilt's view model lookup through two nested modules in
 * different components. BindsModule adds the instance to the ViewModel map. KeyModule adds the
 * same class key to the key set in the activity-retained component.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts;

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
    topLevelClass = RstsDocumentViewModel.class
)
public final class RstsDocumentViewModel_HiltModules {
  private RstsDocumentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsDocumentViewModel.class)
    public abstract ViewModel binds(RstsDocumentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key carries meaning here; the value is a constant true, keyed on the same class as
     * BindsModule so the key set and the map line up.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RstsDocumentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
