/*
 * Hooks PortfolioDetailViewModel into Hilt. BindsModule in the ViewModelComponent adds the view
 * model to the ViewModel map keyed by its class. KeyModule in the ActivityRetainedComponent adds
 * the same key to Hilt's view-model key set.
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
    topLevelClass = PortfolioDetailViewModel.class
)
public final class PortfolioDetailViewModel_HiltModules {
  private PortfolioDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry points at the view model's existing Dagger binding, so no construction logic lives
     * here.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PortfolioDetailViewModel.class)
    public abstract ViewModel binds(PortfolioDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true in every case; the class key is what registers PortfolioDetailViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PortfolioDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
