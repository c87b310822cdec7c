/*
 * Registers EdiIntroViewModel with Hilt in two parts sharing one class key. BindsModule is
 * installed in the view model component and binds the view model as a ViewModel into the
 * HiltViewModelMap map. KeyModule is installed in the activity-retained component and adds the
 * class to the key set. Changing one part without the other leaves the two maps out of step.
 */
package com.evnorix.rbcz.composable.feature.edi;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = EdiIntroViewModel.class
)
public final class EdiIntroViewModel_HiltModules {
  /**
   * Private constructor; only the nested modules are used.
   */
  private EdiIntroViewModel_HiltModules() {
  }
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding that stores the provided view model as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(EdiIntroViewModel.class)
    public abstract ViewModel binds(EdiIntroViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is constant; the class key is what records the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EdiIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
