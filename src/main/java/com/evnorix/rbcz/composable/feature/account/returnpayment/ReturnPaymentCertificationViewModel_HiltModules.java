/*
 * Registers ReturnPaymentCertificationViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule, installed in the ViewModelComponent, puts the view model into the
 * ViewModel map under its class key. KeyModule, installed in the ActivityRetainedComponent, puts
 * the same class key with the value true into the key set. Both use the same LazyClassKey, so the
 * key set and the binding map name this class in the same way.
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
    topLevelClass = ReturnPaymentCertificationViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReturnPaymentCertificationViewModel_HiltModules {
  // Private so the outer class, which only groups the two modules, cannot be instantiated.
  private ReturnPaymentCertificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReturnPaymentCertificationViewModel.class)
    public abstract ViewModel binds(ReturnPaymentCertificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks that the key is present. The class key it is stored under is what
     * the key set is built from.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReturnPaymentCertificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
