/*
 * Registers ActivationChooseTypeViewModel for Hilt's view model lookup. The ViewModelComponent
 * module binds the view model into the ViewModel map under its class key. The
 * ActivityRetainedComponent module records the same class key, with value true, in the key set.
 */
package com.evnorix.rbcz.composable.feature.activation;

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
    topLevelClass = ActivationChooseTypeViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActivationChooseTypeViewModel_HiltModules {
  // Private constructor: the class only groups the nested modules.
  private ActivationChooseTypeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger never invokes this abstract method. The annotations direct it to store the view
     * model's binding in the map under this class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ActivationChooseTypeViewModel.class)
    public abstract ViewModel binds(ActivationChooseTypeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true under this view model's class key. The key, not the value, is what the key set
     * collects.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ActivationChooseTypeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
