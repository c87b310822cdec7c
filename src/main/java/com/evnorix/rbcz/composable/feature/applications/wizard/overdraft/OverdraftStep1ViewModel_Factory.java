/*
 * Builds OverdraftStep1ViewModel instances from five providers: the client context and the wizard,
 * accounts, offers and loans repositories. The constructor only stores the providers. get()
 * resolves them and delegates to the static newInstance, which calls the view model constructor.
 * newInstance can also be used directly when the dependencies are already at hand.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverdraftStep1ViewModel_Factory implements Factory<OverdraftStep1ViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<WizardRepository> wizardRepositoryProvider;

  private Provider<AccountsRepository> accountsRepositoryProvider;

  private Provider<OffersRepository> offersRepositoryProvider;

  private Provider<LoansRepository> loansRepositoryProvider;

  public OverdraftStep1ViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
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

  @Override
  public OverdraftStep1ViewModel get() {
    // Five provider get() calls, made in field order, feed one new view model. Nothing is cached,
    // so two calls to get() give two distinct instances.
    return newInstance(mchClientContextProvider.get(), wizardRepositoryProvider.get(), accountsRepositoryProvider.get(), offersRepositoryProvider.get(), loansRepositoryProvider.get());
  }

  public static OverdraftStep1ViewModel newInstance(MchClientContext mchClientContext,
      WizardRepository wizardRepository, AccountsRepository accountsRepository,
      OffersRepository offersRepository, LoansRepository loansRepository) {
    // The parameter order here is the constructor's order. All five parameter types differ, so a
    // swapped argument fails to compile, but that guard lasts only while the types stay distinct.
    return new OverdraftStep1ViewModel(mchClientContext, wizardRepository, accountsRepository, offersRepository, loansRepository);
  }
}
