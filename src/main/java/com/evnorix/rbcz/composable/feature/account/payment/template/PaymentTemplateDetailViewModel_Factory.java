/*
 * Builds PaymentTemplateDetailViewModel from a client context, a payments repository and a
 * catalogs repository. The constructor stores the three Providers without calling them. Each get()
 * resolves all three in constructor order and passes them to newInstance, which invokes the view
 * model constructor. Nothing is cached, so each get() returns a new view model.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.PaymentsRepository;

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
    "KotlinInternalInJava",
    "cast"
})
public final class PaymentTemplateDetailViewModel_Factory implements Factory<PaymentTemplateDetailViewModel> {
  private Provider<MchClientContext> mchClientContextProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  // Source of the CatalogsRepository, the third constructor argument.
  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  // Providers are kept unresolved until get() is called.
  public PaymentTemplateDetailViewModel_Factory(Provider<MchClientContext> mchClientContextProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider) {
    this.mchClientContextProvider = mchClientContextProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
  }

  @Override
  public PaymentTemplateDetailViewModel get() {
    // Resolution order follows the constructor parameters. A failing provider stops construction
    // before the view model exists.
    return newInstance(mchClientContextProvider.get(), paymentsRepositoryProvider.get(), catalogsRepositoryProvider.get());
  }

  // Static path taking already-resolved values; they are passed through to the constructor
  // unchanged.
  public static PaymentTemplateDetailViewModel newInstance(MchClientContext mchClientContext,
      PaymentsRepository paymentsRepository, CatalogsRepository catalogsRepository) {
    return new PaymentTemplateDetailViewModel(mchClientContext, paymentsRepository, catalogsRepository);
  }
}
