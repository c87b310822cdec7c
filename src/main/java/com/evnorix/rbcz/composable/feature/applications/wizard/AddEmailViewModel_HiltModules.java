package com.evnorix.rbcz.composable.feature.applications.wizard;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AddEmailViewModel.class
)
public final class AddEmailViewModel_HiltModules {
  private AddEmailViewModel_HiltModules() {
  }

  /**
   * Declares no bindings. It exists only to install a module for this view model into the
   * singleton component.
   */
  @dagger.Module
  @InstallIn({dagger.hilt.components.SingletonComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddEmailViewModel.class)
    public abstract ViewModel binds(AddEmailViewModel vm);
  }

  @dagger.Module
  @InstallIn({dagger.hilt.components.SingletonComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Puts this view model's class key into Hilt's view-model key set. Only key presence matters,
    // and the value is always true.
    @Provides
    @IntoMap
    @LazyClassKey(AddEmailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
