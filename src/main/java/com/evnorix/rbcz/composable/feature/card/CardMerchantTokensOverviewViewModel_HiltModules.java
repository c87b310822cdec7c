/*
 * Registers CardMerchantTokensOverviewViewModel with Hilt's view-model support. BindsModule, in
 * ViewModelComponent, adds the injected view model to the ViewModel map keyed by its class.
 * KeyModule, in ActivityRetainedComponent, adds the same key with the value true to a key set that
 * names the class without building it.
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
    topLevelClass = CardMerchantTokensOverviewViewModel.class
)
public final class CardMerchantTokensOverviewViewModel_HiltModules {
  /**
   * Private constructor, because the class only holds the two nested modules.
   */
  private CardMerchantTokensOverviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and bodiless: Dagger serves the ViewModel map entry with the
     * CardMerchantTokensOverviewViewModel instance itself.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CardMerchantTokensOverviewViewModel.class)
    public abstract ViewModel binds(CardMerchantTokensOverviewViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardMerchantTokensOverviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
