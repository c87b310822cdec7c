/*
 * Hooks ReturnPaymentIntroViewModel into Hilt's view model lookup. The ViewModelComponent module
 * binds the view model into the ViewModel map under its class key. The ActivityRetainedComponent
 * module adds that same class key, with the value true, to the key set. Both modules use the
 * identical LazyClassKey so the two entries correspond.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment;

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
    topLevelClass = ReturnPaymentIntroViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReturnPaymentIntroViewModel_HiltModules {
  // Private constructor: the class is only a container for the nested modules.
  private ReturnPaymentIntroViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReturnPaymentIntroViewModel.class)
    public abstract ViewModel binds(ReturnPaymentIntroViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the presence marker true under this view model's class key to the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReturnPaymentIntroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
