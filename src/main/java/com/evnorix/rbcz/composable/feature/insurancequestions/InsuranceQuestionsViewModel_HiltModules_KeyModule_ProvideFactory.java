/*
 * Wraps KeyModule.provide() as a stateless Factory<Boolean> for the InsuranceQuestionsViewModel
 * key-set entry, so every get() call returns true.
 */
package com.evnorix.rbcz.composable.feature.insurancequestions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InsuranceQuestionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return InsuranceQuestionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InsuranceQuestionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InsuranceQuestionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
