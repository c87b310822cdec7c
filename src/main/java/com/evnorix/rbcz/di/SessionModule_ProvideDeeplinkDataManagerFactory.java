/*
 * Wires DeeplinkDataManager from the client context, the session manager, ten repositories (credit
 * cards, debit cards, opportunities, SpbRepository, catalogs, GaasRepository, loans, accounts,
 * banners, movements) and a TrtManager. The constructor stores one provider per dependency, and
 * get() resolves them all in a fixed order. The static provideDeeplinkDataManager forwards them to
 * SessionModule.INSTANCE and rejects a null result. No dependency is resolved before get(), so
 * none of these repositories is requested until a DeeplinkDataManager is.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.BannersRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.api.repository.GaasRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;
import com.evnorix.rbcz.api.repository.MovementsRepository;
import com.evnorix.rbcz.api.repository.OpportunitiesRepository;
import com.evnorix.rbcz.api.repository.SpbRepository;
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager;
import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.iface.ISessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds DeeplinkDataManager from thirteen dependencies via SessionModule.INSTANCE. Adding or
 * removing one means changing the field list, get() and the static method together, in the same
 * order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionModule_ProvideDeeplinkDataManagerFactory implements Factory<DeeplinkDataManager> {
  private Provider<MchClientContext> clientContextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<OpportunitiesRepository> opportunitiesRepositoryProvider;

  private Provider<SpbRepository> spbRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<GaasRepository> gaasRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<BannersRepository> bannersRepositoryProvider;

  private Provider<MovementsRepository> movementsRepositoryProvider;

  /**
   * TrtManager is the only dependency here that is neither a repository, the context nor the
   * session manager, and it is resolved last.
   */
  private Provider<TrtManager> trtManagerProvider;

  /**
   * Credit cards come before debit cards in this list, while the CardsRepository factory takes
   * debit first. Check each list against its own static method when editing.
   */
  public SessionModule_ProvideDeeplinkDataManagerFactory(
      Provider<MchClientContext> clientContextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<OpportunitiesRepository> opportunitiesRepositoryProvider,
      Provider<SpbRepository> spbRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<GaasRepository> gaasRepositoryProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<BannersRepository> bannersRepositoryProvider,
      Provider<MovementsRepository> movementsRepositoryProvider,
      Provider<TrtManager> trtManagerProvider) {
    // These are plain assignments with no null check. A null provider passed in shows up only as a
    // NullPointerException on the first get().
    this.clientContextProvider = clientContextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.opportunitiesRepositoryProvider = opportunitiesRepositoryProvider;
    this.spbRepositoryProvider = spbRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.gaasRepositoryProvider = gaasRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.bannersRepositoryProvider = bannersRepositoryProvider;
    this.movementsRepositoryProvider = movementsRepositoryProvider;
    this.trtManagerProvider = trtManagerProvider;
  }

  @Override
  public DeeplinkDataManager get() {
    // Thirteen lookups run left to right on every call. If the seventh (catalogs) throws, the
    // remaining six (GaasRepository through TrtManager) are never resolved. Whether a lookup
    // builds a new object depends on how that provider was bound.
    return provideDeeplinkDataManager(clientContextProvider.get(), sessionManagerProvider.get(), creditCardsRepositoryProvider.get(), debitCardsRepositoryProvider.get(), opportunitiesRepositoryProvider.get(), spbRepositoryProvider.get(), catalogsRepositoryProvider.get(), gaasRepositoryProvider.get(), loansRepositoryProvider.get(), accountsRepositoryProvider.get(), bannersRepositoryProvider.get(), movementsRepositoryProvider.get(), trtManagerProvider.get());
  }

  public static DeeplinkDataManager provideDeeplinkDataManager(MchClientContext clientContext,
      ISessionManager sessionManager, CreditCardsRepository creditCardsRepository,
      DebitCardsRepository debitCardsRepository,
      OpportunitiesRepository opportunitiesRepository, SpbRepository spbRepository,
      CatalogsRepository catalogsRepository, GaasRepository gaasRepository,
      LoansRepository loansRepository, AccountsRepository accountsRepository,
      BannersRepository bannersRepository, MovementsRepository movementsRepository,
      TrtManager trtManager) {
    // The null check covers only the returned DeeplinkDataManager. The thirteen arguments are
    // forwarded without any check of their own.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideDeeplinkDataManager(clientContext, sessionManager, creditCardsRepository, debitCardsRepository, opportunitiesRepository, spbRepository, catalogsRepository, gaasRepository, loansRepository, accountsRepository, bannersRepository, movementsRepository, trtManager));
  }
}
