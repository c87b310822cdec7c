/*
 * Builds CloseAccountStep2ViewModel objects from four injected dependencies. The constructor
 * stores one Provider each for context, accounts repository, client context and wizard repository.
 * get() reads all of them at call time and passes them to newInstance, so each call produces a new
 * view model. In this factory the accounts repository comes before the client context.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.WizardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloseAccountStep2ViewModel_Factory implements Factory<CloseAccountStep2ViewModel> {
  /**
   * Held as a Provider so lookup waits until get(). With an unscoped binding, each view model
   * receives its own instance.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  public CloseAccountStep2ViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
  }

  @Override
  public CloseAccountStep2ViewModel get() {
    // The argument order is context, accounts, client context, wizard. This differs from the other
    // factories here because it must match this view model's constructor.
    return newInstance(contextProvider.get(), accountsRepositoryProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get());
  }

  /**
   * Static, so callers holding the dependencies can build the view model without a factory
   * instance.
   */
  public static CloseAccountStep2ViewModel newInstance(Context context,
      AccountsRepository accountsRepository, MchClientContext mchClientContext,
      WizardRepository wizardRepository) {
    return new CloseAccountStep2ViewModel(context, accountsRepository, mchClientContext, wizardRepository);
  }
}
