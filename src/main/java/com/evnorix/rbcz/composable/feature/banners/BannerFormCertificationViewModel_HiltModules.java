/*
 * Registers BannerFormCertificationViewModel with Hilt through two modules keyed by the same
 * class. The binds module, installed in the view model component, puts the view model into the
 * HiltViewModelMap-qualified map. The key module, installed in the activity-retained component,
 * adds the class to the key set that tells Hilt the view model can be injected.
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
    topLevelClass = BannerFormCertificationViewModel.class
)
public final class BannerFormCertificationViewModel_HiltModules {
  private BannerFormCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BannerFormCertificationViewModel.class)
    public abstract ViewModel binds(BannerFormCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BannerFormCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
