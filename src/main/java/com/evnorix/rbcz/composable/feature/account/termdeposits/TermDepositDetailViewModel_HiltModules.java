/*
 * Registers TermDepositDetailViewModel for Hilt's view model lookup. BindsModule, in the
 * ViewModelComponent, maps the class key to the view model binding. KeyModule, in the
 * ActivityRetainedComponent, adds that same class key with value true to the key set.
 */
package com.evnorix.rbcz.composable.feature.account.termdeposits;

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
    topLevelClass = TermDepositDetailViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TermDepositDetailViewModel_HiltModules {
  // Private so this grouping class cannot be instantiated.
  private TermDepositDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger reads the annotations here and never calls the method. The parameter's binding
     * becomes the map value for this class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TermDepositDetailViewModel.class)
    public abstract ViewModel binds(TermDepositDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker. The LazyClassKey above is what makes this entry
     * meaningful.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TermDepositDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
