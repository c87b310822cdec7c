/*
 * Creates AmlDetailViewModel objects from five providers: an Android Context, the client context,
 * and the clients, catalogs and questionnaire repositories. The constructor stores the providers
 * without resolving them. get() resolves all five and passes them to newInstance, which calls the
 * view model constructor in the same order.
 */
package com.evnorix.rbcz.composable.feature.amlform;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.CatalogsRepository;
import com.evnorix.rbcz.api.repository.ClientsRepository;
import com.evnorix.rbcz.api.repository.QuestionnaireRepository;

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
public final class AmlDetailViewModel_Factory implements Factory<AmlDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<ClientsRepository> clientsRepositoryProvider;

  private final Provider<CatalogsRepository> catalogsRepositoryProvider;

  private final Provider<QuestionnaireRepository> questionnaireRepositoryProvider;

  public AmlDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<ClientsRepository> clientsRepositoryProvider,
      Provider<CatalogsRepository> catalogsRepositoryProvider,
      Provider<QuestionnaireRepository> questionnaireRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.questionnaireRepositoryProvider = questionnaireRepositoryProvider;
  }

  @Override
  public AmlDetailViewModel get() {
    // Every call resolves the five providers anew. A provider bound without a scope yields a fresh
    // object for each view model, while a scoped provider returns the shared one.
    return newInstance(contextProvider.get(), clientContextProvider.get(), clientsRepositoryProvider.get(), catalogsRepositoryProvider.get(), questionnaireRepositoryProvider.get());
  }

  // Lets callers that already hold the five dependencies build the view model directly. The
  // parameter order mirrors the view model constructor.
  public static AmlDetailViewModel newInstance(Context context, MchClientContext clientContext,
      ClientsRepository clientsRepository, CatalogsRepository catalogsRepository,
      QuestionnaireRepository questionnaireRepository) {
    return new AmlDetailViewModel(context, clientContext, clientsRepository, catalogsRepository, questionnaireRepository);
  }
}
