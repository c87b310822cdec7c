/*
 * Registers DocumentsUploadSortingViewModel with Hilt through two nested Dagger modules.
 * BindsModule places it in the class-keyed ViewModel map of the view model component. KeyModule
 * records the same class in the key set of the activity-retained component. Both annotations must
 * name the same class.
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
    topLevelClass = DocumentsUploadSortingViewModel.class
)
public final class DocumentsUploadSortingViewModel_HiltModules {
  private DocumentsUploadSortingViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes the concrete view model available as ViewModel under its class key, so Hilt constructs
     * it when requested.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DocumentsUploadSortingViewModel.class)
    public abstract ViewModel binds(DocumentsUploadSortingViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true only as a presence marker. The class key marks this as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DocumentsUploadSortingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
