/*
 * Registers CardMerchantTokensDetailViewModel with Hilt's view-model support. BindsModule, in
 * ViewModelComponent, places the injected view model in the ViewModel map under its class key.
 * KeyModule, in ActivityRetainedComponent, places that class key with the value true in a key set,
 * so the class is listed without being created.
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
    topLevelClass = CardMerchantTokensDetailViewModel.class
)
public final class CardMerchantTokensDetailViewModel_HiltModules {
  /**
   * Private constructor, because the class only groups the nested modules.
   */
  private CardMerchantTokensDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger fills the map entry with the injected
     * CardMerchantTokensDetailViewModel, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardMerchantTokensDetailViewModel.class)
    public abstract ViewModel binds(CardMerchantTokensDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardMerchantTokensDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
