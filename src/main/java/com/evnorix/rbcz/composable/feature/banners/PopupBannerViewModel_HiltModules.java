/*
 * Registers PopupBannerViewModel with Hilt via two modules that share one class key. The binds
 * module, installed in the view model component, maps the class to the view model under the
 * HiltViewModelMap qualifier. The key module, installed in the activity-retained component, adds
 * the same key to the key set Hilt consults to know this view model is injectable.
 */
package com.evnorix.rbcz.composable.feature.banners;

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
    topLevelClass = PopupBannerViewModel.class
)
public final class PopupBannerViewModel_HiltModules {
  private PopupBannerViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PopupBannerViewModel.class)
    public abstract ViewModel binds(PopupBannerViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PopupBannerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
