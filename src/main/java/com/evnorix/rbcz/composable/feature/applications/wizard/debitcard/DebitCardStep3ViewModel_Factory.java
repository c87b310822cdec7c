/*
 * Supplies DebitCardStep3ViewModel instances from four providers: a Context, the MchClientContext,
 * and the wizard and debit-card repositories. The constructor stores them. get() resolves all four
 * and hands them to newInstance, which invokes the view-model constructor.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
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
public final class DebitCardStep3ViewModel_Factory implements Factory<DebitCardStep3ViewModel> {
  /**
   * Held as a provider and resolved only inside get(); each resolution follows the Context's
   * binding, fresh or shared.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  public DebitCardStep3ViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
  }

  /**
   * Builds a new view model per call. The providers are asked left to right, and a failure in any
   * of them aborts the build before the constructor runs.
   */
  @Override
  public DebitCardStep3ViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get(), debitCardsRepositoryProvider.get());
  }

  /**
   * Arguments map to constructor parameters by position; keep this list in step with the
   * constructor and with the call in get().
   */
  public static DebitCardStep3ViewModel newInstance(Context context,
      MchClientContext mchClientContext, WizardRepository wizardRepository,
      DebitCardsRepository debitCardsRepository) {
    return new DebitCardStep3ViewModel(context, mchClientContext, wizardRepository, debitCardsRepository);
  }
}
