/*
 * Registers MicroDocumentViewModel with Hilt's view model lookup in two parts. BindsModule adds
 * the view model to a ViewModel map keyed by its class inside ViewModelComponent. KeyModule adds
 * the same class key, with value true, to a key set in ActivityRetainedComponent. Both entries
 * share that key, so changing one without the other leaves them out of step.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft;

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
    topLevelClass = MicroDocumentViewModel.class
)
public final class MicroDocumentViewModel_HiltModules {
  private MicroDocumentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MicroDocumentViewModel.class)
    public abstract ViewModel binds(MicroDocumentViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MicroDocumentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the key as present, because the key set is read for its keys.
      return true;
    }
  }
}
