package com.evnorix.rbcz.composable.feature.applications.wizard;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ApplicationStepCertificationViewModel.class
)
public final class ApplicationStepCertificationViewModel_HiltModules {
  private ApplicationStepCertificationViewModel_HiltModules() {
  }

  /**
   * Declares no bindings. It only provides a module for this view model inside the singleton
   * component.
   */
  @dagger.Module
  @InstallIn({dagger.hilt.components.SingletonComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ApplicationStepCertificationViewModel.class)
    public abstract ViewModel binds(ApplicationStepCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn({dagger.hilt.components.SingletonComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Adds this view model to Hilt's view-model key set. The lazy class key stores the class by
    // name, so the class is not loaded here. The value is always true.
    @Provides
    @IntoMap
    @LazyClassKey(ApplicationStepCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
