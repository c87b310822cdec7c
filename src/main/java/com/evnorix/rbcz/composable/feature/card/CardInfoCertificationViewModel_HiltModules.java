/*
 * Registers CardInfoCertificationViewModel with Hilt's view-model support in two places.
 * BindsModule, in ViewModelComponent, puts the injected view model into a ViewModel map under its
 * class key. KeyModule, in ActivityRetainedComponent, puts that class key with the value true into
 * a key set, which lists the class without creating it.
 */
package com.evnorix.rbcz.composable.feature.card;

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
    topLevelClass = CardInfoCertificationViewModel.class
)
public final class CardInfoCertificationViewModel_HiltModules {
  /**
   * Private constructor, because the class only holds the nested modules.
   */
  private CardInfoCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and bodiless: Dagger serves the ViewModel map entry with the
     * CardInfoCertificationViewModel instance itself.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardInfoCertificationViewModel.class)
    public abstract ViewModel binds(CardInfoCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardInfoCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
