/*
 * Makes RstsStepAgreementsViewModel discoverable through Hilt's view model lookup. BindsModule
 * places it in the ViewModel map in the view model component. KeyModule adds its class key to the
 * key set in the activity-retained component.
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
    topLevelClass = RstsStepAgreementsViewModel.class
)
public final class RstsStepAgreementsViewModel_HiltModules {
  private RstsStepAgreementsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RstsStepAgreementsViewModel.class)
    public abstract ViewModel binds(RstsStepAgreementsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a fixed true. What matters is the key, which is the same class used by
     * BindsModule.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RstsStepAgreementsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
