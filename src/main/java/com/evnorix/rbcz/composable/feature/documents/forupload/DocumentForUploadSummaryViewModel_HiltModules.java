/*
 * Registers DocumentForUploadSummaryViewModel with Hilt through two modules keyed by the same
 * class. BindsModule is installed in the view model component and puts the view model into the
 * HiltViewModelMap map as a ViewModel. KeyModule is installed in the activity-retained component
 * and adds the class to the key set marked by HiltViewModelMap.KeySet. Both entries have to change
 * together.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload;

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
    topLevelClass = DocumentForUploadSummaryViewModel.class
)
public final class DocumentForUploadSummaryViewModel_HiltModules {
  /**
   * Private constructor; the holder only groups the nested modules.
   */
  private DocumentForUploadSummaryViewModel_HiltModules() {
  }
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding that upcasts the provided view model to ViewModel and stores it under its
     * class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DocumentForUploadSummaryViewModel.class)
    public abstract ViewModel binds(DocumentForUploadSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; only the presence of the class key matters to the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DocumentForUploadSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
