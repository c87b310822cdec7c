/*
 * Supplies DebitCardStep5ViewModel instances from seven providers: a Context, the
 * MchClientContext, and the wizard, debit-card, clients, catalogs and branch repositories. The
 * constructor only stores the providers. get() resolves all seven and passes them to newInstance,
 * which calls the view-model constructor. Every dependency has a distinct type, so a swapped
 * argument would fail to compile rather than pass the wrong repository silently.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.BranchRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ClientsRepository;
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
public final class DebitCardStep5ViewModel_Factory implements Factory<DebitCardStep5ViewModel> {
  /**
   * Provider fields defer every lookup to get(); whether a call gets a new or a shared object
   * depends on how each type is bound elsewhere.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  /**
   * The clients and branch repositories are also passed to the step 6 view model.
   */
  private final Provider<ClientsRepository> clientsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  public DebitCardStep5ViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<BranchRepository> branchRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
  }

  /**
   * Creates a new view model on each call. The seven providers are asked left to right, from the
   * context to the branch repository; if any provider throws, the providers after it are skipped
   * and the constructor never runs.
   */
  @Override
  public DebitCardStep5ViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get(), debitCardsRepositoryProvider.get(), clientsRepositoryProvider.get(), catalogsRepositoryProvider.get(), branchRepositoryProvider.get());
  }

  /**
   * Positional hand-off to the constructor. The parameter order here differs from step 6, where
   * the accounts repository comes between debit cards and catalogs and the clients repository
   * follows catalogs, so the lists should not be copied between the two.
   */
  public static DebitCardStep5ViewModel newInstance(Context context,
      MchClientContext mchClientContext, WizardRepository wizardRepository,
      DebitCardsRepository debitCardsRepository, ClientsRepository clientsRepository,
      CatalogsRepository catalogsRepository, BranchRepository branchRepository) {
    return new DebitCardStep5ViewModel(context, mchClientContext, wizardRepository, debitCardsRepository, clientsRepository, catalogsRepository, branchRepository);
  }
}
