/*
 * Creates MandateDetailViewModel, whose constructor takes no arguments. The factory therefore
 * holds no providers, and get() returns a new ViewModel through newInstance on each call.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MandateDetailViewModel_Factory implements Factory<MandateDetailViewModel> {
  @Override
  public MandateDetailViewModel get() {
    return newInstance();
  }

  public static MandateDetailViewModel newInstance() {
    return new MandateDetailViewModel();
  }

  /**
   * Keeps one factory instance, which is built only when this holder is first initialised.
   */
  private static final class InstanceHolder {
    private static final MandateDetailViewModel_Factory INSTANCE = new MandateDetailViewModel_Factory();
  }
}
