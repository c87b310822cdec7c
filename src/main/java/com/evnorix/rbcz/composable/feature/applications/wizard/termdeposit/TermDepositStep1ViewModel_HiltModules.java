/*
 * Makes TermDepositStep1ViewModel discoverable through Hilt's view-model lookup. BindsModule, in
 * the view-model component, maps the class key to the view model typed as ViewModel. KeyModule, in
 * the activity-retained component, puts the same key into the key set. The enclosing class and
 * both modules have private constructors and serve only as containers for these bindings.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit;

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
    topLevelClass = TermDepositStep1ViewModel.class
)
public final class TermDepositStep1ViewModel_HiltModules {
  private TermDepositStep1ViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: no method body is needed, because the parameter instance itself becomes
     * the ViewModel map entry for this class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TermDepositStep1ViewModel.class)
    public abstract ViewModel binds(TermDepositStep1ViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class key to the key set; the returned true has no further meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TermDepositStep1ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
