/*
 * Makes ReplacementCardRequestAddressViewModel available to Hilt through two Dagger modules keyed
 * by the same LazyClassKey. BindsModule, in ViewModelComponent, maps the class to the view model.
 * KeyModule, in ActivityRetainedComponent, adds the class to Hilt's key set with the value true.
 * Both entries name the same class, which links them.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement;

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
    topLevelClass = ReplacementCardRequestAddressViewModel.class
)
public final class ReplacementCardRequestAddressViewModel_HiltModules {
  /**
   * Private constructor; the outer class exists only as a container for the two modules.
   */
  private ReplacementCardRequestAddressViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger builds the view model through its own injectable constructor and adds it to the
     * ViewModel map under this class key, without a provider method body.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReplacementCardRequestAddressViewModel.class)
    public abstract ViewModel binds(ReplacementCardRequestAddressViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReplacementCardRequestAddressViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true. The key, not the value, identifies the view model class in the key set.
      return true;
    }
  }
}
