/*
 * Builds ProductChangeNicknameViewModel instances for Hilt from an MchClientContext and eight
 * repositories, covering accounts, products, cards, debit cards, credit cards, term deposits,
 * loans and RstsRepository. The nine dependencies are stored as unresolved Providers. get()
 * resolves all nine and passes them through newInstance, which is the only place that calls the
 * view model constructor. Instances are created through the public constructor.
 */
package com.evnorix.rbcz.composable.feature.changenickname;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CardsRepository;
import com.evnorix.rbcz.api.repository.CreditCardsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;
import com.evnorix.rbcz.api.repository.ProductsRepository;
import com.evnorix.rbcz.api.repository.RstsRepository;
import com.evnorix.rbcz.api.repository.TermDepositsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductChangeNicknameViewModel_Factory implements Factory<ProductChangeNicknameViewModel> {
  /**
   * Every field is read on each get() call, so all nine bindings must be resolvable even if the
   * view model later uses only some of them.
   */
  private Provider<MchClientContext> clientContextProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<ProductsRepository> productsRepositoryProvider;

  private Provider<CardsRepository> cardsRepositoryProvider;

  private Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private Provider<CreditCardsRepository> creditCardsRepositoryProvider;

  private Provider<TermDepositsRepository> termDepositsRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  private Provider<RstsRepository> rstsRepositoryProvider;

  /**
   * Stores the nine providers as given, without resolving them. The parameter order matches the
   * view model constructor.
   */
  public ProductChangeNicknameViewModel_Factory(Provider<MchClientContext> clientContextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<CardsRepository> cardsRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CreditCardsRepository> creditCardsRepositoryProvider,
      Provider<TermDepositsRepository> termDepositsRepositoryProvider,
      Provider<LoansRepository> loansRepositoryProvider,
      Provider<RstsRepository> rstsRepositoryProvider) {
    this.clientContextProvider = clientContextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.creditCardsRepositoryProvider = creditCardsRepositoryProvider;
    this.termDepositsRepositoryProvider = termDepositsRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
    this.rstsRepositoryProvider = rstsRepositoryProvider;
  }

  /**
   * Resolves the providers in field order, from the client context through to RstsRepository. If
   * any provider throws, the remaining ones are not called and no view model is built. A
   * successful call always returns a new instance.
   */
  @Override
  public ProductChangeNicknameViewModel get() {
    return newInstance(clientContextProvider.get(), accountsRepositoryProvider.get(), productsRepositoryProvider.get(), cardsRepositoryProvider.get(), debitCardsRepositoryProvider.get(), creditCardsRepositoryProvider.get(), termDepositsRepositoryProvider.get(), loansRepositoryProvider.get(), rstsRepositoryProvider.get());
  }

  /**
   * The nine parameters mirror the view model constructor one for one. All types differ, so a
   * constructor change that is not copied here fails to compile instead of silently swapping
   * arguments.
   */
  public static ProductChangeNicknameViewModel newInstance(MchClientContext clientContext,
      AccountsRepository accountsRepository, ProductsRepository productsRepository,
      CardsRepository cardsRepository, DebitCardsRepository debitCardsRepository,
      CreditCardsRepository creditCardsRepository, TermDepositsRepository termDepositsRepository,
      LoansRepository loansRepository, RstsRepository rstsRepository) {
    return new ProductChangeNicknameViewModel(clientContext, accountsRepository, productsRepository, cardsRepository, debitCardsRepository, creditCardsRepository, termDepositsRepository, loansRepository, rstsRepository);
  }
}
