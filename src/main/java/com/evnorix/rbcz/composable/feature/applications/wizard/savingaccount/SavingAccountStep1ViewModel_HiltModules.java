/*
 * Ties SavingAccountStep1ViewModel into Hilt's view-model lookup. The binds method in BindsModule,
 * within the view-model component, maps the class key to the instance as a ViewModel. The provide
 * method in KeyModule, within the activity-retained component, contributes that same class key to
 * the key set. Neither the holder class nor either module can be instantiated, because all three
 * constructors are private.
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
    topLevelClass = SavingAccountStep1ViewModel.class
)
public final class SavingAccountStep1ViewModel_HiltModules {
  private SavingAccountStep1ViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the subclass to ViewModel lets the map store it under its class key without a
     * hand-written factory.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SavingAccountStep1ViewModel.class)
    public abstract ViewModel binds(SavingAccountStep1ViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map entry's key is what marks this view model as known; the value returned is constant.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SavingAccountStep1ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
