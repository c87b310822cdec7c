/*
 * Registers DocumentsListViewModel with Hilt via two nested Dagger modules. BindsModule puts it
 * into the class-keyed ViewModel map of the view model component. KeyModule adds its class to the
 * key set in the activity-retained component. Both annotations must name the same class.
 */
package com.evnorix.rbcz.composable.feature.documents;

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
    topLevelClass = DocumentsListViewModel.class
)
public final class DocumentsListViewModel_HiltModules {
  private DocumentsListViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as ViewModel under its class key so Hilt can construct it on
     * request.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DocumentsListViewModel.class)
    public abstract ViewModel binds(DocumentsListViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant true. The class key alone records this view model in Hilt's key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DocumentsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
