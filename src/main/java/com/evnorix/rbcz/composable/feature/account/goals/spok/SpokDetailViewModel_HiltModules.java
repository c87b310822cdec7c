/*
 * Makes SpokDetailViewModel known to Hilt's view model lookup. BindsModule, in ViewModelComponent,
 * maps the class key to the concrete view model as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, puts the same key into the key set, so both annotations must name the
 * same class.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok;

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
    topLevelClass = SpokDetailViewModel.class
)
public final class SpokDetailViewModel_HiltModules {
  private SpokDetailViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method aliases the concrete view model as a ViewModel, keyed by class name so
     * the class is not loaded early.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SpokDetailViewModel.class)
    public abstract ViewModel binds(SpokDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the key is what identifies the view model in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SpokDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
