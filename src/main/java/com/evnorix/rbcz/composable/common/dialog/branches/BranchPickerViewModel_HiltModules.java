/*
 * Registers BranchPickerViewModel for Hilt's view-model lookup. BindsModule, in
 * ViewModelComponent, puts the view model into the ViewModel map under its class key. KeyModule,
 * in ActivityRetainedComponent, contributes the matching class key to the key set.
 */
package com.evnorix.rbcz.composable.common.dialog.branches;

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
    topLevelClass = BranchPickerViewModel.class
)
public final class BranchPickerViewModel_HiltModules {
  private BranchPickerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BranchPickerViewModel.class)
    public abstract ViewModel binds(BranchPickerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map value is always true, since only the presence of the key is relevant here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BranchPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
