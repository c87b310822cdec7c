/*
 * Registers WizardAttachmentUploadSummaryViewModel with Hilt: KeyModule contributes its class to
 * the key set in the activity-retained component, and BindsModule, in the view model component,
 * maps that class key to the injected instance typed as ViewModel.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard;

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
    topLevelClass = WizardAttachmentUploadSummaryViewModel.class
)
public final class WizardAttachmentUploadSummaryViewModel_HiltModules {
  /**
   * Private: the outer class only holds the nested modules.
   */
  private WizardAttachmentUploadSummaryViewModel_HiltModules() {
  }

  /**
   * Binds this view model into Hilt's view-model map, in the view-model component.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WizardAttachmentUploadSummaryViewModel.class)
    public abstract ViewModel binds(WizardAttachmentUploadSummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WizardAttachmentUploadSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
