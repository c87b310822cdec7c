/*
 * Builds CardLimitsViewModel for the dependency graph from three providers: context, catalogs
 * repository and client context. The constructor and create() only store them. get() resolves each
 * one and passes the results to newInstance, which calls the view model constructor. Unlike the
 * insurance agreement factory, this one takes the catalogs repository before the client context.
 */
package com.evnorix.rbcz.composable.feature.card.limits;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardLimitsViewModel_Factory implements Factory<CardLimitsViewModel> {
  private Provider<Context> contextProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  public CardLimitsViewModel_Factory(Provider<Context> contextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.contextProvider = contextProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  public static CardLimitsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    return new CardLimitsViewModel_Factory(contextProvider, catalogsRepositoryProvider, mchClientContextProvider);
  }

  @Override
  public CardLimitsViewModel get() {
    // Resolves context, then catalogs repository, then client context, matching the constructor's
    // order; each call produces a new view model.
    return newInstance(contextProvider.get(), catalogsRepositoryProvider.get(), mchClientContextProvider.get());
  }

  public static CardLimitsViewModel newInstance(Context context,
      CatalogsRepository catalogsRepository, MchClientContext mchClientContext) {
    return new CardLimitsViewModel(context, catalogsRepository, mchClientContext);
  }
}
