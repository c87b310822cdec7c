/*
 * Registers DocumentsUploadEditViewModel with Hilt using two nested Dagger modules. BindsModule
 * maps the view model's class to the instance in the view model component. KeyModule lists that
 * class in the key set of the activity-retained component. Both annotations refer to the same
 * class.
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
    topLevelClass = DocumentsUploadEditViewModel.class
)
public final class DocumentsUploadEditViewModel_HiltModules {
  private DocumentsUploadEditViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete type as ViewModel under its class key for Hilt's view model lookup.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DocumentsUploadEditViewModel.class)
    public abstract ViewModel binds(DocumentsUploadEditViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is only a presence marker. The class key is what registers the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DocumentsUploadEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
