/*
 * Presents DebitCardStep3ViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean> so the
 * key-set value is available as a binding; get() boxes the primitive result.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebitCardStep3ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes provide()'s result into a Boolean on each call.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Delegates to the module method without needing a factory instance.
   */
  public static boolean provide() {
    return DebitCardStep3ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DebitCardStep3ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebitCardStep3ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
