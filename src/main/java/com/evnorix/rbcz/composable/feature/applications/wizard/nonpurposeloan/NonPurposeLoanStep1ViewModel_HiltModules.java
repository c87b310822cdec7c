/*
 * Registers NonPurposeLoanStep1ViewModel for Hilt's view model lookup. BindsModule, in
 * ViewModelComponent, maps the class key to the concrete view model as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, adds the same class key to the HiltViewModelMap key set. Both modules
 * use the same LazyClassKey, which ties the two entries together.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NonPurposeLoanStep1ViewModel.class
)
public final class NonPurposeLoanStep1ViewModel_HiltModules {
  private NonPurposeLoanStep1ViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: the concrete NonPurposeLoanStep1ViewModel is used wherever the map asks
     * for this key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NonPurposeLoanStep1ViewModel.class)
    public abstract ViewModel binds(NonPurposeLoanStep1ViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true so the class key has an entry in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NonPurposeLoanStep1ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
