/*
 * Creates RbClubTopOffersViewModel instances for Dagger from a premium club repository, an
 * MchClientContext and an Android Context, each held as a provider. get() resolves all three
 * providers on every call and hands them to newInstance. The argument order in newInstance must
 * match the view model constructor.
 */
package com.evnorix.rbcz.composable.feature.rbclub;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PremiumClubRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbClubTopOffersViewModel_Factory implements Factory<RbClubTopOffersViewModel> {
  private Provider<PremiumClubRepository> repositoryProvider;

  private Provider<MchClientContext> contextProvider;

  private Provider<Context> androidContextProvider;

  public RbClubTopOffersViewModel_Factory(Provider<PremiumClubRepository> repositoryProvider,
      Provider<MchClientContext> contextProvider,
      Provider<Context> androidContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.androidContextProvider = androidContextProvider;
  }

  @Override
  public RbClubTopOffersViewModel get() {
    // Providers are read from left to right. If one of them throws, the exception propagates
    // before any view model is constructed, and a successful call always yields a new instance.
    return newInstance(repositoryProvider.get(), contextProvider.get(), androidContextProvider.get());
  }

  public static RbClubTopOffersViewModel newInstance(PremiumClubRepository repository,
      MchClientContext context, Context androidContext) {
    return new RbClubTopOffersViewModel(repository, context, androidContext);
  }
}
