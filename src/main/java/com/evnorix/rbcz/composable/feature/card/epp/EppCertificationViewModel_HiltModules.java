/*
 * Registers EppCertificationViewModel with Hilt's view model lookup. BindsModule puts the
 * instance, typed as ViewModel, into the class-keyed view model map, and KeyModule adds a true
 * flag under the same key so the class is recognised as injectable.
 */
package com.evnorix.rbcz.composable.feature.card.epp;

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
    topLevelClass = EppCertificationViewModel.class
)
public final class EppCertificationViewModel_HiltModules {
  private EppCertificationViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model to its ViewModel supertype in the HiltViewModelMap
     * multibinding, keyed by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EppCertificationViewModel.class)
    public abstract ViewModel binds(EppCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only signals that the key is present in Hilt's view model key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EppCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
