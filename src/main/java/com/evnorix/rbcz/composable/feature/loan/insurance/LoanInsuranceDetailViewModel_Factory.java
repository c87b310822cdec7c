/*
 * Builds LoanInsuranceDetailViewModel instances for Dagger from a single Context provider, which
 * is read once per get() call and handed to newInstance.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoanInsuranceDetailViewModel_Factory implements Factory<LoanInsuranceDetailViewModel> {
  // Sole dependency; the Context it yields becomes the view model's applicationContext argument.
  private Provider<Context> contextProvider;

  public LoanInsuranceDetailViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoanInsuranceDetailViewModel get() {
    // Each call reads the provider again and builds a new view model.
    return newInstance(contextProvider.get());
  }

  // Direct construction from a ready Context, with no provider involved.
  public static LoanInsuranceDetailViewModel newInstance(Context applicationContext) {
    return new LoanInsuranceDetailViewModel(applicationContext);
  }
}
