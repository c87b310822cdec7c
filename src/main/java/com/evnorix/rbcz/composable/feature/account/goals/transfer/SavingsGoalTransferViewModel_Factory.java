/*
 * Supplies SavingsGoalTransferViewModel objects, which take no dependencies, so get simply
 * delegates to newInstance and returns a new object on every call.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavingsGoalTransferViewModel_Factory implements Factory<SavingsGoalTransferViewModel> {
  @Override
  public SavingsGoalTransferViewModel get() {
    return newInstance();
  }

  public static SavingsGoalTransferViewModel newInstance() {
    return new SavingsGoalTransferViewModel();
  }

  private static final class InstanceHolder {
    /**
     * A single shared factory, built lazily the first time InstanceHolder is initialised.
     */
    private static final SavingsGoalTransferViewModel_Factory INSTANCE = new SavingsGoalTransferViewModel_Factory();
  }
}
