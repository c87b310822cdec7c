/*
 * Supplies DebitCardStep6ViewModel instances from nine providers, more than any other factory
 * here: a Context, the MchClientContext, and the wizard, debit-card, accounts, catalogs, clients,
 * branch and consents repositories. The constructor stores the providers without resolving them.
 * Each get() resolves all nine in declaration order and hands them to newInstance, which calls the
 * view-model constructor. The factory keeps no other state and no cache.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.BranchRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.api.repository.ConsentsRepository;
import com.evnorix.rbcz.api.repository.DebitCardsRepository;
import com.evnorix.rbcz.api.repository.WizardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebitCardStep6ViewModel_Factory implements Factory<DebitCardStep6ViewModel> {
  /**
   * Held as a provider so resolution happens per get(); the Context's binding decides whether
   * repeated calls share one object.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<ClientsRepository> clientsRepositoryProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  /**
   * Among the factories shown, only this one supplies a consents repository.
   */
  private final Provider<ConsentsRepository> consentsRepositoryProvider;

  /**
   * Only assigns the nine providers; none is called here, so building the factory does not create
   * any repository.
   */
  public DebitCardStep6ViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<ConsentsRepository> consentsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.consentsRepositoryProvider = consentsRepositoryProvider;
  }

  /**
   * Returns a new view model per call. Arguments evaluate left to right, so the consents provider
   * is asked last; an exception from any earlier provider stops the sequence, and no view model is
   * produced.
   */
  @Override
  public DebitCardStep6ViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get(), debitCardsRepositoryProvider.get(), accountsRepositoryProvider.get(), catalogsRepositoryProvider.get(), clientsRepositoryProvider.get(), branchRepositoryProvider.get(), consentsRepositoryProvider.get());
  }

  /**
   * All nine parameters have distinct types and reach the constructor by position. Keep their
   * order identical to the constructor's; it differs from step 5's order, which places clients
   * before catalogs and has no accounts or consents.
   */
  public static DebitCardStep6ViewModel newInstance(Context context,
      MchClientContext mchClientContext, WizardRepository wizardRepository,
      DebitCardsRepository debitCardsRepository, AccountsRepository accountsRepository,
      CatalogsRepository catalogsRepository, ClientsRepository clientsRepository,
      BranchRepository branchRepository, ConsentsRepository consentsRepository) {
    return new DebitCardStep6ViewModel(context, mchClientContext, wizardRepository, debitCardsRepository, accountsRepository, catalogsRepository, clientsRepository, branchRepository, consentsRepository);
  }
}
