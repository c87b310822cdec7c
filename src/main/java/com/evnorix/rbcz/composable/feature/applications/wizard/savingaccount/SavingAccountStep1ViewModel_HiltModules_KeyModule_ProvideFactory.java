/*
 * Adapts KeyModule.provide to the Factory interface so the graph can read the
 * SavingAccountStep1ViewModel key-set entry. Both get and provide return the constant result of
 * the module method, and the class keeps no fields.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SavingAccountStep1ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SavingAccountStep1ViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder for the single stateless instance; the JVM creates INSTANCE when this nested class
  // is first initialized.
  private static final class InstanceHolder {
    private static final SavingAccountStep1ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavingAccountStep1ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
