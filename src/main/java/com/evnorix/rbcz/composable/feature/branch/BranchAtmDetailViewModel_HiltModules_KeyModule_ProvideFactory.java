/*
 * Wraps the constant from KeyModule.provide for BranchAtmDetailViewModel in a Factory so the graph
 * can request it; get boxes the result into a Boolean.
 */
package com.evnorix.rbcz.composable.feature.branch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BranchAtmDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return BranchAtmDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Holds a single instance, built the first time the holder class is initialized.
  private static final class InstanceHolder {
    private static final BranchAtmDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BranchAtmDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
