/*
 * Supplies DebitCardStep4ViewModel instances from five providers: a Context, the MchClientContext,
 * and the wizard, debit-card and catalogs repositories. It takes the same dependencies, in the
 * same order, as the step 2 factory. The constructor stores the providers. get() resolves them and
 * passes them to newInstance, which calls the constructor.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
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
public final class DebitCardStep4ViewModel_Factory implements Factory<DebitCardStep4ViewModel> {
  /**
   * Deferred through a provider, so each get() performs a new lookup whose result depends on the
   * Context's binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> mchClientContextProvider;

  private final Provider<WizardRepository> wizardRepositoryProvider;

  private final Provider<DebitCardsRepository> debitCardsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  public DebitCardStep4ViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> mchClientContextProvider,
      Provider<WizardRepository> wizardRepositoryProvider,
      Provider<DebitCardsRepository> debitCardsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mchClientContextProvider = mchClientContextProvider;
    this.wizardRepositoryProvider = wizardRepositoryProvider;
    this.debitCardsRepositoryProvider = debitCardsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  /**
   * Nothing is cached, so each call yields a separate view model. Arguments resolve left to right,
   * and an exception from an earlier provider prevents the later ones from being asked.
   */
  @Override
  public DebitCardStep4ViewModel get() {
    return newInstance(contextProvider.get(), mchClientContextProvider.get(), wizardRepositoryProvider.get(), debitCardsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  /**
   * The argument order must match the view-model constructor's parameters; changing either one
   * means updating this method and get() together.
   */
  public static DebitCardStep4ViewModel newInstance(Context context,
      MchClientContext mchClientContext, WizardRepository wizardRepository,
      DebitCardsRepository debitCardsRepository, CatalogsRepository catalogsRepository) {
    return new DebitCardStep4ViewModel(context, mchClientContext, wizardRepository, debitCardsRepository, catalogsRepository);
  }
}
