/*
 * Registers MobilitySummaryViewModel with Hilt under a lazy class key. BindsModule places the view
 * model into the view model map of the view model component. KeyModule adds the same class to the
 * key set in the activity-retained component. Hilt's view model factory reads that key set to
 * decide which classes it creates. Both entries must use the same class.
 */
package com.evnorix.rbcz.composable.feature.mobility;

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
    topLevelClass = MobilitySummaryViewModel.class
)
public final class MobilitySummaryViewModel_HiltModules {
  /**
   * The outer class only groups the two nested modules, so it is never instantiated.
   */
  private MobilitySummaryViewModel_HiltModules() {
  }
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MobilitySummaryViewModel.class)
    public abstract ViewModel binds(MobilitySummaryViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MobilitySummaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the value stored against the class key in the key set.
      return true;
    }
  }
}
