/*
 * Dagger factory that supplies InstrumentDetailViewModel's key-set entry. get() boxes provide(),
 * which delegates to KeyModule.provide() and therefore always yields true.
 */
package com.evnorix.rbcz.composable.feature.portfolio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstrumentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return InstrumentDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * This instance is created lazily, on the first initialization of InstanceHolder.
     */
    private static final InstrumentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstrumentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
