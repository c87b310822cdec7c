/*
 * Registers NewTipsWizardViewModel with Hilt through two nested Dagger modules. BindsModule,
 * installed in ViewModelComponent, puts the view model into the Hilt view-model map under its lazy
 * class key. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key
 * set with the value true. Both contributions must use the same key so the map and the key set
 * line up.
 */
package com.evnorix.rbcz.composable.feature.tips;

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
    topLevelClass = NewTipsWizardViewModel.class
)
public final class NewTipsWizardViewModel_HiltModules {
  private NewTipsWizardViewModel_HiltModules() {
  }
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NewTipsWizardViewModel.class)
    public abstract ViewModel binds(NewTipsWizardViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewTipsWizardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
