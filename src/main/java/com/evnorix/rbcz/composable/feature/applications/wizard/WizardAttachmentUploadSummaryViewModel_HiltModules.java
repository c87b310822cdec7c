package com.evnorix.rbcz.composable.feature.applications.wizard;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = WizardAttachmentUploadSummaryViewModel.class
)
public final class WizardAttachmentUploadSummaryViewModel_HiltModules {
  private WizardAttachmentUploadSummaryViewModel_HiltModules() {
  }

  /**
   * Declares no bindings. It installs a module for this view model into the singleton component.
   */
  @dagger.Module
  @InstallIn({dagger.hilt.components.SingletonComponent.class})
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
  @InstallIn({dagger.hilt.components.SingletonComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Registers this view model's class key in Hilt's view-model key set. The class is keyed
    // lazily by name, and the value is always true.
    @Provides
    @IntoMap
    @LazyClassKey(WizardAttachmentUploadSummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
