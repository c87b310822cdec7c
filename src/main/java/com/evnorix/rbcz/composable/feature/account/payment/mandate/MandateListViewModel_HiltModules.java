/*
 * Registers MandateListViewModel with Hilt's ViewModel lookup. BindsModule, in ViewModelComponent,
 * places the ViewModel into the map of ViewModel bindings under its class key. KeyModule, in
 * ActivityRetainedComponent, adds the same class key to the set of keys that lookup knows about.
 * Both modules must use the same key to stay in step.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate;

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
    topLevelClass = MandateListViewModel.class
)
public final class MandateListViewModel_HiltModules {
  private MandateListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The abstract method's parameter tells Dagger which binding to expose as a ViewModel map
    // entry, so no body is needed.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MandateListViewModel.class)
    public abstract ViewModel binds(MandateListViewModel vm);
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MandateListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; only the key is read.
      return true;
      }
  }
}
