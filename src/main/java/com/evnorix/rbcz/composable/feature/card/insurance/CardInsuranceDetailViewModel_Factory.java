/*
 * Creates CardInsuranceDetailViewModel from a single Context provider. create() and the
 * constructor only store the provider. get() resolves it on each call and passes the context to
 * newInstance, which runs the view model constructor, so every get() yields a new view model while
 * the context may be shared.
 */
package com.evnorix.rbcz.composable.feature.card.insurance;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardInsuranceDetailViewModel_Factory implements Factory<CardInsuranceDetailViewModel> {
  private Provider<Context> contextProvider;

  public CardInsuranceDetailViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CardInsuranceDetailViewModel_Factory create(Provider<Context> contextProvider) {
    return new CardInsuranceDetailViewModel_Factory(contextProvider);
  }

  @Override
  public CardInsuranceDetailViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static CardInsuranceDetailViewModel newInstance(Context context) {
    return new CardInsuranceDetailViewModel(context);
  }
}
