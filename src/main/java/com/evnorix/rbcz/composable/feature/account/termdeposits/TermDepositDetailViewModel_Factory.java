/*
 * Builds TermDepositDetailViewModel objects for Dagger from four providers: an Android Context, a
 * TermDepositsRepository, a CatalogsRepository and a MchClientContext. The constructor or create()
 * stores the providers. Each get() resolves all four and passes them through newInstance to the
 * view model constructor, so every call returns a new view model. No state is kept beyond the
 * provider references.
 */
package com.evnorix.rbcz.composable.feature.account.termdeposits;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.TermDepositsRepository;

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
public final class TermDepositDetailViewModel_Factory implements Factory<TermDepositDetailViewModel> {
  // Each provider is read only inside get(), so no dependency is resolved while the factory itself
  // is being built.
  private Provider<Context> contextProvider;

  private Provider<TermDepositsRepository> termDepositsRepositoryProvider;

  private Provider<CatalogsRepository> catalogsRepositoryProvider;

  private Provider<MchClientContext> mchClientContextProvider;

  // Only assigns the four handles, with no null checks. A missing provider fails later, on the
  // first get().
  public TermDepositDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<TermDepositsRepository> termDepositsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    this.contextProvider = contextProvider;
    this.termDepositsRepositoryProvider = termDepositsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.mchClientContextProvider = mchClientContextProvider;
  }

  // Static counterpart of the constructor with the same four parameters in the same order.
  public static TermDepositDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TermDepositsRepository> termDepositsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<MchClientContext> mchClientContextProvider) {
    return new TermDepositDetailViewModel_Factory(contextProvider, termDepositsRepositoryProvider, catalogsRepositoryProvider, mchClientContextProvider);
  }

  @Override
  public TermDepositDetailViewModel get() {
    // Providers are resolved once each, in order: Context, term deposits repository, catalogs
    // repository, client context. If one throws, the view model is not constructed.
    return newInstance(contextProvider.get(), termDepositsRepositoryProvider.get(), catalogsRepositoryProvider.get(), mchClientContextProvider.get());
  }

  // Forwards the four already-resolved dependencies to the view model constructor unchanged.
  public static TermDepositDetailViewModel newInstance(Context context,
      TermDepositsRepository termDepositsRepository, CatalogsRepository catalogsRepository,
      MchClientContext mchClientContext) {
    return new TermDepositDetailViewModel(context, termDepositsRepository, catalogsRepository, mchClientContext);
  }
}
