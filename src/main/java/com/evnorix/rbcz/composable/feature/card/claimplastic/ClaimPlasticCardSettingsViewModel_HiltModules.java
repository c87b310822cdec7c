/*
 * Registers ClaimPlasticCardSettingsViewModel with Hilt. BindsModule, installed in the view-model
 * component, maps the class to the injected instance. KeyModule, installed in the
 * activity-retained component, marks the class as a known view-model key. Both use lazy class
 * keys, so the class is named rather than loaded early.
 */
package com.evnorix.rbcz.composable.feature.card.claimplastic;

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
    topLevelClass = ClaimPlasticCardSettingsViewModel.class
)
public final class ClaimPlasticCardSettingsViewModel_HiltModules {
  /**
   * The private constructor exists because this type only groups the nested modules.
   */
  private ClaimPlasticCardSettingsViewModel_HiltModules() {
  }
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel entry keyed by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ClaimPlasticCardSettingsViewModel.class)
    public abstract ViewModel binds(ClaimPlasticCardSettingsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ClaimPlasticCardSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key of this entry matters; true is a fixed marker value.
      return true;
    }
  }
}
