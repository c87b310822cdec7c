/*
 * Assembles TermDepositStep1ViewModel from six providers: Context, client context, and the wizard,
 * accounts, term-deposit and catalogs repositories. The providers are captured once in the
 * constructor. Every get call queries each provider in declaration order and passes the results to
 * newInstance, which simply runs the view model constructor. The factory caches no view model, so
 * repeated get calls yield distinct instances. Any sharing of dependencies between those instances
 * comes from the providers themselves.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.AccountsRepository;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.TermDepositsRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TermDepositStep1ViewModel_Factory implements Factory<TermDepositStep1ViewModel> {
  // Holds the Context provider; the Context is fetched only when get runs.
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  // Supplies the term-deposit repository, which takes the fifth constructor slot where the
  // saving-account factory passes its saving repository.
  private final Provider<TermDepositsRepository> termDepositsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  // Copies the providers into final fields without invoking them, so constructing the factory has
  // no side effects on the dependencies.
  public TermDepositStep1ViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TermDepositsRepository> termDepositsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.termDepositsRepositoryProvider = termDepositsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public TermDepositStep1ViewModel get() {
    return newInstance(contextProvider.get(), clientContextProvider.get(), wizardRepositoryProvider.get(), accountsRepositoryProvider.get(), termDepositsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  // Lets callers that already hold the six dependencies build the view model directly. Argument
  // order must match the constructor, and no null checks are added.
  public static TermDepositStep1ViewModel newInstance(Context context,
      MchClientContext clientContext, WizardRepository wizardRepository,
      AccountsRepository accountsRepository, TermDepositsRepository termDepositsRepository,
      CatalogsRepository catalogsRepository) {
    return new TermDepositStep1ViewModel(context, clientContext, wizardRepository, accountsRepository, termDepositsRepository, catalogsRepository);
  }
}
