/*
 * Creates BranchAtmDetailViewModel for injection. The ViewModel takes no dependencies, so the
 * factory holds no providers, and each get call returns a new instance from the no-argument
 * constructor.
 */
package com.evnorix.rbcz.composable.feature.branch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BranchAtmDetailViewModel_Factory implements Factory<BranchAtmDetailViewModel> {
  @Override
  public BranchAtmDetailViewModel get() {
    return newInstance();
  }

  public static BranchAtmDetailViewModel newInstance() {
    return new BranchAtmDetailViewModel();
  }

  // Single shared factory, created lazily on first access to this holder.
  private static final class InstanceHolder {
    private static final BranchAtmDetailViewModel_Factory INSTANCE = new BranchAtmDetailViewModel_Factory();
  }
}
