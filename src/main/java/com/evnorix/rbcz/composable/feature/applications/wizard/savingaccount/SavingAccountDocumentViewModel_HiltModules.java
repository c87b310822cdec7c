/*
 * Registers SavingAccountDocumentViewModel with Hilt's view-model lookup in two parts.
 * BindsModule, installed in the view-model component, puts the instance into the ViewModel map
 * under the class key. KeyModule, installed in the activity-retained component, adds the same
 * class key to the key set. The outer class only groups the two, and its private constructor keeps
 * it from being instantiated.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount;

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
    topLevelClass = SavingAccountDocumentViewModel.class
)
public final class SavingAccountDocumentViewModel_HiltModules {
  private SavingAccountDocumentViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a plain ViewModel entry, keyed by its class, so the map
     * can hand it out where only the base type is known.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SavingAccountDocumentViewModel.class)
    public abstract ViewModel binds(SavingAccountDocumentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this class key in the key set carries meaning; the boolean is always
     * true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SavingAccountDocumentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
