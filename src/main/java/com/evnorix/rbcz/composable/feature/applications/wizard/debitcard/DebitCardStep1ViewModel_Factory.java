/*
 * Supplies DebitCardStep1ViewModel instances from five providers: a Context, the MchClientContext,
 * and the wizard, debit-card and accounts repositories. The constructor stores the providers
 * unchanged. get() resolves all five and forwards them to newInstance, which calls the view-model
 * constructor. The factory holds no state beyond the providers, so one factory can serve any
 * number of get() calls.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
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
public final class DebitCardStep1ViewModel_Factory implements Factory<DebitCardStep1ViewModel> {
  /**
   * A provider, not a Context, so resolution is deferred until get(); each call may yield a new or
   * a shared object depending on the Context's binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  /**
   * Of the view models shown, only this one and DebitCardStep6ViewModel receive the accounts
   * repository.
   */
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public DebitCardStep1ViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  /**
   * Returns a new view model each time. The providers are asked in argument order, context first
   * and accounts last; an exception from any of them stops the build before the constructor runs.
   */
  @Override
  public DebitCardStep1ViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get(), debitCardsRepositoryProvider.get(), accountsRepositoryProvider.get());
  }

  /**
   * The five arguments reach the constructor by position. If the constructor's parameters are
   * reordered or extended, this signature and the call in get() must change with it.
   */
  public static DebitCardStep1ViewModel newInstance(Context context,
      MchClientContext mchClientContext, WizardRepository wizardRepository,
      DebitCardsRepository debitCardsRepository, AccountsRepository accountsRepository) {
    return new DebitCardStep1ViewModel(context, mchClientContext, wizardRepository, debitCardsRepository, accountsRepository);
  }
}
