/*
 * Registers NoteEditViewModel through two map entries that share one class key. BindsModule,
 * installed in ViewModelComponent, maps the key to the view model instance. KeyModule, installed
 * in ActivityRetainedComponent, maps the same key to a boolean marker. Both entries must name the
 * same class for them to correspond.
 */
package com.evnorix.rbcz.composable.feature.pfm;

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
    topLevelClass = NoteEditViewModel.class
)
public final class NoteEditViewModel_HiltModules {
  /**
   * The private constructor stops this holder class from being instantiated; only its nested
   * modules are used.
   */
  private NoteEditViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class BindsModule {
    private BindsModule() {
    }

    // Abstract and never implemented: the parameter type says which object goes into the map,
    // exposed as the ViewModel base type.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NoteEditViewModel.class)
    public abstract ViewModel binds(NoteEditViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NoteEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
