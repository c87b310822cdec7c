/*
 * Builds NonPurposeLoanStep1ViewModel instances from five providers: client context, wizard,
 * accounts, offers and loans repositories. The constructor only stores the providers. get() pulls
 * one value from each, in that fixed order, and hands them to newInstance, which calls the view
 * model constructor with the same arguments.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.LoansRepository;
import com.evnorix.rbcz.api.repository.OffersRepository;
import com.evnorix.rbcz.api.repository.WizardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonPurposeLoanStep1ViewModel_Factory implements Factory<NonPurposeLoanStep1ViewModel> {
  /**
   * Five provider fields hold the view model's dependencies until get() runs; none of them is
   * resolved in the constructor.
   */
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<OffersRepository> offersRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  /**
   * Parameter order here is the order used later in get() and newInstance.
   */
  public NonPurposeLoanStep1ViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<LoansRepository> loansRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.loansRepositoryProvider = loansRepositoryProvider;
  }

  /**
   * Calls each provider once per call and returns a new view model each time; this factory does
   * not cache the result.
   */
  @Override
  public NonPurposeLoanStep1ViewModel get() {
    return newInstance(mchClientContextProvider.get(), wizardRepositoryProvider.get(), accountsRepositoryProvider.get(), offersRepositoryProvider.get(), loansRepositoryProvider.get());
  }

  /**
   * Static and provider-free, so a view model can be built from dependencies that are already
   * resolved; reordering these parameters means changing get() and the view model constructor
   * together.
   */
  public static NonPurposeLoanStep1ViewModel newInstance(MchClientContext mchClientContext,
      WizardRepository wizardRepository, AccountsRepository accountsRepository,
      OffersRepository offersRepository, LoansRepository loansRepository) {
    return new NonPurposeLoanStep1ViewModel(mchClientContext, wizardRepository, accountsRepository, offersRepository, loansRepository);
  }
}
