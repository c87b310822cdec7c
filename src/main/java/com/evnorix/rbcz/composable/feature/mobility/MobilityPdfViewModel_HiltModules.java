/*
 * Makes MobilityPdfViewModel available through Hilt's view-model lookup. BindsModule puts the
 * instance into the ViewModel map in ViewModelComponent, and KeyModule puts the same class key
 * into the key set in ActivityRetainedComponent.
 */
package com.evnorix.rbcz.composable.feature.mobility;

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
    topLevelClass = MobilityPdfViewModel.class
)
public final class MobilityPdfViewModel_HiltModules {
  private MobilityPdfViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A body-less binding that exposes the Dagger-supplied MobilityPdfViewModel as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MobilityPdfViewModel.class)
    public abstract ViewModel binds(MobilityPdfViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MobilityPdfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideLazyClassKey() {
      // Always true; the class key on the entry carries the meaning.
      return true;
    }
  }
}
