/*
 * Registers CardMerchantTokensStatusCertificationViewModel with Hilt's view-model support through
 * two modules. BindsModule, in ViewModelComponent, puts the injected view model into the ViewModel
 * map under its class key. KeyModule, in ActivityRetainedComponent, puts that class key with the
 * value true into a key set, which lets the class be listed without creating it.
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
    topLevelClass = CardMerchantTokensStatusCertificationViewModel.class
)
public final class CardMerchantTokensStatusCertificationViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the nested modules.
   */
  private CardMerchantTokensStatusCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger fills the map entry with the injected
     * CardMerchantTokensStatusCertificationViewModel, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardMerchantTokensStatusCertificationViewModel.class)
    public abstract ViewModel binds(CardMerchantTokensStatusCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardMerchantTokensStatusCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
