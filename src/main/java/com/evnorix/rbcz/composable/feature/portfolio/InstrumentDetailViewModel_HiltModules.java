/*
 * Makes InstrumentDetailViewModel available to Hilt through two Dagger modules. BindsModule,
 * installed in the ViewModelComponent, contributes the view model to the ViewModel map under its
 * class. KeyModule, installed in the ActivityRetainedComponent, contributes that class to the key
 * set Hilt uses to tell its own view models apart.
 */
package com.evnorix.rbcz.composable.feature.portfolio;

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
    topLevelClass = InstrumentDetailViewModel.class
)
public final class InstrumentDetailViewModel_HiltModules {
  private InstrumentDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is a binding rather than a provider method, so the instance comes from the view model's
     * own Dagger binding, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(InstrumentDetailViewModel.class)
    public abstract ViewModel binds(InstrumentDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the key set only uses the class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InstrumentDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
