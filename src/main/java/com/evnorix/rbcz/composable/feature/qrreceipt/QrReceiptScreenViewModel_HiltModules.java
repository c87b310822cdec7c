/*
 * Registers QrReceiptScreenViewModel with Hilt through two Dagger modules. BindsModule puts the
 * ViewModel into the map that the ViewModel component uses to build instances. KeyModule adds the
 * same class key to the key set in the activity-retained component, which marks the class as
 * Hilt-injectable. Both modules must use the same lazy class key; otherwise the key set and the
 * map disagree and the ViewModel cannot be looked up.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt;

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
    topLevelClass = QrReceiptScreenViewModel.class
)
public final class QrReceiptScreenViewModel_HiltModules {
  /**
   * The outer class is only a holder for the two modules and is never instantiated.
   */
  private QrReceiptScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(QrReceiptScreenViewModel.class)
    public abstract ViewModel binds(QrReceiptScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrReceiptScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
